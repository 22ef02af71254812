/*
 * Wires ConversationActivity's toolbar, title and four clickable views into its fields, and routes
 * clicks on those four through debounced listeners to the activity's onViewClicked with the tapped
 * view. Each lookup is required, so the layout must already hold every id before the constructor
 * runs. The four View fields keep the views that carry listeners, so unbind() can detach them
 * after the activity's fields are cleared.
 */
package com.pelvirio.job91company.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Binds the chat screen's toolbar and its remark, interview, call and report actions; the four
 * actions share onViewClicked, which dispatches on the view id.
 */
public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a second unbind() is detected.
   */
  private ConversationActivity target;

  private View qlAddRemarkView;

  private View qlInterviewView;

  private View qlCallView;

  private View btnReportView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // One lookup fills the field and gets the listener; the description names both uses, so an
    // error for a missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.ql_add_remark, "field 'qlAddRemark' and method 'onViewClicked'");
    target.qlAddRemark = Utils.castView(view, R.id.ql_add_remark, "field 'qlAddRemark'", QMUILinearLayout.class);
    qlAddRemarkView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in the same burst, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ql_interview, "field 'qlInterview' and method 'onViewClicked'");
    target.qlInterview = Utils.castView(view, R.id.ql_interview, "field 'qlInterview'", QMUILinearLayout.class);
    qlInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ql_call, "field 'qlCall' and method 'onViewClicked'");
    target.qlCall = Utils.castView(view, R.id.ql_call, "field 'qlCall'", QMUILinearLayout.class);
    qlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", TextView.class);
    btnReportView = view;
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
    ConversationActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer points at the views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.qlAddRemark = null;
    target.qlInterview = null;
    target.qlCall = null;
    target.btnReport = null;

    // Listeners are removed through the stored views, since the activity's own fields are already
    // null at this point.
    qlAddRemarkView.setOnClickListener(null);
    qlAddRemarkView = null;
    qlInterviewView.setOnClickListener(null);
    qlInterviewView = null;
    qlCallView.setOnClickListener(null);
    qlCallView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
