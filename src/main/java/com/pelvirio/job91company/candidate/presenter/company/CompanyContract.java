/*
 * Declares the contract for the company screens. The view receives company info, the current HR,
 * the HR list, position lists, edit confirmation and validation messages. The presenter starts
 * each load or the edit, and the model exposes each backend call as an Observable. Positions have
 * a normal and a no-cache variant, and the edit travels as one RequestBody.
 */
package com.pelvirio.job91company.candidate.presenter.company;

import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CompanyContract {
    public interface View {

        /**
         * CompanyPresenter calls this with the message of the first editCompanyInfo check that
         * fails.
         */
        void onDataError(String message);

        void getCurrentCompanyInfoSuccess(CompanyInfo bean);

        void getCurrentHrInfoSuccess(Hr bean);

        void getCompanyHrsSuccess(List<Hr> beans);

        void getCompanyPositionsSuccess(List<CompanyPosition> beans);

        void editCompanyInfoSuccess();

    }

    public interface Persenter {
        void getCurrentCompanyInfo();

        void getCurrentHrInfo();

        void getCompanyHrs();

        void getCompanyPositions();

     void getCompanyPositionsNoCache();

        /**
         * Takes every editable company field; scale and type arrive as display values that the
         * presenter turns into codes.
         */
        void editCompanyInfo(String abbreviation, String address, String cityName, String description,
                             String district, String establishDate,
                             double latitude, double longitude, String logo, String pics,
                             String province, String scale, String signAddress, String street, int tradeId,
                             String tradeName, String type, String webUrl, String welfareTags);
    }

    public interface CompanyModel {
     Observable<List<CompanyPosition>> getCompanyPositions();

     Observable<List<CompanyPosition>> getCompanyPositionsNoCache();

        Observable<List<Hr>> getCompanyHrs();

        Observable<CompanyInfo> getCurrentCompanyInfo();

        Observable<Hr> getCurrentHr();

        Observable<Response> editCompanyInfo(RequestBody body);

    }
}
