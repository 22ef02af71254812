// Stand-in for Alibaba OpenIM's YWConversation (not served): one entry of the conversation list.
package com.alibaba.mobileim.conversation;

public class YWConversation {

    private final YWConversationType type;
    private final YWConversationBody body;
    private String latestContent = "";
    private boolean top;

    YWConversation(YWConversationType type, YWConversationBody body) {
        this.type = type;
        this.body = body;
    }

    public YWConversationType getConversationType() {
        return type;
    }

    public YWConversationBody getConversationBody() {
        return body;
    }

    public String getLatestContent() {
        return latestContent;
    }

    public boolean isTop() {
        return top;
    }

    void setLatestContent(String latestContent) {
        this.latestContent = latestContent;
    }

    void setTop(boolean top) {
        this.top = top;
    }
}
