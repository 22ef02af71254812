package com.pelvirio.job91company.im;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * The chat page's operation advice, bound in CustomIMHelper; it keeps the page's own handling.
 */
public class ChattingOperateion {

    public ChattingOperateion(Pointcut pointcut) {
    }
}
