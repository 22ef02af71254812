// Stand-in for RongCloud IM kit 2.x's ConversationListFragment (not served): lists the connected
// user's conversations of the types named in its URI's query (all types when no URI is set),
// latest first. A row shows the group's (or user's) name from RongIM's cache or GroupInfoProvider,
// the latest message's summary from its registered provider, and the time; a tap opens the
// conversation through RongIM.startConversation. With no conversation (or no connection) it shows
// its empty view (rc_conversation_list_empty; an app may put its own layout of the same name in
// its res, as the kit allowed). The URI's aggregation flags are read as type names only: no
// conversation is shown aggregated.
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    private final DataSetObserver storeObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onRestoreUI();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_conversation_list, container, false);
        ListView listView = view.findViewById(R.id.rc_conversation_list);
        View emptyView = view.findViewById(R.id.rc_conversation_list_empty);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), conversation.getConversationTitle(), null);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.getInstance().registerStoreObserver(storeObserver);
        onRestoreUI();
    }

    @Override
    public void onStop() {
        RongIMClient.getInstance().unregisterStoreObserver(storeObserver);
        super.onStop();
    }

    /** Reloads the list from the store. */
    public void onRestoreUI() {
        if (adapter == null) {
            return;
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                show(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                show(new ArrayList<Conversation>());
            }
        }, shownTypes());
    }

    private void show(List<Conversation> result) {
        conversations.clear();
        for (Conversation conversation : result) {
            conversation.setConversationTitle(titleOf(conversation));
            conversations.add(conversation);
        }
        adapter.notifyDataSetChanged();
    }

    /** The types named in the URI's query; empty (all types) without a URI. */
    private Conversation.ConversationType[] shownTypes() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }

    private static String titleOf(Conversation conversation) {
        String name = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP
                || conversation.getConversationType() == Conversation.ConversationType.DISCUSSION) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            name = user == null ? null : user.getName();
        }
        return name == null ? conversation.getTargetId() : name;
    }

    /**
     * The provider's summary; in group conversations prefixed with the sender's name when the
     * provider's tag asks for it.
     */
    @SuppressWarnings("unchecked")
    private static CharSequence summaryOf(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
        if (provider == null) {
            return "";
        }
        Spannable summary = provider.getContentSummary(content);
        if (summary == null) {
            return "";
        }
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        boolean grouped = conversation.getConversationType() == Conversation.ConversationType.GROUP
                || conversation.getConversationType() == Conversation.ConversationType.DISCUSSION;
        if (tag != null && tag.showSummaryWithName() && grouped) {
            String sender = senderName(conversation.getSenderUserId());
            return sender + ": " + summary;
        }
        return summary;
    }

    private static String senderName(String senderUserId) {
        UserInfo user = senderUserId != null && senderUserId.equals(RongIMClient.getInstance().getCurrentUserId())
                ? RongIM.getInstance().getCurrentUserInfo() : null;
        if (user == null) {
            user = RongIM.getInstance().getUserInfo(senderUserId);
        }
        return user != null && user.getName() != null ? user.getName() : String.valueOf(senderUserId);
    }

    private static String timeOf(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(new Date(time));
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row here fills only the title, summary and time, whereas the kit's own conversation
         * rows also show the portrait and the unread count.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, parent, false);
            Conversation conversation = conversations.get(position);
            ((TextView) view.findViewById(R.id.rc_conversation_title)).setText(conversation.getConversationTitle());
            ((TextView) view.findViewById(R.id.rc_conversation_content)).setText(summaryOf(conversation));
            ((TextView) view.findViewById(R.id.rc_conversation_time)).setText(timeOf(conversation.getSentTime()));
            return view;
        }
    }
}
