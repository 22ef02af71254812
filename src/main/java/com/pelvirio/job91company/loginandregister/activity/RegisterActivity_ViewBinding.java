/*
 * Binds RegisterActivity's @BindView fields to views under a root and connects clicks on tv_code
 * and btn_register to onViewClicked, matching the @OnClick ids there. Every lookup is required, so
 * a missing id or a view of another type throws at bind time. The two clickable views are kept so
 * unbind can remove their listeners. unbind must be called once, after which the activity's bound
 * fields are null.
 */
package com.pelvirio.job91company.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvCodeView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Roots the lookups at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", EditText.class);
    target.tlCompanyName = Utils.findRequiredViewAsType(source, R.id.tl_company_name, "field 'tlCompanyName'", TextInputLayout.class);
    target.edHrName = Utils.findRequiredViewAsType(source, R.id.ed_hr_name, "field 'edHrName'", EditText.class);
    target.tlHrName = Utils.findRequiredViewAsType(source, R.id.tl_hr_name, "field 'tlHrName'", TextInputLayout.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tlPhone = Utils.findRequiredViewAsType(source, R.id.tl_phone, "field 'tlPhone'", TextInputLayout.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Looked up as a plain View first, so the same reference can be stored in tvCodeView for
    // unbind before it is cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Debounced so a quick double tap does not fire onViewClicked twice, which here would send two
    // code requests or two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCompanyName = null;
    target.tlCompanyName = null;
    target.edHrName = null;
    target.tlHrName = null;
    target.edPhone = null;
    target.tlPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.llCode = null;
    target.btnRegister = null;
    target.toolbar = null;

    // Removing the listeners drops their hold on the activity; the kept views are then released.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
