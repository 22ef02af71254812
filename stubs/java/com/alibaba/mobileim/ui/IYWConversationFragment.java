// Stand-in for Alibaba OpenIM's IYWConversationFragment (not served): the conversation list page,
// as handed to the list UI advice.
package com.alibaba.mobileim.ui;

public interface IYWConversationFragment {
}
