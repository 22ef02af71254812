// Stand-in for Alibaba OpenIM's IYWP2PPushListener (not served): one-to-one message pushes. The
// stand-in has no network, so nothing is pushed.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public interface IYWP2PPushListener {

    void onPushMessage(IYWContact contact, List<YWMessage> messages);
}
