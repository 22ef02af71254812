/*
 * Draws a shared position card in a Rong IM chat, showing company, position name, salary, up to
 * four welfare tags, a dated line saying which side started the conversation, and a
 * closed-position badge, and opens the position detail screen on tap. newView inflates the card,
 * caches its views in a holder tagged onto the view, and stores the context that bindView and
 * onItemClick later use for resources and navigation. Because card views are recycled, bindView
 * resets every field it sets, clearing the tag container before refilling it. A message with an
 * empty id is treated as a closed position: it shows the badge and ignores taps.
 */
package com.pelvirio.job91company.message.rong.provide;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.message.rong.message.SendPositionInfoMessage;
import com.pelvirio.job91company.position.activity.PositionDetailActivity;
import com.pelvirio.job91company.util.DateUtil;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Date;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

/**
 * Description: 岗位消息展示
 */
@ProviderTag(messageContent = SendPositionInfoMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = true, showSummaryWithName = false)
public class SendPositionMessagePrivider extends IContainerItemProvider.MessageProvider<SendPositionInfoMessage> {
    /**
     * Set by newView; bindView and onItemClick need it for colours, dp conversion and starting
     * activities.
     */
    private Context mContext;

    class ViewHolder {
        TextView tvCompanyName, tvPositionName, tvSalary, tvTime;
        QMUIFloatLayout tags;
        View view;
        QMUILinearLayout llInfo;
        QMUIRoundButton btnStatus;
    }

    @Override
    public void bindView(View v, int position, SendPositionInfoMessage data, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.tvTime.setText(DateUtil.parseDateToStr(new Date(uiMessage.getReceivedTime()), "MM月dd日") + "由我自己发起沟通");
        } else {
            holder.tvTime.setText(DateUtil.parseDateToStr(new Date(uiMessage.getReceivedTime()), "MM月dd日") + "由对方发起沟通");
        }
        holder.tvCompanyName.setText(data.getCompanyName());
        holder.tvPositionName.setText(data.getName());
        // Salary arrives as a string code. A null or non-numeric value makes parseInt throw, and
        // the card then shows the text for code 0 instead.
        try {
            holder.tvSalary.setText(MDectionary.getSalaryFromCode(Integer.parseInt(data.getSalary())));
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvSalary.setText(MDectionary.getSalaryFromCode(0));
        }
        // Clearing first keeps tags from a previously bound message out of this recycled view.
        holder.tags.removeAllViews();
        if (!TextUtils.isEmpty(data.getWelfareTags())) {
            String[] tagInfos = data.getWelfareTags().split(",");
            for (String tagInfo : tagInfos) {
                TagView tagView = new TagView(mContext, tagInfo);
                tagView.setBgColor(mContext.getResources().getColor(R.color.tag_bg));
                tagView.setTagMode(1);
                tagView.setRadius(10f);
                tagView.setMaxLines(1);
                tagView.setMaxEms(5);
                tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, (float) 7));
                tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, (float) 1));
                tagView.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                tagView.setTextSize(12);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are in pixels, so the 15 gap is not scaled by screen density,
                // unlike the dp-based paddings above.
                params.setMargins(0, 0, 15, 0);
                tagView.setLayoutParams(params);
                // Only the first four tags are added: for "a,b,c,d,e", tags a to d appear, and e
                // is built but not added.
                if (holder.tags.getChildCount() < 4) {
                    holder.tags.addView(tagView);
                }
            }
        }
        // An empty id marks the position as closed, which shows the badge here and hides it
        // otherwise. This matches onItemClick, which only navigates for a non-empty id.
        if (TextUtils.isEmpty(data.getId())) {
            holder.btnStatus.setText("岗位已关闭");
            holder.btnStatus.setVisibility(View.VISIBLE);
        } else {
            holder.btnStatus.setVisibility(View.GONE);
        }
        // Background and shadow are reapplied on every bind: corner radius 15, a 14 dp elevation
        // converted to pixels, and a shadow alpha of 0.25.
        holder.llInfo.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.llInfo.setRadiusAndShadow(15, QMUIDisplayHelper.dp2px(mContext, 14), 0.25f);
    }

    @Override
    public Spannable getContentSummary(SendPositionInfoMessage data) {
        return new SpannableString("[岗位信息]");
    }

    @Override
    public void onItemClick(View view, int i, SendPositionInfoMessage positionMessage, UIMessage uiMessage) {
        // Taps on a closed position do nothing; a failure to start the detail screen is printed
        // and swallowed.
        if (!TextUtils.isEmpty(positionMessage.getId())) {
            try {
                Intent intent = new Intent(mContext, PositionDetailActivity.class);
                intent.putExtra("id", positionMessage.getId());
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.job_info_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.tvCompanyName = view.findViewById(R.id.tv_company_name);
        holder.tvPositionName = view.findViewById(R.id.tv_postName);
        holder.tvSalary = view.findViewById(R.id.tv_salary);
        holder.tags = view.findViewById(R.id.all_tag);
        holder.tvTime = view.findViewById(R.id.tv_time);
        holder.view = view;
        holder.llInfo = view.findViewById(R.id.ll_info);
        holder.btnStatus = view.findViewById(R.id.position_status);
        view.setTag(holder);
        return view;
    }
}
