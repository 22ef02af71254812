// Stand-in for Alibaba OpenIM's YWIMCore (not served): the kit's core, here only its
// conversation service.
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.IYWConversationService;

public class YWIMCore {

    private final IYWConversationService conversationService;

    YWIMCore(IYWConversationService conversationService) {
        this.conversationService = conversationService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }
}
