/*
 * Adapter over TabEntity items whose convert writes nothing, so each row shows the given layout
 * exactly as inflated.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.common.bean.TabEntity;

public class DateLineCommontListAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {

    private Context context;

    public DateLineCommontListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabEntity item) {
    }
}
