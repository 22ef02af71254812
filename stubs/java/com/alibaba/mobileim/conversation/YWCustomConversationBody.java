// Stand-in for Alibaba OpenIM's YWCustomConversationBody (not served): the app-defined fields of a
// custom conversation, as last set through YWCustomConversationUpdateModel.
package com.alibaba.mobileim.conversation;

public class YWCustomConversationBody implements YWConversationBody {

    final String identity;
    String extraData;
    String extraData1;
    String extraData2;
    int subType;

    YWCustomConversationBody(String identity) {
        this.identity = identity;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getExtraData1() {
        return extraData1;
    }

    public String getExtraData2() {
        return extraData2;
    }

    public int getSubType() {
        return subType;
    }
}
