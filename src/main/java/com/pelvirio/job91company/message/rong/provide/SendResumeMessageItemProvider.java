/*
 * Draws a candidate résumé card in a Rong IM chat and, on tap, opens the résumé detail list for
 * that candidate. newView inflates the card, caches its views in a holder stored as the view's
 * tag, and records the context. bindView then fills in the name, arrival time, expected salary, an
 * age/education/experience tag row, expected work, latest company and position, time, avatar and
 * sex icon. The detail screen does not get the candidate through the intent: onItemClick first
 * posts a sticky event carrying a one-entry list, then starts the activity, which can pick the
 * event up after it is created.
 */
package com.pelvirio.job91company.message.rong.provide;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.candidate.activity.ResumeDetailListActivity;
import com.pelvirio.job91company.common.bean.ResumeListForActivity;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.message.rong.message.SendResumeMessage;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

/**
 * Description: 消息展示
 */
@ProviderTag(messageContent = SendResumeMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = true)
public class SendResumeMessageItemProvider extends IContainerItemProvider.MessageProvider<SendResumeMessage> {
    /**
     * Set in newView; bindView uses it for Glide and resources, and onItemClick uses it to start
     * the activity.
     */
    Context mContext;

    class ViewHolder {
        TextView name, arrival, salary, hopeWork, companyName, positionName, time;
        QMUILinearLayout qlRoot;
        QMUIRadiusImageView ivHead;
        QMUIFloatLayout allTag;
        ImageView ivSex;
        LinearLayout llWork;
    }

    /**
     * Two default avatars per sex; bindView picks one at random when the message has no head
     * picture.
     */
    int[] defManRes = {R.drawable.ic_hx_def_boy01_55, R.drawable.ic_hx_def_boy02_55};
    int[] defWomanRes = {R.drawable.ic_hx_def_girl01_55, R.drawable.ic_hx_def_girl02_55};

    @Override
    public void bindView(View v, int position, SendResumeMessage data, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.qlRoot.setRadius(15);
        holder.name.setText(data.getName());
        holder.arrival.setText(MDectionary.getArrivalByCode(data.getArrival()));
        holder.salary.setText(MDectionary.getSmallSalaryFromCode(data.getHopeSalary()));
        StringBuilder tagStr = new StringBuilder();
        // Builds "age岁,education,experience", e.g. "25岁,X,Y", where the last two are dictionary
        // texts looked up from codes. The split below turns each comma-separated part into its own
        // tag.
        tagStr.append(data.getAge()).append("岁").append(",").append(MDectionary.getRecordFromCode(data.getEducation())).append(",").append(MDectionary.getWorkYearWorkCode(data.getExp()));
        // Cleared before refilling because the view is recycled across messages.
        holder.allTag.removeAllViews();
        if (!TextUtils.isEmpty(tagStr.toString())) {
            String[] tagInfos = tagStr.toString().split(",");
            for (String tagInfo : tagInfos) {
                TagView tagView = new TagView(mContext, tagInfo);
                tagView.setBgColor(mContext.getResources().getColor(R.color.common_bg));
                tagView.setTagMode(1);
                tagView.setRadius(10f);
                tagView.setMaxLines(1);
                tagView.setMaxEms(12);
                // Tag text is kept to one line of at most 12 ems, ending in an ellipsis when cut.
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, (float) 6));
                tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, (float) 2));
                tagView.setTextColor(mContext.getResources().getColor(R.color.black_999));
                tagView.setTextSize(11);
                holder.allTag.addView(tagView);
            }
        }
        holder.companyName.setText(data.getCompanyName());
        holder.positionName.setText(data.getPositionName());
        holder.hopeWork.setText(data.getHopeWork());
        holder.time.setText(data.getTime());
        if (!TextUtils.isEmpty(data.getHeadPic())) {
            Glide.with(mContext).load(data.getHeadPic()).into(holder.ivHead);
        } else {
            // no head picture: pick a random default avatar matching the sex
            double num;
            int def;
            // Math.random returns a value in [0,1), so length × num always floors to a valid
            // index: with two entries, 0.73 gives 1.46, which is index 1. A new pick is made on
            // every bind, so a recycled card may switch default avatars.
            if (data.getSex() == 1) {
                num = Math.random();
                def = defManRes[(int) ((defManRes.length * num))];
            } else {
                num = Math.random();
                def = defWomanRes[(int) ((defWomanRes.length * num))];
            }
            Glide.with(mContext).load(def).into(holder.ivHead);
        }
        // A sex value of 1 selects the male icon; any other value gets the female icon.
        if (data.getSex() == 1) {
            holder.ivSex.setImageResource(R.drawable.ic_hx_icon_male02);
        } else {
            holder.ivSex.setImageResource(R.drawable.ic_hx_icon_female02);
        }
        // The work row is hidden when there is no company name and shown again otherwise, since a
        // recycled view may carry the previous state.
        if (TextUtils.isEmpty(data.getCompanyName())) {
            holder.llWork.setVisibility(View.GONE);
        } else {
            holder.llWork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getContentSummary(SendResumeMessage data) {
        // Returns null, so this provider gives no summary text for the conversation list.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, SendResumeMessage sendResumeMessage, UIMessage uiMessage) {
        // The candidate's id is wrapped in a single search-result row, so the event carries a list
        // with one entry.
        List<SearchTalentList.RowsBean> jobInfoList = new ArrayList<>();
        SearchTalentList.RowsBean jobInfoBean = new SearchTalentList.RowsBean(sendResumeMessage.getId());
        jobInfoList.add(jobInfoBean);
        // The event is posted before startActivity. Because it is sticky, it is kept for
        // subscribers that register later, so the new screen can still receive it.
        EventBusUtil.sendStickyEvent(new Event<>(5, new ResumeListForActivity(jobInfoList, 0, 0)));
        Intent intent = new Intent(mContext, ResumeDetailListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.resume_message_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.name = view.findViewById(R.id.tv_post_name);
        holder.arrival = view.findViewById(R.id.tv_arrival);
        holder.salary = view.findViewById(R.id.tv_salary);
        holder.allTag = view.findViewById(R.id.float_tag);
        holder.hopeWork = view.findViewById(R.id.tv_hope_work);
        holder.companyName = view.findViewById(R.id.tv_company_name);
        holder.positionName = view.findViewById(R.id.tv_position_name);
        holder.time = view.findViewById(R.id.tv_time);
        holder.ivHead = view.findViewById(R.id.iv_Head);
        holder.llWork = view.findViewById(R.id.tv_work_exp);
        holder.ivSex = view.findViewById(R.id.iv_sex);
        holder.qlRoot = view.findViewById(R.id.ql_root);
        view.setTag(holder);
        return view;
    }
}
