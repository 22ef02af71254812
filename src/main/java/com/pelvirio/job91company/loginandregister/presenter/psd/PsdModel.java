/*
 * Resets a password by handing the prepared JSON body straight to the shared API service's
 * resetPassword call and returning that Observable unchanged.
 */
package com.pelvirio.job91company.loginandregister.presenter.psd;

import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PsdModel implements PsdContract.PsdModel {
    @Override
    public Observable<Response> resetPsd(RequestBody body) {
        return NetWorkManager.getApiService()
                .resetPassword(body);
    }
}
