/*
 * Global SDK settings advice, bound by CustomIMHelper; its only override returns true, which turns
 * on message read status.
 */
package com.pelvirio.job91company.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

/**
 *  全局配置：开启消息已读状态
 */
public class HXIMGlobalConfig extends YWSDKGlobalConfig {




    public HXIMGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean enableMsgReadStatus() {
        return true;
    }

}
