/*
 * Raised when a status-200 response carries neither result nor data; observers map it to
 * RESPONSE_200_NULL_DATA.
 */
package com.pelvirio.job91company.network.Exception;

/**
 * @des 网络返回数据为空
 */

public class NullDataException extends RuntimeException {

    public NullDataException(int status, String mError) {
        super(mError, new Throwable("内容为空"));
    }
}
