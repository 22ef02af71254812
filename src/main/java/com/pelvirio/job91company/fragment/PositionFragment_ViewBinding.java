/*
 * Connects PositionFragment's annotated fields and click handler to views in an inflated layout,
 * then releases them. The constructor looks up each view by id, fails if it is missing or of the
 * wrong type, and attaches a debounced listener to the publish button that calls onViewClicked.
 * unbind clears every field and that listener and may run only once per binding.
 */
package com.pelvirio.job91company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;

public class PositionFragment_ViewBinding implements Unbinder {
  private PositionFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been nulled.
   */
  private View llPublishPositionView;

  @UiThread
  public PositionFragment_ViewBinding(final PositionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_publish_position, "field 'llPublishPosition' and method 'onViewClicked'");
    target.llPublishPosition = Utils.castView(view, R.id.ll_publish_position, "field 'llPublishPosition'", LinearLayout.class);
    llPublishPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", SlidingTabLayout.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPublishPosition = null;
    target.title = null;
    target.menu = null;
    target.contentViewPager = null;

    llPublishPositionView.setOnClickListener(null);
    llPublishPositionView = null;
  }
}
