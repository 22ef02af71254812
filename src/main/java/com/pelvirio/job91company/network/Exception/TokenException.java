/*
 * Raised for status 40101 or 40301; observers then log the user out and open the login screen.
 */
package com.pelvirio.job91company.network.Exception;

/**
 *  @des token失效
 */

public class TokenException extends RuntimeException {

    public TokenException(int status, String mError) {
        super(mError,new Throwable("token失效"));
    }
}
