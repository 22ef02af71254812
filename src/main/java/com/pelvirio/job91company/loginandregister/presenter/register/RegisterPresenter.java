/*
 * Drives the registration screens. Each method checks its inputs in a fixed order and stops at the
 * first failure with a view error message. It then builds a JSON map, sends it through the model
 * with the dialog scheduler helper and reports success to the view. For every call, a 200 response
 * with empty data counts as success. The success callbacks pass back the captured input values
 * (phone, code, credentials) so the view can carry them into the next step.
 */
package com.pelvirio.job91company.loginandregister.presenter.register;

import android.text.TextUtils;

import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.pelvirio.job91company.util.RegexUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Descrip 注册
 */

public class RegisterPresenter implements RegisterContract.Persenter {

    private RegisterModel model;
    private RegisterContract.View view;
    /**
     * The activity passed to RxUtil.rxDialogSchedulerHelper for each call.
     */
    private RxAppCompatActivity mContext;

    public RegisterPresenter(RegisterModel model, RegisterContract.View view, RxAppCompatActivity mContext) {
        this.model = model;
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void validateMobileNum(String mobileNum) {
        // The number is not checked here before it goes into the request path.
        model.validateMobileNum(mobileNum)
                .compose(RxUtil.<Response>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onValidateMobileSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // An empty-data 200 response counts as a valid number, the same as a
                        // normal success.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onValidateMobileSuccess();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Checks run in this order: company name empty, HR name empty, mobile empty, mobile format, HR
     * name length, company name length, then code empty. So a blank HR name reports "please enter"
     * before its length rule is ever checked.
     */
    public void register(final String code, String companyName, String confirmPwd, String hrName, final String mobileNum, String password, int type, String username) {
        if (TextUtils.isEmpty(companyName)) {
            view.onDateError("请输入企业名称");
            return;
        }

        if (TextUtils.isEmpty(hrName)) {
            view.onDateError("请输入招聘负责人");
            return;
        }

        if (TextUtils.isEmpty(mobileNum)) {
            view.onDateError("请输入手机号码");
            return;
        }

        if (!RegexUtils.checkMobile(mobileNum)) {
            view.onDateError("请输入正确的手机号码");
            return;
        }

        if (!RegexUtils.checkHrNameLength(hrName)) {
            view.onDateError("招聘负责人名字应为2-4个字符");
            return;
        }

        if (!RegexUtils.checkCompanyNameLength(companyName)) {
            view.onDateError("企业名称应为5-50个字符");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            view.onDateError("请输入验证码");
            return;
        }

        // confirmPwd, password, username and type are sent unchecked, so the server must handle
        // empty or mismatched passwords.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("companyName", companyName);
        map.put("confirmPwd", confirmPwd);
        map.put("hrName", hrName);
        map.put("mobileNum", mobileNum);
        map.put("password", password);
        map.put("type", type);
        map.put("username", username);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));

        model.register(body)
                .compose(RxUtil.<Response>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        // mobileNum and code are final so this observer can hand them back to the
                        // view for the next step.
                        view.onRegisterSuccess(mobileNum, code);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onRegisterSuccess(mobileNum, code);
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void registerBaseInfo(final String mobileNum, final String username, final String password, final String code) {

        if (TextUtils.isEmpty(mobileNum)) {
            view.onDateError("请输入手机号码");
            return;
        }

        if (!RegexUtils.checkMobile(mobileNum)) {
            view.onDateError("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(username)) {
            view.onDateError("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.onDateError("请输入登录密码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            view.onDateError("请输入验证码");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("mobileNum", mobileNum);
        map.put("code", code);


        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));

        model.registerBaseInfo(body)
                .compose(RxUtil.<String>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // With a body, the server's result string fills the username slot; with
                        // empty data, the typed username is used instead.
                        view.onRegisteBaseInfoSuccess(mobileNum,result,password,code);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onRegisteBaseInfoSuccess(mobileNum,username,password,code);
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void registerCompanyInfo(final String hrName, final String companyName, String provinceName, String cityName, String districtName, String townName, String detail, final String username, final String password, final String code) {
        if (TextUtils.isEmpty(hrName)) {
            view.onDateError("请输入招聘负责人");
            return;
        }

        if (TextUtils.isEmpty(companyName)) {
            view.onDateError("请输入企业名称");
            return;
        }

        if (TextUtils.isEmpty(provinceName)) {
            view.onDateError("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(detail)) {
            view.onDateError("请输入详细地址");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("companyName", companyName);
        map.put("hrName", hrName);
        map.put("province", provinceName);
        map.put("cityName", cityName);
        map.put("district", districtName);
        map.put("street", townName);
        map.put("address", detail);
        // Only one credential is sent: the password when code is empty, otherwise the code alone.
        if (TextUtils.isEmpty(code)){
            map.put("password", password);
        }else {
            map.put("code", code);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));

        model.registerCompanyInfo(body)
                .compose(RxUtil.<String>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The callback always gets username, password and code as passed in, even
                        // though the request carried only one of password or code.
                        view.onRegisteCompanyInfoSuccess(username,password,code);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onRegisteCompanyInfoSuccess(username,password,code);
                        }else {
                            super.onException(reason);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // This exact server message goes to onCodeOutofTime so the view can ask
                        // for a new code; any other message falls back to the default failure
                        // handling.
                        if ("验证码过期".equals(msg)){
                            view.onCodeOutofTime();//验证码失效
                        } else {
                            super.onFail(msg);
                        }
                    }
                });
    }


}
