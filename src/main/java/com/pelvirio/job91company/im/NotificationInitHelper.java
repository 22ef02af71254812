/*
 * Notification advice, bound by CustomIMHelper: it sets the notification icon to ic_con and shows
 * a fixed new-message text in place of the app name.
 */
package com.pelvirio.job91company.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.pelvirio.job91company.R;

public class NotificationInitHelper extends IMNotification {




    public NotificationInitHelper(Pointcut pointcut) {
        super(pointcut);
    }

    //通知栏的图标
    @Override
    public int getNotificationIconResID() {
        return R.drawable.ic_con;
    }

    //通知栏显示的应用名称
    @Override
    public String getAppName() {
        return "你有新的信息";
    }

}
