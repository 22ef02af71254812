/*
 * Fills each row of a plain list of common phrases with the text of its CommondLanguageBean; the
 * adapter keeps no other state.
 */
package com.pelvirio.job91company.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.CommondLanguageBean;

public class CommonStringListAdapter extends BaseQuickAdapter<CommondLanguageBean, BaseViewHolder> {

    private Context context;

    public CommonStringListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommondLanguageBean item) {
        // The row's only view is the phrase text, rewritten on every bind.
        helper.setText(R.id.tv_text, item.getText());
    }
}
