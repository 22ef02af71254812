/*
 * Raised by the converter for status 48901, keeping the server message with a fixed-text cause.
 */
package com.pelvirio.job91company.network.Exception;

public class CodeOutofTimeException extends RuntimeException {
    public CodeOutofTimeException(int status,String message){
        super(message,new Throwable("验证码过期请重新获取"));
    }
}
