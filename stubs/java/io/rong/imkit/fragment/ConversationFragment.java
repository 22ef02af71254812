// Stand-in for RongCloud IM kit 2.x's ConversationFragment (not served): the chat screen's body,
// embedded by the app's conversation layout. It reads the conversation from its activity's intent
// URI (rong://<package>/conversation/<type>?targetId=..), lists the conversation's stored messages
// oldest first, each through the provider registered for its content type (newView/bindView),
// and puts a RongExtension input bar below them. Tapping a message asks the
// ConversationClickListener first, then the provider's onItemClick; tapping a sender name asks
// onUserPortraitClick.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<UIMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RongExtension extension;

    private final DataSetObserver storeObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            loadMessages();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_conversation, container, false);
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            try {
                conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            } catch (RuntimeException e) {
                conversationType = null;
            }
        }
        ListView listView = view.findViewById(R.id.rc_message_list);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        extension = view.findViewById(R.id.rc_extension);
        extension.setConversation(this, conversationType, targetId);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().registerStoreObserver(storeObserver);
        loadMessages();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().unregisterStoreObserver(storeObserver);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadMessages() {
        if (adapter == null || conversationType == null || targetId == null) {
            return;
        }
        // This stub fetches the whole stored history and rebuilds the list on every store change,
        // while RongCloud's fragment loads history a page at a time as the user scrolls up.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> result) {
                        messages.clear();
                        for (Message message : result) {
                            messages.add(UIMessage.obtain(message));
                        }
                        Collections.reverse(messages);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        messages.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** This side's messages show the current user; others the cached user, else the sender id. */
    private static UserInfo senderOf(UIMessage message) {
        String senderId = message.getMessage().getSenderUserId();
        UserInfo user = null;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            user = RongIM.getInstance().getCurrentUserInfo();
        }
        if (user == null) {
            user = RongIM.getInstance().getUserInfo(senderId);
        }
        return user != null ? user : new UserInfo(senderId, senderId, null);
    }

    private static class RowHolder {
        LinearLayout layout;
        TextView leftPortrait;
        FrameLayout content;
        TextView rightPortrait;
        IContainerItemProvider.MessageProvider provider;
        View itemView;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessage().getMessageId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            RowHolder holder;
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.rc_item_message, parent, false);
                holder = new RowHolder();
                holder.layout = row.findViewById(R.id.rc_layout);
                holder.leftPortrait = row.findViewById(R.id.rc_left_portrait);
                holder.content = row.findViewById(R.id.rc_content);
                holder.rightPortrait = row.findViewById(R.id.rc_right_portrait);
                row.setTag(holder);
            } else {
                holder = (RowHolder) row.getTag();
            }
            final UIMessage message = messages.get(position);
            final IContainerItemProvider.MessageProvider provider = message.getContent() == null ? null
                    : RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean center = tag != null && tag.centerInHorizontal();
            boolean portrait = !center && (tag == null || tag.showPortrait());
            boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;

            if (holder.itemView == null || holder.provider != provider) {
                holder.content.removeAllViews();
                if (provider != null) {
                    holder.itemView = provider.newView(context, holder.content);
                } else {
                    TextView unsupported = new TextView(context);
                    unsupported.setText("[暂不支持此消息]");
                    holder.itemView = unsupported;
                }
                holder.provider = provider;
                holder.content.addView(holder.itemView, new FrameLayout.LayoutParams(
                        center ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            contentParams.width = center ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.content.setLayoutParams(contentParams);
            holder.layout.setGravity(center ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);

            final UserInfo sender = senderOf(message);
            holder.leftPortrait.setVisibility(portrait && !send ? View.VISIBLE : View.GONE);
            holder.rightPortrait.setVisibility(portrait && send ? View.VISIBLE : View.GONE);
            TextView shownPortrait = send ? holder.rightPortrait : holder.leftPortrait;
            // The sender's name stands in the portrait slot here, where RongCloud's kit shows the
            // user's portrait image.
            shownPortrait.setText(sender.getName() != null ? sender.getName() : sender.getUserId());
            shownPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                    if (listener != null) {
                        listener.onUserPortraitClick(context, conversationType, sender, targetId);
                    }
                }
            });
            shownPortrait.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                    return listener != null && listener.onUserPortraitLongClick(context, conversationType, sender, targetId);
                }
            });

            if (provider != null) {
                provider.bindView(holder.itemView, position, message);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                    if (listener != null && listener.onMessageClick(context, v, message.getMessage())) {
                        return;
                    }
                    if (provider != null) {
                        provider.onItemClick(v, position, message.getContent(), message);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                    return listener != null && listener.onMessageLongClick(context, v, message.getMessage());
                }
            });
            return row;
        }
    }
}
