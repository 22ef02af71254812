/*
 * Binds each received-resume row to a recycled list item: the candidate's head picture or a random
 * default avatar, name, time text, a sentence naming the applied position, hoped-for work, and a
 * row of tags built from age, education and experience. The interview status decides whether a
 * status button shows and whether the row can be swiped left. The time text turns green for recent
 * actions, judged first from words in the display string and otherwise from the raw timestamp.
 * Clicks on three child views (content, tv_interview, tv_un_suite) are registered for the hosting
 * screen to handle.
 */
package com.pelvirio.job91company.message.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.DateUtil;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Date;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

public class ReceiveResumeListAdapter extends BaseQuickAdapter<ResumeList.RowsBean, BaseViewHolder> {
    /**
     * Context passed in by the owner and used for the Glide image loads.
     */
    private Context context;

    public ReceiveResumeListAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ResumeList.RowsBean item) {
        QMUIRadiusImageView head = holder.getView(R.id.iv_Head);
        // A null or empty picture URL falls to the default avatar; sex 1 picks from the male set
        // and any other value from the female set, with index int(random × length), e.g. length 4
        // and random 0.9 give 3.6, so index 3.
        if (!TextUtils.isEmpty(item.getHeadPic())) {
            Glide.with(context).load(item.getHeadPic()).into(head);
        } else {
            // no photo: pick a random default avatar matching the sex
            Glide.with(context).load(
                    item.getSex() == 1 ?
                            Const.defManRes[(int) (Math.random() * Const.defManRes.length)] :
                            Const.defWomanRes[(int) (Math.random() * Const.defWomanRes.length)]
            ).into(head);
        }
        holder.setText(R.id.tv_post_name, item.getName());
        holder.setText(R.id.tv_time, item.getOptDateStr());
        // The parts are joined with no separators, and a null field shows as the text "null".
        holder.setText(R.id.tv_seen_position, item.getName() + item.getOptDateStr() + "应聘了" + item.getPositionName());
        holder.setText(R.id.tv_hope_work, item.getHopeWork());
        QMUIFloatLayout rightTopTag = holder.getView(R.id.float_tag);
        StringBuilder tags = new StringBuilder();
        // Builds "age岁,education,experience" so it can be split on commas into one tag per part; a
        // lookup result that itself holds a comma would become two tags.
        tags.append(item.getAge()).append("岁")
                .append(",").append(MDectionary.getRecordFromCode(item.getEducation()))
                .append(",").append(MDectionary.getWorkYearWorkCode(item.getExp()));
        // Rows are recycled, so the tags of the previously bound item must be cleared before new
        // ones are added.
        rightTopTag.removeAllViews();
        if (tags.toString().length() > 0) {
            for (String tagsText : tags.toString().split(",")) {
                TagView textView = new TagView(mContext, tagsText);
                textView.setBgColor(mContext.getResources().getColor(R.color.common_bg));
                textView.setTagMode(1);
                textView.setRadius(10.0F);
                textView.setMaxLines(1);
                textView.setMaxEms(12);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
                textView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
                textView.setTextColor(mContext.getResources().getColor(R.color.black_999));
                textView.setTextSize(11);
                rightTopTag.addView(textView);
            }
        } else {
            rightTopTag.removeAllViews();
        }

        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.es);
        // Status 0 hides the button and allows the swipe menu; -1 and 1 show a fixed label and
        // lock the swipe.
        if (item.getInterviewStatus() == 0) { //未面试
            holder.setVisible(R.id.btn_invited_interview, false);
            swipeMenuLayout.setCanLeftSwipe(true);
        } else if (item.getInterviewStatus() == -1) { //面试拒绝
            holder.setVisible(R.id.btn_invited_interview, true);
            holder.setText(R.id.btn_invited_interview, "已拒绝面试");
            swipeMenuLayout.setCanLeftSwipe(false);
        } else if (item.getInterviewStatus() == 1) { //已邀请面试
            holder.setVisible(R.id.btn_invited_interview, true);
            holder.setText(R.id.btn_invited_interview, "已邀请面试");
            swipeMenuLayout.setCanLeftSwipe(false);
        }
        holder.addOnClickListener(R.id.content).addOnClickListener(R.id.tv_interview)
                .addOnClickListener(R.id.tv_un_suite);

        // getOptDateStr must not be null here, since contains is called on it; relative texts with
        // these words count as recent and turn green.
        if (item.getOptDateStr().contains("刚刚")) {
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
        } else if (item.getOptDateStr().contains("分钟")) {
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
        } else if (item.getOptDateStr().contains("小时")) {
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
        } else if (!TextUtils.isEmpty(item.getOptDate())) {
            // Without a relative word, the raw optDate is parsed with the same pattern and
            // compared with now; times[0] is used as days and times[1] as hours.
            long[] times = DateUtil.getDistanceTime(DateUtil.parseStrToDate(item.getOptDate(),"yyyy-MM-dd HH:mm"), new Date());
            long day = times[0];
            long hour = times[1];
            // For example 0 days 5 hours or 1 day 0 hours give green, while 1 day 3 hours or 2
            // days give grey.
            if (day == 1 && hour == 0) {
                holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
            } else if (day < 1 && hour < 24) {
                holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
            } else {
                holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.black_999));
            }
        } else {
            holder.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.black_999));
        }
    }
}
