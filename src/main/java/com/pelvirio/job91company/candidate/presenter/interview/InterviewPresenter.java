/*
 * Checks interview arguments, packs them into JSON request bodies, sends them through
 * InterviewModel and routes each outcome to the view. Every call fills a HashMap and serialises it
 * with RxUtil.gsonToJson into an application/json UTF-8 body. It then composes
 * RxUtil.rxSchedulerHelper with a lifecycle owner and subscribes a DefaultObserver whose overrides
 * call the view. addInterview binds to the activity from the first constructor, while the list,
 * update and time calls bind to the fragment from the second, so each instance suits only the
 * calls that match the owner it was built with.
 */
package com.pelvirio.job91company.candidate.presenter.interview;

import android.text.TextUtils;

import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InterviewPresenter implements InterviewContract.Persenter {
    private InterviewContract.View view;
    private InterviewModel model;
    /**
     * Only one of mContext and rxFragment is set, depending on the constructor used; the other
     * stays null.
     */
    private RxAppCompatActivity mContext;
    private RxFragment rxFragment;

    public InterviewPresenter(InterviewModel m, InterviewContract.View v, RxAppCompatActivity c){
        this.model = m;
        this.view = v;
        mContext = c;
    }

    public InterviewPresenter(InterviewModel m, InterviewContract.View v, RxFragment f){
        this.model = m;
        this.view = v;
        rxFragment = f;
    }


    /**
     * The checks run in order and stop at the first failure, so the view sees one message at a
     * time. A resumeId of zero or less returns with no message at all. resumeId, positionId and
     * hrId are unboxed in the comparisons, so they must be non-null. For example, a filled hrName
     * and hrMobile with hrId 0 still fails the third check and gets the same message as a missing
     * name or phone.
     */
    @Override
    public void addInterview(Long resumeId, Long positionId, String startDate, String hrName,
                             String hrMobile, String adress,String remark,Long hrId,boolean sms,
                             String companyName,String positionName) {
        if (resumeId <= 0){
            return;
        }else if (positionId <= 0){
            view.onDateError("请选择面试岗位");
            return;
        } else  if (TextUtils.isEmpty(startDate)){
            view.onDateError("请选择面试时间");
            return;
        }else  if (TextUtils.isEmpty(hrName) || TextUtils.isEmpty(hrMobile) || hrId < 1){
            view.onDateError("请选择招聘负责人");
            return;
        } else  if (TextUtils.isEmpty(adress)){
            view.onDateError("请填写面试地点");
            return;
        }

        Map map = new HashMap();
        map.put("resumeId",resumeId);
        map.put("positionId",positionId);
        map.put("startDateStr",startDate);
        map.put("hrName",hrName);
        map.put("hrMobile",hrMobile);
        map.put("address",adress);
        map.put("remark",remark);
        map.put("hrId",hrId);
        map.put("sms",sms);
        map.put("companyName",companyName);


        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.addInterview(body)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onSuccess(Long inviteId) {
                        // Only the new id comes from the server; the address, date, position name
                        // and company name are passed back from the call's own arguments.
                        view.addInterviewSuccess(inviteId,adress,startDate,positionName,companyName);
                    }
                });
    }

    /**
     * A status of -1 leaves the status key out. For example, hrId 7, status -1, page 1 and size 20
     * send only hrId, pageNo and pageSize. Both a failure code and an exception run the base
     * handling first and then reach view.onFail.
     */
    @Override
    public void getInterviewList(Long hrId, int status, int pageNo, int pageSize) {
        Map map = new HashMap();
        map.put("hrId",hrId);
        if (status != -1) {
            map.put("status",status);
        }
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.getInterviewList(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Interview>() {
                    @Override
                    public void onSuccess(Interview interview) {
                        view.getInterviewListSuccess(interview);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        view.onFail();
                    }

                    @Override
                    public void onFail(String code) {
                        super.onFail(code);
                        view.onFail();
                    }
                });
    }

    /**
     * A normal response reaches the view only when its status is 200 and isRel() is true; any
     * other response causes no view call. The RESPONSE_200_NULL_DATA exception is also treated as
     * success and passes the same row position and tag, while other exceptions get only the base
     * handling.
     */
    @Override
    public void updateInterview(Long id, String tag, int position) {
        Map map = new HashMap();
        map.put("id",id);
        map.put("tag",tag);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.updateInterview(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (response.getStatus() == 200 && response.isRel()){
                            view.onUpdateInterviewSuccess(position, tag);
                        }
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onUpdateInterviewSuccess(position, tag);
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Follows the same success rules as updateInterview. It sends id and startDateStr, and passes
     * the row position and the new time string to onEditTimeSuccess.
     */
    @Override
    public void editTime(Long id, String startDateStr, int position) {
        Map map = new HashMap();
        map.put("id",id);
        map.put("startDateStr",startDateStr);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.updateInterview(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        if (response.getStatus() == 200 && response.isRel()){
                            view.onEditTimeSuccess(position, startDateStr);
                        }
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onEditTimeSuccess(position, startDateStr);
                        }else {
                            super.onException(reason);
                        }
                    }
                });

    }
}
