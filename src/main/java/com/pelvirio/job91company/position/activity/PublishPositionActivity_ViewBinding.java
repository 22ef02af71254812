/*
 * Binds the views of PublishPositionActivity's layout to the activity's fields and sends every
 * click on the ten rows and the contact button to the activity's single onViewClicked method. The
 * constructor searches the source view, casts each found view to its field's type and, for the
 * eleven clickable views, also keeps the View in a private field so that unbind can remove its
 * listener later. unbind is meant to be called once, after construction; it clears the activity's
 * fields, then the listeners, and a second call throws.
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

public class PublishPositionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null and uses that null to detect a repeated
   * call.
   */
  private PublishPositionActivity target;

  /**
   * Holds the ct_position_name view only so unbind can clear its click listener; each of the other
   * view fields below does the same for one clickable view.
   */
  private View view2131296431;

  private View view2131296433;

  private View view2131296434;

  private View view2131296432;

  private View view2131296452;

  private View view2131296420;

  private View view2131296419;

  private View view2131296453;

  private View view2131296454;

  private View view2131296415;

  private View view2131296345;

  @UiThread
  public PublishPositionActivity_ViewBinding(PublishPositionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPositionActivity_ViewBinding(final PublishPositionActivity target, View source) {
    this.target = target;

    View view;
    target.tvEditTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_tip, "field 'tvEditTip'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.ct_position_name, "field 'ctPositionName' and method 'onViewClicked'");
    target.ctPositionName = Utils.castView(view, R.id.ct_position_name, "field 'ctPositionName'", QMUIPriorityLinearLayout.class);
    view2131296431 = view;
    // Every clickable view gets its own debouncing listener, but all of them call the same
    // onViewClicked, which must tell the views apart from the View it receives; rapid repeat taps
    // are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_position_trade, "field 'ctPositionTrade' and method 'onViewClicked'");
    target.ctPositionTrade = Utils.castView(view, R.id.ct_position_trade, "field 'ctPositionTrade'", ConstraintLayout.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPositionType = Utils.findRequiredViewAsType(source, R.id.tv_position_type, "field 'tvPositionType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_position_type, "field 'ctPositionType' and method 'onViewClicked'");
    target.ctPositionType = Utils.castView(view, R.id.ct_position_type, "field 'ctPositionType'", ConstraintLayout.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_position_salary, "field 'ctPositionSalary' and method 'onViewClicked'");
    target.ctPositionSalary = Utils.castView(view, R.id.ct_position_salary, "field 'ctPositionSalary'", ConstraintLayout.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_work_address, "field 'ctWorkAddress' and method 'onViewClicked'");
    target.ctWorkAddress = Utils.castView(view, R.id.ct_work_address, "field 'ctWorkAddress'", QMUIPriorityLinearLayout.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The work-count input has no listener here, so nothing is stored for it in a view field.
    target.edWorkCount = Utils.findRequiredViewAsType(source, R.id.ed_work_count, "field 'edWorkCount'", LastInputEditText.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_exp, "field 'ctExp' and method 'onViewClicked'");
    target.ctExp = Utils.castView(view, R.id.ct_exp, "field 'ctExp'", ConstraintLayout.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_edu, "field 'ctEdu' and method 'onViewClicked'");
    target.ctEdu = Utils.castView(view, R.id.ct_edu, "field 'ctEdu'", ConstraintLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_work_content, "field 'ctWorkContent' and method 'onViewClicked'");
    target.ctWorkContent = Utils.castView(view, R.id.ct_work_content, "field 'ctWorkContent'", ConstraintLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_require, "field 'tvWorkRequire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_work_require, "field 'ctWorkRequire' and method 'onViewClicked'");
    target.ctWorkRequire = Utils.castView(view, R.id.ct_work_require, "field 'ctWorkRequire'", ConstraintLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyWelfare = Utils.findRequiredViewAsType(source, R.id.tv_company_welfare, "field 'tvCompanyWelfare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_company_welfare, "field 'ctCompanyWelfare' and method 'onViewClicked'");
    target.ctCompanyWelfare = Utils.castView(view, R.id.ct_company_welfare, "field 'ctCompanyWelfare'", QMUIPriorityLinearLayout.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The contact button is bound only as a clickable view; unlike the rows, it has no companion
    // TextView bound here.
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", QMUIRoundButton.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are display-only, so no listener is attached and no view field keeps them.
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.textView24 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textView24'", TextView.class);
    target.floatlayoutWelfare = Utils.findRequiredViewAsType(source, R.id.floatlayout_welfare, "field 'floatlayoutWelfare'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPositionActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means any later call, even one made after an exception further down,
    // hits the guard above.
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbind; activity code
    // that reads them afterwards gets null.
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

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target; after this, a late click can no longer reach onViewClicked.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
