/*
 * Screen where an HR user binds and verifies an email address. On start it asks the company
 * presenter for the current HR record and shows either the entry form or the already verified
 * address. The code presenter sends a verification code to the typed address, and the certificate
 * presenter checks the address and code together. The activity is the view callback for all three
 * presenters, so their results arrive in the methods below.
 */
package com.pelvirio.job91company.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeContract;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeModel;
import com.pelvirio.job91company.loginandregister.presenter.code.CodePresenter;
import com.pelvirio.job91company.mine.presenter.certifi.CertificateContract;
import com.pelvirio.job91company.mine.presenter.certifi.CertificateModel;
import com.pelvirio.job91company.mine.presenter.certifi.CertificatePresenter;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

public class EmailIndentifyActivity extends MBaseActivity implements CompanyContract.View,CodeContract.View,CertificateContract.View{

    @BindView(R.id.btn_code)
    QMUIRoundButton btnCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_validated)
    LinearLayout llValidated;
    @BindView(R.id.ll_validate)
    LinearLayout llValidate;
    @BindView(R.id.tv_email)
    TextView tvEmail;


    /**
     * The three presenters are created in initView and are null before it runs; each one receives
     * this activity as its view.
     */
    CompanyPresenter companyPresenter;
    CodePresenter codePresenter;
    CertificatePresenter certificatePresenter;
    @Override
    protected int getLayout() {
        return R.layout.activity_email_indentify;
    }

    @Override
    protected void initView() {
        companyPresenter = new CompanyPresenter(new CompanyModel(),this,this);
        // The reply lands in getCurrentHrInfoSuccess, which decides which of the two panels is
        // shown.
        companyPresenter.getCurrentHrInfoForActivity();
        codePresenter = new CodePresenter(new CodeModel(),this,this);
        certificatePresenter = new CertificatePresenter(new CertificateModel(),this,this);
    }

    @Override
    protected void initTitle() {
        setToolbarView("邮箱认证",0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_code, R.id.btn_register,R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // The address is passed as typed, with no local check; any rejection comes back
                // through onDateError.
                codePresenter.sendValidateEmail(edEmail.getText().toString());
                break;
            case R.id.btn_register:
                // The address is sent again along with the code, so editing the address after
                // requesting a code submits the edited address.
                certificatePresenter.validateEmail(edEmail.getText().toString(),edCode.getText().toString());
                break;
            case R.id.tv_change:
                // Only swaps the panels; the address already shown stays in tvEmail until a new
                // one is verified.
                llValidate.setVisibility(View.VISIBLE);
                llValidated.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo info) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> datas) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        // A null or empty email shows the entry panel; otherwise the stored address is shown and
        // the form hidden, so exactly one panel is visible afterwards.
        if (TextUtils.isEmpty(hr.getEmail())){
            llValidate.setVisibility(View.VISIBLE);
            llValidated.setVisibility(View.GONE);
        }else {
            tvEmail.setText(hr.getEmail());
            llValidated.setVisibility(View.VISIBLE);
            llValidate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> lists) {

    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("验证码已经发送到您的邮箱，请注意查收");
        // Passes 60 and the code button to the base class's clockButton.
        clockButton(60,btnCode);
    }

    @Override
    public void onDateError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onIndentifySuccess() {
        // Posts an event with code 34 over the event bus before closing, so other screens can
        // react to the verification; finish() then returns to the previous screen.
        EventBusUtil.sendEvent(new Event<>(34));
        ToastUtils.show("认证成功");
        finish();
    }
}
