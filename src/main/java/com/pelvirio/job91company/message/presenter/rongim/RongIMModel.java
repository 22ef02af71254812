/*
 * Each method forwards straight to NetWorkManager's API service and returns that Observable
 * unchanged. Threading and subscription are left to the caller; RongIMPresenter composes and
 * subscribes them.
 */
package com.pelvirio.job91company.message.presenter.rongim;

import com.pelvirio.job91company.common.bean.GroupInfo;
import com.pelvirio.job91company.network.NetWorkManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class RongIMModel implements RongIMContract.RongIMModel {

    @Override
    public Observable<String> getRcToken() {
        return NetWorkManager.getApiService().getRcToken();
    }

    @Override
    public Observable<List<GroupInfo>> getGroupInfos(String type) {
       return NetWorkManager.getApiService().getGroupInfos(type);
    }


    @Override
    public Observable<Long> joinGroup(RequestBody body) {
        // The body is passed through as built; RongIMPresenter sends it as a JSON object.
        return NetWorkManager.getApiService().joinGroup(body);
    }
}
