// Stand-in for Alibaba OpenIM's IMConversationListOperation (not served): the conversation list's
// click advice; returning true consumes the click, the defaults consume nothing.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

public class IMConversationListOperation {

    public IMConversationListOperation(Pointcut pointcut) {
    }

    public boolean onConversationItemLongClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public boolean onItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }
}
