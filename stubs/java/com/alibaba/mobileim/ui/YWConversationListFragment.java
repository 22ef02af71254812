// Part of the Alibaba OpenIM stand-in (not served): the page YWIMKit.getConversationFragment
// returns. A plain list of the kit's in-memory conversations; the advices bound to
// CONVERSATION_FRAGMENT_UI_POINTCUT and CONVERSATION_FRAGMENT_OPERATION_POINTCUT give its title,
// custom rows and clicks.
package com.alibaba.mobileim.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

public class YWConversationListFragment extends Fragment implements IYWConversationFragment, Pointcut {

    public static final String ARG_USER_ID = "yw_user_id";
    public static final String ARG_APP_KEY = "yw_app_key";

    private YWIMKit kit;
    private IYWConversationService service;
    private IMConversationListUI ui;
    private IMConversationListOperation operation;
    private final YWContactHeadLoadHelper headLoadHelper = new YWContactHeadLoadHelper();
    private ConversationAdapter adapter;

    private final IYWConversationListener listener = new IYWConversationListener() {
        @Override
        public void onItemUpdated() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kit = YWAPI.getIMKitInstance(getArguments().getString(ARG_USER_ID), getArguments().getString(ARG_APP_KEY));
        service = kit.getConversationService();
        ui = (IMConversationListUI) AdviceBinder.newAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, this);
        if (ui == null) {
            ui = new IMConversationListUI(this);
        }
        operation = (IMConversationListOperation) AdviceBinder.newAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, this);
        if (operation == null) {
            operation = new IMConversationListOperation(this);
        }

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        View title = ui.getCustomConversationListTitle(this, getContext(), inflater);
        if (title != null) {
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ListView list = new ListView(getContext());
        adapter = new ConversationAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YWConversation conversation = adapter.getItem(position);
                if (!operation.onItemClick(YWConversationListFragment.this, conversation)
                        && conversation.getConversationBody() instanceof YWP2PConversationBody) {
                    IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
                    startActivity(kit.getChattingActivityIntent(contact.getUserId(), contact.getAppKey()));
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return operation.onConversationItemLongClick(YWConversationListFragment.this, adapter.getItem(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        service.addConversationListener(listener);
        ui.onInitFinished(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ui.onActivityCreated(savedInstanceState, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        service.removeConversationListener(listener);
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return service.getConversationList().size();
        }

        @Override
        public YWConversation getItem(int position) {
            return service.getConversationList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Custom types 0 to count - 1 first, then the plain row. */
        @Override
        public int getViewTypeCount() {
            return ui.getCustomItemViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int type = ui.getCustomItemViewType(getItem(position));
            int customCount = ui.getCustomItemViewTypeCount();
            return type >= 0 && type < customCount ? type : customCount;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YWConversation conversation = getItem(position);
            int type = getItemViewType(position);
            View row = null;
            if (type < ui.getCustomItemViewTypeCount()) {
                row = ui.getCustomItemView(YWConversationListFragment.this, conversation, convertView, type, headLoadHelper, parent);
            }
            if (row == null) {
                row = plainRow(conversation, convertView, parent);
            }
            String topColor = ui.getCustomTopConversationColor();
            if (conversation.isTop() && !TextUtils.isEmpty(topColor)) {
                row.setBackgroundColor(Color.parseColor(topColor));
            }
            return row;
        }

        /**
         * In this stub the default row is only a padded TextView holding the contact's show name
         * and, when present, the latest content. The OpenIM kit's own conversation list draws a
         * fuller row with an avatar, time and unread count.
         */
        private View plainRow(YWConversation conversation, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            String name = "";
            if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
                name = ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getShowName();
            }
            String latest = conversation.getLatestContent();
            row.setText(TextUtils.isEmpty(latest) ? name : name + "\n" + latest);
            return row;
        }
    }
}
