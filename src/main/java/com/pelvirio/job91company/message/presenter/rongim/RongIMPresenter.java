/*
 * Runs the Rong IM server calls through RongIMModel and reports each successful result to the
 * View. Every method builds its request and passes it through RxUtil.rxSchedulerHelper with a host
 * component. It then subscribes a DefaultObserver whose onSuccess calls the matching View
 * callback, so only the success path is handled here. Each method is bound to a fixed host:
 * getRcToken, getGroupInfosForActivity and the seven-argument joinGroup use the activity, while
 * the other three use the fragment. Callers therefore pick the method that matches the constructor
 * they used.
 */
package com.pelvirio.job91company.message.presenter.rongim;

import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.common.bean.GroupInfo;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RongIMPresenter implements RongIMContract.Persenter {
    private RongIMContract.View view;
    private RongIMModel model;

    /**
     * Each constructor sets only one of these three hosts and leaves the others null; that host is
     * what the scheduler helper receives.
     */
    private RxAppCompatActivity mContext;
    private RxFragment mFragment;
    private RxFragmentActivity mFragmentActivity;

    public RongIMPresenter(RongIMModel model, RongIMContract.View view, RxAppCompatActivity mContext) {
        this.view = view;
        this.model = model;
        this.mContext = mContext;
    }

    public RongIMPresenter(RongIMModel model, RongIMContract.View view, RxFragmentActivity mFragmentActivity) {
        this.view = view;
        this.model = model;
        this.mFragmentActivity = mFragmentActivity;
    }

    public RongIMPresenter(RongIMModel model, RongIMContract.View view, RxFragment mFragment) {
        this.view = view;
        this.model = model;
        this.mFragment = mFragment;
    }

    @Override
    public void getRcToken() {
        model.getRcToken()
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                CompanyApplication.savaRongToken(s);
                view.getRcTokenSuccess(s);
            }
        });
    }

    @Override
    public void joinGroup(Long positionId, Long resumeId) {
        // Only positionId and resumeId go into the JSON body. For example, 5 and 9 give an object
        // with positionId 5 and resumeId 9.
        Map<String, Long> params = new HashMap<>();
        params.put("positionId", positionId);
        params.put("resumeId", resumeId);
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(params));
        model.joinGroup(mRequestBody)
                .compose(RxUtil.rxSchedulerHelper(mFragment))
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onSuccess(Long id) {
                        view.JoinGroupSuccess(id);
                    }
                });
    }

    /**
     * Sends the same two-field body as joinGroup(positionId, resumeId). The other arguments are
     * only captured for the success callback, which passes the server's Long in the view's second
     * slot (isBack) and the rest unchanged.
     */
    public void joinGroup(Long interviewId,Long positionId, Long resumeId, String address, String startDate, String positionName, String companyName) {
        Map<String, Long> params = new HashMap<>();
        params.put("positionId", positionId);
        params.put("resumeId", resumeId);
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(params));
        model.joinGroup(mRequestBody)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onSuccess(Long id) {
                        view.JoinGroupSuccess(interviewId,id,positionId,resumeId,address,startDate,positionName,companyName);
                    }
                });
    }

    /**
     * Same flow as getRcToken, including saving the token, but bound to the fragment host.
     */
    public void getRcTokenForFragment() {
        model.getRcToken()
                .compose(RxUtil.rxSchedulerHelper(mFragment))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        CompanyApplication.savaRongToken(s);
                        view.getRcTokenSuccess(s);
                    }
                });
    }

    @Override
    public void getGroupInfos(String type) {
        model.getGroupInfos(type)
                .compose(RxUtil.rxSchedulerHelper(mFragment))
                .subscribe(new DefaultObserver<List<GroupInfo>>() {
                    @Override
                    public void onSuccess(List<GroupInfo> value) {
                        view.getGroupInfosSuccess(value);
                    }
                });
    }

    /**
     * Same as getGroupInfos but bound to the activity host.
     */
    public void getGroupInfosForActivity(String type) {
        model.getGroupInfos(type)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<List<GroupInfo>>() {
                    @Override
                    public void onSuccess(List<GroupInfo> value) {
                        view.getGroupInfosSuccess(value);
                    }
                });
    }

    @Override
    public void listRcGroup(String group) {

    }
}
