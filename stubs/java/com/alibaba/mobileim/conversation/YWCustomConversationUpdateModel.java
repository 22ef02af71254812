// Stand-in for Alibaba OpenIM's YWCustomConversationUpdateModel (not served): the fields given to
// IYWConversationService.updateOrCreateCustomConversation; the identity picks the conversation.
package com.alibaba.mobileim.conversation;

public class YWCustomConversationUpdateModel {

    String identity;
    String content;
    String extraData;
    String extraData1;
    String extraData2;
    int subType;

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setExtraData1(String extraData1) {
        this.extraData1 = extraData1;
    }

    public void setExtraData2(String extraData2) {
        this.extraData2 = extraData2;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
