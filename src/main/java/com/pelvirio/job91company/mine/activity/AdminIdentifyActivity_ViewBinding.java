/*
 * Wires AdminIdentifyActivity's widget fields to views found under a source view, and gives four
 * of them debounced click listeners. All four listeners forward to the activity's single
 * onViewClicked(View), which has to tell them apart by the passed view's id. A missing id or a
 * wrong widget type makes the constructor throw, with the quoted description in the message.
 * unbind undoes every field and listener, and it may run only once per binding.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AdminIdentifyActivity_ViewBinding implements Unbinder {
  private AdminIdentifyActivity target;

  /**
   * These four views are kept only so that unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View llUpdateView;
  private View flPhotoView;
  private View btnSubmitView;
  private View btnCodeView;

  @UiThread
  public AdminIdentifyActivity_ViewBinding(AdminIdentifyActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminIdentifyActivity_ViewBinding(final AdminIdentifyActivity target, View source) {
    this.target = target;

    View view;
    target.ivTipIcon = Utils.findRequiredViewAsType(source, R.id.iv_tip_icon, "field 'ivTipIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    // The view is looked up once and then cast, because it serves both as a field and as a click
    // source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    llUpdateView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_photo, "field 'flPhoto' and method 'onViewClicked'");
    target.flPhoto = Utils.castView(view, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
    flPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", QMUIRoundButton.class);
    btnCodeView = view;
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
    AdminIdentifyActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding stops referring to the activity even though the
    // fields are cleared afterwards.
    this.target = null;

    target.ivTipIcon = null;
    target.tvTip = null;
    target.llTip = null;
    target.llUpdate = null;
    target.ivPhoto = null;
    target.flPhoto = null;
    target.btnSubmit = null;
    target.edName = null;
    target.edPhone = null;
    target.edCode = null;
    target.btnCode = null;

    // Each listener is detached because the anonymous listener captures target; a view that
    // outlives the activity would otherwise keep it reachable.
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    flPhotoView.setOnClickListener(null);
    flPhotoView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
