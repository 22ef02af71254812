// Stand-in for XPopup 1.x's PopupDrawerLayout (not served): the callers use only its Position,
// the side a DrawerPopupView opens from.
package com.lxj.xpopup.widget;

public class PopupDrawerLayout {
    public enum Position {
        Left, Right
    }
}
