/*
 * Declares the three interfaces for loading two city lists: the model returns an Observable per
 * list, the presenter starts each load, and the view receives each result.
 */
package com.pelvirio.job91company.candidate.presenter.city;

import com.pelvirio.job91company.common.bean.DressBean;
import com.pelvirio.job91company.common.bean.OpenCity;

import io.reactivex.Observable;

import java.util.List;

public class CityContract {
    public interface View {

        void getOpenCitiesSuccess(List<OpenCity> beans);

        void getAllCitiesSuccess(List<DressBean> beans);
    }

    public interface Persenter {
        void getOpenCities();

        void getAllCities();
    }

    public interface CityModel {
        Observable<List<OpenCity>> getOpenCities();

        Observable<List<DressBean>> getAllCities();
    }
}
