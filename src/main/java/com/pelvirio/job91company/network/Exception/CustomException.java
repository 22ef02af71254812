/*
 * Maps a caught Throwable to an ApiException with a numeric code. Gson, org.json or android.net
 * parse failures become PARSE_ERROR. Connection, unknown-host and socket-timeout failures become
 * NETWORK_ERROR, and anything else becomes UNKNOWN.
 */
package com.pelvirio.job91company.network.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 自定义异常类
 */
public class CustomException {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 400;
    /**
     * 解析数据失败
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络问题
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    /**
     * Every branch keeps the throwable's own message and calls e.getMessage(), so e must be
     * non-null.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {

            ex = new ApiException(PARSE_ERROR,e.getMessage());
        } else if (e instanceof ConnectException) {
            ex = new ApiException(NETWORK_ERROR,e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            ex = new ApiException(NETWORK_ERROR,e.getMessage());
        } else  {
            ex = new ApiException(UNKNOWN,e.getMessage());
        }
        return ex;
    }

}
