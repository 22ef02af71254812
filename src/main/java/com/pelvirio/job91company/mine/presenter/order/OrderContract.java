/*
 * Declares the order-screen contract: the presenter fetches the user's package, the view gets it
 * or a bare error, and the model returns it as an Observable of UserPackage.
 */
package com.pelvirio.job91company.mine.presenter.order;

import com.pelvirio.job91company.common.bean.UserPackage;

import io.reactivex.Observable;

public class OrderContract {

    public interface View{
        void onError();

        void getUserPackageSuccess(UserPackage up);

    }

    public interface Persenter{
        void getUserPackage();
    }

    public interface OrderModel {
        Observable<UserPackage> getUserPackage();
    }
}
