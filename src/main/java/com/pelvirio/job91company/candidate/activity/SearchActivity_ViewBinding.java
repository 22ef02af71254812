/*
 * Binds the views of the SearchActivity layout to the activity's fields and sends clicks on the
 * back, search, search-action and delete views to target.onViewClicked. The constructor looks up
 * each id under the given root view and casts it to the field's type; a missing id or wrong type
 * fails with the description string passed alongside it. The four clickable views are also kept in
 * this object so that unbind can later remove their listeners. An instance is bound once and
 * unbound once; a second unbind throws.
 */
package com.pelvirio.job91company.candidate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so it also records whether this binding is still active.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove the click listener; the three other *View fields play the same
   * role.
   */
  private View llBackView;

  private View llSearchView;

  private View tvActionSearchView;

  private View tvDelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole activity window can
    // match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error reports if ll_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_action_search, "field 'tvActionSearch' and method 'onViewClicked'");
    target.tvActionSearch = Utils.castView(view, R.id.tv_action_search, "field 'tvActionSearch'", TextView.class);
    tvActionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar and textView get no listener, so they have no saved *View field and unbind only
    // nulls the activity fields.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", QMUILinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.floatlayoutHistory = Utils.findRequiredViewAsType(source, R.id.floatlayout_history, "field 'floatlayoutHistory'", QMUIFloatLayout.class);
    target.floatlayoutGuess = Utils.findRequiredViewAsType(source, R.id.floatlayout_guess, "field 'floatlayoutGuess'", QMUIFloatLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // The target reference is the only record of being bound, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llSearch = null;
    target.tvActionSearch = null;
    target.toolbar = null;
    target.textView = null;
    target.tvDel = null;
    target.floatlayoutHistory = null;
    target.floatlayoutGuess = null;
    target.edSearch = null;
    target.rvSearch = null;

    // Each anonymous listener captures the activity, so removing it stops the views from holding
    // the activity once unbound.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvActionSearchView.setOnClickListener(null);
    tvActionSearchView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
