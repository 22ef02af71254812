/*
 * Backs a ListView of Alibaba IM conversations, drawing each as the platform's two-line list item.
 * The top line shows the contact's display name or the custom body's extra data, and the bottom
 * line shows the latest content. Rows are inflated once and reused through convertView.
 */
package com.pelvirio.job91company.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWCustomConversationBody;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;

import java.util.List;

/**
 * Rows of the chat conversation list: who the conversation is with, and its latest message.
 */
public class IMConversationAdapter extends BaseAdapter {
    private final List<YWConversation> conversations;
    private final Activity activity;

    public IMConversationAdapter(List<YWConversation> conversations, Activity activity) {
        this.conversations = conversations;
        this.activity = activity;
    }

    /** The conversation list changed: show it again. */
    public void notifyDataSetChangedWithAsyncLoad() {
        // Refreshes at once on the calling thread; nothing is loaded asynchronously here.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public YWConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the list has no recycled row to hand back.
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        YWConversation conversation = getItem(position);
        YWConversationBody body = conversation.getConversationBody();
        // Stays empty for any body that is neither peer-to-peer nor custom.
        String name = "";
        if (body instanceof YWP2PConversationBody) {
            name = ((YWP2PConversationBody) body).getContact().getShowName();
        } else if (body instanceof YWCustomConversationBody) {
            // Custom conversations have no contact, so their extra data string serves as the name.
            name = ((YWCustomConversationBody) body).getExtraData();
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(conversation.getLatestContent());
        return convertView;
    }
}
