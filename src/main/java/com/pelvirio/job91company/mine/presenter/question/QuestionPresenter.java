/*
 * Fetches pages of questions and sends question actions through the question model, reporting the
 * results to the view. Each call builds a HashMap, serializes it as UTF-8 JSON with
 * RxUtil.gsonToJson and subscribes a DefaultObserver to the composed Observable. getQuestionList
 * and questionAction compose with the stored fragment, questionActionForAct with the stored
 * activity, so the constructor chosen decides which methods fit. Action results reach the view
 * only through the RESPONSE_200_NULL_DATA exception path.
 */
package com.pelvirio.job91company.mine.presenter.question;

import android.text.TextUtils;

import com.pelvirio.job91company.common.bean.QuestionList;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.response.Response;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuestionPresenter implements QuestionContract.Persenter {

    private QuestionModel model;

    private QuestionContract.View view;

    private RxAppCompatActivity mContext;

    private RxFragment rxFragment;

    public QuestionPresenter(QuestionModel m, QuestionContract.View v, RxAppCompatActivity c) {
        this.model = m;
        this.view = v;
        this.mContext = c;
    }

    public QuestionPresenter(QuestionModel m, QuestionContract.View v, RxFragment r) {
        this.model = m;
        this.view = v;
        this.rxFragment = r;
    }


    @Override
    public void getQuestionList(int questionType, int pageNo, int pageSize) {

        // The three integers go into the JSON as numbers, e.g. type 2, page 1, size 20 gives
        // {"questionType":2,"pageNo":1,"pageSize":20}, with key order left to the HashMap.
        Map map = new HashMap();
        map.put("questionType", questionType);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.getQuestionList(body).
                compose(RxUtil.<QuestionList>rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<QuestionList>() {


                    @Override
                    public void onSuccess(QuestionList bean) {
                        view.onGetQuestionListSuccess(bean);
                    }

                    // A failure message first goes to the default handling in super, then the view
                    // gets its bare onError, so both run.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        view.onError();
                    }

                    // Exceptions follow the same order as onFail, and here RESPONSE_200_NULL_DATA
                    // counts as an error too.
                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        view.onError();
                    }
                });
    }

    @Override
    public void questionAction(int action, List<Long> questionIdList, String content) {

        Map map = new HashMap();
        map.put("action", action);
        // The id list is serialized as a JSON array and is not checked for null or empty.
        map.put("questionIdList", questionIdList);
        // Only action 1 needs and sends content; for other actions the content is left out of the
        // body but still passed back to the view on success. E.g. action 1 with empty content
        // stops here with a prompt and sends nothing.
        if (action == 1) {
            if (TextUtils.isEmpty(content)) {
                view.onError("请输入内容");
                return;
            }
            map.put("content", content);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.questionAction(body).
                compose(RxUtil.<Response>rxSchedulerHelper(rxFragment))
                .subscribe(new DefaultObserver<Response>() {

                    @Override
                    public void onException(ExceptionReason reason) {
                        // The view learns of success only from this reason; every other reason
                        // goes to super.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA)
                        view.onQuestionActionSuccess(action, questionIdList, content);
                        else
                        super.onException(reason);
                    }


                    @Override
                    public void onSuccess(Response bean) {

                    }
                });
    }

    /**
     * Builds the same body with the same content check as questionAction, but composes with the
     * activity instead of the fragment, for presenters built with the activity constructor.
     */
    public void questionActionForAct(int action, List<Long> questionIdList, String content) {

        Map map = new HashMap();
        map.put("action", action);
        map.put("questionIdList", questionIdList);
        if (action == 1) {
            if (TextUtils.isEmpty(content)) {
                view.onError("请输入内容");
                return;
            }
            map.put("content", content);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), RxUtil.gsonToJson(map));
        model.questionAction(body).
                compose(RxUtil.<Response>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<Response>() {

                    @Override
                    public void onException(ExceptionReason reason) {
                        // As in questionAction, the null-data reason is the only path that reports
                        // success to the view.
                        if (reason == ExceptionReason.RESPONSE_200_NULL_DATA)
                            view.onQuestionActionSuccess(action, questionIdList, content);
                        else
                            super.onException(reason);
                    }


                    @Override
                    public void onSuccess(Response bean) {

                    }
                });
    }

}
