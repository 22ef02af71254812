// Stand-in for Alibaba OpenIM's IMChattingBizService (not served): what a chat page advice can ask
// of its page.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.conversation.YWConversation;

public interface IMChattingBizService {

    YWConversation getConversation();
}
