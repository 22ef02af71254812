/*
 * Drives the position screens. Each method calls one PositionModel operation, composes it with an
 * RxUtil scheduler transformer tied to a fragment or an activity, and subscribes a DefaultObserver
 * whose callbacks forward results to the View. Write operations first put their arguments into a
 * map and serialize it with RxUtil.gsonToJson into a JSON request body. For publish, update, del
 * and changePositionStatus, an exception reason of RESPONSE_200_NULL_DATA counts as success, so a
 * reply with no data still reaches the success callback.
 */
package com.pelvirio.job91company.position.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

/**
 * Holds a model and a view plus either an activity or a fragment, depending on which constructor
 * built it.
 */
public class PositionPresenter implements PositionContract.Persenter {

    private PositionContract.View view;
    private PositionModel model;
    /**
     * Set only by the fragment constructor; getPositionList and refreshPosition bind to it, and
     * refreshPosition also takes its toast context from it.
     */
    private RxFragment rxFragment;
    /**
     * Set only by the activity constructor; every other operation binds its stream to it.
     */
    private RxAppCompatActivity mContext;

    /**
     * For an activity host: leaves rxFragment null, so use it only for the mContext-bound
     * operations.
     */
    public PositionPresenter(PositionModel model, PositionContract.View view, RxAppCompatActivity context) {
        this.model = model;
        this.view = view;
        this.mContext = context;
    }


