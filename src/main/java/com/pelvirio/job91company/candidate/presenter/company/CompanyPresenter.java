/*
 * Drives the company screens. Each load subscribes to one CompanyModel Observable through RxUtil's
 * scheduler helper and forwards a successful result to the view. editCompanyInfo validates the
 * form, builds a JSON body, and reports either success or the first failed check. Each load binds
 * to the activity or to the fragment given to the constructor, which is why several loads have
 * ForFragment or ForActivity twins. The fragment-bound HR loads also register that HR as the
 * current RongIM user.
 */
package com.pelvirio.job91company.candidate.presenter.company;

import android.net.Uri;
import android.text.TextUtils;

import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.RegexUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import valvilix.pelvirio.com.framelib.dectionary.MDectionary;

public class CompanyPresenter implements CompanyContract.Persenter {
    /**
     * Holds the concrete class rather than the contract interface, so getCurrentHrNoCache, which
     * only the class declares, can be called.
     */
    private CompanyModel model;
    private CompanyContract.View view;
    /**
     * Set only by the activity constructor; getCompanyHrs, getCurrentCompanyInfo, editCompanyInfo
     * and the ForActivity methods bind to it.
     */
    private RxAppCompatActivity mContext;
    /**
     * Set only by the fragment constructor; getCompanyPositions, getCurrentHrInfo, both NoCache
     * loads and the ForFragment methods bind to it.
     */
    private RxFragment rxFragment;

    public CompanyPresenter(CompanyModel model, CompanyContract.View view, RxAppCompatActivity mContext) {
        this.model = model;
        this.view = view;
        this.mContext = mContext;
    }

