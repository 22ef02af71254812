/*
 * Declares the splash-advert contracts: the model yields a Retrofit call for a Splash, the
 * presenter starts the fetch, and the view receives the result or an error text.
 */
package com.pelvirio.job91company.common.presenter.advert;

import com.pelvirio.job91company.common.bean.Splash;

import retrofit2.Call;

public class AdvertContract {

    public interface AdvertModel {
        Call<Splash> getWelcomePic();
    }


    public interface Persenter {

        void getWelcomePic();
    }

    public interface View {

        void getPicFail(String errorMsg);

        void getPicSuccess(Splash result);
    }
}
