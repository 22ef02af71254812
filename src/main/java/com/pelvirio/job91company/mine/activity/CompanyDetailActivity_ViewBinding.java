/*
 * Connects CompanyDetailActivity to its layout: the constructor finds each view by id under a root
 * view, casts it and assigns it to the matching activity field. It also hooks the share icon,
 * share button and edit button to onViewClicked through debounced click listeners. The three
 * clicked views are kept here so unbind can detach their listeners after nulling every bound
 * field. Construction must happen after the layout is set, and unbind may run only once.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  private View viewIvShare;
  private View viewBtnShare;
  private View viewBtnEdit;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Using the window's decor view as root makes every view in the activity's window reachable by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws an exception whose message includes the
    // quoted field description.
    target.tabl = Utils.findRequiredViewAsType(source, R.id.tabl, "field 'tabl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCategory = Utils.findRequiredViewAsType(source, R.id.tv_company_category, "field 'tvCompanyCategory'", TextView.class);
    target.tvCompanyCount = Utils.findRequiredViewAsType(source, R.id.tv_company_count, "field 'tvCompanyCount'", TextView.class);
    target.tvCompanyYear = Utils.findRequiredViewAsType(source, R.id.tv_company_year, "field 'tvCompanyYear'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", QMUIRadiusImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is fetched and cast in two steps because the uncast reference is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // The debouncing listener suppresses a click that follows another too quickly, so a double tap
    // does not start two share sheets or two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.animeRoot = Utils.findRequiredViewAsType(source, R.id.anime_root, "field 'animeRoot'", LinearLayout.class);
    target.allTag = Utils.findRequiredViewAsType(source, R.id.all_tag, "field 'allTag'", QMUIFloatLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", QMUIRoundButton.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", QMUIRoundButton.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabl = null;
    target.vp = null;
    target.appBar = null;
    target.tvCompanyName = null;
    target.tvCompanyCategory = null;
    target.tvCompanyCount = null;
    target.tvCompanyYear = null;
    target.ivHead = null;
    target.toolbarTitle = null;
    target.ivShare = null;
    target.animeRoot = null;
    target.allTag = null;
    target.btnShare = null;
    target.btnEdit = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as target.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
  }
}
