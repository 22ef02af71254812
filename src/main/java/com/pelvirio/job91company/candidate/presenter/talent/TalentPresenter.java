/*
 * Drives the talent screens. Each method asks TalentModel for an Observable, composes it with an
 * RxUtil scheduler helper bound to either the fragment or the activity, and subscribes a
 * DefaultObserver. That observer's overrides forward results and failures to TalentContract.View.
 * Search and new-recommendation calls first fill a parameter map and serialize it with
 * RxUtil.gsonToJson into a JSON RequestBody. Which lifecycle owner is set depends on the
 * constructor used. A presenter therefore suits only the methods that compose with that owner.
 * Callbacks an observer does not override fall back to DefaultObserver's own handling.
 */
package com.pelvirio.job91company.candidate.presenter.talent;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

public class TalentPresenter implements TalentContract.Persenter{
    /**
     * Set only by the fragment constructor. Used by getRecommendTalentList,
     * getNewRecommendTalentList, getRecommendTalentListNoDialog, getResumeDetail,
     * getResumeDetailDialog, getSearchTalentListForFragment and downloadResume.
     */
    private RxFragment rxFragment;
    /**
     * Set only by the activity constructor. Used by getResumeDetailForActivity,
     * getSearchTalentList and downloadResumeForAct.
     */
    private RxAppCompatActivity mContext;
    private TalentModel model;
    private TalentContract.View view;
    /**
     * Activity-bound presenter: rxFragment stays null, so use it with the methods composed with
     * mContext.
     */
    public TalentPresenter(TalentModel model, TalentContract.View view, RxAppCompatActivity mContext) {
        this.model = model;
        this.view = view;
        this.mContext = mContext;
    }

    /**
     * Fragment-bound presenter: mContext stays null, so use it with the methods composed with
     * rxFragment.
     */
    public TalentPresenter(TalentModel model, TalentContract.View view, RxFragment rxFragment) {
        this.model = model;
        this.view = view;
        this.rxFragment = rxFragment;
    }

