// Part of the Alibaba OpenIM stand-in (not served): the conversation service kept in memory. Pinned
// conversations come first; every change tells the conversation listeners.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.contact.IYWContact;

import java.util.ArrayList;
import java.util.List;

public class InMemoryConversationService implements IYWConversationService {

    private final List<YWConversation> conversations = new ArrayList<YWConversation>();
    private final List<IYWConversationListener> listeners = new ArrayList<IYWConversationListener>();
    private final List<IYWP2PPushListener> pushListeners = new ArrayList<IYWP2PPushListener>();

    /**
     * The live list: later changes show in it.
     */
    @Override
    public List<YWConversation> getConversationList() {
        return conversations;
    }

    @Override
    public void addConversationListener(IYWConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeConversationListener(IYWConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The listeners added here are only stored: no code in this service reads pushListeners, so
     * none of them is ever called. In OpenIM the service calls them when a one-to-one message
     * arrives.
     */
    @Override
    public void addP2PPushListener(IYWP2PPushListener listener) {
        if (listener != null && !pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    @Override
    public void removeP2PPushListener(IYWP2PPushListener listener) {
        pushListeners.remove(listener);
    }

    @Override
    public void deleteConversation(YWConversation conversation) {
        if (conversations.remove(conversation)) {
            notifyUpdated();
        }
    }

    @Override
    public void setTopConversation(YWConversation conversation) {
        if (conversation == null || !conversations.remove(conversation)) {
            return;
        }
        conversation.setTop(true);
        conversations.add(0, conversation);
        notifyUpdated();
    }

    @Override
    public void updateOrCreateCustomConversation(YWCustomConversationUpdateModel model) {
        YWConversation conversation = null;
        for (YWConversation c : conversations) {
            if (c.getConversationBody() instanceof YWCustomConversationBody
                    && equal(((YWCustomConversationBody) c.getConversationBody()).identity, model.identity)) {
                conversation = c;
                break;
            }
        }
        if (conversation == null) {
            conversation = new YWConversation(YWConversationType.Custom, new YWCustomConversationBody(model.identity));
            conversations.add(firstUnpinned(), conversation);
        }
        YWCustomConversationBody body = (YWCustomConversationBody) conversation.getConversationBody();
        body.extraData = model.extraData;
        body.extraData1 = model.extraData1;
        body.extraData2 = model.extraData2;
        body.subType = model.subType;
        conversation.setLatestContent(model.content);
        notifyUpdated();
    }

    /**
     * The one-to-one conversation with the contact, added to the list when there is none yet.
     */
    public YWConversation getOrCreateP2PConversation(IYWContact contact) {
        for (YWConversation c : conversations) {
            if (c.getConversationBody() instanceof YWP2PConversationBody
                    && equal(((YWP2PConversationBody) c.getConversationBody()).getContact().getUserId(), contact.getUserId())) {
                return c;
            }
        }
        YWConversation conversation = new YWConversation(YWConversationType.P2P, new YWP2PConversationBody(contact));
        conversations.add(firstUnpinned(), conversation);
        notifyUpdated();
        return conversation;
    }

    private int firstUnpinned() {
        int i = 0;
        while (i < conversations.size() && conversations.get(i).isTop()) {
            i++;
        }
        return i;
    }

    private void notifyUpdated() {
        for (IYWConversationListener listener : new ArrayList<IYWConversationListener>(listeners)) {
            listener.onItemUpdated();
        }
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
