/*
 * Supplies the user's package by returning the API service's getUserPackage Observable from
 * NetWorkManager as is, with no request body and no state.
 */
package com.pelvirio.job91company.mine.presenter.order;

import com.pelvirio.job91company.common.bean.UserPackage;
import com.pelvirio.job91company.network.NetWorkManager;

import io.reactivex.Observable;

public class OrderModel implements OrderContract.OrderModel{

    @Override
    public Observable<UserPackage> getUserPackage() {
        return NetWorkManager.getApiService().getUserPackage();
    }
}
