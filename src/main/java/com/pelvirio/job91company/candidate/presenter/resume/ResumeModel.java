/*
 * Forwards each resume request to the shared API service from NetWorkManager and returns the
 * resulting Observable unchanged. Body-based calls pass the presenter's JSON through, while
 * delRemark and countBrowse pass their ids directly. The class has no fields, so any instance can
 * serve any presenter.
 */
package com.pelvirio.job91company.candidate.presenter.resume;

import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ResumeModel  implements ResumeContract.ResumeModel{

    @Override
    public Observable<Long> setRemark(RequestBody requestData) {
        return NetWorkManager.getApiService().setRemark(requestData);
    }

    @Override
    public Observable<Response> delRemark(Long resumeId) {
        return NetWorkManager.getApiService().delRemark(resumeId);
    }

    @Override
    public Observable<ResumeList> getResumeListAction(RequestBody requestData) {
        return NetWorkManager.getApiService().getResumeListAction(requestData);
    }

    /**
     * Maps to the service's follow method. The presenter uses this one call for both followResume
     * and followResumeWithListPosition.
     */
    @Override
    public Observable<Response> followResume(RequestBody requestData) {
        return NetWorkManager.getApiService().follow(requestData);
    }

    @Override
    public Observable<Response> report(RequestBody requestData) {
        return NetWorkManager.getApiService().report(requestData);
    }

    @Override
    public Observable<Long> unSuite(RequestBody requestData) {
        return NetWorkManager.getApiService().unSuite(requestData);
    }

    @Override
    public Observable<Response> countBrowse(Long resumeId, Long positionId) {
        return NetWorkManager.getApiService().countBrowse(resumeId,positionId);
    }
}
