/*
 * Validates a phone number or an email, then asks the model for a send request, composes it with a
 * scheduler helper bound to the activity, and reports the result to the View. Invalid input is
 * reported through onDateError and never reaches the network. Both methods count a reply that has
 * no data as success.
 */
package com.pelvirio.job91company.loginandregister.presenter.code;

import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.pelvirio.job91company.util.RegexUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class CodePresenter implements CodeContract.Persenter {
    private CodeContract.View view;
    private CodeModel model;
    private RxAppCompatActivity mContext;

    /**
     * mContext must be an RxAppCompatActivity, because the RxUtil helpers are given it when each
     * request is composed.
     */
    public CodePresenter(CodeModel model, CodeContract.View view, RxAppCompatActivity mContext) {
        this.model = model;
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void sendCode(String mobile) {
        // A number that fails RegexUtils.checkMobile stops here with an error message, and no
        // request is made.
        if (!RegexUtils.checkMobile(mobile)) {
            view.onDateError("请输入正确的手机号码");
            return;
        }
        model.sendCode(mobile)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response data) {
                        view.onSendCodeSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // A 200 reply with no data still means the code was sent, so it is
                        // reported as success; every other reason goes to DefaultObserver's
                        // default handling.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                            view.onSendCodeSuccess();
                        } else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void sendValidateEmail(String email) {
        if (!RegexUtils.checkEmail(email)) {
            view.onDateError("请输入正确的邮箱地址");
            return;
        }
        // Unlike sendCode, this request is composed with rxDialogSchedulerHelper rather than
        // rxSchedulerHelper.
        model.sendValidateEmail(email)
                .compose(RxUtil.rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response data) {
                        view.onSendCodeSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                            view.onSendCodeSuccess();
                        } else {
                            super.onException(reason);
                        }
                    }
                });
    }
}
