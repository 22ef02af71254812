/*
 * Declares the trade-list roles: a model that returns trades as an Observable, a presenter that
 * starts loading, and a view that receives the list.
 */
package com.pelvirio.job91company.candidate.presenter.trade;

import com.pelvirio.job91company.common.bean.Trade;

import io.reactivex.Observable;

import java.util.List;

public class TradeContract {

    public interface CompanyModel{

        Observable<List<Trade>> getTradeList();
    }

    public interface Persenter{

        void getTradeList();
    }

    public interface View{

        void getTradeListSuccess(List<Trade> trades);
    }
}
