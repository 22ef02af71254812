// Stand-in for Alibaba OpenIM's IMAutoLoginInfoStoreUtil (not served): the user and app key of the
// next automatic login, kept in memory (the stand-in has no automatic login).
package com.alibaba.mobileim.utility;

public class IMAutoLoginInfoStoreUtil {

    private static String sLoginUserId = "";
    private static String sAppkey = "";

    public static synchronized void setLoginUserId(String userId) {
        sLoginUserId = userId;
    }

    public static synchronized void setAppkey(String appkey) {
        sAppkey = appkey;
    }
}
