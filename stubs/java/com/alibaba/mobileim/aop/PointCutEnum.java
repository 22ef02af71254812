// Stand-in for Alibaba OpenIM's PointCutEnum (not served): the places an advice class can be bound.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    NOTIFICATION_POINTCUT,
    CHATTING_FRAGMENT_UI_POINTCUT,
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    YWSDK_GLOBAL_CONFIG_POINTCUT,
    CONVERSATION_FRAGMENT_UI_POINTCUT,
    CONVERSATION_FRAGMENT_OPERATION_POINTCUT
}
