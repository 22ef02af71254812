/*
 * Connects EditPositionActivity's view fields to the views of its layout, and sends clicks on nine
 * of those views to the activity's single onViewClicked(View) handler. The constructor finds each
 * id under a source view, casts the view to the field's type and assigns it. For each clickable
 * view it also keeps the view in a private field and installs a debouncing listener. unbind
 * reverses this: it nulls the activity's fields, then removes the listeners through the kept
 * references. Binding must happen before any field is used, and unbind may run only once per
 * binding.
 */
package com.pelvirio.job91company.position.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.view.LastInputEditText;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EditPositionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here is how unbind detects a second call.
   */
  private EditPositionActivity target;

  /**
   * Kept only so that unbind can remove the listener later. The activity's own field is nulled
   * first, so these fields are the last handle on each listener.
   */
  private View ctPositionTypeClickView;
  private View ctPositionSalaryClickView;
  private View ctWorkAddressClickView;
  private View ctExpClickView;
  private View ctEduClickView;
  private View ctWorkContentClickView;
  private View ctWorkRequireClickView;
  private View ctCompanyWelfareClickView;
  private View btnContactClickView;

  @UiThread
  public EditPositionActivity_ViewBinding(EditPositionActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The window content must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPositionActivity_ViewBinding(final EditPositionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the typed field,
    // kept for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given type. The quoted text names the field in that message.
    target.tvEditTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_tip, "field 'tvEditTip'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ctPositionName = Utils.findRequiredViewAsType(source, R.id.ct_position_name, "field 'ctPositionName'", QMUIPriorityLinearLayout.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.ctPositionTrade = Utils.findRequiredViewAsType(source, R.id.ct_position_trade, "field 'ctPositionTrade'", ConstraintLayout.class);
    target.tvPositionType = Utils.findRequiredViewAsType(source, R.id.tv_position_type, "field 'tvPositionType'", TextView.class);
    // Every clickable view in this constructor forwards to the same target.onViewClicked with the
    // clicked view. The activity therefore tells them apart by view id, for example
    // R.id.ct_position_type versus R.id.ct_edu.
    view = Utils.findRequiredView(source, R.id.ct_position_type, "field 'ctPositionType' and method 'onViewClicked'");
    target.ctPositionType = Utils.castView(view, R.id.ct_position_type, "field 'ctPositionType'", ConstraintLayout.class);
    ctPositionTypeClickView = view;
    // DebouncingOnClickListener filters out clicks that arrive too soon after an earlier one
    // before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_position_salary, "field 'ctPositionSalary' and method 'onViewClicked'");
    target.ctPositionSalary = Utils.castView(view, R.id.ct_position_salary, "field 'ctPositionSalary'", ConstraintLayout.class);
    ctPositionSalaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_work_address, "field 'ctWorkAddress' and method 'onViewClicked'");
    target.ctWorkAddress = Utils.castView(view, R.id.ct_work_address, "field 'ctWorkAddress'", QMUIPriorityLinearLayout.class);
    ctWorkAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edWorkCount = Utils.findRequiredViewAsType(source, R.id.ed_work_count, "field 'edWorkCount'", LastInputEditText.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_exp, "field 'ctExp' and method 'onViewClicked'");
    target.ctExp = Utils.castView(view, R.id.ct_exp, "field 'ctExp'", ConstraintLayout.class);
    ctExpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_edu, "field 'ctEdu' and method 'onViewClicked'");
    target.ctEdu = Utils.castView(view, R.id.ct_edu, "field 'ctEdu'", ConstraintLayout.class);
    ctEduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_work_content, "field 'ctWorkContent' and method 'onViewClicked'");
    target.ctWorkContent = Utils.castView(view, R.id.ct_work_content, "field 'ctWorkContent'", ConstraintLayout.class);
    ctWorkContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_require, "field 'tvWorkRequire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_work_require, "field 'ctWorkRequire' and method 'onViewClicked'");
    target.ctWorkRequire = Utils.castView(view, R.id.ct_work_require, "field 'ctWorkRequire'", ConstraintLayout.class);
    ctWorkRequireClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyWelfare = Utils.findRequiredViewAsType(source, R.id.tv_company_welfare, "field 'tvCompanyWelfare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_company_welfare, "field 'ctCompanyWelfare' and method 'onViewClicked'");
    target.ctCompanyWelfare = Utils.castView(view, R.id.ct_company_welfare, "field 'ctCompanyWelfare'", QMUIPriorityLinearLayout.class);
    ctCompanyWelfareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_contact is bound as a QMUIRoundButton, but it shares the same onViewClicked handler as
    // the containers above.
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", QMUIRoundButton.class);
    btnContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView22, textView24 and floatlayoutWelfare get no listener. They therefore have no
    // kept-view field, and unbind only nulls them.
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.floatlayoutWelfare = Utils.findRequiredViewAsType(source, R.id.floatlayout_welfare, "field 'floatlayoutWelfare'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPositionActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind throw instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. The activity must not use them after this,
    // because each one now reads null.
    target.tvEditTip = null;
    target.tvPosition = null;
    target.ctPositionName = null;
    target.tvTrade = null;
    target.ctPositionTrade = null;
    target.tvPositionType = null;
    target.ctPositionType = null;
    target.tvSalary = null;
    target.ctPositionSalary = null;
    target.tvWorkAddress = null;
    target.ctWorkAddress = null;
    target.edWorkCount = null;
    target.tvExp = null;
    target.ctExp = null;
    target.tvEdu = null;
    target.ctEdu = null;
    target.tvWorkContent = null;
    target.ctWorkContent = null;
    target.tvWorkRequire = null;
    target.ctWorkRequire = null;
    target.tvCompanyWelfare = null;
    target.ctCompanyWelfare = null;
    target.btnContact = null;
    target.textView22 = null;
    target.textView24 = null;
    target.floatlayoutWelfare = null;

    // Removing the listeners relies on the kept views still being non-null. That holds only on the
    // first unbind, which the check above guarantees.
    ctPositionTypeClickView.setOnClickListener(null);
    ctPositionTypeClickView = null;
    ctPositionSalaryClickView.setOnClickListener(null);
    ctPositionSalaryClickView = null;
    ctWorkAddressClickView.setOnClickListener(null);
    ctWorkAddressClickView = null;
    ctExpClickView.setOnClickListener(null);
    ctExpClickView = null;
    ctEduClickView.setOnClickListener(null);
    ctEduClickView = null;
    ctWorkContentClickView.setOnClickListener(null);
    ctWorkContentClickView = null;
    ctWorkRequireClickView.setOnClickListener(null);
    ctWorkRequireClickView = null;
    ctCompanyWelfareClickView.setOnClickListener(null);
    ctCompanyWelfareClickView = null;
    btnContactClickView.setOnClickListener(null);
    btnContactClickView = null;
  }
}
