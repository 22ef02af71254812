/*
 * Defines the certification contract: the view gets either an error message or one success
 * callback, the presenter takes raw field values, and the model takes prebuilt JSON request bodies
 * and returns Response observables.
 */
package com.pelvirio.job91company.mine.presenter.certifi;

import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CertificateContract {

    public interface View {
        void onDateError(String msg);

        /**
         * This one success callback is shared by the license, email and admin requests alike, so
         * the view cannot tell which of them finished.
         */
        void onIndentifySuccess();

    }

    public interface Persenter {
        void identifyLicense(String image);

        void validateEmail(String email, String code);

        void identifyAdmin(String code,String idCard,String mobileNum,String name);
    }

    public interface CertificateModel {
        Observable<Response> identifyLicense(RequestBody rb);

        Observable<Response> validateEmail(RequestBody rb);

        Observable<Response> identifyAdmin(RequestBody rb);
    }


}
