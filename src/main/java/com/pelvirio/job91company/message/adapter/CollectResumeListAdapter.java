/*
 * Binds each favourited-resume row in a list. BaseQuickAdapter calls convert once per visible row,
 * passing a recycled holder and the matching ResumeList.RowsBean. convert sets the avatar and
 * texts, rebuilds the profile tags, and sets the invite button and left swipe from the interview
 * status. It then colours the time by how recent the favouriting was. Every view is set on every
 * call, because a recycled holder otherwise keeps what it showed for an earlier row.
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

public class CollectResumeListAdapter extends BaseQuickAdapter<ResumeList.RowsBean, BaseViewHolder> {

    /**
     * Used only by Glide; the tag and colour code uses the base adapter's mContext instead.
     */
    private Context context;

    public CollectResumeListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeList.RowsBean item) {
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_Head);

        // A non-empty head picture URL is loaded directly; otherwise a random built-in avatar from
        // the pool for the row's sex is loaded.
        if (!TextUtils.isEmpty(item.getHeadPic())) {
            Glide.with(context).load(item.getHeadPic()).into(imageView);
        } else {
            int defManRes = 0;
            // Sex 1 picks the male pool and any other value the female pool. The index is
            // (int)(random * length), so a pool of 3 and a random of 0.7 give (int)2.1 = 2, always
            // in 0..length-1 if the pool is non-empty.
            if (item.getSex() == 1) {
                defManRes = Const.defManRes[(int) (Math.random() * Const.defManRes.length)];
            } else {
                defManRes = Const.defWomanRes[(int) (Math.random() * Const.defWomanRes.length)];
            }
            Glide.with(context).load(defManRes).into(imageView);
        }

        helper.setText(R.id.tv_post_name, item.getName());
        helper.setText(R.id.tv_time, item.getOptDateStr());
        // Relative time followed by the favourited marker.
        helper.setText(R.id.tv_seen_position, item.getOptDateStr() + "收藏");
        helper.setText(R.id.tv_hope_work, item.getHopeWork());

        QMUIFloatLayout qmuiFloatLayout = helper.getView(R.id.float_tag);
        // The three values are joined with commas and then split into one tag each, so age 25
        // yields "25岁", the education text and the experience text; a comma inside a dictionary
        // text would add a tag.
        StringBuilder sb = new StringBuilder();  //年龄，学历，经验
        sb.append(item.getAge());
        sb.append("岁");
        sb.append(",");
        sb.append(MDectionary.getRecordFromCode(item.getEducation()));
        sb.append(",");
        sb.append(MDectionary.getWorkYearWorkCode(item.getExp()));

        // Drops tags left from the holder's previous row, which would otherwise pile up on each
        // rebind.
        qmuiFloatLayout.removeAllViews();
        if (sb.toString().length() > 0) {
            for (String s : sb.toString().split(",")) {
                TagView tagView = new TagView(mContext, s);
                tagView.setBgColor(mContext.getResources().getColor(R.color.common_bg));
                tagView.setTagMode(1);
                tagView.setRadius(10.0F);
                tagView.setMaxLines(1);
                tagView.setMaxEms(12);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
                tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
                tagView.setTextColor(mContext.getResources().getColor(R.color.black_999));
                tagView.setTextSize(11.0F);
                qmuiFloatLayout.addView(tagView);
            }
        } else {
            qmuiFloatLayout.removeAllViews();
        }

        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.es);
        // Status 0 hides the invited-interview button and allows swiping left to open the menu;
        // any other status shows the button and locks the swipe.
        if (item.getInterviewStatus() == 0) {
            helper.setVisible(R.id.btn_invited_interview,false);
            swipeMenuLayout.setCanLeftSwipe(true);
        }else {
            helper.setVisible(R.id.btn_invited_interview,true);
            swipeMenuLayout.setCanLeftSwipe(false);
        }

        // Taps on cancel and on the row body are delivered to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.content);

        // optDateStr must be non-null. Texts meaning just now, minutes or hours go green without
        // any parsing.
        if (item.getOptDateStr().contains("刚刚")) {
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
        } else if (item.getOptDateStr().contains("分钟")) {
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
        } else if (item.getOptDateStr().contains("小时")) {
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
        } else {
            if (!TextUtils.isEmpty(item.getOptDate())) {
                // Otherwise optDate is parsed as yyyy-MM-dd HH:mm and measured against now,
                // element 0 read as days and 1 as hours. Days 0 with hours 5, or days 1 with hours
                // 0, stay green; days 1 with hours 3, or an empty optDate, turn grey.
                long[] min_hours = DateUtil.getDistanceTime(DateUtil.parseStrToDate(item.getOptDate(), "yyyy-MM-dd HH:mm"), new Date());
                long day = min_hours[0];
                long hours = min_hours[1];

                if (day == 1 && hours == 0) {
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
                } else if (day < 1 && hours < 24) {
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.green_remind));
                } else {
                    helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.black_999));
                }
            } else {
                helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.black_999));
            }
        }
    }
}
