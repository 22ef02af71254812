/*
 * Binds each advice class to its SDK pointcut: notification, chat page UI and operation, global
 * config, and conversation list UI and operation. Classes are bound rather than instances, which
 * is why each advice class here has a constructor that takes a Pointcut.
 */
package com.pelvirio.job91company.im;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

public class CustomIMHelper {

    public static void initCustom(){
        //通知栏页面切面
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitHelper.class);
        //聊天页面切面
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingHelper.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ChattingOperateion.class);
        //全局配置项切面
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, HXIMGlobalConfig.class);
        //会话列表页面UI切面
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ConversationListUIHelper.class);
        //会话列表页面操作切面
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, ConversationOperationHelper.class);
    }
}
