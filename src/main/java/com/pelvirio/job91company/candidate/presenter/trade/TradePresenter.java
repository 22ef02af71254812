/*
 * Loads the trade list through the model and hands it to the view. Each constructor ties requests
 * to one lifecycle owner, an activity or a fragment. getTradeList composes the scheduler helper
 * for that owner, subscribes, and on success passes the list straight to the view.
 */
package com.pelvirio.job91company.candidate.presenter.trade;

import com.pelvirio.job91company.common.bean.Trade;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class TradePresenter implements TradeContract.Persenter {

    private TradeModel model;
    private TradeContract.View view;
    private RxAppCompatActivity mContext;
    private RxFragment rxFragment;


    /**
     * Activity variant; rxFragment stays null, so the activity is used for binding.
     */
    public TradePresenter(TradeModel model, TradeContract.View view, RxAppCompatActivity context) {
        this.model = model;
        this.view = view;
        this.mContext = context;

    }
    /**
     * Fragment variant; mContext stays null, which makes getTradeList pick the fragment.
     */
    public TradePresenter(TradeModel model,TradeContract.View view,RxFragment rxFragment){
        this.model = model;
        this.view = view;
        this.rxFragment = rxFragment;
    }

    @Override
    public void getTradeList() {
        // The request is bound to whichever of mContext and rxFragment the constructor set.
        model.getTradeList().compose(mContext != null ? RxUtil.<List<Trade>>rxSchedulerHelper(mContext) : RxUtil.<List<Trade>>rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<List<Trade>>() {
                    // Only onSuccess is overridden; other outcomes are left to DefaultObserver.
                    @Override
                    public void onSuccess(List<Trade> data) {
                        view.getTradeListSuccess(data);
                    }
                });
    }
}
