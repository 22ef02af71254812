/*
 * Connects an EditSalaryActivity to its layout. It finds eight required views under a root view,
 * assigns them to the activity's fields, and routes debounced clicks on four of them to
 * onViewClicked(View). The clicked view is passed on, and the activity's switch on the view id
 * decides whether to submit or open one of the pickers. unbind reverses this by nulling the fields
 * and removing the four listeners, and it may run only once.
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

public class EditSalaryActivity_ViewBinding implements Unbinder {
  private EditSalaryActivity target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131296364;

  private View view2131296437;

  private View view2131296438;

  private View view2131296445;

  @UiThread
  public EditSalaryActivity_ViewBinding(EditSalaryActivity target) {
    // The decor view is the root searched for ids, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSalaryActivity_ViewBinding(final EditSalaryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. The activity switches on its id, so all four listeners share one
        // method.
        target.onViewClicked(p0);
      }
    });
    target.tvSalaryType = Utils.findRequiredViewAsType(source, R.id.tv_salary_type, "field 'tvSalaryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_salary_type, "field 'ctSalaryType' and method 'onViewClicked'");
    // castView checks that the found view is a ConstraintLayout and fails with the field name if
    // it is not.
    target.ctSalaryType = Utils.castView(view, R.id.ct_salary_type, "field 'ctSalaryType'", ConstraintLayout.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelMinSalary = Utils.findRequiredViewAsType(source, R.id.tv_label_min_salary, "field 'tvLabelMinSalary'", TextView.class);
    target.tvMinSalary = Utils.findRequiredViewAsType(source, R.id.tv_min_salary, "field 'tvMinSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_salary, "field 'ctSalary' and method 'onViewClicked'");
    target.ctSalary = Utils.castView(view, R.id.ct_salary, "field 'ctSalary'", ConstraintLayout.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalSalary = Utils.findRequiredViewAsType(source, R.id.tv_total_salary, "field 'tvTotalSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_total_salary, "field 'ctTotalSalary' and method 'onViewClicked'");
    target.ctTotalSalary = Utils.castView(view, R.id.ct_total_salary, "field 'ctTotalSalary'", ConstraintLayout.class);
    view2131296445 = view;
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
    EditSalaryActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.tvSalaryType = null;
    target.ctSalaryType = null;
    target.tvLabelMinSalary = null;
    target.tvMinSalary = null;
    target.ctSalary = null;
    target.tvTotalSalary = null;
    target.ctTotalSalary = null;

    // Listeners are removed through the saved views, because the activity fields that pointed at
    // them are already null.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
