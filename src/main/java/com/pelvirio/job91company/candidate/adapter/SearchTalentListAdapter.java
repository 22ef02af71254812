/*
 * Binds each search-result candidate row: avatar, name, salary, refresh text, hoped-for work, age,
 * education and experience tags, and sex icon, all from one RowsBean, with MDectionary turning
 * codes into text. Rows already read are drawn all in grey. Unread rows get normal text colors and
 * a refresh text colored green or grey, by its wording or by the parsed date. Rows are recycled,
 * so every view and color touched here is set again on each bind.
 */
package com.pelvirio.job91company.candidate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.util.DateUtil;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.Date;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

public class SearchTalentListAdapter extends BaseQuickAdapter<SearchTalentList.RowsBean, BaseViewHolder> {
    /**
     * Two default avatars per sex, used only when the head picture is empty.
     */
    int[] defManRes = {R.drawable.ic_hx_def_boy01_55,R.drawable.ic_hx_def_boy02_55};
    int[] defWomanRes = {R.drawable.ic_hx_def_girl01_55,R.drawable.ic_hx_def_girl02_55};
    private Context context;
    public SearchTalentListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTalentList.RowsBean item) {
        // 头像，无头像时按性别随机取默认图
        QMUIRadiusImageView ivHead = helper.getView(R.id.iv_Head);
        if (!TextUtils.isEmpty(item.getHeadPic())){
            Glide.with(context).load(item.getHeadPic()).into(ivHead);
        }else{
            int headRes;
            if (item.getSex()==1){
                // Math.random() in [0, 1) times 2, cast to int, gives 0 or 1; it is drawn again on
                // each bind, so a row may show either picture when scrolled back.
                headRes = defManRes[(int)(Math.random()*defManRes.length)];
            }else{
                headRes = defWomanRes[(int)(Math.random()*defWomanRes.length)];
            }
            Glide.with(context).load(headRes).into(ivHead);
        }
        // 职位名
        helper.setText(R.id.tv_post_name, item.getName());
        // 薪资
        helper.setText(R.id.tv_salary, MDectionary.getSmallSalaryFromCode(item.getHopeSalary()));
        // 发布时间
        helper.setText(R.id.tv_time, item.getRefreshDateStr());
        // 期望工作
        helper.setText(R.id.tv_hope_work, item.getHopeWork());
        // 年龄、学历、工作年限标签
        QMUIFloatLayout qmuiFloatLayout = helper.getView(R.id.float_tag);
        StringBuilder sb = new StringBuilder();
        // Age always leads; e.g. age 30, education text "大专" and an empty experience text build
        // "30岁,大专,", and split yields two tags because Java's split drops trailing empty strings.
        sb.append(item.getAge() + "岁").append(",");
        if (!TextUtils.isEmpty(MDectionary.getRecordFromCode(item.getEducation()))){
            sb.append(MDectionary.getRecordFromCode(item.getEducation())).append(",");
        }
        if (!TextUtils.isEmpty(MDectionary.getWorkYearWorkCode(item.getExp()))){
            sb.append(MDectionary.getWorkYearWorkCode(item.getExp()));
        }
        // Clears tags left by the item this reused view showed before.
        qmuiFloatLayout.removeAllViews();
        if (sb.toString().length()>0){
            for (String str : sb.toString().split(",")) {
                // Each tag is one line, with an ellipsis past 12 ems and 6 dp and 2 dp padding
                // converted to pixels.
                TagView tag = new TagView(mContext, str);
                tag.setBgColor(mContext.getResources().getColor(R.color.common_bg));
                tag.setTagMode(1);
                tag.setRadius(10);
                tag.setMaxLines(1);
                tag.setMaxEms(12);
                tag.setEllipsize(TextUtils.TruncateAt.END);
                tag.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
                tag.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
                tag.setTextColor(mContext.getResources().getColor(R.color.black_999));
                tag.setTextSize(11);
                qmuiFloatLayout.addView(tag);
            }
        }else{
            qmuiFloatLayout.removeAllViews();
        }
        // 性别
        ImageView ivStatus = helper.getView(R.id.iv_sex);
        //1男，其余女
        if (item.getSex()==1){
            ivStatus.setImageResource(R.drawable.ic_hx_icon_male02);
        }else{
            ivStatus.setImageResource(R.drawable.ic_hx_icon_female02);
        }
        // 已读 未读
        if (item.isRead()){
            // Read rows skip the refresh-time check and show the time in grey as well.
            helper.setTextColor(R.id.tv_post_name, mContext.getResources().getColor(R.color.black_999));
            helper.setTextColor(R.id.tv_salary, mContext.getResources().getColor(R.color.black_999));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.black_999));
            helper.setTextColor(R.id.tv_hope_work, mContext.getResources().getColor(R.color.black_999));
        }else{
            helper.setTextColor(R.id.tv_post_name, mContext.getResources().getColor(R.color.txt_normal));
            helper.setTextColor(R.id.tv_hope_work, mContext.getResources().getColor(R.color.txt_normal));
            helper.setTextColor(R.id.tv_salary, mContext.getResources().getColor(R.color.txt_normal));
            // 刷新状态显示颜色
            if (item.getRefreshDateStr().contains("刚刚")){
                helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.green_remind));
            }else if(item.getRefreshDateStr().contains("分钟")){
                helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.green_remind));
            }else if(item.getRefreshDateStr().contains("小时")){
                helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.green_remind));
            }else{
                if (!TextUtils.isEmpty(item.getRefreshDate())){
                    // Otherwise the raw date is parsed as "yyyy-MM-dd HH:mm" and measured up to
                    // now, with entries 0 and 1 read as days and hours.
                    long[] disanceTime = DateUtil.getDistanceTime(DateUtil.parseStrToDate(item.getRefreshDate(),"yyyy-MM-dd HH:mm"), new Date());
                    long days = disanceTime[0];
                    long hours = disanceTime[1];
                    // Green for exactly 1 day and 0 hours, or for under 1 day and under 24 hours;
                    // e.g. 0 days 7 hours is green, while 1 day 2 hours is grey.
                    if(days==1L && hours==0L){
                        helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.green_remind));
                    } else if(days<1L && hours<24L){
                        helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.green_remind));
                    } else {
                        helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.black_999));
                    }
                }else{
                    // No raw date leaves nothing to measure, so the time falls back to grey.
                    helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.black_999));
                }
            }
        }
    }
}
