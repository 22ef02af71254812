// Stand-in for XPopup 1.x's XPopup (not served): the builder the callers chain, a popup (custom
// or the image viewer), an optional callback and anchor view, then show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    private final Context context;
    private BasePopupView popup;
    private XPopupCallback callback;
    private View atView;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    public XPopup asCustom(BasePopupView popupView) {
        popup = popupView;
        return this;
    }

    public XPopup asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        popup = new ImageViewerPopupView(context, srcView, currentPosition, urls, srcViewUpdateListener, imageLoader);
        return this;
    }

    public XPopup setPopupCallback(XPopupCallback callback) {
        this.callback = callback;
        return this;
    }

    public XPopup atView(View view) {
        atView = view;
        return this;
    }

    public void show() {
        if (popup != null) {
            popup.show(atView, callback);
        }
    }
}
