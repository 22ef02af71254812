// Stand-in for Alibaba OpenIM's YWConversationBody (not served): what a conversation is about; the
// app casts it to the one-to-one or custom body.
package com.alibaba.mobileim.conversation;

public interface YWConversationBody {
}
