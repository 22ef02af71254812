/*
 * Forwards each JSON body unchanged to the matching API service call from NetWorkManager and
 * returns its Observable, keeping no state. It implements the interface named OrderModel inside
 * QuestionContract.
 */
package com.pelvirio.job91company.mine.presenter.question;

import com.pelvirio.job91company.common.bean.QuestionList;
import com.pelvirio.job91company.network.NetWorkManager;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class QuestionModel implements QuestionContract.OrderModel{

    @Override
    public Observable<QuestionList> getQuestionList(RequestBody body) {
        return NetWorkManager.getApiService().getQuestionList(body);
    }

    @Override
    public Observable<Response> questionAction(RequestBody body) {
        return NetWorkManager.getApiService().questionAction(body);
    }
}
