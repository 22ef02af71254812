/*
 * Groups the three roles in sending a code: the presenter entry points, the model that returns one
 * Observable per request, and the View callbacks for an error message or for success.
 */
package com.pelvirio.job91company.loginandregister.presenter.code;

import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

public class CodeContract {
    public interface Persenter {
        void sendCode(String mobile);
        void sendValidateEmail(String email);
    }

    public interface CodeModel {
        Observable<Response> sendCode(String mobile);

        Observable<Response> sendValidateEmail(String email);
    }

    public interface View {
        void onDateError(String msg);

        void onSendCodeSuccess();
    }
}
