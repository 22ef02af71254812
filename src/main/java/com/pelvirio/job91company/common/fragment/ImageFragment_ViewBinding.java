/*
 * Binds an ImageFragment's views: the constructor looks up the banner and the layout in the given
 * root view, stores them in the fragment's fields and routes banner clicks to onViewClicked;
 * unbind undoes all of this once.
 */
package com.pelvirio.job91company.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvirio.job91company.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field is cleared.
   */
  private View bannerView;

  @UiThread
  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'photoView' and method 'onViewClicked'");
    target.photoView = Utils.castView(view, R.id.iv_banner, "field 'photoView'", SimpleDraweeView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    // target is cleared just below, so a second unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.llImg = null;

    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
