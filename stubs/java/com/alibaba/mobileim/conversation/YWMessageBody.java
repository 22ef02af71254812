// Stand-in for Alibaba OpenIM's YWMessageBody (not served): the body of a message.
package com.alibaba.mobileim.conversation;

public abstract class YWMessageBody {
}
