/*
 * Declares the registration interfaces. The model has four calls: a phone check, a single-step
 * register, a base-info step and a company-info step. The presenter checks the form fields for
 * each call. The view gets one callback per step, a shared input-error callback and a callback for
 * an expired code. Each success callback carries the values the screen needs for its next step.
 */
package com.pelvirio.job91company.loginandregister.presenter.register;

import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RegisterContract {
    /**
     * validateMobileNum and register return a Response, while the two step calls return the
     * server's result as a String.
     */
    public interface RegisterModel {
        Observable<Response> validateMobileNum(String num);

        Observable<Response> register(RequestBody body);

        Observable<String> registerBaseInfo(RequestBody body);

        Observable<String> registerCompanyInfo(RequestBody body);
    }

    public interface Persenter{
        void validateMobileNum(String mobileNum);

        /**
         * type is sent to the server as given, and confirmPwd, password and username are not
         * checked by the presenter.
         */
        void register(String code, String companyName, String confirmPwd, String hrName, String mobileNum, String password, int type, String username);

        void registerBaseInfo(String mobileNum, String username, String password, String code);

        /**
         * The presenter's implementation names these parameters differently (for example
         * provinceName, townName, detail), but it sends them under these JSON keys.
         */
        void registerCompanyInfo(String hrName, String companyName, String province,
                                 String cityName, String district, String street, String address,
                                 String username, String password, String code);
    }

    public interface View {
        void onDateError(String msg);
        void onValidateMobileSuccess();
        void onRegisterSuccess(String mobileNum, String code);

        /**
         * On a normal success, the presenter puts the server's returned string in the username
         * slot, not the typed username.
         */
        void onRegisteBaseInfoSuccess(String mobileNum, String username, String password, String code);

        void onRegisteCompanyInfoSuccess(String username, String password, String code);

        void onCodeOutofTime();//验证码失效
    }
}
