// Stand-in for Alibaba OpenIM's YWMessage (not served): a pushed message, as read by a
// IYWP2PPushListener.
package com.alibaba.mobileim.conversation;

public interface YWMessage {

    int getSubType();

    YWMessageBody getMessageBody();
}
