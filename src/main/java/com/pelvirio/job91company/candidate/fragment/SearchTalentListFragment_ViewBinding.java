/*
 * Binds the search talent list fragment's RecyclerView and SwipeRefreshLayout by id, and throws if
 * either is missing or of another class. unbind clears both fields again.
 */
package com.pelvirio.job91company.candidate.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class SearchTalentListFragment_ViewBinding implements Unbinder {
  private SearchTalentListFragment target;

  @UiThread
  public SearchTalentListFragment_ViewBinding(SearchTalentListFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTalentListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently;
    // after the first call both fragment fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
  }
}
