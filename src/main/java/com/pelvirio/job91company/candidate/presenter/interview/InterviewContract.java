/*
 * Declares the three roles of the interview screens' model–view–presenter wiring. The model turns
 * a ready request body into an RxJava Observable. The presenter takes plain arguments, builds that
 * body and calls the model. The view receives each outcome as a callback.
 */
package com.pelvirio.job91company.candidate.presenter.interview;

import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class InterviewContract {
    /**
     * Each method takes a request body that the caller has already serialised, so the model never
     * builds JSON itself.
     */
    public interface InterviewModel{
        Observable<Long> addInterview(RequestBody requestData);
        Observable<Interview> getInterviewList(RequestBody requestData);
        Observable<Response> updateInterview(RequestBody requestData);
        Observable<Response> editTime(RequestBody requestData);
    }


    public interface Persenter{
        void addInterview(Long resumeId, Long positionId, String startDate, String hrName, String hrMobile,
                          String adress,String remark,Long hrId,boolean sms,String companyName,String positionName);

        /**
         * A status of -1 makes the presenter leave the status key out of the request.
         */
        void getInterviewList(Long hrId, int status, int pageNo, int pageSize);

        /**
         * position is a list row index that goes back unchanged to onUpdateInterviewSuccess;
         * editTime does the same with onEditTimeSuccess.
         */
        void updateInterview(Long id,String tag,int position);

        void editTime(Long id,String time,int position);
    }

    public interface View{
        void addInterviewSuccess(Long id,String address, String startDate, String positionName, String companyName);

        void getInterviewListSuccess(Interview interview);

        void onFail();

        void onDateError(String msg);

        void onUpdateInterviewSuccess(int position,String status);

        void onEditTimeSuccess(int position, String time);
    }
}
