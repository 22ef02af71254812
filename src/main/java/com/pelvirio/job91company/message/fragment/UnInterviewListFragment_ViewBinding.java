/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout by id when constructed and clears both
 * fields on unbind.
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

public class UnInterviewListFragment_ViewBinding implements Unbinder {
  private UnInterviewListFragment target;

  @UiThread
  public UnInterviewListFragment_ViewBinding(UnInterviewListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnInterviewListFragment target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
  }
}
