/*
 * Wires ResetPsdActivity's views and click handling from a view tree. The constructor looks up
 * each required view by id, stores it in the activity's field, and hooks the code and sure buttons
 * to the activity's onViewClicked. The two button views are also kept here so unbind can detach
 * their listeners. Construction must come before any use of those fields, and unbind may run only
 * once; after it the fields are null.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ResetPsdActivity_ViewBinding implements Unbinder {
  private ResetPsdActivity target;

  private View btnCodeView;

  private View btnSureView;

  @UiThread
  public ResetPsdActivity_ViewBinding(ResetPsdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPsdActivity_ViewBinding(final ResetPsdActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // One lookup serves both the field and the click listener; if the id is missing, the quoted
    // description in the error names both uses.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", QMUIRoundButton.class);
    btnCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edPsd = Utils.findRequiredViewAsType(source, R.id.ed_psd, "field 'edPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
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
    ResetPsdActivity target = this.target;
    // Makes a second unbind fail with a clear message instead of dereferencing the already-null
    // button views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edCode = null;
    target.btnCode = null;
    target.edPsd = null;
    target.btnSure = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
