// Stand-in for Alibaba OpenIM's IMChattingPageUI (not served): the chat page's UI advice; the
// defaults change nothing.
package com.alibaba.mobileim.aop.custom;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;

public class IMChattingPageUI {

    public IMChattingPageUI(Pointcut pointcut) {
    }

    /** 0: the SDK's own default avatar. */
    public int getDefaultHeadImageResId() {
        return 0;
    }

    public View getChattingFragmentCustomViewAdvice(Fragment fragment, Intent intent) {
        return null;
    }

    public boolean isUseChattingCustomViewAdvice(Fragment fragment, Intent intent) {
        return false;
    }

    public void onInitFinished(IMChattingBizService bizService) {
    }
}
