/*
 * Renders the accepted-interview notice in a Rong IM chat as a centred item without a portrait,
 * inflated from a fixed layout, and gives the conversation list a fixed summary string. The kit
 * calls newView to create the item and attach an empty holder as its tag, then calls bindView for
 * each message. The layout carries no per-message data, so binding changes nothing.
 */
package com.pelvirio.job91company.message.rong.provide;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.message.rong.message.AcceptInterviewMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Description: 接收面试邀请
 */
@ProviderTag(messageContent = AcceptInterviewMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = true)
public class AcceptInterviewProvider extends IContainerItemProvider.MessageProvider<AcceptInterviewMessage> {
    /**
     * Captured in newView; nothing else in this class reads it afterwards.
     */
    Context mContext;

    class ViewHolder {

    }

    @Override
    public void bindView(View v, int position, AcceptInterviewMessage data, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
    }

    @Override
    public Spannable getContentSummary(AcceptInterviewMessage data) {
        // The same summary is returned for every message, whatever its content.
        return new SpannableString("[对方已接受面试邀请]");
    }

    @Override
    public void onItemClick(View view, int i, AcceptInterviewMessage acceptInterviewMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.accept_interview_message_layout, null);
        ViewHolder holder = new ViewHolder();
        view.setTag(holder);
        return view;
    }

}
