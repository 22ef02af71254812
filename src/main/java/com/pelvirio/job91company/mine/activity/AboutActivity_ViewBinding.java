/*
 * Links AboutActivity's annotated fields to views found under a source view and routes clicks on
 * the three rows to AboutActivity.onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the source, so it has to run after the layout is in place. Otherwise the
 * required lookups throw. Each clickable view is kept in its own field so unbind can remove its
 * listener. unbind clears the fields and listeners and works only once.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is how unbind detects a second
   * call.
   */
  private AboutActivity target;

  private View view2131296448;

  private View view2131296428;

  private View view2131296451;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    // The row is found as a plain View first, so the same instance can be cast for the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ct_update, "field 'ctUpdate' and method 'onViewClicked'");
    target.ctUpdate = Utils.castView(view, R.id.ct_update, "field 'ctUpdate'", ConstraintLayout.class);
    view2131296448 = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, and it passes the tapped
    // view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_phone, "field 'ctPhone' and method 'onViewClicked'");
    target.ctPhone = Utils.castView(view, R.id.ct_phone, "field 'ctPhone'", ConstraintLayout.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_wechart, "field 'ctWechart' and method 'onViewClicked'");
    target.ctWechart = Utils.castView(view, R.id.ct_wechart, "field 'ctWechart'", ConstraintLayout.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvVersionName = null;
    target.ctUpdate = null;
    target.ctPhone = null;
    target.ctWechart = null;

    // Removing the listeners matters because each anonymous listener captures the activity. While
    // set on a view, it keeps the activity reachable.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
