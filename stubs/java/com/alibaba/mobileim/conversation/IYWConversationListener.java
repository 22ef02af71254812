// Stand-in for Alibaba OpenIM's IYWConversationListener (not served): told when the conversation
// list changes.
package com.alibaba.mobileim.conversation;

public interface IYWConversationListener {

    void onItemUpdated();
}
