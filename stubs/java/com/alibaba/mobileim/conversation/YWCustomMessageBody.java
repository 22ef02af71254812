// Stand-in for Alibaba OpenIM's YWCustomMessageBody (not served): an app-defined message's content
// and whether it is a transparent (silent) one.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {

    private String content;
    private int transparentFlag;

    public String getContent() {
        return content;
    }

    public int getTransparentFlag() {
        return transparentFlag;
    }
}
