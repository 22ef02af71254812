/*
 * Connects PositionDetailActivity's @BindView fields and its @OnClick handler to the layout
 * through ButterKnife. The constructor finds each view by id under the root and casts it to the
 * field's type, throwing if a required view is absent or of the wrong type. The share button, info
 * card, close button and edit button each get a debounced listener that forwards to onViewClicked,
 * which picks the action by view id. These four views are also kept here so unbind can remove
 * their listeners after the activity's fields are nulled.
 */
package com.pelvirio.job91company.position.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PositionDetailActivity_ViewBinding implements Unbinder {
  private PositionDetailActivity target;

  /**
   * References kept only for unbind; the activity's matching fields are cleared first, so the
   * listeners are removed through these.
   */
  private View btnShareView;
  private View qlPositionInfoView;
  private View btnCloseView;
  private View btnEditView;

  @UiThread
  public PositionDetailActivity_ViewBinding(PositionDetailActivity target) {
    // The decor view is used as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionDetailActivity_ViewBinding(final PositionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // When the id is missing, findRequiredView throws with this description, which names both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    // Debounced listener: a second click before the main thread's next pass is dropped, so a quick
    // double tap on share opens one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.qfTag = Utils.findRequiredViewAsType(source, R.id.qf_tag, "field 'qfTag'", QMUIFloatLayout.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvMinSalary = Utils.findRequiredViewAsType(source, R.id.tv_min_salary, "field 'tvMinSalary'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_Head, "field 'ivHead'", QMUIRadiusImageView.class);
    target.tvPositionUserName = Utils.findRequiredViewAsType(source, R.id.tv_position_user_name, "field 'tvPositionUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ql_position_info, "field 'qlPositionInfo' and method 'onViewClicked'");
    target.qlPositionInfo = Utils.castView(view, R.id.ql_position_info, "field 'qlPositionInfo'", QMUILinearLayout.class);
    qlPositionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.floatTag = Utils.findRequiredViewAsType(source, R.id.float_tag, "field 'floatTag'", QMUIFloatLayout.class);
    target.tvWorkContent = Utils.findRequiredViewAsType(source, R.id.tv_work_content, "field 'tvWorkContent'", TextView.class);
    target.tvWorkRequire = Utils.findRequiredViewAsType(source, R.id.tv_work_require, "field 'tvWorkRequire'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", QMUIRoundButton.class);
    btnCloseView = view;
    // The debounce keeps a double tap on close from sending two status changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", QMUIRoundButton.class);
    btnEditView = view;
    // Without the debounce, a double tap on edit could start two edit screens or send two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionDetailActivity target = this.target;
    // unbind may run only once; target is cleared right after this check, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the bound layout.
    target.toolbarTitle = null;
    target.btnShare = null;
    target.toolbar = null;
    target.tvPositionName = null;
    target.qfTag = null;
    target.tvSalary = null;
    target.tvMinSalary = null;
    target.ivHead = null;
    target.tvPositionUserName = null;
    target.qlPositionInfo = null;
    target.floatTag = null;
    target.tvWorkContent = null;
    target.tvWorkRequire = null;
    target.tvAddress = null;
    target.tvAddress2 = null;
    target.btnClose = null;
    target.btnEdit = null;

    // Detaching the listeners drops each anonymous listener's reference to the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    qlPositionInfoView.setOnClickListener(null);
    qlPositionInfoView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
