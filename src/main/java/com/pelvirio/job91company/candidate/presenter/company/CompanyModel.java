/*
 * Implements the company model as thin wrappers over NetWorkManager's API service, each returning
 * the service's Observable without subscribing to it or transforming it.
 */
package com.pelvirio.job91company.candidate.presenter.company;

import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CompanyModel implements CompanyContract.CompanyModel {
    @Override
    public Observable<List<CompanyPosition>> getCompanyPositions() {
        return NetWorkManager.getApiService().getCompanyPositions();
    }
    @Override
    public Observable<List<CompanyPosition>> getCompanyPositionsNoCache() {
        return NetWorkManager.getApiService().getCompanyPositionsNoCache();
    }

    @Override
    public Observable<List<Hr>> getCompanyHrs() {
        return NetWorkManager.getApiService().getCompanyHrs();
    }

    @Override
    public Observable<CompanyInfo> getCurrentCompanyInfo() {
        return NetWorkManager.getApiService().getCurrentCompanyInfo();
    }

    @Override
    public Observable<Hr> getCurrentHr() {
        // Named getCurrentHr here, but it calls the service's getCurrentHrInfo.
        return NetWorkManager.getApiService().getCurrentHrInfo();
    }

    @Override
    public Observable<Response> editCompanyInfo(RequestBody body) {
        // Maps the contract's edit call onto the service's updateCompanyInfo and passes the
        // prebuilt JSON body through.
        return NetWorkManager.getApiService().updateCompanyInfo(body);
    }
    /**
     * CompanyContract.CompanyModel does not declare this method, so callers need the concrete
     * CompanyModel type, as CompanyPresenter's field has; it uses the service's no-cache HR
     * endpoint.
     */
    public Observable<Hr> getCurrentHrNoCache() {
        return NetWorkManager.getApiService().getCurrentHrInfoNoCache();
    }
}
