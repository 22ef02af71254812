/*
 * Declares a BaseQuickAdapter over TabEntity rows inflated from the constructor's layout id;
 * convert writes nothing, so each row shows its layout as inflated.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.common.bean.TabEntity;

public class ResumeListSnapAdapter extends BaseQuickAdapter<TabEntity, BaseViewHolder> {
    private Context context;
    public ResumeListSnapAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabEntity item) {
    }
}
