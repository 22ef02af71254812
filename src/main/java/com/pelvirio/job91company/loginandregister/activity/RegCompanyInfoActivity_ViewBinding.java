/*
 * Binds the views of RegCompanyInfoActivity's layout into the activity's fields and wires two of
 * them, the city chooser and the protocol row, to its onViewClicked. The constructor looks up
 * every id under a root view and fails on any view that is missing or of the wrong type. It keeps
 * the two clickable views so that unbind can detach their listeners. unbind is the last call: it
 * drops the activity, nulls every field set here, clears both listeners, and may run only once.
 */
package com.pelvirio.job91company.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

import valvilix.pelvirio.com.framelib.view.mdedit.MaterialEditText;

public class RegCompanyInfoActivity_ViewBinding implements Unbinder {
  private RegCompanyInfoActivity target;

  private View chooseCityView;

  private View llProtocolView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs; otherwise the lookups below find nothing and throw.
   */
  @UiThread
  public RegCompanyInfoActivity_ViewBinding(RegCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegCompanyInfoActivity_ViewBinding(final RegCompanyInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.tvAddressProvinceCityArea = Utils.findRequiredViewAsType(source, R.id.tv_address_province_city_area, "field 'tvAddressProvinceCityArea'", TextView.class);
    // The lookup and the cast are split so the raw view can be kept in chooseCityView for unbind;
    // the description string is what the exception reports if the id is absent.
    view = Utils.findRequiredView(source, R.id.ct_choose_city, "field 'ctChooseCity' and method 'onViewClicked'");
    target.ctChooseCity = Utils.castView(view, R.id.ct_choose_city, "field 'ctChooseCity'", ConstraintLayout.class);
    chooseCityView = view;
    // Both listeners call the same onViewClicked, so the activity tells the city chooser and the
    // protocol row apart by the id of the view passed in; the debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'edCompanyName'", MaterialEditText.class);
    target.edHrName = Utils.findRequiredViewAsType(source, R.id.ed_hr_name, "field 'edHrName'", MaterialEditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", MaterialEditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_protocol, "field 'llProtocol' and method 'onViewClicked'");
    target.llProtocol = Utils.castView(view, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llCodePhone = Utils.findRequiredViewAsType(source, R.id.ll_code_phone, "field 'llCodePhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegCompanyInfoActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail at once
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressProvinceCityArea = null;
    target.ctChooseCity = null;
    target.edCompanyName = null;
    target.edHrName = null;
    target.edAddress = null;
    target.btnRegister = null;
    target.llProtocol = null;
    target.tvPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.llCode = null;
    target.llCodePhone = null;

    // The listeners hold the activity, so they are removed from the kept views before those
    // references are dropped.
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
  }
}
