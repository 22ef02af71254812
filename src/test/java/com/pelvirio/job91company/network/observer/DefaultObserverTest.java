/*
 * Checks how DefaultObserver handles errors, along two paths. First, onError on a recording
 * subclass must hand each throwable either to onException with a reason or to onFail with a
 * message, and must call onFinish exactly once. Second, the base onFail shows a toast, and its
 * text is read back through ShadowToast.
 */
package com.pelvirio.job91company.network.observer;

import com.google.gson.JsonParseException;
import com.pelvirio.job91company.network.Exception.CodeOutofTimeException;
import com.pelvirio.job91company.network.Exception.CompanyInfoLossException;
import com.pelvirio.job91company.network.Exception.NullDataException;
import com.pelvirio.job91company.network.Exception.ReRefreshException;
import com.pelvirio.job91company.network.Exception.RecommendCountUseUpException;
import com.pelvirio.job91company.network.Exception.RecommendNoRootException;
import com.pelvirio.job91company.network.Exception.ServerResponseException;
import com.pelvirio.job91company.network.Exception.TokenException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DefaultObserverTest {

    /** Records where onError sends a failure, and counts onFinish. */
    private static class Recorder extends DefaultObserver<String> {
        /**
         * Last route taken: either the reason's enum name or "fail:" plus the message, so one
         * string comparison covers both kinds.
         */
        String routed;
        int finished;

        @Override
        public void onSuccess(String s) {
        }

        @Override
        public void onFail(String msg) {
            routed = "fail:" + msg;
        }

        @Override
        public void onException(ExceptionReason reason) {
            routed = reason.name();
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }

    /**
     * A fresh Recorder per error keeps routed and finished from carrying over, so the exactly-once
     * onFinish check applies to each throwable alone.
     */
    private String route(Throwable e) {
        Recorder recorder = new Recorder();
        recorder.onError(e);
        assertEquals(1, recorder.finished);
        return recorder.routed;
    }

    @Test
    public void errorsAreRoutedByType() {
        // Retrofit's error response wraps a 404 with an empty plain-text body, and this HTTP
        // failure is expected to be reported as BAD_NETWORK.
        retrofit2.Response<Object> notFound = retrofit2.Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), ""));
        assertEquals("BAD_NETWORK", route(new HttpException(notFound)));
        assertEquals("CONNECT_ERROR", route(new ConnectException()));
        assertEquals("CONNECT_TIMEOUT", route(new SocketTimeoutException()));
        assertEquals("RESPONSE_200_NULL_DATA", route(new NullDataException(200, null)));
        // The exception's own message "x" is not what reaches onFail; for this type the expected
        // text is fixed, whatever the message.
        assertEquals("fail:验证码过期", route(new CodeOutofTimeException(48901, "x")));
        assertEquals("fail:企业信息缺失", route(new CompanyInfoLossException(40701, "请完善公司信息")));
        // This has the same code 40701 as the case above but expects a different route, so routing
        // must follow the exception's type, not its code.
        assertEquals("RE_REFRESH", route(new ReRefreshException(40701, "请稍后刷新")));
        assertEquals("PARSE_ERROR", route(new JsonParseException("x")));
        assertEquals("TOKEN_TIMEOUT", route(new TokenException(40101, "x")));
        assertEquals("RECOMMEND_NO_ROOT", route(new RecommendNoRootException(30001, "x")));
        assertEquals("RECOMMEND_COUNT_USE_UP", route(new RecommendCountUseUpException(30003, "x")));
        // Unlike the fixed texts above, the server's message is expected to pass through
        // unchanged.
        assertEquals("fail:用户名或密码错误", route(new ServerResponseException(40001, "用户名或密码错误")));
        assertEquals("UNKNOWN_ERROR", route(new IllegalStateException()));
    }

    @Test
    public void failShowsTheTextBeforeTheCommaAfterTheColon() {
        // Only onSuccess is overridden, so onFail runs the base class's toasting behaviour.
        DefaultObserver<String> observer = new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
            }
        };
        // Traced: the text after the first colon is "登录失败,detail", and cutting it at the comma
        // leaves "登录失败".
        observer.onFail("code:登录失败,detail");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        observer.onFail("手机号已注册");
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        // A colon at the very end leaves nothing after it, so the toast is expected to be empty
        // rather than the whole message.
        observer.onFail("登录失败:");
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }
}
