/*
 * Loads the user's package through the order model and hands it to the view, in two variants that
 * differ only in the lifecycle owner they compose with. getUserPackage uses the stored activity
 * and getUserPackageForFragment the stored fragment. Which constructor ran decides which of those
 * fields is set, so callers pick the method that matches the constructor they used.
 */
package com.pelvirio.job91company.mine.presenter.order;

import com.pelvirio.job91company.common.bean.UserPackage;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class OrderPresenter implements OrderContract.Persenter {

    private OrderModel model;

    private OrderContract.View view;

    private RxAppCompatActivity mContext;

    private RxFragment rxFragment;

    public OrderPresenter(OrderModel m, OrderContract.View v, RxAppCompatActivity c) {
        this.model = m;
        this.view = v;
        this.mContext = c;
    }

    public OrderPresenter(OrderModel m, OrderContract.View v, RxFragment r) {
        this.model = m;
        this.view = v;
        this.rxFragment = r;
    }

    @Override
    public void getUserPackage() {
        model.getUserPackage().
                compose(RxUtil.<UserPackage>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<UserPackage>() {


                    @Override
                    public void onSuccess(UserPackage up) {
                        view.getUserPackageSuccess(up);
                    }

                    // This overrides onError and does not call super, so the view's bare onError
                    // is the handling done here for an error.
                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                    }

                });
    }

    /**
     * Unlike getUserPackage, this variant reports failures to the view through onException, while
     * onError is left to the default observer behaviour.
     */
    public void getUserPackageForFragment() {
        model.getUserPackage().
                compose(RxUtil.<UserPackage>rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<UserPackage>() {

                    @Override
                    public void onSuccess(UserPackage up) {
                        view.getUserPackageSuccess(up);
                    }

                    // Every exception reason, RESPONSE_200_NULL_DATA included, is shown to the
                    // view as a bare error.
                    @Override
                    public void onException(ExceptionReason reason) {
                        view.onError();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                });
    }

}
