package com.pelvirio.job91company.common.presenter.advert;

import com.pelvirio.job91company.common.bean.Splash;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.service.ApiService;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Asks for the welcome picture through AdvertService: a plain Retrofit with Gson (its answer is not
 * in the app's envelope), on the same host as NetWorkManager.
 */
public class AdvertModel implements AdvertContract.AdvertModel {
    private static AdvertService service;

    private static synchronized AdvertService service() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty(NetWorkManager.HOST_PROPERTY, ApiService.Host))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AdvertService.class);
        }
        return service;
    }

    @Override
    public Call<Splash> getWelcomePic() {
        return service().getWelcomePic();
    }
}
