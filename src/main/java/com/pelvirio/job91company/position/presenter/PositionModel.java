/*
 * Implements the position model by forwarding each call to the API service from NetWorkManager and
 * returning its Observable untouched, so scheduling and subscription stay with the presenter.
 * Write operations receive a JSON body already built by the presenter, while the id-based reads
 * build a request path instead.
 */
package com.pelvirio.job91company.position.presenter;

import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class PositionModel implements PositionContract.PositionModel {


    @Override
    public Observable<PositionList> getPositionList(int page, int size, int status) {

        return NetWorkManager.getApiService().getPositionList(page, size, status);
    }

    @Override
    public Observable<PositionDetail> getPositionDetail(Long positionId) {
        // The id is appended to a relative path, e.g. id 42 gives
        // api/position/core/getPosition/42. A null id puts the text null in the path, since string
        // concatenation prints null.
        return NetWorkManager.getApiService().getPositionDetail("api/position/core/getPosition/" + positionId);
    }

    @Override
    public Observable<Response> refreshPosition(Long id) {
        // Same path scheme as getPositionDetail, here under refreshPosition.
        return NetWorkManager.getApiService().refreshPosition("api/position/core/refreshPosition/" + id);
    }

    @Override
    public Observable<Response> changePositionStatus(RequestBody body) {
        return NetWorkManager.getApiService().changePositionStatus(body);
    }

    @Override
    public Observable<HostPosition> getHotPositions() {
        return NetWorkManager.getApiService().getHostPosition();
    }

    @Override
    public Observable<List<JobCategory>> getCategoryList() {
        return NetWorkManager.getApiService().getCategoryList();
    }

    @Override
    public Observable<Response> publish(RequestBody body) {
        // publish and update go to different service calls but take bodies built the same way; the
        // update body also holds the id.
        return NetWorkManager.getApiService().publishPosition(body);
    }

    @Override
    public Observable<Response> update(RequestBody body) {
        return NetWorkManager.getApiService().updatePosition(body);
    }

    @Override
    public Observable<Response> del(RequestBody body) {
        return NetWorkManager.getApiService().delPosition(body);
    }

    @Override
    public Observable<List<NetWelfare>> getWelfareTag() {
        return NetWorkManager.getApiService().getWelfareTag();
    }
}
