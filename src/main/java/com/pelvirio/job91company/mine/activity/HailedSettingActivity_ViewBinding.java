/*
 * Binds HailedSettingActivity's fields to its layout views and routes clicks on the add row to its
 * no-argument onViewClicked. Only ql_add gets a listener; the other views are looked up by id and
 * cast, and the lookup throws if one is missing. unbind clears the fields and the listener and may
 * run only once.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class HailedSettingActivity_ViewBinding implements Unbinder {
  private HailedSettingActivity target;

  private View qlAddView;

  @UiThread
  public HailedSettingActivity_ViewBinding(HailedSettingActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HailedSettingActivity_ViewBinding(final HailedSettingActivity target, View source) {
    this.target = target;

    View view;
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.scButton = Utils.findRequiredViewAsType(source, R.id.sc_button, "field 'scButton'", Switch.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ql_add, "field 'qlAdd' and method 'onViewClicked'");
    target.qlAdd = Utils.castView(view, R.id.ql_add, "field 'qlAdd'", QMUILinearLayout.class);
    qlAddView = view;
    // The listener is debounced, so a rapid second tap does not open a second add dialog.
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
    HailedSettingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView4 = null;
    target.scButton = null;
    target.content = null;
    target.qlAdd = null;
    target.tvCount = null;

    // Removing the listener drops the view's reference back to the activity.
    qlAddView.setOnClickListener(null);
    qlAddView = null;
  }
}
