/*
 * ButterKnife binding that fills `InterestedMeListFragment`'s `RecyclerView` and
 * `SwipeRefreshLayout` fields from the inflated root view. Each lookup fails with a message naming
 * the field if the view is missing or has the wrong type. `unbind` nulls both fields and the
 * target reference, so a second call throws.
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

public class InterestedMeListFragment_ViewBinding implements Unbinder {
  private InterestedMeListFragment target;

  @UiThread
  public InterestedMeListFragment_ViewBinding(InterestedMeListFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestedMeListFragment target = this.target;
    // The target is cleared on the first `unbind`, which makes a repeat call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
  }
}
