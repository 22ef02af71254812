/*
 * Renders the sent-interview-invitation notice in a Rong IM chat as a centred item without a
 * portrait. It uses a fixed layout that shows no per-message fields and gives the conversation
 * list a fixed summary string. newView inflates the layout and attaches an empty holder as its
 * tag; bindView only reads that tag back, and tapping the item does nothing.
 */
package com.pelvirio.job91company.message.rong.provide;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.message.rong.message.SendInterviewMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Description: 发起面试邀请
 */
@ProviderTag(messageContent = SendInterviewMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = true)
public class SendInterviewProvider extends IContainerItemProvider.MessageProvider<SendInterviewMessage> {
    Context mContext;

    class ViewHolder {

    }

    @Override
    public void bindView(View v, int position, SendInterviewMessage data, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
    }

    @Override
    public Spannable getContentSummary(SendInterviewMessage data) {
        // The same summary is returned for every message, whatever its content.
        return new SpannableString("[已发送面试邀请]");
    }

    @Override
    public void onItemClick(View view, int i, SendInterviewMessage sendInterviewMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.send_interview_message_layout, null);
        ViewHolder holder = new ViewHolder();
        view.setTag(holder);
        return view;
    }
}
