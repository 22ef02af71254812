/*
 * Declares the talent feature's three roles. TalentModel turns requests into Observables of
 * response beans. Persenter takes plain arguments, builds those requests and subscribes. View
 * receives each outcome through a success or failure callback. Request bodies for the
 * new-recommendation and search calls are built by the Persenter side and handed to TalentModel as
 * a RequestBody.
 */
package com.pelvirio.job91company.candidate.presenter.talent;

import android.support.annotation.Nullable;

import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.network.observer.DefaultObserver;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class TalentContract {
    /**
     * Each method only returns an Observable; threading, lifecycle binding and subscription are
     * applied by whoever calls it.
     */
    public interface TalentModel{
        Observable<RecommenTalentList> getRecommendTalentList(Long positionId, int pageNo, int pageSize);
        Observable<RecommenTalentList> getNewRecommendTalentList(RequestBody body);
        Observable<ResumeDetail> getResumeDetail(Long resumeId);
        Observable<SearchTalentList> getSearchTalentList(RequestBody body);
        Observable<String> downloadResume(Long resumeId,int recmd);
    }
    public interface Persenter{
        void getRecommendTalentList(Long positionId, int pageNo, int pageSize);
        void getNewRecommendTalentList(Long positionId, int pageNo, int pageSize);
        void getResumeDetail(Long resumeId);
        /**
         * The first argument is sent as the search keyword. Filters marked Nullable are left out
         * of the request when null or empty.
         */
        void getSearchTalentList(String Id, @Nullable String hopeCity, @Nullable String hopeDistrict, @Nullable String hopeStreet,
                                 @Nullable String education, @Nullable String hopeTrade, @Nullable String exp,
                                 @Nullable String hopeSalary,@Nullable String arrival, int pageNo,
                                 int pageSize, @Nullable String sex, @Nullable String age);
        void downloadResume(Long resumeId,int recmd);
    }
    /**
     * Recommend-list failures carry an ExceptionReason. Resume-detail failures split into onNoVip
     * and onFail. Search and download failures carry no detail.
     */
    public interface View{
        void getRecommendTalentListSuccess(RecommenTalentList recommenTalentList);
        void getRecommendTalentListFail(DefaultObserver.ExceptionReason reason);
        void getResumeDetailSuccess(ResumeDetail resumeDetailList);
        void onNoVip();
        void onFail();
        void getSearchTalentListSuccess(SearchTalentList recommenTalentList);
        void getSearchTalentListFail();
        void downloadResumeSuccess(String url);
        void downloadFail();
    }
}
