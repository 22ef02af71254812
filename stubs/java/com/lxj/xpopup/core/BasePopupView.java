// Stand-in for XPopup 1.x's BasePopupView (not served): a popup is this full-window, dimmed
// FrameLayout shown in a Dialog. On the first show the getImplLayoutId() layout is inflated into
// it (getPopupContentView()), then initPopupContent() and onCreate() run once; each show then
// calls the callback's onShow. A tap outside the content, Back, or dismiss() closes it and calls
// onDismiss. Given an atView, the popup covers only the part of the window below that view.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    int gravity = Gravity.TOP;
    boolean fullHeight;
    View popupContentView;
    private boolean created;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected abstract int getImplLayoutId();

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /** Shows the popup; XPopup.show() calls this with what its builder was given. */
    public void show(final View atView, final XPopupCallback callback) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                popupContentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(popupContentView);
            }
            initPopupContent();
            onCreate();
        }
        if (popupContentView != null) {
            // Taps inside the content must not reach this view's dismissing click listener.
            popupContentView.setClickable(true);
            LayoutParams lp = (LayoutParams) popupContentView.getLayoutParams();
            lp.gravity = gravity;
            if (fullHeight) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            popupContentView.setLayoutParams(lp);
        }

        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        final FrameLayout root = new FrameLayout(getContext());
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Dialog shown = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog = shown;
        shown.setContentView(root);
        if (shown.getWindow() != null) {
            shown.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The listener runs after dismiss() returns; a show() in between has its own Dialog.
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                root.removeView(BasePopupView.this);
                if (dialog == shown) {
                    dialog = null;
                }
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
        shown.show();
        if (atView != null) {
            root.post(new Runnable() {
                @Override
                public void run() {
                    int[] at = new int[2];
                    int[] top = new int[2];
                    atView.getLocationOnScreen(at);
                    root.getLocationOnScreen(top);
                    LayoutParams lp = (LayoutParams) getLayoutParams();
                    if (lp != null) {
                        lp.topMargin = Math.max(0, at[1] + atView.getHeight() - top[1]);
                        setLayoutParams(lp);
                    }
                }
            });
        }
        if (callback != null) {
            callback.onShow();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
