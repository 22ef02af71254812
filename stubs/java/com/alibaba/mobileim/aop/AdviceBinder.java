// Stand-in for Alibaba OpenIM's AdviceBinder (not served): binds an advice class to a pointcut. The
// stand-in's conversation list makes its bound advices through newAdvice.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {

    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<PointCutEnum, Class<?>>(PointCutEnum.class);

    public static synchronized void bindAdvice(PointCutEnum pointCut, Class<?> adviceClass) {
        ADVICES.put(pointCut, adviceClass);
    }

    /**
     * A new instance of the class bound to the pointcut, made through its (Pointcut) constructor;
     * null when nothing is bound.
     */
    public static synchronized Object newAdvice(PointCutEnum pointCut, Pointcut owner) {
        Class<?> adviceClass = ADVICES.get(pointCut);
        if (adviceClass == null) {
            return null;
        }
        try {
            return adviceClass.getConstructor(Pointcut.class).newInstance(owner);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create advice " + adviceClass.getName(), e);
        }
    }
}
