/*
 * Resets the current HR user's password with a verification code. On start CompanyPresenter asks
 * for the current HR, and its callback fills the phone label and hrId. The code button sends a
 * code to that phone through CodePresenter. The confirm button passes phone, code, new password
 * and hrId to PsdPresenter.resetPsd, and onResetSuccess shows a toast and closes the screen.
 */
package com.pelvirio.job91company.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.pelvirio.job91company.loginandregister.presenter.psd.PsdContract;
import com.pelvirio.job91company.loginandregister.presenter.psd.PsdModel;
import com.pelvirio.job91company.loginandregister.presenter.psd.PsdPresenter;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

/**
 * Implements three presenter views; only the HR info, send-code, reset and onDateError callbacks
 * act, and the rest are empty.
 */
public class ResetPsdActivity extends MBaseActivity implements CompanyContract.View,CodeContract.View,PsdContract.View {

    CompanyPresenter companyPresenter;
    CodePresenter codePresenter;
    PsdPresenter psdPresenter;
    /**
     * Stays 0 until getCurrentHrInfoSuccess replaces it, so a reset submitted before the HR info
     * arrives passes 0.
     */
    Long hrId = 0L;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_code)
    QMUIRoundButton btnCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_psd)
    EditText edPsd;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;

    @Override
    protected void initView() {
        companyPresenter = new CompanyPresenter(new CompanyModel(),this,this);
        // The phone label and hrId are filled only when this request's callback arrives.
        companyPresenter.getCurrentHrInfoForActivity();
        codePresenter = new CodePresenter(new CodeModel(),this,this);
        psdPresenter = new PsdPresenter(new PsdModel(),this,this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_psd;
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_reset_psd,0);
    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> list) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> list) {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        tvPhone.setText(hr.getMobileNum());
        hrId = hr.getId();
    }

    @Override
    public void onDataError(String content) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    /**
     * Shows the given message as a toast; onDataError above ignores its message.
     */
    @Override
    public void onDateError(String content) {
        ToastUtils.show(content);
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("发送验证成功");
    }

    @Override
    public void onResetSuccess() {
        ToastUtils.show("重置密码成功");
        finish();
    }

    @OnClick({R.id.btn_sure, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // No code is sent and clockButton is not called while the phone label is empty,
                // for example before the HR info has arrived.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())){
                    // clockButton(60, btnCode) is called before the send request is made, whatever
                    // that request returns.
                    clockButton(60,btnCode);
                    codePresenter.sendCode(tvPhone.getText().toString());
                }
                break;
            case R.id.btn_sure:
                // Sends the phone label text, both inputs and hrId as they are; no local check on
                // the code or password happens here.
                psdPresenter.resetPsd(tvPhone.getText().toString(),edCode.getText().toString(),edPsd.getText().toString(),hrId);
                break;
        }
    }
}
