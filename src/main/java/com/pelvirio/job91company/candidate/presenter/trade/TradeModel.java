/*
 * Supplies the trade list by returning the Observable from the shared network API service, without
 * scheduling or subscribing; the presenter does both.
 */
package com.pelvirio.job91company.candidate.presenter.trade;

import com.pelvirio.job91company.common.bean.Trade;
import com.pelvirio.job91company.network.NetWorkManager;

import io.reactivex.Observable;

import java.util.List;

public class TradeModel implements TradeContract.CompanyModel {
    @Override
    public Observable<List<Trade>> getTradeList() {
        return NetWorkManager.getApiService().getTradeList();
    }
}
