/*
 * Connects the city model to its view. Each presenter call subscribes to one model Observable,
 * applies RxUtil's scheduler helper bound to the activity, and passes a successful list to the
 * matching view callback. Failures go to DefaultObserver's default handling, so this class gives
 * the view no error callback.
 */
package com.pelvirio.job91company.candidate.presenter.city;

import com.pelvirio.job91company.common.bean.DressBean;
import com.pelvirio.job91company.common.bean.OpenCity;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class CityPresenter implements CityContract.Persenter {
    private CityModel model;
    private CityContract.View view;
    /**
     * Lifecycle owner handed to RxUtil.rxSchedulerHelper by both loads; only the activity
     * constructor sets it.
     */
    private RxAppCompatActivity mContext;
    private RxFragment rxFragment;

    public CityPresenter(CityModel model, CityContract.View view, RxAppCompatActivity mContext) {
        this.model = model;
        this.view = view;
        this.mContext = mContext;
    }

    //for  rxFragment
    public CityPresenter(CityModel model, CityContract.View view, RxFragment rxFragment) {
        this.model = model;
        this.view = view;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getOpenCities() {
        // The view callback runs only on success and receives the list exactly as the observer got
        // it.
        model.getOpenCities().compose(RxUtil.rxSchedulerHelper(mContext)).subscribe(new DefaultObserver<List<OpenCity>>() {
            @Override
            public void onSuccess(List<OpenCity> beans) {
                view.getOpenCitiesSuccess(beans);
            }
        });
    }

    @Override
    public void getAllCities() {
        model.getAllCities().compose(RxUtil.rxSchedulerHelper(mContext)).subscribe(new DefaultObserver<List<DressBean>>() {
            @Override
            public void onSuccess(List<DressBean> beans) {
                view.getAllCitiesSuccess(beans);
            }
        });
    }
}
