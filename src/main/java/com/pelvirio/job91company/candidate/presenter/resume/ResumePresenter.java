/*
 * Checks resume actions, builds JSON request bodies from plain arguments, sends them through
 * ResumeModel and turns each result into a view callback. Every call serialises a HashMap with
 * RxUtil.gsonToJson into an application/json UTF-8 body, composes RxUtil.rxSchedulerHelper with a
 * lifecycle owner and subscribes a DefaultObserver. setRemark, delRemark and reportForAct bind to
 * the activity from the first constructor, and every other call binds to the fragment from the
 * second. Every call other than the two list loads treats the RESPONSE_200_NULL_DATA exception as
 * success; the list loads send both failure codes and exceptions to view.onFail.
 */
package com.pelvirio.job91company.candidate.presenter.resume;

import android.text.TextUtils;

import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

public class ResumePresenter implements ResumeContract.Persenter {
    /**
     * Only one of mContext and rxFragment is set, depending on the constructor used; the other
     * stays null.
     */
    private RxAppCompatActivity mContext;
    private ResumeContract.View view;
    private ResumeModel model;
    private RxFragment rxFragment;

    public ResumePresenter(ResumeModel m, ResumeContract.View v, RxAppCompatActivity c){
        this.model = m;
        this.view = v;
        this.mContext = c;
    }

    public ResumePresenter(ResumeModel m, ResumeContract.View v, RxFragment f){
        this.model = m;
        this.view = v;
        this.rxFragment = f;
    }


    /**
     * Empty or null content is rejected with a message before any request is made, while resumeId
     * is sent as given with no check. A returned Long and the null-data exception both lead to
     * setRemarkSuccess, and the returned value is not read.
     */
    @Override
    public void setRemark(Long resumeId, String content) {
        if (TextUtils.isEmpty(content)) {
            view.onDataError("备注不能为空");
            return;
        }

        Map map = new HashMap();
        map.put("resumeId",resumeId);
        map.put("content",content);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.setRemark(body)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        view.setRemarkSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.setRemarkSuccess();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void delRemark(Long resumeId) {
        // Passes resumeId straight to the model instead of in a body. It reports through the same
        // setRemarkSuccess callback as setRemark, so the callback alone does not tell an add from
        // a delete.
        model.delRemark(resumeId)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.setRemarkSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.setRemarkSuccess();
                        }else {
                            super.onException(reason);
                        }
                    }
                });

    }

    /**
     * Sends only action, pageSize and pageNo; for example, action 2, size 10 and page 1 give a
     * body with exactly those three keys. A failure code or any exception runs the base handling
     * first and then calls view.onFail.
     */
    @Override
    public void getResumeListAction(int action, int pageSize, int pageNo) {
        Map map = new HashMap();
        map.put("action",action);
        map.put("pageSize",pageSize);
        map.put("pageNo",pageNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));

        model.getResumeListAction(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<ResumeList>() {
                    @Override
                    public void onSuccess(ResumeList cs) {
                        view.getResumeListSuccess(cs);
                    }

                    @Override
                    public void onFail(String code) {
                        super.onFail(code);
                        view.onFail();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        view.onFail();
                    }
                });
    }

    /**
     * Adds each filter only when it is set. positionId and hrId must be above zero, and xueli and
     * jingyan must be non-empty; when set, those two are turned into codes through MDectionary and
     * sent as education and exp. positionId and hrId are unboxed in the checks, so pass 0 rather
     * than null to skip them. For example, positionId 0, empty xueli and jingyan, and hrId 5
     * produce a body with only action, pageSize, pageNo and hrId. Results and failures reach the
     * same view callbacks as getResumeListAction.
     */
    public void getResumeListFilter(int action, int pageSize, int pageNo,Long positionId,String xueli,String jingyan,Long hrId){
        Map map = new HashMap();
        map.put("action",action);
        map.put("pageSize",pageSize);
        map.put("pageNo",pageNo);
        if (positionId > 0){
            map.put("positionId",positionId);
        }
        if (!TextUtils.isEmpty(xueli)){
            map.put("education",MDectionary.getCodeFromXueli(xueli));
        }
        if (!TextUtils.isEmpty(jingyan)){
            map.put("exp",MDectionary.getCodeByJingyan(jingyan));
        }
        if (hrId > 0){
            map.put("hrId",hrId);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));

        model.getResumeListAction(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<ResumeList>() {
                    @Override
                    public void onSuccess(ResumeList cs) {
                        view.getResumeListSuccess(cs);
                    }

                    @Override
                    public void onFail(String code) {
                        super.onFail(code);
                        view.onFail();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        view.onFail();
                    }
                });
    }

    /**
     * The body carries only resumeId and no follow flag. The view hears of the change through
     * onFollowChange, either on success or on the null-data exception.
     */
    @Override
    public void followResume(Long resumeId) {
        Map map = new HashMap();
        map.put("resumeId",resumeId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));

        model.followResume(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onFollowChange();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onFollowChange();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Sends the same request as followResume, but passes the row position back through
     * onListFollowChange so the caller knows which row changed.
     */
    public void followResumeWithListPosition(Long resumeId,int position) {
        Map map = new HashMap();
        map.put("resumeId",resumeId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));

        model.followResume(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onListFollowChange(position);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onListFollowChange(position);
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Sends resumeId and reason and binds to the fragment; reportForAct below sends the same body
     * with the same callbacks but binds to the activity.
     */
    @Override
    public void report(Long resumeId, String reason) {
        Map map = new HashMap();
        map.put("resumeId",resumeId);
        map.put("reason",reason);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.report(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onReportSuccess();
                    }

                    // Inside this handler the name reason refers to the ExceptionReason parameter,
                    // which hides the report's reason string.
                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onReportSuccess();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Binds to mContext, so it suits a presenter built with the activity constructor.
     */
    public void reportForAct(Long resumeId, String reason){
        Map map = new HashMap();
        map.put("resumeId",resumeId);
        map.put("reason",reason);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.report(body)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onReportSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onReportSuccess();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Always sends status -1 along with positionId and resumeId. On success or the null-data
     * exception the row position goes to onUnSuiteSuccess, and the returned Long is not read.
     */
    @Override
    public void unSuite(Long positionId, Long resumeId, int position) {
        Map map = new HashMap();
        map.put("positionId",positionId);
        map.put("resumeId",resumeId);
        map.put("status",-1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.unSuite(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        view.onUnSuiteSuccess(position);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onUnSuiteSuccess(position);
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Passes the two ids straight to the model. On success or the null-data exception the view
     * gets back the resumeId it supplied through onCountSuccess, which tells it which resume was
     * counted.
     */
    @Override
    public void countBrowse(Long resumeId, Long positionId) {
        model.countBrowse(resumeId,positionId)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onCountSuccess(resumeId);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA){
                            view.onCountSuccess(resumeId);
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }
}
