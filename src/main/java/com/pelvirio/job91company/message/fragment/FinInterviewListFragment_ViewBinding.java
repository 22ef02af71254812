/*
 * Binds the fragment's list and swipe-refresh fields to views found by id in the given root view,
 * and unbind sets them back to null.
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

public class FinInterviewListFragment_ViewBinding implements Unbinder {
  private FinInterviewListFragment target;

  @UiThread
  public FinInterviewListFragment_ViewBinding(FinInterviewListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinInterviewListFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
  }
}
