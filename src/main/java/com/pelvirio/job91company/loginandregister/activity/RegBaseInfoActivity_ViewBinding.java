/*
 * Links RegBaseInfoActivity's annotated view fields to views found under a root view, and routes
 * the protocol row's clicks to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. Each lookup fails with the given field description if the id is absent or the
 * view has the wrong type. unbind clears every field and the click listener and may run only once.
 */
package com.pelvirio.job91company.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

import valvilix.pelvirio.com.framelib.view.mdedit.MaterialEditText;

public class RegBaseInfoActivity_ViewBinding implements Unbinder {
  private RegBaseInfoActivity target;

  /**
   * Kept so unbind can remove the listener set on the protocol row.
   */
  private View view6f0;

  @UiThread
  public RegBaseInfoActivity_ViewBinding(RegBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegBaseInfoActivity_ViewBinding(final RegBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", MaterialEditText.class);
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", MaterialEditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    // Found as a plain View first, because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol' and method 'onViewClicked'");
    target.llProtocol = Utils.castView(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    view6f0 = view;
    // Repeated rapid clicks are suppressed before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegBaseInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edUsername = null;
    target.edPassword = null;
    target.edCode = null;
    target.tvCode = null;
    target.llCode = null;
    target.btnRegister = null;
    target.llProtocol = null;
    target.tvHide = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    view6f0.setOnClickListener(null);
    view6f0 = null;
  }
}
