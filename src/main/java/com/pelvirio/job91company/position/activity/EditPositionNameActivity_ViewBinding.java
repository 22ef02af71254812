/*
 * Connects an EditPositionNameActivity to its layout. The constructor finds seven required views
 * under a root view, stores them in the activity's fields, and sends debounced clicks on the
 * submit view to onViewClicked. unbind later nulls those fields and detaches that listener. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set. Each binding can be unbound once; a second call throws.
 */
package com.pelvirio.job91company.position.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class EditPositionNameActivity_ViewBinding implements Unbinder {
  private EditPositionNameActivity target;

  /**
   * Keeps the submit view after binding so unbind can clear the click listener set on it.
   */
  private View view2131296364;

  @UiThread
  public EditPositionNameActivity_ViewBinding(EditPositionNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPositionNameActivity_ViewBinding(final EditPositionNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296364 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEditTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_tip, "field 'tvEditTip'", TextView.class);
    target.edPositionName = Utils.findRequiredViewAsType(source, R.id.ed_position_name, "field 'edPositionName'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.allTag = Utils.findRequiredViewAsType(source, R.id.all_tag, "field 'allTag'", QMUIFloatLayout.class);
    target.qlRoot = Utils.findRequiredViewAsType(source, R.id.ql_root, "field 'qlRoot'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPositionNameActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.tvEditTip = null;
    target.edPositionName = null;
    target.tvCount = null;
    target.rvSearch = null;
    target.allTag = null;
    target.qlRoot = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
