/*
 * Binds EditTradeActivity's five views by id under a root view and clears them again in unbind. No
 * listeners are attached, so unbind only nulls fields. The one-argument constructor searches the
 * window's decor view, so the content view must already be in place.
 */
package com.pelvirio.job91company.position.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class EditTradeActivity_ViewBinding implements Unbinder {
  private EditTradeActivity target;

  @UiThread
  public EditTradeActivity_ViewBinding(EditTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTradeActivity_ViewBinding(EditTradeActivity target, View source) {
    this.target = target;

    target.tvEditTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_tip, "field 'tvEditTip'", TextView.class);
    target.edPositionName = Utils.findRequiredViewAsType(source, R.id.ed_position_name, "field 'edPositionName'", EditText.class);
    target.rvTrade = Utils.findRequiredViewAsType(source, R.id.rv_trade, "field 'rvTrade'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    // line is taken as a plain View, so no type cast is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTradeActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditTip = null;
    target.edPositionName = null;
    target.rvTrade = null;
    target.rvSearch = null;
    target.line = null;
  }
}
