// Stand-in for XPopup 1.x's PartShadowPopupView (not served): the content hangs at the top of the
// shaded part of the window below the builder's atView (BasePopupView does the placing).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }
}
