/*
 * Wraps the shared API service's four registration endpoints. Three calls pass a prepared JSON
 * body through unchanged, and the phone check builds its request path from the number.
 */
package com.pelvirio.job91company.loginandregister.presenter.register;

import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class RegisterModel implements RegisterContract.RegisterModel {
    @Override
    public Observable<Response> validateMobileNum(String num) {
        // The number is appended raw to a fixed path, so "138…" becomes
        // "api/position/igt/validateMobileNum/138…"; nothing is encoded or checked here.
        return NetWorkManager.getApiService()
                .validatePhone("api/position/igt/validateMobileNum/"+num);
    }

    @Override
    public Observable<Response> register(RequestBody body) {
        return NetWorkManager.getApiService()
                .register(body);
    }

    @Override
    public Observable<String> registerBaseInfo(RequestBody body) {
        return NetWorkManager.getApiService()
                .registerBaseInfo(body);
    }

    @Override
    public Observable<String> registerCompanyInfo(RequestBody body) {
        return NetWorkManager.getApiService()
                .registerCompanyInfo(body);
    }
}
