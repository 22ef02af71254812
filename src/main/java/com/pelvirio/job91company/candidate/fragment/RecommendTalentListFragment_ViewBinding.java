/*
 * Connects the fragment's content RecyclerView and swipe_layout SwipeRefreshLayout to views found
 * in the inflated layout, and sets both fields back to null on unbind.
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

public class RecommendTalentListFragment_ViewBinding implements Unbinder {
  private RecommendTalentListFragment target;

  @UiThread
  public RecommendTalentListFragment_ViewBinding(RecommendTalentListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // name goes into that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTalentListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
  }
}
