/*
 * Retrofit endpoint: a GET of the start-position banner list for Android, parsed into a Splash.
 */
package com.pelvirio.job91company.common.presenter.advert;

import com.pelvirio.job91company.common.bean.Splash;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdvertService {

    @GET("Com/Resume/bannerlist?position=start&os=android")
    Call<Splash> getWelcomePic();
}
