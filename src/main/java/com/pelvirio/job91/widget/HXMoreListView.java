/*
 * List view that asks a listener to load more rows once scrolling stops with the last row visible,
 * and shows a footer row below the items. onScroll records the last visible position, and
 * onScrollStateChanged checks it when scrolling goes idle. The isLoadingMore flag blocks repeat
 * requests until loadMoreFinish clears it.
 */
package com.pelvirio.job91.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pelvirio.job91library.R;

@SuppressLint("InflateParams")
public class HXMoreListView extends ListView implements AbsListView.OnScrollListener{

	private int visibleLastIndex = 0;
	private boolean isLoadingMore = false;
	private RelativeLayout rl_bottom ;
	private View loadMoreView;
	private OnLoadMoreListener listener = null;
	private Context mContext;
	
	public HXMoreListView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public HXMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		loadMoreView = LayoutInflater.from(mContext).inflate(R.layout.listview_footer, null);
		rl_bottom = (RelativeLayout) (loadMoreView.findViewById(R.id.rl_bottom));
		addFooterView(loadMoreView);
		setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Once a footer is added, getAdapter returns the wrapping adapter, so the count includes
		// the footer. For example, 20 items give lastIndex 20, the footer's own position.
		int itemsLastIndex = getAdapter().getCount() - 1;
		int lastIndex = itemsLastIndex;
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && visibleLastIndex == lastIndex && !isLoadingMore) {
			if(listener != null){
				isLoadingMore = true;
				listener.onLoadMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
	}
	
	public void setListener(OnLoadMoreListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Must be called after each load, or no further load is ever requested.
	 */
	public void loadMoreFinish(){
		isLoadingMore = false;
	}
	
	public void remoeFooter(){
		rl_bottom.setVisibility(View.GONE);
	}
	
	public interface OnLoadMoreListener{
		void onLoadMore();
	}

}
