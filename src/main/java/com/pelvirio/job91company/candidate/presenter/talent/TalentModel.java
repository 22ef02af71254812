/*
 * Forwards each talent request to the service returned by NetWorkManager.getApiService() and hands
 * back that Observable unchanged. The presenter then adds scheduling and subscription.
 */
package com.pelvirio.job91company.candidate.presenter.talent;

import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.network.NetWorkManager;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class TalentModel implements TalentContract.TalentModel{
    @Override
    public Observable<RecommenTalentList> getRecommendTalentList(Long positionId, int pageNo, int pageSize) {
        return NetWorkManager.getApiService().getRecommendTalentList(positionId,pageNo,pageSize);
    }

    @Override
    public Observable<RecommenTalentList> getNewRecommendTalentList(RequestBody jsonBody) {
        return NetWorkManager.getApiService().getNewRecommendTalent(jsonBody);
    }

    @Override
    public Observable<ResumeDetail> getResumeDetail(Long resumeId) {
        return NetWorkManager.getApiService().getResumeDetail(resumeId);
    }

    @Override
    public Observable<SearchTalentList> getSearchTalentList(RequestBody jsonBody) {
        return NetWorkManager.getApiService().getSearchTalentList(jsonBody);
    }

    @Override
    public Observable<String> downloadResume(Long resumeId,int recmd) {
        // The download path is built here rather than by the API service. For example, resumeId 12
        // and recmd 1 give "api/position/resume/download/12?recmd=1". Java string concatenation
        // turns a null resumeId into the text "null" in the path.
        return NetWorkManager.getApiService().downloadResume("api/position/resume/download/"+resumeId+"?recmd="+recmd);
    }

}
