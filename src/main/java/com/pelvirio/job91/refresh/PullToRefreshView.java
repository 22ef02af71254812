/*
 * Watches vertical drags over its first child. onInterceptTouchEvent takes over a drag that passes
 * the touch slop downward while the child is at its top, or upward while it is at its bottom, and
 * onTouchEvent calls the matching listener when that finger lifts. refreshing blocks new pulls
 * from that call until a complete method clears it, so the caller must call one when its work
 * ends. A cancelled gesture ends the pull with no listener call.
 */
package com.pelvirio.job91.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Wraps a list: pulling it down past its top asks the header listener to refresh, pulling it up
 * past its bottom asks the footer listener to load more. A new pull waits until the listener's
 * work is reported complete.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private final int touchSlop;
    private float downY;
    private int pull; // 1 down (header), -1 up (footer), 0 none
    /**
     * True from the listener call until a complete method runs.
     */
    private boolean refreshing;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        refreshing = false;
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the pull and records its start; dy on each move is measured
                // from here.
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Example: with a touch slop of 16 px, a drag from y=100 to y=120 gives dy=20 and
                // starts a header pull if the child is at its top; returning true sends the rest
                // of the gesture to onTouchEvent.
                if (!refreshing && dy > touchSlop && headerListener != null && atTop()) {
                    pull = 1;
                    return true;
                }
                if (!refreshing && dy < -touchSlop && footerListener != null && atBottom()) {
                    pull = -1;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pull != 0) {
            // pull is cleared before the listener runs, so the return below reports the gesture
            // ended; only ACTION_UP starts a refresh.
            int done = pull;
            pull = 0;
            if (action == MotionEvent.ACTION_UP) {
                refreshing = true;
                if (done > 0) {
                    headerListener.onHeaderRefresh(this);
                } else {
                    footerListener.onFooterRefresh(this);
                }
            }
        }
        return pull != 0 || super.onTouchEvent(ev);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean atTop() {
        View child = content();
        if (child instanceof AbsListView) {
            AbsListView list = (AbsListView) child;
            // An empty list counts as at its top; otherwise item 0 must be shown with its top not
            // above the top padding.
            return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
                    && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        // Other views are at their top when they cannot scroll further up; no child counts as at
        // the top.
        return child == null || !child.canScrollVertically(-1);
    }

    private boolean atBottom() {
        View child = content();
        if (child instanceof AbsListView) {
            AbsListView list = (AbsListView) child;
            int count = list.getChildCount();
            // At the bottom when the last adapter item is visible and its bottom edge lies within
            // the bottom padding.
            return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                    && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
        }
        return child == null || !child.canScrollVertically(1);
    }
}
