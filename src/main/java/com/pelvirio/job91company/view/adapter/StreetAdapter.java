/*
 * BaseQuickAdapter for the street level of DressBean: each row's textview shows the street name
 * and is colored by the street's status flag.
 */
package com.pelvirio.job91company.view.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.DressBean;

import java.util.List;

public class StreetAdapter extends BaseQuickAdapter<DressBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    public StreetAdapter(int layoutResId, @Nullable List<DressBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DressBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean item) {
        helper.setText(R.id.textview, item.getName());
        // A true status selects the first color and false the second, so the row's color follows
        // status every time it is bound.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus()?"#65C15C":"#444444"));

    }
}
