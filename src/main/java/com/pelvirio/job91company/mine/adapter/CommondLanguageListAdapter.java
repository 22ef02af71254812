/*
 * Binds each CommondLanguageBean to a row with its text and a pin label. It registers child clicks
 * on delete, edit and the pin label, so the owning screen handles those actions through the base
 * adapter's child-click listener rather than through this class.
 */
package com.pelvirio.job91company.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.CommondLanguageBean;

/**
 * 常用语列表adapter
 */

public class CommondLanguageListAdapter extends BaseQuickAdapter<CommondLanguageBean, BaseViewHolder> {
    private Context context;

    public CommondLanguageListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommondLanguageBean item) {
        helper.setText(R.id.tv_text,item.getText());
        // Both branches set the label text and its colour, so a recycled row never keeps the
        // previous item's pinned look.
        if (item.isTop()){
            helper.setText(R.id.tv_top,"已置顶");
            helper.setTextColor(R.id.tv_top,mContext.getResources().getColor(R.color.txt_normal));
        }else {
            helper.setText(R.id.tv_top,"置顶");
            helper.setTextColor(R.id.tv_top,mContext.getResources().getColor(R.color.colorPrimary));
        }
        helper.addOnClickListener(R.id.btn_del)
                .addOnClickListener(R.id.btn_edit)
                .addOnClickListener(R.id.tv_top);
    }
}
