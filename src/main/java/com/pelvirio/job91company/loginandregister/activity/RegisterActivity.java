/*
 * Runs the company registration screen, which reads the company name, HR name, phone and code
 * fields. It asks CodePresenter to send a code to the phone and asks RegisterPresenter to register
 * with what was typed. It implements the three presenter View contracts, so each presenter reports
 * back through these callbacks. A sent code hands tvCode and 60 to clockButton, and a successful
 * registration shows a toast and closes the screen. The presenters are built in initView and must
 * exist before any click arrives.
 */
package com.pelvirio.job91company.loginandregister.activity;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeContract;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeModel;
import com.pelvirio.job91company.loginandregister.presenter.code.CodePresenter;
import com.pelvirio.job91company.loginandregister.presenter.login.LoginContract;
import com.pelvirio.job91company.loginandregister.presenter.login.LoginModel;
import com.pelvirio.job91company.loginandregister.presenter.login.LoginPresenter;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterContract;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterModel;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterPresenter;
import com.pelvirio.job91company.util.ToastUtils;

//注册
public class RegisterActivity extends MBaseActivity implements CodeContract.View, RegisterContract.View
        , LoginContract.View {
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.tl_company_name)
    TextInputLayout tlCompanyName;
    @BindView(R.id.ed_hr_name)
    EditText edHrName;
    @BindView(R.id.tl_hr_name)
    TextInputLayout tlHrName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tl_phone)
    TextInputLayout tlPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    CodePresenter codePresenter;
    RegisterPresenter registerPresenter;
    LoginPresenter loginPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Each presenter gets a fresh model and this activity twice. CodePresenter takes the
        // second copy as the RxAppCompatActivity that its Rx scheduling helpers are given.
        codePresenter = new CodePresenter(new CodeModel(), this, this);
        registerPresenter = new RegisterPresenter(new RegisterModel(), this, this);
        loginPresenter = new LoginPresenter(new LoginModel(), this, this);
    }

    @Override
    protected void initTitle() {
        setToolbarView("", 0);
    }

    /**
     * One handler serves both clickable views, which are told apart by id; the bindings route
     * clicks from tv_code and btn_register here.
     */
    @OnClick({R.id.tv_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The phone is passed as typed; CodePresenter checks its format and reports a bad
                // number through onDateError without calling the server.
                codePresenter.sendCode(edPhone.getText().toString());
                break;
            case R.id.btn_register:
                // Only the code, company name, HR name and phone come from the form; the other
                // arguments are passed as empty strings and 0.
                registerPresenter.register(edCode.getText().toString(), edCompanyName.getText().toString(),
                        "", edHrName.getText().toString(), edPhone.getText().toString(),
                        "", 0, "");
                break;
        }
    }

    @Override
    public void onDateError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSendCodeSuccess() {
        // CodePresenter calls this both on a normal reply and when the server answers with no
        // data, since it treats both as sent. tvCode and 60 are handed to the base class's
        // clockButton.
        clockButton(60, tvCode);
        ToastUtils.show("发送验证成功");
    }

    @Override
    public void onRegisteCompanyInfoSuccess(String allAddress, String allAddressId, String labels) {

    }

    @Override
    public void onRegisteBaseInfoSuccess(String id, String address, String phone, String email) {

    }

    @Override
    public void onValidateMobileSuccess() {

    }

    @Override
    public void onRegisterSuccess(String id, String address) {
        ToastUtils.show("注册成功");
        finish();
    }

    @Override
    public void loginSuccess() {
        // Opens MainActivity and closes this screen, so Back does not return to registration.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    public void gotoMain() {

    }

    @Override
    public void onCompanyInfoLoss() {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void onCodeOutofTime() {

    }
}
