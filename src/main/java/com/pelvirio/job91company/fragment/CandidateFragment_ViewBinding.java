/*
 * Connects CandidateFragment's bound fields to the views of its inflated layout and sends clicks
 * on the search bar and the position filter to its onViewClicked. unbind reverses this once: it
 * clears the fields and the two click listeners, and a second call throws.
 */
package com.pelvirio.job91company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class CandidateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a repeated unbind can be detected.
   */
  private CandidateFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View llSearchClickView;

  private View tvPositionFilterClickView;

  @UiThread
  public CandidateFragment_ViewBinding(final CandidateFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", QMUILinearLayout.class);
    llSearchClickView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tabl = Utils.findRequiredViewAsType(source, R.id.tabl, "field 'tabl'", SlidingTabLayout.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_position_filter, "field 'tvPositionFilter' and method 'onViewClicked'");
    target.tvPositionFilter = Utils.castView(view, R.id.tv_position_filter, "field 'tvPositionFilter'", TextView.class);
    tvPositionFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.root = null;
    target.tabl = null;
    target.contentViewPager = null;
    target.tvPositionFilter = null;
    target.tvSearch = null;

    // Detaching the listeners drops their references to the fragment, which each anonymous
    // listener holds through target.
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    tvPositionFilterClickView.setOnClickListener(null);
    tvPositionFilterClickView = null;
  }
}
