/*
 * Binds SettingActivity's six views and its click handling. Five ConstraintLayout rows are looked
 * up, stored in the activity's fields and each given a debouncing listener that calls
 * onViewClicked, while the version TextView is only stored. A reference to each clickable row is
 * kept in this object so unbind can remove the listeners it set. The constructor needs every id
 * present in the tree or it throws; unbind clears the fields and listeners and may run only once.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View ctHailedSettingView;

  private View ctAutoReplyView;

  private View ctScoreView;

  private View ctHelpView;

  private View ctAboutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Convenience form that searches the whole window, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reassigned for each row; each listener captures target rather than view,
    // so the reassignment does not change which handler a row calls.
    view = Utils.findRequiredView(source, R.id.ct_hailed_setting, "field 'ctHailedSetting' and method 'onViewClicked'");
    target.ctHailedSetting = Utils.castView(view, R.id.ct_hailed_setting, "field 'ctHailedSetting'", ConstraintLayout.class);
    ctHailedSettingView = view;
    // Debouncing drops a repeat click that arrives before the main thread re-enables clicks, so a
    // quick double tap on a row opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_auto_reply, "field 'ctAutoReply' and method 'onViewClicked'");
    target.ctAutoReply = Utils.castView(view, R.id.ct_auto_reply, "field 'ctAutoReply'", ConstraintLayout.class);
    ctAutoReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_score, "field 'ctScore' and method 'onViewClicked'");
    target.ctScore = Utils.castView(view, R.id.ct_score, "field 'ctScore'", ConstraintLayout.class);
    ctScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_help, "field 'ctHelp' and method 'onViewClicked'");
    target.ctHelp = Utils.castView(view, R.id.ct_help, "field 'ctHelp'", ConstraintLayout.class);
    ctHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The version text has no click handler, so it is bound directly, with no separate view
    // reference to clear later.
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_about, "field 'ctAbout' and method 'onViewClicked'");
    target.ctAbout = Utils.castView(view, R.id.ct_about, "field 'ctAbout'", ConstraintLayout.class);
    ctAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the resets below means a second unbind throws at the guard instead of
    // failing on the already-null row references.
    this.target = null;

    target.ctHailedSetting = null;
    target.ctAutoReply = null;
    target.ctScore = null;
    target.ctHelp = null;
    target.tvVersionCode = null;
    target.ctAbout = null;

    // Removing each listener drops the anonymous listener object and with it the reference to the
    // activity it captured.
    ctHailedSettingView.setOnClickListener(null);
    ctHailedSettingView = null;
    ctAutoReplyView.setOnClickListener(null);
    ctAutoReplyView = null;
    ctScoreView.setOnClickListener(null);
    ctScoreView = null;
    ctHelpView.setOnClickListener(null);
    ctHelpView = null;
    ctAboutView.setOnClickListener(null);
    ctAboutView = null;
  }
}
