// Stand-in for Alibaba OpenIM's Pointcut (not served): the SDK page that an advice class customizes;
// each advice takes it in its constructor.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
