/*
 * BaseQuickAdapter for the area level of DressBean: each row's textview shows the area name and is
 * colored by the area's status flag.
 */
package com.pelvirio.job91company.view.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.DressBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<DressBean.ChildrenBeanXX.ChildrenBeanX, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List<DressBean.ChildrenBeanXX.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DressBean.ChildrenBeanXX.ChildrenBeanX item) {
        helper.setText(R.id.textview, item.getName());
        // A true status selects the first color and false the second, so redrawing after a status
        // change recolors the row.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus()?"#65C15C":"#444444"));

    }
}
