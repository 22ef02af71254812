// Stand-in for RongCloud IM kit 2.x's Conversation (not served): one conversation of the local
// store (type + target id) with its latest message, as RongIMClient.getConversationList returns
// it.
package io.rong.imlib.model;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Null until a caller that knows the group or user names fills it in (the conversation list
     * does, from RongIM's caches).
     */
    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    /**
     * getName() is the lower-case name used in conversation URIs
     * (rong://pkg/conversation/group?targetId=...), so valueOf(name.toUpperCase()) maps it back.
     */
    public enum ConversationType {
        PRIVATE("private"),
        DISCUSSION("discussion"),
        GROUP("group"),
        CHATROOM("chatroom"),
        CUSTOMER_SERVICE("customer_service"),
        SYSTEM("system"),
        APP_PUBLIC_SERVICE("app_public_service"),
        PUBLIC_SERVICE("public_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
