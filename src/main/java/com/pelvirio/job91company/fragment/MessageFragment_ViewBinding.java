/*
 * Binds the title bar and four message-tab rows of a MessageFragment to that fragment's fields,
 * looking each one up by id in the given root view. Each of the four rows also gets a click
 * listener that forwards to target.onViewClicked, and its view is kept in a field of this object.
 * unbind() reverses this: it nulls the fragment's fields, then detaches and drops each kept row
 * view. It must come after the constructor and may run only once.
 */
package com.pelvirio.job91company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own field is nulled
   * separately.
   */
  private View llNotificationView;

  private View llInterestView;

  private View llResumeView;

  private View llInterviewView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a LinearLayout; the quoted text names the field and method for those errors.
    view = Utils.findRequiredView(source, R.id.ll_notification, "field 'llNotification' and method 'onViewClicked'");
    target.llNotification = Utils.castView(view, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    llNotificationView = view;
    // The debouncing listener stops rapid repeat taps from reaching onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener, so no view is kept for it and unbind only nulls the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onViewClicked'");
    target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    llInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "field 'llResume' and method 'onViewClicked'");
    target.llResume = Utils.castView(view, R.id.ll_resume, "field 'llResume'", LinearLayout.class);
    llResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview, "field 'llInterview' and method 'onViewClicked'");
    target.llInterview = Utils.castView(view, R.id.ll_interview, "field 'llInterview'", LinearLayout.class);
    llInterviewView = view;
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
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNotification = null;
    target.title = null;
    target.llInterest = null;
    target.llResume = null;
    target.llInterview = null;

    llNotificationView.setOnClickListener(null);
    llNotificationView = null;
    llInterestView.setOnClickListener(null);
    llInterestView = null;
    llResumeView.setOnClickListener(null);
    llResumeView = null;
    llInterviewView.setOnClickListener(null);
    llInterviewView = null;
  }
}
