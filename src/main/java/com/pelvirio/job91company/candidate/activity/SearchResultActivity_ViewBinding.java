/*
 * Binds the search-result screen's views into the activity's fields and sends clicks on the back
 * and search containers to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as the root, so the activity's content view must already be set. Each lookup
 * is a required one, so a view missing from the layout, or of the wrong type, fails while binding,
 * and the message names the field. unbind then nulls every bound field and detaches both click
 * listeners; it may run only once per binding.
 */
package com.pelvirio.job91company.candidate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null as the sign that bindings were already
   * released.
   */
  private SearchResultActivity target;

  /**
   * Kept apart from target.llBack so unbind can still detach the listener after the activity's
   * field has been nulled.
   */
  private View llBackView;

  private View llSearchView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a repeated click that arrives while an earlier one is still
    // being handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and search share one handler, so the activity must tell them apart by the id of the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", QMUILinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on are only stored; none of them gets a listener from this binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", QMUILinearLayout.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", CheckedTextView.class);
    target.qlSalary = Utils.findRequiredViewAsType(source, R.id.ql_salary, "field 'qlSalary'", QMUILinearLayout.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", CheckedTextView.class);
    target.qlEdu = Utils.findRequiredViewAsType(source, R.id.ql_edu, "field 'qlEdu'", QMUILinearLayout.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", CheckedTextView.class);
    target.qlExp = Utils.findRequiredViewAsType(source, R.id.ql_exp, "field 'qlExp'", QMUILinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.qlFilter = Utils.findRequiredViewAsType(source, R.id.ql_filter, "field 'qlFilter'", QMUILinearLayout.class);
    target.qlFilterAll = Utils.findRequiredViewAsType(source, R.id.ql_filter_all, "field 'qlFilterAll'", QMUILinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.menuLine = Utils.findRequiredView(source, R.id.menu_line, "field 'menuLine'");
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llSearch = null;
    target.toolbar = null;
    target.tvSalary = null;
    target.qlSalary = null;
    target.tvEdu = null;
    target.qlEdu = null;
    target.tvExp = null;
    target.qlExp = null;
    target.tvFilter = null;
    target.qlFilter = null;
    target.qlFilterAll = null;
    target.content = null;
    target.menuLine = null;
    target.tvSearch = null;
    target.swipeLayout = null;

    // The listeners capture the activity; removing them stops the views from keeping it reachable
    // after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