    //for rxFragment
    public CompanyPresenter(CompanyModel model, CompanyContract.View view, RxFragment rxFragment) {
        this.model = model;
        this.view = view;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getCompanyPositions() {
        // Fragment-bound; getCompanyPositionsForActivity is the activity-bound twin of this load.
        model.getCompanyPositions().compose(RxUtil.rxSchedulerHelper(rxFragment)).subscribe(new DefaultObserver<List<CompanyPosition>>() {
            @Override
            public void onSuccess(List<CompanyPosition> beans) {
                view.getCompanyPositionsSuccess(beans);
            }
        });
    }

    @Override
    public void getCompanyHrs() {
        model.getCompanyHrs().compose(RxUtil.rxSchedulerHelper(mContext)).subscribe(new DefaultObserver<List<Hr>>() {
            @Override
            public void onSuccess(List<Hr> beans) {
                view.getCompanyHrsSuccess(beans);
            }
        });
    }

    public void getCompanyHrsForFragment() {
        // Same request and callback as getCompanyHrs, but bound to the fragment instead of the
        // activity.
        model.getCompanyHrs().compose(RxUtil.rxSchedulerHelper(rxFragment)).subscribe(new DefaultObserver<List<Hr>>() {
            @Override
            public void onSuccess(List<Hr> beans) {
                view.getCompanyHrsSuccess(beans);
            }
        });
    }

    @Override
    public void getCurrentCompanyInfo() {
        model.getCurrentCompanyInfo().compose(RxUtil.rxSchedulerHelper(mContext)).subscribe(new DefaultObserver<CompanyInfo>() {
            @Override
            public void onSuccess(CompanyInfo beans) {
                view.getCurrentCompanyInfoSuccess(beans);
            }
        });
    }

    public void getCurrentCompanyInfoForFragment() {
        model.getCurrentCompanyInfo().compose(RxUtil.rxSchedulerHelper(rxFragment)).subscribe(new DefaultObserver<CompanyInfo>() {
            @Override
            public void onSuccess(CompanyInfo beans) {
                view.getCurrentCompanyInfoSuccess(beans);
            }
        });
    }

    @Override
    public void getCurrentHrInfo() {
        model.getCurrentHr().compose(RxUtil.rxSchedulerHelper(rxFragment)).subscribe(new DefaultObserver<Hr>() {
            @Override
            public void onSuccess(Hr bean) {
                // The view is updated before initUserInfo, so it gets the HR even when no chat
                // profile is set for lack of a head picture.
                view.getCurrentHrInfoSuccess(bean);
                initUserInfo(bean);
            }
        });
    }

    public void getCurrentHrInfoNoCache() {
        // Same as getCurrentHrInfo, but uses the model's no-cache HR endpoint; the view callback
        // and chat-user setup are identical.
        model.getCurrentHrNoCache().compose(RxUtil.rxSchedulerHelper(rxFragment)).subscribe(new DefaultObserver<Hr>() {
            @Override
            public void onSuccess(Hr bean) {
                view.getCurrentHrInfoSuccess(bean);
                initUserInfo(bean);
            }
        });
    }
    @Override
    public void getCompanyPositionsNoCache() {
        model.getCompanyPositionsNoCache().compose(RxUtil.rxSchedulerHelper(rxFragment)).subscribe(new DefaultObserver<List<CompanyPosition>>() {
            @Override
            public void onSuccess(List<CompanyPosition> beans) {
                view.getCompanyPositionsSuccess(beans);
            }
        });
    }

    @Override
    public void editCompanyInfo(String abbreviation, String address, String cityName, String description,
                                String district, String establishDate, double latitude, double longitude,
                                String logo, String pics, String province, String scale, String signAddress,
                                String street, int tradeId, String tradeName, String type, String webUrl, String welfareTags) {
        // Checks run in this order and only the first failure is reported; nothing is sent until
        // every check passes. For example, an empty logo reports the logo message even when every
        // other field is empty too.
        if (TextUtils.isEmpty(logo)) {
            view.onDataError("请选择企业logo");
        } else if (TextUtils.isEmpty(abbreviation)) {
            view.onDataError("请填写企业简称");
        } else if (!RegexUtils.checkShortName(abbreviation)) {
            view.onDataError("企业简称应为4-12个字符");
        } else if (TextUtils.isEmpty(establishDate)) {
            view.onDataError("请选择成立时间");
        } else if (MDectionary.getCodeByScale(scale) < 1) {
            view.onDataError("请选择企业规模");
        } else if (MDectionary.getCodeByType(type) < 1) {
            view.onDataError("请选择企业性质");
        } else if (TextUtils.isEmpty(tradeName)) {
            view.onDataError("请选择所属行业");
        } else if (TextUtils.isEmpty(webUrl)) {
            view.onDataError("请填写企业网站");
        } else if (TextUtils.isEmpty(province)) {
            view.onDataError("请选择所在地区");
        } else if (TextUtils.isEmpty(cityName)) {
            view.onDataError("请选择所在地区");
        } else if (TextUtils.isEmpty(district)) {
            view.onDataError("请选择所在地区");
        } else if (TextUtils.isEmpty(welfareTags)) {
            view.onDataError("请选择企业亮点");
        } else if (TextUtils.isEmpty(description)) {
            view.onDataError("请填写企业简介");
        } else if (TextUtils.isEmpty(pics)) {
            view.onDataError("请选择企业风采");
        } else {
            // address, latitude, longitude, signAddress, street and tradeId are not checked above
            // and go into the body as given.
            Map<String, Object> params = new HashMap<>();
            params.put("abbreviation", abbreviation);
            params.put("address", address);
            params.put("cityName", cityName);
            params.put("description", description);
            params.put("district", district);
            // Parses and re-formats with the same pattern, so the sent value is rebuilt from the
            // parsed date; establishDate is expected in yyyy-MM-dd HH:mm:ss form.
            params.put("establishDate", DateUtil.parseDateToStr(DateUtil.parseStrToDate(establishDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            params.put("latitude", latitude);
            params.put("logo", logo);
            params.put("longitude", longitude);
            params.put("pics", pics);
            params.put("province", province);
            // Sends the numeric code rather than the display text, here for scale and below for
            // type.
            params.put("scale", MDectionary.getCodeByScale(scale));
            params.put("signAddress", signAddress);
            params.put("street", street);
            params.put("tradeId", tradeId);
            params.put("tradeName", tradeName);
            params.put("type", MDectionary.getCodeByType(type));
            params.put("webUrl", webUrl);
            params.put("welfareTags", welfareTags);
            // The map is serialized with RxUtil.gsonToJson and sent as the raw body with a UTF-8
            // JSON content type.
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson
                            (params));
            model.editCompanyInfo(requestBody).compose(RxUtil.rxSchedulerHelper(mContext)).subscribe(new DefaultObserver<Response>() {

                @Override
                public void onSuccess(Response response) {

                }

                @Override
                public void onException(ExceptionReason reason) {
                    // The reason RESPONSE_200_NULL_DATA counts as a completed edit and triggers
                    // editCompanyInfoSuccess; any other reason falls through to DefaultObserver's
                    // own handling.
                    if (reason == ExceptionReason.RESPONSE_200_NULL_DATA) {
                        view.editCompanyInfoSuccess();
                    } else {
                        super.onException(reason);
                    }
                }
            });
        }
    }

    /**
     * Registers the HR as the current RongIM user and refreshes the cached profile, using the id
     * prefixed with hr, so id 42 becomes hr42. Does nothing when the head picture is empty.
     */
    private void initUserInfo(Hr bean) {
        if (!TextUtils.isEmpty(bean.getHeadPic())) {
            UserInfo userInfo = new UserInfo("hr" + bean.getId(), bean.getName(), Uri.parse(bean.getHeadPic()));
            RongIM.getInstance().setCurrentUserInfo(userInfo);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    public void getCurrentHrInfoForActivity() {
        // Activity-bound load of the current HR; unlike getCurrentHrInfo, it does not call
        // initUserInfo.
        model.getCurrentHr().compose(RxUtil.rxSchedulerHelper(mContext)).subscribe(new DefaultObserver<Hr>() {
            @Override
            public void onSuccess(Hr bean) {
                view.getCurrentHrInfoSuccess(bean);
            }
        });
    }

    public void getCompanyPositionsForActivity() {
        model.getCompanyPositions().compose(RxUtil.rxSchedulerHelper(mContext)).subscribe(new DefaultObserver<List<CompanyPosition>>() {
            @Override
            public void onSuccess(List<CompanyPosition> beans) {
                view.getCompanyPositionsSuccess(beans);
            }
        });
    }
}
