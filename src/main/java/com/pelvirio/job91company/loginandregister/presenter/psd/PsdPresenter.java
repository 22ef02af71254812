/*
 * Checks the reset input, packs it into a JSON body and sends it through the model. It reports to
 * the view in two ways: onDateError with a message for empty input, or onResetSuccess once the
 * call completes. A 200 response with no data also counts as success.
 */
package com.pelvirio.job91company.loginandregister.presenter.psd;

import android.text.TextUtils;

import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PsdPresenter implements PsdContract.Persenter {
    private PsdModel model;
    private PsdContract.View view;
    private RxAppCompatActivity mContext;

    public PsdPresenter(PsdModel psdModel, PsdContract.View psdView, RxAppCompatActivity context) {
        this.model = psdModel;
        this.view = psdView;
        this.mContext = context;
    }

    /**
     * Only code and then password are checked for emptiness, in that order; the first empty one
     * reports its message and stops before any request is made.
     */
    public void resetPsd(String mobileNum, String code, String password, Long id) {
        if (TextUtils.isEmpty(code)){
            view.onDateError("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)){
            view.onDateError("密码不能为空");
            return;
        }

        // mobileNum and id are not checked here and go into the body as passed, null included.
        Map<String, Object> map = new HashMap<>();
        map.put("mobileNum", mobileNum);
        map.put("code", code);
        map.put("password", password);
        map.put("id", id);

        // This body is built with RxUtil.gsonToJson rather than a local Gson, under the same UTF-8
        // JSON media type as login.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.resetPsd(body)
                .compose(RxUtil.<Response>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onResetSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // A 200 response with empty data leads to the same onResetSuccess as a
                        // normal success; every other reason goes to the default handling.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onResetSuccess();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }
}
