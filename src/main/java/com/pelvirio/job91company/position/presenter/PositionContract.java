/*
 * Declares the three roles of the position screens: Persenter takes user actions and form fields,
 * PositionModel turns requests into network Observables, and View receives the results. In the
 * shown implementation, the presenter checks the input and packs it into JSON request bodies for
 * the model. It then reports back through the View callbacks: onDateError for rejected input, and
 * one success callback per operation.
 */
package com.pelvirio.job91company.position.presenter;

import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class PositionContract {

    public interface Persenter {
        void getPositionList(int page,int size,int status);

        void getPositionDetail(Long positionId);

        void refreshPosition(Long id);

        void changePositionStatus(Long positionId,boolean isClose);

        void getHotPositions();

        void getCategoryList();

        void publish(String address, Long categoryId, String categoryName, String cityName, String content, String district, String education, String exp, int hireNum, double latitude, double longitude, int minSalary, String name, String oneCategory, String province, String requirement, int salary, String sex, String twoCategory,String welfareTags, String workType, String street);

        /**
         * fromOpening is sent to the server under the key hide, not under its own name.
         */
        void del(boolean fromOpening,Long positionId);

        void update(Long id, String address, Long categoryId, String categoryName, String cityName, String content, String district, String education, String exp, int hireNum, double latitude, double longitude, int minSalary, String name, String oneCategory, String province, String requirement, int salary, String sex, String twoCategory, String welfareTags, String workType, String street);

        void getWelfareTag();
    }


    public interface PositionModel {

        Observable<PositionList> getPositionList(int page, int size, int status);

        Observable<PositionDetail> getPositionDetail(Long positionId);

        Observable<Response> refreshPosition(Long id);

        /**
         * Unlike the Persenter side, the write operations here take a ready JSON body, which the
         * presenter builds from the separate fields.
         */
        Observable<Response> changePositionStatus(RequestBody body);

        Observable<HostPosition> getHotPositions();

        Observable<List<JobCategory>> getCategoryList();

        Observable<Response> publish(RequestBody body);

        Observable<Response> update(RequestBody body);

        Observable<Response> del(RequestBody body);

        Observable<List<NetWelfare>> getWelfareTag();
    }

    public interface View {
        void getPositioListSuccess(PositionList data);

        void getPositionDetailSuccess(PositionDetail data);

        /**
         * Receives the same id that was passed to refreshPosition, so the view can tell which
         * position was refreshed.
         */
        void onRefreshSuccess(Long id);

        void onChangeSuccess(String string);

        void getHotPositionsSuccess(HostPosition data);

        void getCategoryListSuccess(List<JobCategory> list);

        /**
         * Called after both publish and update succeed.
         */
        void onPublishSuccess();

        void onDelSuccess();

        void getWelfareTagSuceess(List<NetWelfare> list);

        /**
         * In the shown presenter, only getPositionList reports failures here.
         */
        void onFail();

        /**
         * Carries the message of the first failed form check; no request is sent when this is
         * called.
         */
        void onDateError(String mes);
    }
}
