/*
 * Declares the contract for questions: the presenter pages through questions of one type and
 * applies an action to a list of question ids with optional content, while the model takes JSON
 * request bodies and returns observables.
 */
package com.pelvirio.job91company.mine.presenter.question;

import com.pelvirio.job91company.common.bean.QuestionList;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class QuestionContract {

    public interface View {
        void onError();

        void onError(String msg);

        void onGetQuestionListSuccess(QuestionList data);

        /**
         * The view gets back the same action, ids and content that the presenter was called with.
         */
        void onQuestionActionSuccess(int action, List<Long> questionIdList, String content);

    }

    public interface Persenter {

        void getQuestionList(int questionType, int pageNo, int pageSize);

        void questionAction(int action, List<Long> questionIdList, String content);
    }

    public interface OrderModel {
        Observable<QuestionList> getQuestionList(RequestBody rb);

        Observable<Response> questionAction(RequestBody rb);
    }
}
