/*
 * Binds CommonLanguageSettingActivity's RecyclerView, add button and count label from a source
 * view, and forwards debounced clicks on the add button to onViewClicked(). unbind clears the
 * three fields and the listener, and it may run only once.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class CommonLanguageSettingActivity_ViewBinding implements Unbinder {
  private CommonLanguageSettingActivity target;

  private View qlAddView;

  @UiThread
  public CommonLanguageSettingActivity_ViewBinding(CommonLanguageSettingActivity target) {
    // The decor view is the search root, so the layout must already be set when this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLanguageSettingActivity_ViewBinding(final CommonLanguageSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ql_add, "field 'qlAdd' and method 'onViewClicked'");
    target.qlAdd = Utils.castView(view, R.id.ql_add, "field 'qlAdd'", QMUILinearLayout.class);
    qlAddView = view;
    // Debouncing collapses rapid repeated taps into one call, so a double tap opens one add dialog
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLanguageSettingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.qlAdd = null;
    target.tvCount = null;

    // Detaching the listener drops its captured reference to the activity.
    qlAddView.setOnClickListener(null);
    qlAddView = null;
  }
}
