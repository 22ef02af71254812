/*
 * Connects EmailIndentifyActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each view by id and stores it into the activity's field. It
 * attaches a listener to the three clickable views that forwards to onViewClicked, and unbind
 * later clears those fields and listeners. Construction must come after the layout is set, and
 * unbind may run only once.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EmailIndentifyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private EmailIndentifyActivity target;

  /**
   * Kept separately so unbind can still remove the listeners after the activity's fields have been
   * nulled.
   */
  private View btnCodeView;
  private View btnRegisterView;
  private View tvChangeView;

  @UiThread
  public EmailIndentifyActivity_ViewBinding(EmailIndentifyActivity target) {
    // Uses the window's decor view as the search root, so the views must already be inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailIndentifyActivity_ViewBinding(final EmailIndentifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names both the
    // field and the handler so the failure points at this binding.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", QMUIRoundButton.class);
    btnCodeView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap on
    // the code button produces one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields get no listener, so a typed lookup is all they need.
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llValidated = Utils.findRequiredViewAsType(source, R.id.ll_validated, "field 'llValidated'", LinearLayout.class);
    target.llValidate = Utils.findRequiredViewAsType(source, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailIndentifyActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCode = null;
    target.btnRegister = null;
    target.edEmail = null;
    target.edCode = null;
    target.tvChange = null;
    target.llValidated = null;
    target.llValidate = null;
    target.tvEmail = null;

    // Removing the listeners stops the views from referencing the activity through the handlers.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
