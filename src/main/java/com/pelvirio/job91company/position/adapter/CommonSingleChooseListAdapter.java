/*
 * Shows JobCategory items as a simple single-choice list, writing only each item's name into
 * tv_text; there is no selection state or colouring here.
 */
package com.pelvirio.job91company.position.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.JobCategory;

public class CommonSingleChooseListAdapter extends BaseQuickAdapter<JobCategory, BaseViewHolder> {

    private Context context;

    public CommonSingleChooseListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobCategory item) {
        helper.setText(R.id.tv_text, item.getName());
    }
}
