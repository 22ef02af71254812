// Stand-in for XPopup 1.x's DrawerPopupView (not served): the content fills the window's height
// at the left or right edge, as setDrawerPosition says (left unless told).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.widget.PopupDrawerLayout;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
        gravity = Gravity.START;
        fullHeight = true;
    }

    public void setDrawerPosition(PopupDrawerLayout.Position position) {
        gravity = position == PopupDrawerLayout.Position.Right ? Gravity.END : Gravity.START;
    }
}