    /**
     * Requests one page for a position. Both outcomes go to the recommend-list callbacks, and the
     * ExceptionReason is passed on so the view can tell failures apart.
     */
    @Override
    public void getRecommendTalentList(Long positionId, int pageNo, int pageSize) {
        model.getRecommendTalentList(positionId, pageNo, pageSize)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<RecommenTalentList>() {
                    @Override
                    public void onSuccess(RecommenTalentList recommenTalentList) {
                        view.getRecommendTalentListSuccess(recommenTalentList);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        view.getRecommendTalentListFail(reason);
                    }
                });
    }

    @Override
    public void getNewRecommendTalentList(Long positionId, int pageSize, int pageNo) {
        // Unlike getRecommendTalentList, the arguments travel as a JSON object with positionId,
        // pageNo and pageSize keys rather than as separate values. Results and failures reach the
        // same view callbacks.
        Map<String,Object> params = new HashMap<>();
        params.put("positionId",positionId);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // The map is serialized with RxUtil.gsonToJson and tagged as UTF-8 JSON. The model
        // forwards this body unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),RxUtil.gsonToJson(params));
        model.getNewRecommendTalentList(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<RecommenTalentList>() {
                    @Override
                    public void onSuccess(RecommenTalentList recommenTalentList) {
                        view.getRecommendTalentListSuccess(recommenTalentList);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        view.getRecommendTalentListFail(reason);
                    }
                });
    }

    /**
     * Sends the same request, with the same scheduler helper and the same view callbacks, as
     * getRecommendTalentList.
     */
    public void getRecommendTalentListNoDialog(Long positionId, int pageNo, int pageSize) {
        model.getRecommendTalentList(positionId, pageNo, pageSize)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<RecommenTalentList>() {
                    @Override
                    public void onSuccess(RecommenTalentList recommenTalentList) {
                        view.getRecommendTalentListSuccess(recommenTalentList);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        view.getRecommendTalentListFail(reason);
                    }
                });
    }

    /**
     * The resume-detail failure paths split by how DefaultObserver reports them. Classified
     * exceptions go straight to onFail. A failure message may instead lead to onNoVip.
     */
    @Override
    public void getResumeDetail(Long resumeId) {
        model.getResumeDetail(resumeId)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<ResumeDetail>() {
                    @Override
                    public void onSuccess(ResumeDetail resumeDetail) {
                        view.getResumeDetailSuccess(resumeDetail);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        view.onFail();
                    }

                    // Only delegates to DefaultObserver; this override itself makes no view call.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // DefaultObserver's handling runs first, then the message text picks the
                    // callback. A response containing the membership-purchase phrase goes to
                    // onNoVip, and any other message goes to onFail. A null errorResponse would
                    // throw at contains.
                    @Override
                    public void onFail(String errorResponse) {
                        super.onFail(errorResponse);
                        if (errorResponse.contains("请购买会员套餐")){
                            view.onNoVip();
                        }else {
                            view.onFail();
                        }
                    }
                });
    }

    /**
     * Same request as getResumeDetail but composed with rxDialogSchedulerHelper. Every failure
     * path, including onError, ends in view.onFail with no membership check, so onNoVip is never
     * called from here.
     */
    public void getResumeDetailDialog(Long resumeId) {
        model.getResumeDetail(resumeId)
                .compose(RxUtil.rxDialogSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<ResumeDetail>() {
                    @Override
                    public void onSuccess(ResumeDetail resumeDetail) {
                        view.getResumeDetailSuccess(resumeDetail);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        view.onFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onFail();
                    }

                    @Override
                    public void onFail(String errorResponse) {
                        super.onFail(errorResponse);
                        view.onFail();
                    }
                });
    }

    /**
     * Only success is forwarded. Exceptions, errors and failure messages are left to
     * DefaultObserver, and the view receives no callback for them.
     */
    public void getResumeDetailForActivity(Long resumeId) {
        model.getResumeDetail(resumeId)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<ResumeDetail>() {
                    @Override
                    public void onSuccess(ResumeDetail resumeDetail) {
                        view.getResumeDetailSuccess(resumeDetail);
                    }
                });
    }

    /**
     * keyword, pageNo and pageSize are always put. Each optional filter is added only when
     * TextUtils.isEmpty is false, so null and "" both leave its key out. For example, hopeCity "X"
     * with every other filter null yields a map with just keyword, pageNo, pageSize and hopeCity.
     */
    @Override
    public void getSearchTalentList(String keyworld, @Nullable String hopeCity,
                                    @Nullable String hopeDistrict, @Nullable String hopeStreet,
                                    @Nullable String education, @Nullable String hopeTrade,
                                    @Nullable String exp, @Nullable String hopeSalary,
                                    @Nullable String arrival, int pageNo, int pageSize,
                                    @Nullable String sex,@Nullable String age) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyworld);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(hopeCity)) {
            params.put("hopeCity", hopeCity);
        }
        if (!TextUtils.isEmpty(hopeDistrict)) {
            params.put("hopeDistrict", hopeDistrict);
        }
        if (!TextUtils.isEmpty(hopeStreet)) {
            params.put("hopeStreet", hopeStreet);
        }
        // From here on, filters are sent as MDectionary codes rather than the text passed in,
        // except the trade, which is sent as passed. Location filters above go as text.
        if (!TextUtils.isEmpty(education)) {
            params.put("education", MDectionary.getCodeFromXueli(education));
        }
        if (!TextUtils.isEmpty(hopeTrade)) {
            params.put("hopeTrade", hopeTrade);
        }
        if (!TextUtils.isEmpty(exp)) {
            params.put("exp", MDectionary.getCodeByJingyan(exp));
        }
        if (!TextUtils.isEmpty(hopeSalary)) {
            params.put("hopeSalary", MDectionary.getCodeFromSmallSalary(hopeSalary));
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", MDectionary.getCodeBySex(sex));
        }
        if (!TextUtils.isEmpty(arrival)) {
            params.put("arrival", MDectionary.getCodeByArrival(arrival));
        }
        // age is sent only by this variant; getSearchTalentListForFragment has no age filter.
        if (!TextUtils.isEmpty(age)) {
            params.put("age", MDectionary.getCodeFromAge(age));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),RxUtil.gsonToJson(params));
        // Composed with mContext, so this method needs the activity constructor.
        model.getSearchTalentList(body)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<SearchTalentList>() {
                    @Override
                    public void onSuccess(SearchTalentList searchTalentList) {
                        view.getSearchTalentListSuccess(searchTalentList);
                    }

                    // Both failure paths let DefaultObserver act first and then report
                    // getSearchTalentListFail. The view is not told which kind of failure
                    // occurred.
                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        view.getSearchTalentListFail();
                    }

                    @Override
                    public void onFail(String errorResponse) {
                        super.onFail(errorResponse);
                        view.getSearchTalentListFail();
                    }
                });
    }

    /**
     * Builds the same filter map as getSearchTalentList minus age and binds to rxFragment, so it
     * needs the fragment constructor. Each failure path likewise runs DefaultObserver's handling
     * and then reports getSearchTalentListFail.
     */
    public void getSearchTalentListForFragment(String keyworld, @Nullable String hopeCity,
                                    @Nullable String hopeDistrict, @Nullable String hopeStreet,
                                    @Nullable String education, @Nullable String hopeTrade,
                                    @Nullable String exp, @Nullable String hopeSalary,
                                    @Nullable String arrival, int pageNo, int pageSize,
                                    @Nullable String sex) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyworld);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(hopeCity)) {
            params.put("hopeCity", hopeCity);
        }
        if (!TextUtils.isEmpty(hopeDistrict)) {
            params.put("hopeDistrict", hopeDistrict);
        }
        if (!TextUtils.isEmpty(hopeStreet)) {
            params.put("hopeStreet", hopeStreet);
        }
        if (!TextUtils.isEmpty(education)) {
            params.put("education", MDectionary.getCodeFromXueli(education));
        }
        if (!TextUtils.isEmpty(hopeTrade)) {
            params.put("hopeTrade", hopeTrade);
        }
        if (!TextUtils.isEmpty(exp)) {
            params.put("exp", MDectionary.getCodeByJingyan(exp));
        }
        if (!TextUtils.isEmpty(hopeSalary)) {
            params.put("hopeSalary", MDectionary.getCodeFromSmallSalary(hopeSalary));
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", MDectionary.getCodeBySex(sex));
        }
        if (!TextUtils.isEmpty(arrival)) {
            params.put("arrival", MDectionary.getCodeByArrival(arrival));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),RxUtil.gsonToJson(params));
        model.getSearchTalentList(body)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<SearchTalentList>() {
                    @Override
                    public void onSuccess(SearchTalentList searchTalentList) {
                        view.getSearchTalentListSuccess(searchTalentList);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        view.getSearchTalentListFail();
                    }

                    @Override
                    public void onFail(String errorResponse) {
                        super.onFail(errorResponse);
                        view.getSearchTalentListFail();
                    }
                });
    }

    /**
     * On success the view receives the String the service returns, named url here.
     */
    @Override
    public void downloadResume(Long resumeId,int recmd) {
        model.downloadResume(resumeId,recmd)
                .compose(RxUtil.rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String url) {
                        view.downloadResumeSuccess(url);
                    }

                    // Only PARSE_ERROR reaches downloadFail. Every other reason goes to
                    // DefaultObserver's default handling and produces no view callback.
                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason== ExceptionReason.PARSE_ERROR) {
                            view.downloadFail();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }

    /**
     * Same request and failure routing as downloadResume, but bound to the activity through
     * mContext.
     */
    public void downloadResumeForAct(Long resumeId,int recmd) {
        model.downloadResume(resumeId,recmd)
                .compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String url) {
                        view.downloadResumeSuccess(url);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason== ExceptionReason.PARSE_ERROR) {
                            view.downloadFail();
                        }else {
                            super.onException(reason);
                        }
                    }
                });
    }
}
