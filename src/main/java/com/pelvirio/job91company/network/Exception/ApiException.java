package com.pelvirio.job91company.network.Exception;

/**
 * A failure mapped to one of CustomException's codes, keeping the original message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
