/*
 * Forwards each interview request body to the shared API service from NetWorkManager and returns
 * the service's Observable unchanged. Scheduling, subscription and result handling are left to the
 * presenter.
 */
package com.pelvirio.job91company.candidate.presenter.interview;

import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class InterviewModel  implements InterviewContract.InterviewModel{

    /**
     * The class has no fields, so any instance behaves the same as any other.
     */
    public InterviewModel(){

    }

    @Override
    public Observable<Long> addInterview(RequestBody requestData) {
        return NetWorkManager.getApiService().addInterview(requestData);
    }

    @Override
    public Observable<Interview> getInterviewList(RequestBody requestData) {
        return NetWorkManager.getApiService().getInterviewList(requestData);
    }

    @Override
    public Observable<Response> updateInterview(RequestBody requestData) {
        return NetWorkManager.getApiService().updateInterview(requestData);
    }

    @Override
    public Observable<Response> editTime(RequestBody requestData) {
        return NetWorkManager.getApiService().updateInterview(requestData);
    }
}
