// Stand-in for Alibaba OpenIM's IMConversationListUI (not served): the conversation list's UI
// advice. The defaults keep the plain list: no title, no custom rows (type -1), no pinned colour.
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.ui.IYWConversationFragment;

public class IMConversationListUI {

    public IMConversationListUI(Pointcut pointcut) {
    }

    public View getCustomConversationListTitle(Fragment fragment, Context context, LayoutInflater inflater) {
        return null;
    }

    public void onInitFinished(IYWConversationFragment fragment) {
    }

    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment) {
    }

    /** How many custom row types getCustomItemViewType can return (0 to count - 1). */
    public int getCustomItemViewTypeCount() {
        return 0;
    }

    /** A custom row type, or -1 for the list's plain row. */
    public int getCustomItemViewType(YWConversation conversation) {
        return -1;
    }

    /** The row of a custom type; null leaves the plain row. */
    public View getCustomItemView(Fragment fragment, YWConversation conversation, View convertView, int viewType,
            YWContactHeadLoadHelper headLoadHelper, ViewGroup parent) {
        return null;
    }

    /** Background colour of pinned rows, as "#rrggbb"; null keeps the default. */
    public String getCustomTopConversationColor() {
        return null;
    }
}
