/*
 * Assigns EditCompanyInfoActivity's text, edit, image and layout fields by view id, and puts a
 * debounced click listener on ten of those views. Each listener calls the activity's single
 * onViewClicked with the tapped view, so the activity must tell the clicks apart by view id. Each
 * view that gets a listener is also kept in one of the View fields, which unbind() uses to detach
 * the listeners after nulling every activity field it set. Unbind once; a second call throws.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binds EditCompanyInfoActivity's annotated views and its one click handler. unbind() undoes every
 * binding made here.
 */
public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings are already cleared.
   */
  private EditCompanyInfoActivity target;

  /**
   * The ten View fields from here on each hold one view that got a click listener, so unbind() can
   * still reach it after the activity's own field is cleared.
   */
  private View view2131296415;

  private View view2131296794;

  private View view2131296796;

  private View view2131296364;

  private View view2131296800;

  private View view2131296788;

  private View view2131296786;

  private View view2131296790;

  private View view2131296443;

  private View view2131296783;

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(final EditCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails here when
    // binding starts.
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCompanyWelfare = Utils.findRequiredViewAsType(source, R.id.tv_company_welfare, "field 'tvCompanyWelfare'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", QMUIRadiusImageView.class);
    target.floatlayoutWelfare = Utils.findRequiredViewAsType(source, R.id.floatlayout_welfare, "field 'floatlayoutWelfare'", QMUIFloatLayout.class);
    // One lookup serves both the field cast and the listener; the description names both uses, so
    // an error for a missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.ct_company_welfare, "field 'ctCompanyWelfare' and method 'onViewClicked'");
    target.ctCompanyWelfare = Utils.castView(view, R.id.ct_company_welfare, "field 'ctCompanyWelfare'", QMUIPriorityLinearLayout.class);
    view2131296415 = view;
    // DebouncingOnClickListener ignores a repeat click in the same burst, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields are bound without listeners; the two EditText fields are read rather than
    // clicked.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.edNet = Utils.findRequiredViewAsType(source, R.id.ed_net, "field 'edNet'", EditText.class);
    target.edShortName = Utils.findRequiredViewAsType(source, R.id.ed_short_name, "field 'edShortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ct_address, "field 'ctAddress' and method 'onViewClicked'");
    target.ctAddress = Utils.castView(view, R.id.ct_address, "field 'ctAddress'", QMUIPriorityLinearLayout.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_desc, "field 'ctDesc' and method 'onViewClicked'");
    target.ctDesc = Utils.castView(view, R.id.ct_desc, "field 'ctDesc'", QMUIPriorityLinearLayout.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares onViewClicked with the layout rows; the activity tells it apart
    // only by its id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ct_pics and the rows after it are cast to ConstraintLayout, while the earlier ct_ rows are
    // QMUIPriorityLinearLayout; the activity's field type must match the view, or castView throws.
    view = Utils.findRequiredView(source, R.id.ct_pics, "field 'ctPics' and method 'onViewClicked'");
    target.ctPics = Utils.castView(view, R.id.ct_pics, "field 'ctPics'", ConstraintLayout.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUploadPics has no listener of its own.
    target.tvUploadPics = Utils.findRequiredViewAsType(source, R.id.tv_upload_pics, "field 'tvUploadPics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_type, "field 'ctType' and method 'onViewClicked'");
    target.ctType = Utils.castView(view, R.id.ct_type, "field 'ctType'", ConstraintLayout.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_trade, "field 'ctTrade' and method 'onViewClicked'");
    target.ctTrade = Utils.castView(view, R.id.ct_trade, "field 'ctTrade'", ConstraintLayout.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_size, "field 'ctSize' and method 'onViewClicked'");
    target.ctSize = Utils.castView(view, R.id.ct_size, "field 'ctSize'", ConstraintLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime has no listener; taps on that row reach onViewClicked through ct_time below.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ct_time, "field 'ctTime' and method 'onViewClicked'");
    target.ctTime = Utils.castView(view, R.id.ct_time, "field 'ctTime'", ConstraintLayout.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ct_upload is the tenth and last view with a listener; the constructor ends after it.
    view = Utils.findRequiredView(source, R.id.ct_upload, "field 'ctUpload' and method 'onViewClicked'");
    target.ctUpload = Utils.castView(view, R.id.ct_upload, "field 'ctUpload'", ConstraintLayout.class);
    view2131296783 = view;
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
    EditCompanyInfoActivity target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field so a failure further down still leaves later calls
    // throwing.
    this.target = null;

    // Every activity field the constructor assigned, 23 in all, is set to null so the activity no
    // longer points at the views once unbound.
    target.tvTrade = null;
    target.tvSize = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvCompanyWelfare = null;
    target.tvCompanyDesc = null;
    target.ivBanner = null;
    target.floatlayoutWelfare = null;
    target.ctCompanyWelfare = null;
    target.tvCompanyName = null;
    target.edNet = null;
    target.edShortName = null;
    target.ctAddress = null;
    target.ctDesc = null;
    target.btnSubmit = null;
    target.ctPics = null;
    target.tvUploadPics = null;
    target.ctType = null;
    target.ctTrade = null;
    target.ctSize = null;
    target.tvTime = null;
    target.ctTime = null;
    target.ctUpload = null;

    // Listeners are detached through the stored views, since the activity's fields are already
    // null here; each stored view is then dropped as well.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
