/*
 * Looks up the certificate RecyclerView by id inside a root view and stores it in
 * CompanyCertificateActivity's rvCertification field; unbind later clears that field, and the
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.pelvirio.job91company.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class CompanyCertificateActivity_ViewBinding implements Unbinder {
  private CompanyCertificateActivity target;

  @UiThread
  public CompanyCertificateActivity_ViewBinding(CompanyCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificateActivity_ViewBinding(CompanyCertificateActivity target, View source) {
    this.target = target;

    target.rvCertification = Utils.findRequiredViewAsType(source, R.id.rv_certification, "field 'rvCertification'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCertificateActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCertification = null;
  }
}
