/*
 * Checks the login form, builds a JSON body and runs the login call through the model. It then
 * turns the outcome into view callbacks. The login type picks which pair of credentials is checked
 * and sent. A successful result string is stored as the application's token before the view is
 * told. A "company info missing" outcome goes to its own view callback, whether it comes as a
 * failure message or as an exception reason.
 */
package com.pelvirio.job91company.loginandregister.presenter.login;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Descrip 登录
 */

public class LoginPresenter implements LoginContract.Persenter {

    private LoginContract.View view;
    private LoginModel model;
    /**
     * The activity passed to RxUtil's scheduler helper, which composes the login call.
     */
    private RxAppCompatActivity mContext;

    public LoginPresenter(LoginModel loginModel, LoginContract.View loginView, RxAppCompatActivity context) {
        this.model = loginModel;
        this.view = loginView;
        this.mContext = context;
    }

    @Override
    public void login(int type, @Nullable final String code, @Nullable final String mobileNum, @Nullable String username, @Nullable String password) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Type 0 checks and sends only mobileNum and code; every other type checks and sends only
        // username and password. Each empty field stops the method with a toast and no request,
        // checked in this order.
        if (type == 0) {
            if (TextUtils.isEmpty(mobileNum)) {
                ToastUtils.show("手机号码不能为空");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("验证码不能为空");
                return;
            }
            map.put("mobileNum", mobileNum);
            map.put("code", code);
        } else {
            if (TextUtils.isEmpty(username)) {
                ToastUtils.show("登录账号不能为空");
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("密码不能为空");
                return;
            }
            map.put("username", username);
            map.put("password", password);
        }
        // type is added after either branch, so the server always gets it along with the chosen
        // credential pair, for example {"mobileNum":"…","code":"…","type":0}.
        map.put("type", type);
        String json = gson.toJson(map);
        // The map is sent as a JSON string under an explicit UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        model.login(body)
                .compose(RxUtil.<String>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String token) {
                        // The token is saved before loginSuccess, so the view can rely on it being
                        // stored when the callback runs.
                        CompanyApplication.saveToken(token);
                        view.loginSuccess();
                    }

                    @Override
                    public void onFail(String msg) {
                        // Only this exact server message goes to onCompanyInfoLoss; any other
                        // message falls back to DefaultObserver's handling.
                        if ("企业信息缺失".equals(msg)){
                            view.onCompanyInfoLoss();
                        }else {
                            super.onFail(msg);
                        }
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // The same missing-company case can also come as an exception reason, and
                        // it leads to the same view callback.
                        if (reason == ExceptionReason.COMPANY_INFO_LOSS){
                            view.onCompanyInfoLoss();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }
}
