/*
 * Links AccountManagerActivity's annotated fields to views found under a source view and routes
 * clicks on the change row and the close button to its onViewClicked. The one-argument constructor
 * searches the window's decor view, so the layout must already be set or the required lookups
 * throw. The two clickable views are also kept in their own fields, so unbind can detach their
 * listeners after clearing every activity field. unbind is single-use: target is cleared on the
 * first call.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check in unbind relies on this to reject a second call.
   */
  private AccountManagerActivity target;

  /**
   * Holds the close button between binding and unbind, so its listener can be removed later.
   */
  private View view2131296342;

  /**
   * Holds the change row between binding and unbind, for the same reason.
   */
  private View view2131296412;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    // Looked up as a plain View first, so the same instance serves as the field, the stored
    // reference and the listener holder.
    view = Utils.findRequiredView(source, R.id.ct_change, "field 'ctChange' and method 'onViewClicked'");
    target.ctChange = Utils.castView(view, R.id.ct_change, "field 'ctChange'", ConstraintLayout.class);
    view2131296412 = view;
    // Debounced: repeat taps in quick succession are dropped, and the tapped view is handed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", QMUIRadiusImageView.class);
    target.tvHrName = Utils.findRequiredViewAsType(source, R.id.tv_hr_name, "field 'tvHrName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The close button is bound after all the text and image fields, but the order has no effect
    // because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", QMUIRoundButton.class);
    view2131296342 = view;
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
    AccountManagerActivity target = this.target;
    // Throws on a second unbind, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvUserName = null;
    target.tvChange = null;
    target.ctChange = null;
    target.tvAccountType = null;
    target.ivHead = null;
    target.tvHrName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvPhone = null;
    target.btnClose = null;

    // Listeners are removed so the anonymous classes, which hold the activity, no longer keep it
    // reachable through the views.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
