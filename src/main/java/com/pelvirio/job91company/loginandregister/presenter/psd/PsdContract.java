/*
 * Declares the password-reset interfaces: a model call that takes a JSON body and returns an
 * Observable Response, a presenter entry point, and view callbacks for an input error or a
 * successful reset.
 */
package com.pelvirio.job91company.loginandregister.presenter.psd;

import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PsdContract {

    public interface PsdModel {
        Observable<Response> resetPsd(RequestBody body);
    }

    public interface Persenter{
        /**
         * id is a boxed Long, so callers may pass null, and the presenter puts it into the request
         * as given.
         */
        void resetPsd(String mobileNum, String code, String password, Long id);
    }

    public interface View {
        void onDateError(String msg);
        void onResetSuccess();
    }
}
