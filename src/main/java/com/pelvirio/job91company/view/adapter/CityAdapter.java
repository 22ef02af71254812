/*
 * BaseQuickAdapter for the city level of DressBean: each row's textview shows the city name and is
 * colored by the city's status flag.
 */
package com.pelvirio.job91company.view.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.DressBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<DressBean.ChildrenBeanXX, BaseViewHolder> {

    public CityAdapter(int layoutResId, @Nullable List<DressBean.ChildrenBeanXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DressBean.ChildrenBeanXX item) {
        helper.setText(R.id.textview, item.getName());
        // The color is chosen again on every bind, so redrawing after a status change recolors the
        // row.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus()?"#65C15C":"#444444"));

    }
}
