/*
 * Implements the city model by handing each call to NetWorkManager's shared API service and
 * returning its Observable without subscribing, so the caller picks threading and lifecycle
 * binding.
 */
package com.pelvirio.job91company.candidate.presenter.city;

import com.pelvirio.job91company.common.bean.DressBean;
import com.pelvirio.job91company.common.bean.OpenCity;
import com.pelvirio.job91company.network.NetWorkManager;

import io.reactivex.Observable;

import java.util.List;

public class CityModel implements CityContract.CityModel{
    @Override
    public Observable<List<OpenCity>> getOpenCities() {
        return NetWorkManager.getApiService().getOpenCities();
    }

    @Override
    public Observable<List<DressBean>> getAllCities() {
        return NetWorkManager.getApiService().getAllCities();
    }
}
