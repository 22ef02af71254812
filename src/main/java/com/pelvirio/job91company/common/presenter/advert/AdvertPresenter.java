/*
 * Loads the splash picture by enqueueing the model's Retrofit call and passes the outcome to the
 * view. The view gets getPicSuccess only for a body whose success field is "1". It gets getPicFail
 * with an empty message when the request fails or when handling the response throws.
 */
package com.pelvirio.job91company.common.presenter.advert;

import com.pelvirio.job91company.common.bean.Splash;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvertPresenter implements AdvertContract.Persenter {

    private AdvertModel model;

    private AdvertContract.View view;

    private RxAppCompatActivity mContext;

    public AdvertPresenter(AdvertModel model, AdvertContract.View view, RxAppCompatActivity mContext) {
        this.model = model;
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void getWelcomePic() {

        model.getWelcomePic().enqueue(new Callback<Splash>() {
            @Override
            public void onResponse(Call<Splash> call, Response<Splash> response) {

                try {
                    // A missing body or a success value other than "1" returns without calling
                    // either view method.
                    if (response.body() == null) {

                        return;
                    }

                    if (!"1".equals(response.body().getSuccess())) {
                        return;
                    }

                    view.getPicSuccess(response.body());

                } catch (Exception e) {
                    e.printStackTrace();
                    view.getPicFail("");
                }
            }

            @Override
            public void onFailure(Call<Splash> call, Throwable t) {

                view.getPicFail("");
            }
        });
    }
}
