/*
 * Runs the first registration step: it collects a phone number, username, password and SMS code,
 * and hands them to the register presenter. initView builds both presenters with this activity as
 * their view, and they report back through the contract callbacks below. The code presenter sends
 * the SMS code. When the base info is accepted, onRegisteBaseInfoSuccess passes phone, username
 * and password as extras to RegCompanyInfoActivity and closes this screen. Taps on the register
 * button and the send-code link are throttled, so a burst within five seconds triggers one
 * request.
 */
package com.pelvirio.job91company.loginandregister.activity;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.WebActivity;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.WebEntity;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeContract;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeModel;
import com.pelvirio.job91company.loginandregister.presenter.code.CodePresenter;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterContract;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterModel;
import com.pelvirio.job91company.loginandregister.presenter.register.RegisterPresenter;
import com.pelvirio.job91company.util.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.view.mdedit.MaterialEditText;

/**
 * 注册基础信息
 */
public class RegBaseInfoActivity extends MBaseActivity implements CodeContract.View, RegisterContract.View {

    @BindView(R.id.ed_phone)
    MaterialEditText edPhone;
    @BindView(R.id.ed_username)
    MaterialEditText edUsername;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_hide)
    CheckedTextView tvHide;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;

    /**
     * Both presenters are created in initView before initClick subscribes, so a click always finds
     * them set.
     */
    CodePresenter codePresenter;
    RegisterPresenter registerPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_reg_base_info;
    }

    @Override
    protected void initView() {
        codePresenter = new CodePresenter(new CodeModel(), this, this);
        registerPresenter = new RegisterPresenter(new RegisterModel(), this, this);

        // Each tap flips the checked state first. The new state then decides the mode: checked
        // masks the password, unchecked shows it as plain text.
        tvHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHide.setChecked(!tvHide.isChecked());
                if (tvHide.isChecked()) {
                    edPassword.setTransformationMethod(new PasswordTransformationMethod());
                } else {//否则显示密码
                    // A null transformation method shows the raw characters.
                    edPassword.setTransformationMethod(null);
                }
                //光标移动到文字末尾
                edPassword.setSelection(edPassword.getText().toString().length());
            }
        });

        edUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // This runs on every focus gain and replaces whatever was typed with "hx" plus
                    // the current phone text. For example, phone 13800000000 gives hx13800000000.
                    edUsername.setText("hx" + edPhone.getText().toString());
                }

            }
        });

        // Called last, after the presenters exist.
        initClick();
    }


    @Override
    protected void initData() {

    }

    private void initClick() {
        //注册基本信息
        RxView.clicks(btnRegister).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object symbol) {
                // All four fields are read at the moment of the click. The outcome comes back
                // through the RegisterContract.View callbacks in this class.
                registerPresenter.registerBaseInfo(edPhone.getText().toString(), edUsername.getText().toString(),
                        edPassword.getText().toString(), edCode.getText().toString());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        //发送验证
        RxView.clicks(tvCode).throttleFirst(5, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object symbol) {
                // The code goes to whatever is currently in the phone field. The throttle keeps
                // repeated taps within five seconds from sending more than one request.
                codePresenter.sendCode(edPhone.getText().toString());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.txt_register);

    }

    @OnClick(R.id.ll_protocol)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_protocol:
                //注册协议
                EventBusUtil.sendStickyEvent(new Event(4, new WebEntity("file:///android_asset/userProtocol_v1.0_190307.html", "云帆招聘用户协议")));
                // The event is sticky, so it stays available to subscribers that register later.
                // The started WebActivity can therefore read the asset URL and title it carries.
                startActivity(new Intent(mContext, WebActivity.class));
                break;
        }
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.show("发送验证成功");
        // The countdown on the send-code link starts only after a successful send.
        clockButton(60, tvCode);
    }

    @Override
    public void onDateError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onRegisterSuccess(String username, String password) {
    }

    @Override
    public void onRegisteBaseInfoSuccess(String mobileNum, String username, String password, String code) {
        // Only phone, username and password are forwarded. The code argument is not put into the
        // extras.
        Intent intent = new Intent(mContext, RegCompanyInfoActivity.class);
        intent.putExtra("mobileNum", mobileNum);
        intent.putExtra("username", username);
        intent.putExtra("password", password);
        startActivity(intent);
        // Finishing drops this step from the back stack, so Back from the company step does not
        // return here.
        finish();
    }

    @Override
    public void onCodeOutofTime() {
    }

    @Override
    public void onValidateMobileSuccess() {

    }

    @Override
    public void onRegisteCompanyInfoSuccess(String username, String password, String code) {

    }


}
