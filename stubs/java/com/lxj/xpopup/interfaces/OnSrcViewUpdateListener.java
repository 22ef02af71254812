// Stand-in for XPopup 1.x's OnSrcViewUpdateListener (not served): told when the image viewer
// pages to another picture, so the caller can hand it the matching source ImageView.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
