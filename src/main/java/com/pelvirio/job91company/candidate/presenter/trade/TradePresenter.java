package com.pelvirio.job91company.candidate.presenter.trade;

import com.pelvirio.job91company.common.bean.Trade;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

/**
 * Loads the trade list through the model and hands a successful result to the view; other outcomes
 * are left to DefaultObserver.
 */
public class TradePresenter implements TradeContract.Persenter {

    private TradeModel model;
    private TradeContract.View view;
    private RxAppCompatActivity mContext;
    private RxFragment rxFragment;


    /**
     * Only one of mContext and rxFragment is set, depending on which constructor is used.
     */
    public TradePresenter(TradeModel model, TradeContract.View view, RxAppCompatActivity context) {
        this.model = model;
        this.view = view;
        this.mContext = context;

    }
    public TradePresenter(TradeModel model,TradeContract.View view,RxFragment rxFragment){
        this.model = model;
        this.view = view;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getTradeList() {
        // Only mContext is passed to the scheduler helper; rxFragment is not used here.
        model.getTradeList().compose(RxUtil.rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<List<Trade>>() {
                    @Override
                    public void onSuccess(List<Trade> data) {
                        view.getTradeListSuccess(data);
                    }
                });
    }
}
