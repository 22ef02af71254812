/*
 * Connects MyVipActivity's annotated fields to views under a root view and sends clicks on five of
 * those views to onViewClicked. The constructor looks up each id and stores the view in the
 * activity's field. Each lookup is required and fails with an exception if the view is missing or
 * has the wrong type. unbind reverses this: it clears the fields, removes the five listeners and
 * refuses a second call.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Keeps the target and the five clickable views, so unbind can still reach the listeners after the
 * activity's fields are cleared.
 */
public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private MyVipActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes the
   * listeners.
   */
  private View llMealSliverView;
  private View llMealGoldView;
  private View llMealJewelView;
  private View btnBuyView;
  private View ivCallView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs or the required lookups fail.
   */
  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    // Temporary holder for each view that needs both a field and a click listener.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", QMUIRadiusImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.animeRoot = Utils.findRequiredViewAsType(source, R.id.anime_root, "field 'animeRoot'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The untyped lookup keeps the raw view for the listener, and castView then stores the typed
    // view in the field. The description names both the field and the method so that an error
    // points at both.
    view = Utils.findRequiredView(source, R.id.ll_meal_sliver, "field 'llMealSliver' and method 'onViewClicked'");
    target.llMealSliver = Utils.castView(view, R.id.ll_meal_sliver, "field 'llMealSliver'", ConstraintLayout.class);
    llMealSliverView = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id. The
    // debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_gold, "field 'llMealGold' and method 'onViewClicked'");
    target.llMealGold = Utils.castView(view, R.id.ll_meal_gold, "field 'llMealGold'", ConstraintLayout.class);
    llMealGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_jewel, "field 'llMealJewel' and method 'onViewClicked'");
    target.llMealJewel = Utils.castView(view, R.id.ll_meal_jewel, "field 'llMealJewel'", ConstraintLayout.class);
    llMealJewelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", QMUIRoundButton.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDownCount = Utils.findRequiredViewAsType(source, R.id.tv_down_count, "field 'tvDownCount'", TextView.class);
    target.menuDownCount = Utils.findRequiredViewAsType(source, R.id.menu_down_count, "field 'menuDownCount'", TextView.class);
    target.sendCount = Utils.findRequiredViewAsType(source, R.id.send_count, "field 'sendCount'", TextView.class);
    target.menuPositionCount = Utils.findRequiredViewAsType(source, R.id.menu_position_count, "field 'menuPositionCount'", TextView.class);
    target.smsCount = Utils.findRequiredViewAsType(source, R.id.sms_count, "field 'smsCount'", TextView.class);
    target.menuSmsCount = Utils.findRequiredViewAsType(source, R.id.menu_sms_count, "field 'menuSmsCount'", TextView.class);
    target.qlVipBg = Utils.findRequiredViewAsType(source, R.id.ql_vip_bg, "field 'qlVipBg'", QMUILinearLayout.class);
    target.ivVipRight = Utils.findRequiredViewAsType(source, R.id.iv_vip_right, "field 'ivVipRight'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivNoVip = Utils.findRequiredViewAsType(source, R.id.iv_no_vip, "field 'ivNoVip'", ImageView.class);
    target.tvOldMenu = Utils.findRequiredViewAsType(source, R.id.tv_old_menu, "field 'tvOldMenu'", TextView.class);
    target.tvNoVipTip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip_tip, "field 'tvNoVipTip'", TextView.class);
    target.rvVipRight = Utils.findRequiredViewAsType(source, R.id.rv_vip_right, "field 'rvVipRight'", RecyclerView.class);
    target.tvZskf = Utils.findRequiredViewAsType(source, R.id.tv_zskf, "field 'tvZskf'", TextView.class);
    target.tvSjhm = Utils.findRequiredViewAsType(source, R.id.tv_sjhm, "field 'tvSjhm'", TextView.class);
    // The field is ivCall while the id is iv_chart; onViewClicked matches on R.id.iv_chart.
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_chart, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the first call clears the bindings; any later call throws IllegalStateException, because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes a repeated unbind fail at the check above
    // instead of partly running again.
    this.target = null;

    target.ivHead = null;
    target.tvCompanyName = null;
    target.animeRoot = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.collapsingLayout = null;
    target.appBar = null;
    target.llMealSliver = null;
    target.llMealGold = null;
    target.llMealJewel = null;
    target.btnBuy = null;
    target.ivVip = null;
    target.tvDownCount = null;
    target.menuDownCount = null;
    target.sendCount = null;
    target.menuPositionCount = null;
    target.smsCount = null;
    target.menuSmsCount = null;
    target.qlVipBg = null;
    target.ivVipRight = null;
    target.tvTime = null;
    target.ivNoVip = null;
    target.tvOldMenu = null;
    target.tvNoVipTip = null;
    target.rvVipRight = null;
    target.tvZskf = null;
    target.tvSjhm = null;
    target.ivCall = null;

    // Removing the listeners means the views stop holding the anonymous listeners that capture the
    // activity.
    llMealSliverView.setOnClickListener(null);
    llMealSliverView = null;
    llMealGoldView.setOnClickListener(null);
    llMealGoldView = null;
    llMealJewelView.setOnClickListener(null);
    llMealJewelView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
  }
}
