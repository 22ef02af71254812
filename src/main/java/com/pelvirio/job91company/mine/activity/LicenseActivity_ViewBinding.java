/*
 * Connects the annotated fields and the click handler of LicenseActivity to views in its layout.
 * The constructor looks up each view by id and casts it to the field's widget type. It routes
 * clicks on the upload area, the photo frame and the submit button to onViewClicked, and keeps
 * those three views so that unbind can detach them. unbind clears every field and listener and may
 * run only once.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class LicenseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private LicenseActivity target;

  private View view2131296686;

  private View view2131296532;

  private View view2131296364;

  @UiThread
  public LicenseActivity_ViewBinding(LicenseActivity target) {
    // Searches from the activity's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseActivity_ViewBinding(final LicenseActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or has another type, so the layout and the
    // fields must match.
    target.ivTipIcon = Utils.findRequiredViewAsType(source, R.id.iv_tip_icon, "field 'ivTipIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    view2131296686 = view;
    // The debouncing listener keeps rapid repeated taps from reaching onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_photo, "field 'flPhoto' and method 'onViewClicked'");
    target.flPhoto = Utils.castView(view, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTipIcon = null;
    target.tvTip = null;
    target.llTip = null;
    target.llUpdate = null;
    target.ivPhoto = null;
    target.flPhoto = null;
    target.btnSubmit = null;
    target.tvCompanyName = null;

    // Removing the listeners stops the views from calling back into the released activity.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
  }
}
