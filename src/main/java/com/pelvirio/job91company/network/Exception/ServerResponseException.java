/*
 * Raised for any status the converter does not recognise; observers toast its message through
 * onFail.
 */
package com.pelvirio.job91company.network.Exception;

public class ServerResponseException extends RuntimeException {
    public ServerResponseException(int status, String mError){
        super(mError,new Throwable( "Server error"));
    }
}
