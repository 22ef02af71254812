/*
 * Binds the welfare-editing screen's views to the activity's fields through ButterKnife. The
 * constructor finds each view by id under a root view and stores it on the target. It routes
 * clicks on the submit button and the add button to the target's single onViewClicked handler,
 * which tells them apart by view id. unbind later reverses all of this.
 */
package com.pelvirio.job91company.position.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import valvilix.pelvirio.com.framelib.view.flowlayout.FlowLayout;

public class EditWelfareActivity_ViewBinding implements Unbinder {
  private EditWelfareActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's own fields have been
   * nulled.
   */
  private View btnSubmitView;
  private View qlBtnAddView;

  @UiThread
  public EditWelfareActivity_ViewBinding(EditWelfareActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWelfareActivity_ViewBinding(final EditWelfareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // Debounced listener: a second click before the main thread's next pass is dropped, so a quick
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ql_btn_add, "field 'qlBtnAdd' and method 'onViewClicked'");
    target.qlBtnAdd = Utils.castView(view, R.id.ql_btn_add, "field 'qlBtnAdd'", QMUILinearLayout.class);
    qlBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allTag = Utils.findRequiredViewAsType(source, R.id.all_tag, "field 'allTag'", FlowLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWelfareActivity target = this.target;
    // unbind may run only once; target is cleared right after this check, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.qlBtnAdd = null;
    target.allTag = null;
    target.toolbarTitle = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    qlBtnAddView.setOnClickListener(null);
    qlBtnAddView = null;
  }
}
