/*
 * Implements the certification model by passing each prebuilt request body unchanged to the
 * matching call on the API service from NetWorkManager and returning that Observable as is. It
 * keeps no state; each call fetches the service from NetWorkManager again.
 */
package com.pelvirio.job91company.mine.presenter.certifi;

import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class CertificateModel implements CertificateContract.CertificateModel {

    @Override
    public Observable<Response> identifyLicense(RequestBody rb) {
        return NetWorkManager.getApiService().identifyLicense(rb);
    }

    @Override
    public Observable<Response> validateEmail(RequestBody rb) {
        return NetWorkManager.getApiService().validateEmail(rb);
    }

    @Override
    public Observable<Response> identifyAdmin(RequestBody rb) {
        return NetWorkManager.getApiService().identifyAdmin(rb);
    }
}
