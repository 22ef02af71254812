/*
 * Renders a list of questions: avatar, name, time, the question text after a coloured #tag#, and
 * either the first reply with an expand toggle or an add-answer area. Per-row state (expand,
 * checked, delete mode) lives on each RowsBean, so recycled views rebuild it from the item. Taps
 * on the more area and the content go to the host as child clicks.
 */
package com.pelvirio.job91company.mine.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.common.bean.QuestionList;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SpannableStringUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * class des: 常见问题adapter
 */

public class QuestionListAdapter extends BaseQuickAdapter<QuestionList.RowsBean, BaseViewHolder> {
    public QuestionListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionList.RowsBean item) {

        // setGone shows a view when the flag is true. So the checkbox appears only in delete mode,
        // the top button only when rankingNum is 1, and show-all only when allShow is 1.
        helper.setGone(R.id.cb,item.isDel());
        helper.setGone(R.id.btn_top,item.getRankingNum()==1);
        helper.setGone(R.id.btn_show_all,item.getAllShow()==1);
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_Head);
        if (!TextUtils.isEmpty(item.getUserPic())){
            Glide.with(mContext).load(item.getUserPic()).into(imageView);
        }else {
            // With no picture URL, one default avatar is drawn at random: from defManRes when sex
            // is 1, otherwise from defWomanRes. A row that is rebound can therefore show a
            // different default.
            int icon;
            if (item.getSex()==1){
                icon=Const.defManRes[(int) (Math.random()*Const.defManRes.length)];
            }else {
                icon=Const.defWomanRes[(int) (Math.random()*Const.defWomanRes.length)];
            }
            Glide.with(mContext).load(icon).into(imageView);
        }
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_question_time,item.getCreateDate());

        // Position names over 10 characters are cut to the first 10 plus "...", e.g. a
        // 14-character name shows 10 characters then "...". An empty name becomes "公司详情".
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(item.getPositionName()))
            builder.append("公司详情");
        else
            if (item.getPositionName().length()>10){
                builder.append(item.getPositionName().substring(0,10));
                builder.append("...");
            }else
                builder.append(item.getPositionName());

        helper.setText(R.id.tv_content, SpannableStringUtils.getBuilder("")
                .append("#")
                .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                .append(builder.toString())
                .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                .append("#")
                .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                .append("   ")
                .append(item.getContent()).create());

        TextView tvAnswer = helper.getView(R.id.tv_answer_content);
        CheckedTextView checkedTextView = helper.getView(R.id.tv_expand);
        // A null or empty reply list hides both answer sections and shows the add-answer area.
        // Otherwise only the reply at index 0 is shown.
        if (item.getSonQuesList()==null || item.getSonQuesList().isEmpty()){
            helper.setGone(R.id.ll_answer_checkall_time,false);
            helper.setGone(R.id.ll_answer,false);
            helper.setGone(R.id.ll_add_answer,true);
            checkedTextView.setVisibility(View.GONE);

        }else {
            helper.setGone(R.id.ll_answer_checkall_time,true);
            helper.setGone(R.id.ll_answer,true);
            helper.setGone(R.id.ll_add_answer,false);

            QuestionList.RowsBean.SonQuesListBean sonQuesListBean = item.getSonQuesList().get(0);
            helper.setText(R.id.tv_answer_time,sonQuesListBean.getCreateDate());
            helper.setText(R.id.tv_answer_content,"答："+sonQuesListBean.getContent());

            // The line count is known only after layout, so the check is posted. The toggle
            // appears only when the answer takes 3 or more lines.
            helper.getView(R.id.tv_answer_content).post(new Runnable() {
                @Override
                public void run() {
                    if (tvAnswer.getLineCount()>=3)
                        checkedTextView.setVisibility(View.VISIBLE);
                    else
                        checkedTextView.setVisibility(View.GONE);
                }
            });
            checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label and max lines follow the item's current expand flag, and then the
                    // flag is flipped.
                    if (item.isExpand()){
                        checkedTextView.setText("收起");
                        checkedTextView.setChecked(true);
                        tvAnswer.setMaxLines(Integer.MAX_VALUE);
                        tvAnswer.setEllipsize(TextUtils.TruncateAt.END);
                    }else {
                        checkedTextView.setText("查看全部");
                        checkedTextView.setChecked(false);
                        tvAnswer.setMaxLines(3);
                        tvAnswer.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    item.setExpand(!item.isExpand());
                }
            });

        }
        // The listener is replaced before the setChecked call below. On a recycled view the old
        // listener still points at the previous item and would write the new state into it.
        helper.setOnCheckedChangeListener(R.id.cb, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });

        helper.setGone(R.id.cb,item.isDel());
        helper.addOnClickListener(R.id.ll_more)
                .addOnClickListener(R.id.tv_content);

        helper.setChecked(R.id.cb,item.isChecked());
    }

    public interface OnTagClick{
        void onTagClick(String text);
    }
    private OnTagClick mOnTagClick;

}
