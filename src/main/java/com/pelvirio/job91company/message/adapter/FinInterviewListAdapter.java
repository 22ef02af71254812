/*
 * Binds rows of finished interviews: position, candidate, formatted start time and a result tag.
 * An empty tag shows an outlined add-result button that reports taps to the adapter; a set tag
 * shows its text filled and takes no taps. Both edit-time buttons are hidden on every row.
 */
package com.pelvirio.job91company.message.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.util.DateUtil;

import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

public class FinInterviewListAdapter extends BaseQuickAdapter<Interview.RowsBean, BaseViewHolder> {

    private Context context;

    public FinInterviewListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Interview.RowsBean item) {
        helper.setText(R.id.tv_position_name, item.getPositionName());
        TagView tagView = helper.getView(R.id.btn_tag);
        // Empty tag: an outlined "+ add result" button in the primary colour, made clickable so
        // the adapter's item-child listener receives taps.
        if (TextUtils.isEmpty(item.getTag())) {
            tagView.setBgColor(mContext.getResources().getColor(R.color.white));
            tagView.setBorderColor(mContext.getResources().getColor(R.color.colorPrimary));
            tagView.setBorderWidth(1.0F);
            tagView.setText("+ 添加面试结果");
            tagView.setRadius(5.0F);
            tagView.setTextSize(11.0F);
            tagView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
            tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
            helper.addOnClickListener(R.id.btn_tag);
        } else {
            // Filled style with the stored result text; removing the listener keeps a recycled tag
            // from still reporting taps registered for an earlier row.
            tagView.setBgColor(mContext.getResources().getColor(R.color.tag_selected_bg));
            tagView.setBorderColor(mContext.getResources().getColor(R.color.tag_selected_bg));
            tagView.setText(item.getTag());
            tagView.setRadius(5.0F);
            tagView.setTextSize(11.0F);
            tagView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
            tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
            tagView.setOnClickListener(null);
        }
        // startDate must be present, as it is parsed with no empty check; it is parsed and
        // re-formatted with the same yyyy-MM-dd HH:mm pattern.
        helper.setText(R.id.tv_interview_time, DateUtil.parseDateToStr(DateUtil.parseStrToDate(item.getStartDate(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_candidate_name,item.getName());

        helper.addOnClickListener(R.id.btn_detail);

        // Finished interviews cannot be rescheduled, so both time-editing buttons are hidden.
        helper.setVisible(R.id.btn_edit_time,false);
        helper.setVisible(R.id.btn_edit_detail_time,false);
    }
}
