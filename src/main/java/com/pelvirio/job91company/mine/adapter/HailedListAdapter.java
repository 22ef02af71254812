/*
 * Binds each HailedBean to a row with its text and a checkbox that shows whether it is the
 * default. It registers child clicks on delete, edit and the checkbox, so the host screen decides
 * what each tap does.
 */
package com.pelvirio.job91company.mine.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.HailedBean;

public class HailedListAdapter extends BaseQuickAdapter<HailedBean, BaseViewHolder> {
    private Context context;

    public HailedListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HailedBean item) {
        helper.setText(R.id.tv_text,item.getText());
        // Both states are set explicitly, so a recycled row never keeps a stale check mark from an
        // earlier item.
        if (item.isDefault())
            helper.setChecked(R.id.checkBox,true);
        else
            helper.setChecked(R.id.checkBox,false);
        helper.addOnClickListener(R.id.btn_del)
                .addOnClickListener(R.id.btn_edit)
                .addOnClickListener(R.id.checkBox);
    }
}
