/*
 * Points the fragment's content and swipeLayout fields at the views with those ids under the given
 * root view. unbind nulls both fields, and may run only once.
 */
package com.pelvirio.job91company.position.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class PositionCloseListFragment_ViewBinding implements Unbinder {
  private PositionCloseListFragment target;

  @UiThread
  public PositionCloseListFragment_ViewBinding(PositionCloseListFragment target, View source) {
    this.target = target;

    // Throws if no view has the id or if it is not of the given type, naming the field in the
    // message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionCloseListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
  }
}
