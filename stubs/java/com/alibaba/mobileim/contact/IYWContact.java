// Stand-in for Alibaba OpenIM's IYWContact (not served): a chat contact.
package com.alibaba.mobileim.contact;

public interface IYWContact {

    String getUserId();

    String getAppKey();

    String getShowName();
}
