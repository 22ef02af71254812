/*
 * Fills one timeline row per work experience in a resume: a date range with its length, then the
 * company, position name and description. The two dates are parsed as "yyyy-MM" and shown as
 * "yyyy.MM", and DateUtil.getTimeIntervalArray supplies the length, read as years at index 0 and
 * months at index 1. A start date with no end date gives an open range ending in "至今".
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.util.DateUtil;

public class DateLineWorkListAdapter extends BaseQuickAdapter<ResumeDetail.ResumeBean.WorkExpsBean, BaseViewHolder> {

    private Context context;

    public DateLineWorkListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeDetail.ResumeBean.WorkExpsBean item) {
        if (!TextUtils.isEmpty(item.getStartDate()) && !TextUtils.isEmpty(item.getEndDate())) {
            String startDateStr = DateUtil.parseDateToStr(DateUtil.parseStrToDate(item.getStartDate(), "yyyy-MM"), "yyyy.MM");
            String endDateStr = DateUtil.parseDateToStr(DateUtil.parseStrToDate(item.getEndDate(), "yyyy-MM"), "yyyy.MM");

            // The length comes from the raw strings, so both must match the "yyyy-MM" pattern for
            // the count to make sense.
            int[] intervalArray = DateUtil.getTimeIntervalArray(item.getStartDate(), item.getEndDate(), "yyyy-MM");

            StringBuilder builder = new StringBuilder();
            // With [3, 2] the row reads "start-end（3年2个月）"; months are appended even when they are
            // 0.
            if (intervalArray[0] > 0) {
                builder.append(startDateStr);
                builder.append("-");
                builder.append(endDateStr);
                builder.append("（").append(intervalArray[0]).append("年").append(intervalArray[1]).append("个月").append("）");
            } else if (intervalArray[0] < 1 && intervalArray[1] > 0) {
                builder.append(startDateStr);
                builder.append("-");
                builder.append(endDateStr);
                builder.append("（").append(intervalArray[1]).append("个月")
                        .append("）");
            }
            // An empty builder means tv_line_time is cleared rather than showing dates with no
            // length.
            helper.setText(R.id.tv_line_time, builder.toString());
        } else if (!TextUtils.isEmpty(item.getStartDate()) && TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.tv_line_time, DateUtil.parseDateToStr(DateUtil.parseStrToDate(item.getStartDate(), "yyyy-MM"), "yyyy.MM") + "-至今");
        }
        // Company, position and description are set on every item, even when the dates are
        // missing.
        helper.setText(R.id.tv_line_text2,item.getCompanyName());
        helper.setText(R.id.tv_line_text3,item.getPositionName());
        helper.setText(R.id.tv_desc,item.getDescription());
    }
}
