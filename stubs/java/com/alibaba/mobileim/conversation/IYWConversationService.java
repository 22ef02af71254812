// Stand-in for Alibaba OpenIM's IYWConversationService (not served): the conversation list and
// its listeners; the stand-in keeps it in memory (InMemoryConversationService).
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;

import java.util.List;

public interface IYWConversationService {

    List<YWConversation> getConversationList();

    void addConversationListener(IYWConversationListener listener);

    void removeConversationListener(IYWConversationListener listener);

    void addP2PPushListener(IYWP2PPushListener listener);

    void removeP2PPushListener(IYWP2PPushListener listener);

    void deleteConversation(YWConversation conversation);

    void setTopConversation(YWConversation conversation);

    void updateOrCreateCustomConversation(YWCustomConversationUpdateModel model);
}
