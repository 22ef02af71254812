/*
 * Reports on every scroll change whether the visible window reaches the end of its single child,
 * from the new scroll offset and the view's height.
 */
package com.pelvirio.job91.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener, on each scroll, whether it has reached the bottom.
 */
public class BottomScrollView extends ScrollView {

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }

    private OnScrollToBottomListener listener;

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // Example: at t=600 in a 400 px tall view whose child measures 1000 px, 600+400 >=
            // 1000, so the listener hears true.
            listener.onScrollBottomListener(t + getHeight() >= child.getMeasuredHeight());
        }
    }
}
