/*
 * Wires the fragment's views by id and routes clicks on the four filter headers to onViewClicked,
 * then undoes this in unbind. The constructor assigns each view field on the fragment. It keeps
 * the four clickable containers in its own fields so that unbind can remove their listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.pelvirio.job91company.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;

public class ReceiveResumeListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ReceiveResumeListFragment target;

  private View qlHrView;
  private View qlPositionView;
  private View qlEduView;
  private View qlExpView;

  @UiThread
  public ReceiveResumeListFragment_ViewBinding(final ReceiveResumeListFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw at bind time if an id is missing from the layout or has the wrong
    // type, so a layout change shows up at once.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvHr = Utils.findRequiredViewAsType(source, R.id.tv_hr, "field 'tvHr'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.ql_hr, "field 'qlHr' and method 'onViewClicked'");
    target.qlHr = Utils.castView(view, R.id.ql_hr, "field 'qlHr'", QMUIPriorityLinearLayout.class);
    // Kept so unbind can detach the listener from this container.
    qlHrView = view;
    // The debouncing listener drops clicks that come too close together, so a fast double tap does
    // not open the drop-down twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.ql_position, "field 'qlPosition' and method 'onViewClicked'");
    target.qlPosition = Utils.castView(view, R.id.ql_position, "field 'qlPosition'", QMUIPriorityLinearLayout.class);
    qlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.ql_edu, "field 'qlEdu' and method 'onViewClicked'");
    target.qlEdu = Utils.castView(view, R.id.ql_edu, "field 'qlEdu'", QMUIPriorityLinearLayout.class);
    qlEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.ql_exp, "field 'qlExp' and method 'onViewClicked'");
    target.qlExp = Utils.castView(view, R.id.ql_exp, "field 'qlExp'", QMUIPriorityLinearLayout.class);
    qlExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The filter-all container and menuLine are bound without a listener; menuLine is only the
    // anchor for the drop-downs.
    target.qlFilterAll = Utils.findRequiredViewAsType(source, R.id.ql_filter_all, "field 'qlFilterAll'", QMUIPriorityLinearLayout.class);
    target.menuLine = Utils.findRequiredView(source, R.id.menu_line, "field 'menuLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveResumeListFragment target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.swipeLayout = null;
    target.tvHr = null;
    target.qlHr = null;
    target.tvPosition = null;
    target.qlPosition = null;
    target.tvEdu = null;
    target.qlEdu = null;
    target.tvExp = null;
    target.qlExp = null;
    target.qlFilterAll = null;
    target.menuLine = null;

    // Removing the listeners stops the containers from holding a reference to the fragment.
    qlHrView.setOnClickListener(null);
    qlHrView = null;
    qlPositionView.setOnClickListener(null);
    qlPositionView = null;
    qlEduView.setOnClickListener(null);
    qlEduView = null;
    qlExpView.setOnClickListener(null);
    qlExpView = null;
  }
}
