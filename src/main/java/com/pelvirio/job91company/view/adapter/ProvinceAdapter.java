/*
 * BaseQuickAdapter for top-level DressBean entries: each row's textview shows the entry name,
 * colored according to its status flag.
 */
package com.pelvirio.job91company.view.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.DressBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<DressBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, @Nullable List<DressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DressBean item) {
        helper.setText(R.id.textview, item.getName());
        // A true status gives the first color and false the second, and this is parsed again on
        // every bind.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus()?"#65C15C":"#444444"));

    }
}
