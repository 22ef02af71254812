/*
 * Binds each VipRight to a display row with an icon resource, a title and a content text. No child
 * clicks are registered, so a tap does nothing here unless the host adds an item click listener.
 */
package com.pelvirio.job91company.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.VipRight;

/**
 * vip 特权列表adapter
 */

public class VipRightListAdapter extends BaseQuickAdapter<VipRight, BaseViewHolder> {
    private Context context;

    public VipRightListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRight item) {
        helper.setImageResource(R.id.iv_icon,item.getIconRes());
        helper.setText(R.id.tv_right_title,item.getRightTitle());
        helper.setText(R.id.tv_right_content,item.getRightContent());
    }
}
