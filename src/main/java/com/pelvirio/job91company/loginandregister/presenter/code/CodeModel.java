/*
 * Builds the two request paths and sends both through the API service's same sendCode call. Phone
 * codes and email validation therefore differ only in the path and in the value appended after its
 * final slash.
 */
package com.pelvirio.job91company.loginandregister.presenter.code;

import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

public class CodeModel implements CodeContract.CodeModel {
    @Override
    public Observable<Response> sendCode(String mobile) {
        return NetWorkManager.getApiService().sendCode("api/position/hr/sendIdCode/" + mobile);
    }

    @Override
    public Observable<Response> sendValidateEmail(String email) {
        return NetWorkManager.getApiService().sendCode("api/position/hr/sendValidateEmail/" + email);
    }
}
