// Stand-in for Alibaba OpenIM's com.alibaba.wxlib.util.SysUtil (not served): the flag that the
// SDK's Taobao channel was set up; nothing reads it in the stand-in.
package com.alibaba.wxlib.util;

public class SysUtil {

    private static volatile boolean sCnTaobaoInit;

    public static void setCnTaobaoInit(boolean init) {
        sCnTaobaoInit = init;
    }
}
