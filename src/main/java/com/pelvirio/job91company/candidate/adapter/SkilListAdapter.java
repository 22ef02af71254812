/*
 * Fills each skill row of a résumé detail with the skill's name and the text MDectionary gives for
 * its level code.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.ResumeDetail;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

public class SkilListAdapter extends BaseQuickAdapter<ResumeDetail.ResumeBean.SkillsBean, BaseViewHolder> {
    private Context context;
    public SkilListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * The level text depends wholly on MDectionary.getLevelByCode, so a code it does not map shows
     * whatever that method returns for it.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResumeDetail.ResumeBean.SkillsBean item) {
        // 技能名称
        helper.setText(R.id.tv_skil_name,item.getName());
        // 程度
        helper.setText(R.id.tv_skil_level, MDectionary.getLevelByCode(item.getLevel()));
    }
}
