/*
 * Runs the login screen. It wires five clickable views to one click handler, builds a login
 * presenter and a code presenter, and lets those presenters call back through the View methods
 * here. A non-empty stored token skips the form when the screen starts. The switch link flips
 * type, showing one form box and hiding the other. The login button always hands all four input
 * texts to LoginPresenter.login, which picks among them by type. Both a saved token and
 * loginSuccess lead to gotoMain, which closes this screen.
 */
package com.pelvirio.job91company.loginandregister.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.MainActivity;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeContract;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeModel;
import com.pelvirio.job91company.loginandregister.presenter.code.CodePresenter;
import com.pelvirio.job91company.loginandregister.presenter.login.LoginContract;
import com.pelvirio.job91company.loginandregister.presenter.login.LoginModel;
import com.pelvirio.job91company.loginandregister.presenter.login.LoginPresenter;
import com.pelvirio.job91company.mine.activity.ResetPsdForLoginActivity;
import com.pelvirio.job91company.util.ToastUtils;

/**
 * 登录: by username and password, or by mobile number and SMS code. A saved login goes straight
 * on to the main screen.
 */
public class LoginActivity extends MBaseActivity implements LoginContract.View, CodeContract.View, View.OnClickListener {

    private EditText edUsername;
    private EditText edPassword;
    private EditText edPhone;
    private EditText edCode;
    private TextView tvCode;
    private TextView tvSwitch;
    private View llPassword;
    private View llCode;
    /**
     * 0 is the SMS-code login, 1 the password login, as LoginPresenter.login takes them.
     */
    private int type = 1;

    private LoginPresenter loginPresenter;
    private CodePresenter codePresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        edUsername = findViewById(R.id.ed_username);
        edPassword = findViewById(R.id.ed_password);
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        tvCode = findViewById(R.id.tv_code);
        tvSwitch = findViewById(R.id.tv_switch);
        llPassword = findViewById(R.id.ll_password);
        llCode = findViewById(R.id.ll_code);
        // Each id here needs a matching case in onClick; a click on an id without a case does
        // nothing.
        for (int id : new int[]{R.id.btn_login, R.id.tv_code, R.id.tv_switch, R.id.tv_register, R.id.tv_forget}) {
            findViewById(id).setOnClickListener(this);
        }
        // Both presenters are created here, in initView, where the click listeners are also set,
        // and onClick relies on both of them existing.
        loginPresenter = new LoginPresenter(new LoginModel(), this, this);
        codePresenter = new CodePresenter(new CodeModel(), this, this);
    }

    @Override
    protected void initData() {
        // An empty or null token shows the form; any other value leaves for the main screen at
        // once.
        if (!TextUtils.isEmpty(CompanyApplication.getToken())) {
            gotoMain();
        }
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                loginPresenter.login(type, edCode.getText().toString(), edPhone.getText().toString(),
                        edUsername.getText().toString(), edPassword.getText().toString());
                break;
            case R.id.tv_code:
                codePresenter.sendCode(edPhone.getText().toString());
                break;
            case R.id.tv_switch:
                // This toggles between the two modes. For example, from the default 1 a tap gives
                // 0, hides the password box, shows the code box and relabels the link to offer the
                // password login.
                type = type == 0 ? 1 : 0;
                llPassword.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
                llCode.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                tvSwitch.setText(type == 0 ? R.string.txt_login_by_password : R.string.txt_login_by_code);
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegBaseInfoActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mContext, ResetPsdForLoginActivity.class));
                break;
        }
    }

    @Override
    public void loginSuccess() {
        gotoMain();
    }

    @Override
    public void loginFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCompanyInfoLoss() {
        // The account exists but its company is not registered yet: finish the registration.
        Intent intent = new Intent(mContext, RegCompanyInfoActivity.class);
        intent.putExtra("mobileNum", edPhone.getText().toString());
        // In code mode the phone box also serves as the username, and the code extra is blank in
        // password mode.
        intent.putExtra("username", (type == 0 ? edPhone : edUsername).getText().toString());
        intent.putExtra("password", edPassword.getText().toString());
        intent.putExtra("code", type == 0 ? edCode.getText().toString() : "");
        startActivity(intent);
    }

    @Override
    public void gotoMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        // finish removes the login screen, so pressing back on the main screen does not return
        // here.
        finish();
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("发送验证成功");
        // The button and 60 are passed to the base class's clockButton, and this is reached only
        // after a successful send.
        clockButton(60, tvCode);
    }

    @Override
    public void onDateError(String msg) {
        ToastUtils.show(msg);
    }
}
