/*
 * Binds CompanyInfoFragment's annotated view fields. The constructor looks up each view in the
 * given root by id and assigns it, failing at once if one is missing or has the wrong type. unbind
 * clears those fields and the target. Binding must finish before the fragment touches its views,
 * and unbind works only once.
 */
package com.pelvirio.job91company.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

public class CompanyInfoFragment_ViewBinding implements Unbinder {
  private CompanyInfoFragment target;

  @UiThread
  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the requested class.
    // The quoted text names the field in that error message.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.tvCompanyWeb = Utils.findRequiredViewAsType(source, R.id.tv_company_web, "field 'tvCompanyWeb'", TextView.class);
    target.tvCompanyContacts = Utils.findRequiredViewAsType(source, R.id.tv_company_contacts, "field 'tvCompanyContacts'", TextView.class);
    target.tvCompanyMail = Utils.findRequiredViewAsType(source, R.id.tv_company_mail, "field 'tvCompanyMail'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_work_address, "field 'tvCompanyWorkAddress'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets a destroyed view hierarchy be collected while the fragment lives on.
    // Any use of these fields after unbind finds null.
    target.tvIndex = null;
    target.tvTotal = null;
    target.tvCompanyDesc = null;
    target.tvCompanyWeb = null;
    target.tvCompanyContacts = null;
    target.tvCompanyMail = null;
    target.tvCompanyAddress = null;
    target.tvCompanyWorkAddress = null;
    target.flBanner = null;
    target.nestedScroll = null;
    target.vp = null;
  }
}
