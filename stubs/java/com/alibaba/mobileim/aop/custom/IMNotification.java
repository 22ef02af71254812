// Stand-in for Alibaba OpenIM's IMNotification (not served): the message notification advice; 0
// and null keep the SDK's own icon and name.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class IMNotification {

    public IMNotification(Pointcut pointcut) {
    }

    public int getNotificationIconResID() {
        return 0;
    }

    public String getAppName() {
        return null;
    }
}
