/*
 * Declares the three interfaces for login: the view gets login outcomes, the presenter takes raw
 * form input, and the model turns a JSON request body into an Observable of the server's string
 * result.
 */
package com.pelvirio.job91company.loginandregister.presenter.login;

import android.support.annotation.Nullable;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * @Descrip 登录
 */

public class LoginContract {


    public interface Persenter {
        /**
         * A type of 0 means a mobile-number-plus-code login, and any other value means a
         * username-plus-password login, so the pair that type leaves unused may be null.
         */
        void login(int type, @Nullable String code, @Nullable String mobileNum, @Nullable String username, @Nullable String password);
    }

    public interface LoginModel {
        Observable<String> login(RequestBody body);
    }

    public interface View {
        void loginSuccess();
        void loginFail(String msg);
        void onCompanyInfoLoss();
        void gotoMain();
    }
}
