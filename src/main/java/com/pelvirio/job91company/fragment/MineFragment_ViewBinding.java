/*
 * Binds the account screen's eighteen views by id from the given root into fields of a
 * MineFragment, and gives ten of them a click listener that forwards to target.onViewClicked. The
 * ten clickable views are also kept in this object's fields so that unbind can later remove their
 * listeners; the eight display-only views are only assigned. unbind may run once. It clears the
 * target reference first, nulls every bound field on the fragment, then detaches each listener and
 * drops the kept views.
 */
package com.pelvirio.job91company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of the ten fields of this kind keeps a clickable view only so unbind can detach its
   * listener.
   */
  private View ctInfoView;

  private View ctCompanyInfoView;

  private View ctReportView;

  private View ctIdentificationView;

  private View ctSettingView;

  private View ctHelpView;

  private View clVipView;

  private View ctNoVipView;

  private View llManagerCallView;

  private View ctQuestionView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view
    // has another type; the quoted text names the field and method for those errors.
    view = Utils.findRequiredView(source, R.id.ct_info, "field 'ctInfo' and method 'onViewClicked'");
    target.ctInfo = Utils.castView(view, R.id.ct_info, "field 'ctInfo'", ConstraintLayout.class);
    ctInfoView = view;
    // Every listener sends the tapped view to the same onViewClicked, which tells the rows apart
    // by id; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_company_info, "field 'ctCompanyInfo' and method 'onViewClicked'");
    target.ctCompanyInfo = Utils.castView(view, R.id.ct_company_info, "field 'ctCompanyInfo'", ConstraintLayout.class);
    ctCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_report, "field 'ctReport' and method 'onViewClicked'");
    target.ctReport = Utils.castView(view, R.id.ct_report, "field 'ctReport'", ConstraintLayout.class);
    ctReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_identification, "field 'ctIdentification' and method 'onViewClicked'");
    target.ctIdentification = Utils.castView(view, R.id.ct_identification, "field 'ctIdentification'", ConstraintLayout.class);
    ctIdentificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_setting, "field 'ctSetting' and method 'onViewClicked'");
    target.ctSetting = Utils.castView(view, R.id.ct_setting, "field 'ctSetting'", ConstraintLayout.class);
    ctSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_help, "field 'ctHelp' and method 'onViewClicked'");
    target.ctHelp = Utils.castView(view, R.id.ct_help, "field 'ctHelp'", ConstraintLayout.class);
    ctHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step, with no listener and no kept
    // reference.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", QMUIRadiusImageView.class);
    // cl_vip is cast to FrameLayout, unlike the ConstraintLayout rows, so the layout must declare
    // it with that type or castView throws.
    view = Utils.findRequiredView(source, R.id.cl_vip, "field 'clVip' and method 'onViewClicked'");
    target.clVip = Utils.castView(view, R.id.cl_vip, "field 'clVip'", FrameLayout.class);
    clVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_no_vip, "field 'ctNoVip' and method 'onViewClicked'");
    target.ctNoVip = Utils.castView(view, R.id.ct_no_vip, "field 'ctNoVip'", ConstraintLayout.class);
    ctNoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    // Both ctVip and ctNoVip are bound so MineFragment can switch between the member and
    // non-member panels.
    target.ctVip = Utils.findRequiredViewAsType(source, R.id.ct_vip, "field 'ctVip'", ConstraintLayout.class);
    target.ivVipType = Utils.findRequiredViewAsType(source, R.id.iv_vip_type, "field 'ivVipType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_manager_call, "field 'llManagerCall' and method 'onViewClicked'");
    target.llManagerCall = Utils.castView(view, R.id.ll_manager_call, "field 'llManagerCall'", LinearLayout.class);
    llManagerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // MineFragment reads this view's text as a fallback number for calls.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_question, "field 'ctQuestion' and method 'onViewClicked'");
    target.ctQuestion = Utils.castView(view, R.id.ct_question, "field 'ctQuestion'", ConstraintLayout.class);
    ctQuestionView = view;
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
    MineFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call throws even if this one stops
    // partway.
    this.target = null;

    target.ctInfo = null;
    target.ctCompanyInfo = null;
    target.ctReport = null;
    target.ctIdentification = null;
    target.ctSetting = null;
    target.ctHelp = null;
    target.ivHead = null;
    target.clVip = null;
    target.tvUserName = null;
    target.accountType = null;
    target.ctNoVip = null;
    target.tvVipType = null;
    target.tvVipTime = null;
    target.ctVip = null;
    target.ivVipType = null;
    target.llManagerCall = null;
    target.tvContact = null;
    target.ctQuestion = null;

    // Listeners are removed through the kept views, since the fragment's own fields were nulled
    // above.
    ctInfoView.setOnClickListener(null);
    ctInfoView = null;
    ctCompanyInfoView.setOnClickListener(null);
    ctCompanyInfoView = null;
    ctReportView.setOnClickListener(null);
    ctReportView = null;
    ctIdentificationView.setOnClickListener(null);
    ctIdentificationView = null;
    ctSettingView.setOnClickListener(null);
    ctSettingView = null;
    ctHelpView.setOnClickListener(null);
    ctHelpView = null;
    clVipView.setOnClickListener(null);
    clVipView = null;
    ctNoVipView.setOnClickListener(null);
    ctNoVipView = null;
    llManagerCallView.setOnClickListener(null);
    llManagerCallView = null;
    ctQuestionView.setOnClickListener(null);
    ctQuestionView = null;
  }
}
