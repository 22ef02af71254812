/*
 * Connects ResetPsdForLoginActivity to its layout. The constructor binds the phone, code and
 * password EditTexts and the two buttons into the activity's fields and routes both button clicks
 * to onViewClicked, where the view id picks the action. The button views are retained so unbind
 * can clear their listeners. Unbind may be called at most once, after which the activity's bound
 * fields are null.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ResetPsdForLoginActivity_ViewBinding implements Unbinder {
  private ResetPsdForLoginActivity target;

  private View btnCodeView;

  private View btnSureView;

  @UiThread
  public ResetPsdForLoginActivity_ViewBinding(ResetPsdForLoginActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPsdForLoginActivity_ViewBinding(final ResetPsdForLoginActivity target, View source) {
    this.target = target;

    View view;
    // Unlike ResetPsdActivity's binding, the phone field here comes from ed_phone as an EditText,
    // matching the activity's field type; a view of another type at that id would fail the typed
    // lookup.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'tvPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", QMUIRoundButton.class);
    btnCodeView = view;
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
    // Both buttons share one handler; onViewClicked tells them apart by view id, and the
    // debouncing listener suppresses quick repeat taps.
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
    ResetPsdForLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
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
