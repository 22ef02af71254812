package com.pelvirio.job91.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pelvirio.job91library.R;

@SuppressLint("InflateParams")
public class RefreshScrollView extends SwipeRefreshLayout implements BottomScrollView.OnScrollToBottomListener {

	public interface OnLoadListener {
		public void onLoad();
	}

	private BottomScrollView mScrollView;
	private OnLoadListener mOnLoadListener;
	private boolean isLoading = false;

	/**
	 * The footer view that will be shown/hidden when loading
	 */
	private View mListViewFooter;

	public RefreshScrollView(Context context) {
		this(context, null);
	}

	public RefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mListViewFooter = LayoutInflater.from(context).inflate(R.layout.hx_listview_footer, null, false);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mScrollView == null) {
			getScrollView();
		}
	}

	/**
	 * Find the ScrollView child of the SwipeRefreshLayout and register
	 * for its scroll-to-bottom notifications.
	 */
	private void getScrollView() {
		int childs = getChildCount();
		if (childs > 0) {
			View childView = getChildAt(0);
			// The first child must be a BottomScrollView. Any other kind of ScrollView fails on
			// this cast.
			if (childView instanceof ScrollView) {
				mScrollView = (BottomScrollView) childView;
				mScrollView.setOnScrollToBottomLintener(this);
			}
		}
	}

	/**
	 * Show the footer and ask the listener to load more items.
	 */
	private void loadData() {
		if (mOnLoadListener != null) {
			// Set load state
			startLoading();

			mOnLoadListener.onLoad();
		}
	}

	/**
	 * Start loading mode
	 */
	private void startLoading() {
		isLoading = true;
		if (mScrollView != null) {
			LinearLayout view = (LinearLayout) mScrollView.getChildAt(0);
			if (view != null) {
				view.addView(mListViewFooter);
			}
		}
	}

	/**
	 * Stop loading mode, we simply remove the footer
	 */
	public void endLoading() {
		isLoading = false;
		if (mScrollView != null) {
			LinearLayout view = (LinearLayout) mScrollView.getChildAt(0);
			if (view != null) {
				view.removeView(mListViewFooter);
			}
		}
	}

	/**
	 * Set the listener that is called when more items should be loaded.
	 */
	public void setOnLoadListener(OnLoadListener loadListener) {
		this.mOnLoadListener = loadListener;
	}

	@Override
	public void onScrollBottomListener(boolean isBottom) {
		// Bottom notifications are ignored until endLoading resets the flag.
		if (isBottom && !isLoading) {
			loadData();
		}
	}

	public boolean isLoading() {
		return isLoading;
	}
}
