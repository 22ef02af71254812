// Stand-in for Alibaba OpenIM's YWSDKGlobalConfig (not served): the SDK-wide settings advice.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig {

    public YWSDKGlobalConfig(Pointcut pointcut) {
    }

    public boolean enableMsgReadStatus() {
        return false;
    }
}
