/*
 * Sends a login request by passing the prepared JSON body straight to the shared API service's
 * login call and returning its Observable of the result string as is.
 */
package com.pelvirio.job91company.loginandregister.presenter.login;

import com.pelvirio.job91company.network.NetWorkManager;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LoginModel implements LoginContract.LoginModel {
    @Override
    public Observable<String> login(RequestBody body) {

        return NetWorkManager.getApiService()
                .login(body);
    }
}
