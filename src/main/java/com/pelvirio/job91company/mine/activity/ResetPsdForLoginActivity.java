/*
 * Screen that resets a password from the login flow. On creation it asks the company presenter for
 * the current HR record, which fills the phone field and hrId through getCurrentHrInfoSuccess. The
 * code button starts a countdown on itself and asks the code presenter to send a code to the
 * entered phone. The sure button hands the phone, code, new password and hrId to the password
 * presenter. Results return through the view callbacks: successes show a toast, a reset success
 * also closes the screen, and onDateError shows its message, while the other company callbacks are
 * left empty.
 */
package com.pelvirio.job91company.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * 登录的时候重置密码
 * **/

public class ResetPsdForLoginActivity extends MBaseActivity implements CompanyContract.View, CodeContract.View, PsdContract.View {


    /**
     * Bound to the editable ed_phone field, so the number filled in from the HR record can still
     * be changed before a code is requested.
     */
    @BindView(R.id.ed_phone)
    EditText tvPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_code)
    QMUIRoundButton btnCode;
    @BindView(R.id.ed_psd)
    EditText edPsd;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;


    CompanyPresenter companyPresenter;
    CodePresenter codePresenter;
    PsdPresenter psdPresenter;

    /**
     * Holds 0 until getCurrentHrInfoSuccess stores the real id, so a reset submitted before that
     * callback carries 0.
     */
    Long hrId = 0L;

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_psd_for_act;
    }

    @Override
    protected void initView() {
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        // The answer to this request lands in getCurrentHrInfoSuccess, the only place hrId and the
        // phone text are set.
        companyPresenter.getCurrentHrInfoForActivity();
        codePresenter = new CodePresenter(new CodeModel(), this, this);
        psdPresenter = new PsdPresenter(new PsdModel(), this, this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_reset_psd, 0);
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        tvPhone.setText(hr.getMobileNum());
        hrId = hr.getId();
    }

    @OnClick({R.id.btn_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // TextUtils.isEmpty only checks for zero length, so blank input such as a single
                // space passes and a code is requested for it.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    // The countdown starts before sendCode is called, so it runs whatever the
                    // outcome of the send.
                    clockButton(60, btnCode);
                    codePresenter.sendCode(tvPhone.getText().toString());
                } else
                    ToastUtils.show("请输入手机号码");
                break;
            case R.id.btn_sure:
                // Fields are passed as typed with no checks here, so empty code or password
                // strings go on unchanged, along with whatever hrId holds at that moment.
                psdPresenter.resetPsd(tvPhone.getText().toString(), edCode.getText().toString(),edPsd.getText().toString(),hrId);
                break;
        }
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("发送验证成功");
    }

    @Override
    public void onResetSuccess() {
        ToastUtils.show("重置密码成功");
        // finish ends this activity only after a successful reset; an error leaves the screen open
        // so the user can retry.
        finish();
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> data) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo info) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> data) {

    }

    /**
     * Messages reported through onDataError are dropped silently; only onDateError shows its
     * message to the user.
     */
    @Override
    public void onDataError(String msg) {

    }

    @Override
    public void onDateError(String err) {
        ToastUtils.show(err);
    }
}
