/*
 * ButterKnife binding that fills `InterviewListFragment`'s `RecyclerView` and `SwipeRefreshLayout`
 * fields from the inflated root view. Each lookup fails with a message naming the field if the
 * view is missing or has the wrong type. `unbind` nulls both fields and drops the target, so
 * calling it twice throws.
 */
package com.pelvirio.job91company.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class InterviewListFragment_ViewBinding implements Unbinder {
  private InterviewListFragment target;

  @UiThread
  public InterviewListFragment_ViewBinding(InterviewListFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewListFragment target = this.target;
    // A null target means `unbind` has already run; clearing the target first makes a repeat call
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
  }
}
