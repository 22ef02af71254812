/*
 * Validates certification input, turns it into a JSON body and sends it through the certification
 * model, reporting back to the view. Each of the three actions builds a HashMap, serializes it as
 * UTF-8 JSON with RxUtil.gsonToJson, composes the model's Observable with a helper bound to the
 * stored activity, and subscribes a DefaultObserver. A failed check returns early with a message
 * through onDateError and sends nothing. Both a normal success and the RESPONSE_200_NULL_DATA
 * exception reach the view as onIndentifySuccess.
 */
package com.pelvirio.job91company.mine.presenter.certifi;

import android.text.TextUtils;

import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.pelvirio.job91company.util.RegexUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CertificatePresenter implements CertificateContract.Persenter {

    private CertificateModel model;

    private CertificateContract.View view;

    /**
     * Set only by the activity constructor; all three requests pass this activity to the scheduler
     * helper.
     */
    private RxAppCompatActivity mContext;

    private RxFragment rxFragment;

    public CertificatePresenter(CertificateModel m, CertificateContract.View v, RxAppCompatActivity c) {
        this.model = m;
        this.view = v;
        this.mContext = c;
    }

    public CertificatePresenter(CertificateModel m, CertificateContract.View v, RxFragment r) {
        this.model = m;
        this.view = v;
        this.rxFragment = r;
    }

    @Override
    public void identifyLicense(String imageUrl) {
        // The body is a one-key JSON object, e.g. {"license": "<imageUrl>"}, with the argument
        // sent as given.
        Map map = new HashMap();
        map.put("license", imageUrl);
        // The media type marks the body as UTF-8 JSON; all three requests here use the same one.
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.identifyLicense(rb).
                compose(RxUtil.<Response>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {


                    @Override
                    public void onSuccess(Response res) {
                        view.onIndentifySuccess();
                    }



                    @Override
                    public void onException(ExceptionReason reason) {
                        // A reply the observer classifies as RESPONSE_200_NULL_DATA is reported to
                        // the view as success instead of an error; every other reason goes to the
                        // default handling in super.
                        if (reason== ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onIndentifySuccess();
                            return;
                        }
                        super.onException(reason);
                    }


                });
    }

    @Override
    public void validateEmail(String email, String code) {
        // The email format is checked before anything is built; on failure the view gets a prompt
        // for a valid address and no request is made. The code is not checked and is sent as
        // given, even when empty.
        if (!RegexUtils.checkEmail(email)) {
            view.onDateError("请输入正确的邮箱地址");
            return;
        }
        Map map = new HashMap();
        map.put("email", email);
        map.put("code", code);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.validateEmail(rb).
                compose(RxUtil.<Response>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {

                    @Override
                    public void onSuccess(Response res) {
                        view.onIndentifySuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // As in identifyLicense, the null-data reason counts as success and only
                        // other reasons reach super.
                        if (reason== ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onIndentifySuccess();
                            return;
                        }
                        super.onException(reason);
                    }


                });
    }

    @Override
    public void identifyAdmin(String code,String idCard,String mobileNum,String name) {
        // Checks run in this order and stop at the first failure, so the view gets one message at
        // a time: mobile format, then empty code, empty idCard, empty name. E.g. an empty name
        // together with a bad mobile number reports only the mobile error.
        if (!RegexUtils.checkMobile(mobileNum)) {
            view.onDateError("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            view.onDateError("请输入验证码");
            return;
        }
        // An empty idCard makes the view prompt the user to upload an image.
        if (TextUtils.isEmpty(idCard)) {
            view.onDateError("请上传图片");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            view.onDateError("请输入姓名");
            return;
        }

        // The four keys become the four fields of the JSON object sent to identifyAdmin.
        Map map = new HashMap();
        map.put("code", code);
        map.put("idCard", idCard);
        map.put("mobileNum",mobileNum);
        map.put("name",name);

        RequestBody rb = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.identifyAdmin(rb).
                compose(RxUtil.<Response>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {

                    @Override
                    public void onSuccess(Response res) {
                        view.onIndentifySuccess();
                    }


                    @Override
                    public void onException(ExceptionReason reason) {
                        // The same null-data rule as the other two requests applies here.
                        if (reason== ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onIndentifySuccess();
                            return;
                        }
                        super.onException(reason);
                    }


                });
    }
}
