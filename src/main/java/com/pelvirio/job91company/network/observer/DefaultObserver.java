/*
 * Base RxJava observer for network calls that turns each outcome into UI feedback. onNext passes
 * the value to onSuccess. onError sorts the throwable, whether a transport error, a converter
 * exception or a parse error, into either an ExceptionReason for onException or a message for
 * onFail; both paths end with onFinish. onFail toasts a trimmed server message and onException
 * toasts a string resource, except TOKEN_TIMEOUT, which also logs the user out of the app and
 * RongIM and opens LoginActivity. Subclasses implement onSuccess and may override onFail,
 * onException and onFinish.
 */
package com.pelvirio.job91company.network.observer;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.pelvirio.job91company.network.Exception.CodeOutofTimeException;
import com.pelvirio.job91company.network.Exception.CompanyInfoLossException;
import com.pelvirio.job91company.network.Exception.NullDataException;
import com.pelvirio.job91company.network.Exception.ReRefreshException;
import com.pelvirio.job91company.network.Exception.RecommendCountUseUpException;
import com.pelvirio.job91company.network.Exception.RecommendNoRootException;
import com.pelvirio.job91company.network.Exception.ServerResponseException;
import com.pelvirio.job91company.network.Exception.TokenException;
import com.pelvirio.job91company.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.rong.imkit.RongIM;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

import valvilix.pelvirio.com.framelib.util.StackUtil;

/**
 * description：设置集合Observer ---->观察者
 * <p>
 * 一、如果你想实时了解 Observable 对象的状态，你可以通过 Observer 来完成。 <br>
 * 二、RxJava的观察者模式支持4种事件：onNext、onSubscribe、onError和onComplete <br>
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    /**
     * Categories passed to onException; in the default onException only CONNECT_ERROR,
     * CONNECT_TIMEOUT, BAD_NETWORK, PARSE_ERROR and TOKEN_TIMEOUT get their own handling, while
     * the rest share the unknown-error toast.
     */
    public enum ExceptionReason{
        //解析数据失败
        PARSE_ERROR,
        //网络问题
        BAD_NETWORK,
        //连接错误
        CONNECT_ERROR,
        //连接超时
        CONNECT_TIMEOUT,
        //未知错误
        UNKNOWN_ERROR,
        //token失效
        TOKEN_TIMEOUT,
        //推荐数限制
        RECOMMEND_COUNT_USE_UP,
        //该用户无权访问推荐接口
        RECOMMEND_NO_ROOT,
        //请求内容为null
        RESPONSE_200_NULL_DATA,
        //验证码过期
        CODE_OUT_OF_TIME,
        //请完善公司信息
        COMPANY_INFO_LOSS,
        //请稍后刷新
        RE_REFRESH
    }

    /**
     * No Disposable is kept, so this observer cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // onFinish runs after each item rather than in onComplete, so a stream emitting several
        // items calls it once per item.
        onSuccess(t);
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // Checks run top to bottom and the first match wins; HttpException covers non-2xx HTTP
        // replies, InterruptedIOException includes socket timeouts, and the custom exceptions come
        // from the converter.
        if (e instanceof HttpException) {//   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {//   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {//  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        }else if(e instanceof NullDataException) {
            onException(ExceptionReason.RESPONSE_200_NULL_DATA);
        }else if(e instanceof CodeOutofTimeException ){
            // These two cases toast fixed text instead of the server message, and they do it
            // through onFail, so a subclass override of onFail receives that text.
            onFail("验证码过期");
        } else if(e instanceof CompanyInfoLossException ){
            onFail("企业信息缺失");
        }else if(e instanceof ReRefreshException){
            onException(ExceptionReason.RE_REFRESH);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {// 解析错误
            onException(ExceptionReason.PARSE_ERROR);
        } else if (e instanceof TokenException) {
            onException(ExceptionReason.TOKEN_TIMEOUT);
        } else if (e instanceof RecommendNoRootException) {
            onException(ExceptionReason.RECOMMEND_NO_ROOT);
        } else if (e instanceof RecommendCountUseUpException) {
            onException(ExceptionReason.RECOMMEND_COUNT_USE_UP);
        } else if (e instanceof ServerResponseException) {
            // Unrecognised server statuses show the server's own message after onFail trims it.
            onFail(e.getMessage());
        } else if (e instanceof UndeliverableException) {
            // RxJava wraps errors it cannot deliver in UndeliverableException; its message is
            // toasted as is.
            onFail(e.getMessage());
        }  else {
            onException(ExceptionReason.UNKNOWN_ERROR);//未知错误
        }
        // onFinish runs after whichever handler was chosen, including the logout path.
        onFinish();
    }

    /**
     * 请求网络成功后，做的操作 <br>
     * 三、定义 Observable 发送的数据类型为一个 Object 类型。
     *  Observable需要知道它所发射的数据的类型，这样它才知道会给它的Observer发射什么样的数据 <br>
     * 四、用来在Observable发射数据之前，或者终止前做一些初始化或者清理的工作，以及决定所发射的数据是否有效 <br>
     *
     * @param t
     */
    public abstract void onSuccess(T t);

    /**
     * 服务器返回的错误提示(不是网络层面的错误)，弹出库统一处理，可选择重写
     *
     * @param msg
     */
    public void onFail(String msg) {
        // Shows only the text before the first comma, then only what follows the first colon
        // inside it. For example, "code:Bad input,detail" shows "Bad input", and "a:b:c" shows
        // "b". msg must be non-null, since contains is called on it.
        if (msg.contains(",")){
           String info=msg.split(",")[0];
            if (info.contains(":")){
                ToastUtils.show(info.split(":", -1)[1]);
            }else {
                ToastUtils.show(info);
            }
        }else {
            if (msg.contains(":")){
                ToastUtils.show(msg.split(":", -1)[1]);
            }else {
                ToastUtils.show(msg);
            }

        }
    }

    /**
     * 请求网络失败后，做的操作
     *
     * @param reason
     */
    public void onException(ExceptionReason reason) {
        // Every reason except TOKEN_TIMEOUT shows only a short toast.
        switch (reason) {
            case CONNECT_ERROR:
                ToastUtils.show(R.string.connect_error, Toast.LENGTH_SHORT);
                break;
            case CONNECT_TIMEOUT:
                ToastUtils.show(R.string.connect_timeout, Toast.LENGTH_SHORT);
                break;
            case BAD_NETWORK:
                ToastUtils.show(R.string.bad_network, Toast.LENGTH_SHORT);
                break;
            case PARSE_ERROR:
                ToastUtils.show(R.string.parse_error, Toast.LENGTH_SHORT);
                break;
            case TOKEN_TIMEOUT:

                ToastUtils.show("登录过期请重新登录");
                // Token expiry clears the app's login state and logs out of RongIM. It then starts
                // LoginActivity from the activity that StackUtil.getIns().current() returns, which
                // must be non-null.
                CompanyApplication.Logout();
                RongIM.getInstance().logout();
                StackUtil.getIns().current()
                        .startActivity(new Intent(StackUtil.getIns().current(), LoginActivity.class));
                break;
            default:
                ToastUtils.show(R.string.unknown_error, Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * 请求结束，相应结束回调
     */
    public void onFinish() {

    }

    /**
     * Completion does nothing; cleanup belongs in onFinish, which onNext and onError call.
     */
    @Override
    public void onComplete() {

    }


}
