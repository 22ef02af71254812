/*
 * Raised for status 40701 when the message contains 请稍后刷新; mapped to RE_REFRESH.
 */
package com.pelvirio.job91company.network.Exception;

public class ReRefreshException extends RuntimeException {
    public ReRefreshException(int status,String message){
        super(message,new Throwable("请稍后刷新"));
    }
}
