/*
 * Connects the dialog's view fields to views in its inflated layout and sends taps on the confirm
 * button to onViewClicked. The constructor looks up each view by id and fails if any is missing or
 * has the wrong type. unbind then nulls those fields and detaches the listener, and it may run
 * only once per binding.
 */
package com.pelvirio.job91company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddRemarkDialog_ViewBinding implements Unbinder {
  private AddRemarkDialog target;

  /**
   * Kept apart from target.btnSure so unbind can still remove the click listener after the target
   * reference is cleared.
   */
  private View btnSureView;

  @UiThread
  public AddRemarkDialog_ViewBinding(AddRemarkDialog target, View source) {
    this.target = target;

    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemarkDialog target = this.target;
    // A null target marks a binding that is already released, so a second unbind raises an
    // exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemarkTitle = null;
    target.edRemark = null;
    target.tvCount = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
