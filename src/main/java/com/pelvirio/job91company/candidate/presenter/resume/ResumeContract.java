/*
 * Declares the model, presenter and view roles for the resume screens. The model returns
 * Observables from request bodies or raw ids, the presenter takes plain arguments, and the view
 * receives results as callbacks. Adding and deleting a remark both report through
 * setRemarkSuccess. Follow changes come back as onFollowChange or, for list rows, as
 * onListFollowChange with the row position.
 */
package com.pelvirio.job91company.candidate.presenter.resume;

import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ResumeContract {
    public interface ResumeModel{
        Observable<Long> setRemark(RequestBody requestData);
        /**
         * delRemark and countBrowse take raw ids instead of a JSON body.
         */
        Observable<Response> delRemark(Long resumeId);
        Observable<ResumeList> getResumeListAction(RequestBody requestData);
        Observable<Response> followResume(RequestBody requestData);
        Observable<Response> report(RequestBody requestData);
        Observable<Long> unSuite(RequestBody requestData);
        Observable<Response> countBrowse(Long resumeId,Long positionId);
    }

    public interface Persenter{
        void setRemark(Long resumeId, String content);

        void delRemark(Long resumeId);

        void getResumeListAction(int action, int pageSize, int pageNo);

        void followResume(Long resumeId);

        void report(Long resumeId, String reason);

        /**
         * position is a list row index that is passed through to onUnSuiteSuccess.
         */
        void unSuite(Long positionId,Long resumeId,int position);

        void countBrowse(Long resumeId,Long positionId);
    }

    public interface View{
        void setRemarkSuccess();

        void getResumeListSuccess(ResumeList resumeList);

        void onFail();

        void onDataError(String msg);

        void onFollowChange();

        void onListFollowChange(int position);

        void onReportSuccess();

        void onCountSuccess(Long resumeId);

        void onUnSuiteSuccess(int position);
    }
}
