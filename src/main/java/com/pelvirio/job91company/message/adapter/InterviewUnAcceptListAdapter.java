/*
 * Binds rows of interviews the candidate has not yet accepted, showing position, candidate and
 * start time. Each row reports taps on its edit-time, detail and edit-detail-time buttons to the
 * adapter's item-child listener.
 */
package com.pelvirio.job91company.message.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.util.DateUtil;

import valvilix.pelvirio.com.framelib.widget.TagView;

public class InterviewUnAcceptListAdapter extends BaseQuickAdapter<Interview.RowsBean, BaseViewHolder> {

    private Context context;

    public InterviewUnAcceptListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Interview.RowsBean item) {
        helper.setText(R.id.tv_position_name, item.getPositionName());
        TagView tagView = helper.getView(R.id.btn_tag);
        // The interview time is shown only when startDate is non-empty, else cleared. It is parsed and rewritten
        // in "yyyy-MM-dd HH:mm".
        if (!TextUtils.isEmpty(item.getStartDate())) {
            helper.setText(R.id.tv_interview_time, DateUtil.parseDateToStr(DateUtil.parseStrToDate(item.getStartDate(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"));
        } else {
            helper.setText(R.id.tv_interview_time, "");
        }
        helper.setText(R.id.tv_candidate_name, item.getName());

        // All three buttons are registered on every bind, so each recycled row keeps routing their
        // taps to the adapter.
        helper.addOnClickListener(R.id.btn_edit_time)
                .addOnClickListener(R.id.btn_detail)
                .addOnClickListener(R.id.btn_edit_detail_time);
    }
}