    /**
     * For a fragment host: leaves mContext null, so use it for getPositionList and
     * refreshPosition.
     */
    public PositionPresenter(PositionModel model, PositionContract.View view, RxFragment rxFragment) {
        this.model = model;
        this.view = view;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getPositionList(int page, int size, int status) {
        // Failure and exception both run DefaultObserver's own handling first and then
        // view.onFail, so the view hears about both kinds of failure through one callback.
        model.getPositionList(page, size, status)
                .compose(RxUtil.<PositionList>rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<PositionList>() {
                    @Override
                    public void onSuccess(PositionList positionList) {
                        // The page data is handed to the view as received, with no merging across
                        // pages here.
                        view.getPositioListSuccess(positionList);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.onFail();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        view.onFail();
                    }
                });
    }

    @Override
    public void getPositionDetail(Long positionId) {

        // Uses the dialog variant of the scheduler helper. Only success is overridden, so errors
        // go to DefaultObserver's default handling and the view gets no callback.
        model.getPositionDetail(positionId).compose(RxUtil.<PositionDetail>rxDialogSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<PositionDetail>() {
                    @Override
                    public void onSuccess(PositionDetail positionDetail) {
                        view.getPositionDetailSuccess(positionDetail);
                    }
                });

    }

    @Override
    public void refreshPosition(final Long id) {
        // id is final so the anonymous observer can pass it back to onRefreshSuccess.
        model.refreshPosition(id).compose(RxUtil.<Response>rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onRefreshSuccess(id);
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // A reply with empty data counts as a successful refresh: a toast is shown
                        // and the view is told. RE_REFRESH only shows a wait toast. super is not
                        // called, so any other reason produces no message and no callback.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                            Toast.makeText(rxFragment.getContext(), "刷新岗位成功", Toast.LENGTH_SHORT).show();
                            view.onRefreshSuccess(id);
                        } else if (reason == ExceptionReason.RE_REFRESH) {
                            Toast.makeText(rxFragment.getContext(), "请稍后刷新", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void changePositionStatus(Long positionId, final boolean isClose) {
        // The body is {positionId, close}, and isClose picks both the server flag and the message;
        // e.g. true sends close:true and reports the closed message.
        Map map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("close", isClose);
        // Sent as UTF-8 JSON, the same media type that publish, update and del use.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.changePositionStatus(body).compose(RxUtil.<Response>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onChangeSuccess(isClose ? "已关闭岗位" : "已成功开启岗位");
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // A reply without data is treated as the same success; other reasons fall
                        // back to DefaultObserver.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                            view.onChangeSuccess(isClose ? "已关闭岗位" : "已成功开启岗位");
                        } else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void getHotPositions() {
        // onFail and onException are overridden empty as well, so no DefaultObserver handling runs
        // for this call and only success reaches the view.
        model.getHotPositions().compose(RxUtil.<HostPosition>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<HostPosition>() {
                    @Override
                    public void onSuccess(HostPosition hostPosition) {
                        view.getHotPositionsSuccess(hostPosition);
                    }

                    // errors are silently ignored
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    @Override
    public void getCategoryList() {
        // Same empty error handling as getHotPositions; the category list reaches the view only on
        // success.
        model.getCategoryList().compose(RxUtil.<List<JobCategory>>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<List<JobCategory>>() {
                    @Override
                    public void onSuccess(List<JobCategory> list) {
                        view.getCategoryListSuccess(list);
                    }

                    // errors are silently ignored
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    @Override
    public void publish(String address, Long categoryId, String categoryName, String cityName, String content, String district, String education, String exp, int hireNum, double latitude, double longitude, int minSalary, String name, String oneCategory, String province, String requirement, int salary, String sex, String twoCategory, String welfareTags, String workType, String street) {

        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message at a time and no request is built until every check passes.
        if (TextUtils.isEmpty(name)) {
            view.onDateError("请输入岗位名称");
            return;
        }

        if (TextUtils.isEmpty(categoryName)) {
            view.onDateError("请选择岗位类别");
            return;
        }

        // workType is accepted only if MDectionary maps it to a code of 1 or more; the same lookup
        // produces the workType value sent below.
        if (MDectionary.getCodeByWorkType(workType) < 1) {
            view.onDateError("请选择岗位性质");
            return;
        }

        // Province, city and district each have their own check but share one message.
        if (TextUtils.isEmpty(province)) {
            view.onDateError("请选择所在城市");
            return;
        }

        if (TextUtils.isEmpty(cityName)) {
            view.onDateError("请选择所在城市");
            return;
        }

        if (TextUtils.isEmpty(district)) {
            view.onDateError("请选择所在城市");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            view.onDateError("请填写详细地址");
            return;
        }

        // A hireNum of 0 or below is rejected; 1 is the smallest accepted count.
        if (hireNum < 1) {
            view.onDateError("招聘人数至少为1");
            return;
        }

        if (TextUtils.isEmpty(exp)) {
            view.onDateError("请选择工作经验");
            return;
        }

        if (TextUtils.isEmpty(education)) {
            view.onDateError("请选择学历要求");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            view.onDateError("请输入工作内容");
            return;
        }

        if (TextUtils.isEmpty(requirement)) {
            view.onDateError("请输入岗位要求");
            return;
        }

        if (TextUtils.isEmpty(welfareTags)) {
            view.onDateError("请选择企业亮点");
            return;
        }

        // The length checks come after the emptiness checks, which keeps length() from being
        // called on null. A 15-character content passes the emptiness check but stops here.
        if (content.length() < 20) {
            view.onDateError("工作内容长度至少为20");
            return;
        }

        if (requirement.length() < 20) {
            view.onDateError("工作要求长度至少为20");
            return;
        }

        // The raw map is serialized as JSON. education, exp and workType are sent as MDectionary
        // codes, and all other fields as passed; street, sex and the category parts are not
        // checked and go through as given.
        Map map = new HashMap();
        map.put("address", address);
        map.put("categoryId", categoryId);
        map.put("categoryName", categoryName);
        map.put("cityName", cityName);
        map.put("content", content);
        map.put("district", district);
        map.put("education", MDectionary.getCodeFromXueli(education));
        map.put("exp", MDectionary.getCodeByJingyan(exp));
        map.put("hireNum", hireNum);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("minSalary", minSalary);
        map.put("name", name);
        map.put("oneCategory", oneCategory);
        map.put("province", province);
        map.put("requirement", requirement);
        map.put("salary", salary);
        map.put("street", street);
        map.put("sex", sex);
        map.put("twoCategory", twoCategory);
        map.put("welfareTags", welfareTags);
        // Recomputed with the same lookup that gated the input above.
        map.put("workType", MDectionary.getCodeByWorkType(workType));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.publish(body).compose(RxUtil.<Response>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onPublishSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // A successful reply with no data still counts as published; other reasons
                        // use DefaultObserver's handling.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                            view.onPublishSuccess();
                        } else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void update(Long id, String address, Long categoryId, String categoryName, String cityName, String content, String district, String education, String exp, int hireNum, double latitude, double longitude, int minSalary, String name, String oneCategory, String province, String requirement, int salary, String sex, String twoCategory, String welfareTags, String workType, String street) {

        // Same checks, in the same order, as publish, minus the hireNum and minimum-length checks.
        // An update can therefore send content under 20 characters or a hireNum below 1.
        if (TextUtils.isEmpty(name)) {
            view.onDateError("请输入岗位名称");
            return;
        }

        if (TextUtils.isEmpty(categoryName)) {
            view.onDateError("请选择岗位类别");
            return;
        }

        if (MDectionary.getCodeByWorkType(workType) < 1) {
            view.onDateError("请选择岗位性质");
            return;
        }

        if (TextUtils.isEmpty(province)) {
            view.onDateError("请选择所在城市");
            return;
        }

        if (TextUtils.isEmpty(cityName)) {
            view.onDateError("请选择所在城市");
            return;
        }

        if (TextUtils.isEmpty(district)) {
            view.onDateError("请选择所在城市");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            view.onDateError("请填写详细地址");
            return;
        }

        if (TextUtils.isEmpty(exp)) {
            view.onDateError("请选择工作经验");
            return;
        }

        if (TextUtils.isEmpty(education)) {
            view.onDateError("请选择学历要求");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            view.onDateError("请输入工作内容");
            return;
        }

        if (TextUtils.isEmpty(requirement)) {
            view.onDateError("请输入岗位要求");
            return;
        }

        if (TextUtils.isEmpty(welfareTags)) {
            view.onDateError("请选择企业亮点");
            return;
        }

        Map map = new HashMap();
        map.put("address", address);
        // Same body as publish plus id, which names the position to change.
        map.put("id", id);
        map.put("categoryId", categoryId);
        map.put("categoryName", categoryName);
        map.put("cityName", cityName);
        map.put("content", content);
        map.put("district", district);
        map.put("education", MDectionary.getCodeFromXueli(education));
        map.put("exp", MDectionary.getCodeByJingyan(exp));
        map.put("hireNum", hireNum);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("minSalary", minSalary);
        map.put("name", name);
        map.put("oneCategory", oneCategory);
        map.put("province", province);
        map.put("requirement", requirement);
        map.put("salary", salary);
        map.put("street", street);
        map.put("sex", sex);
        map.put("twoCategory", twoCategory);
        map.put("welfareTags", welfareTags);
        map.put("workType", MDectionary.getCodeByWorkType(workType));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.update(body).compose(RxUtil.<Response>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        // update reports through onPublishSuccess, since View has no separate
                        // update callback.
                        view.onPublishSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                            view.onPublishSuccess();
                        } else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void del(boolean fromOpening, Long positionId) {
        // fromOpening travels as hide next to positionId; a reply without data is also taken as
        // deleted.
        Map map = new HashMap();
        map.put("hide", fromOpening);
        map.put("positionId", positionId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.del(body).compose(RxUtil.<Response>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        view.onDelSuccess();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                            view.onDelSuccess();
                        } else {
                            super.onException(reason);
                        }
                    }
                });
    }

    @Override
    public void getWelfareTag() {
        // Only success is overridden, so failures get DefaultObserver's default handling and no
        // view callback.
        model.getWelfareTag().compose(RxUtil.<List<NetWelfare>>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<List<NetWelfare>>() {
                    @Override
                    public void onSuccess(List<NetWelfare> netWelfares) {
                        view.getWelfareTagSuceess(netWelfares);
                    }
                });
    }
}
