/*
 * Raised for status 30003; observers map it to RECOMMEND_COUNT_USE_UP, which shows the default
 * unknown-error toast.
 */
package com.pelvirio.job91company.network.Exception;

/**
 * @des 今日推荐次数已用完
 */

public class RecommendCountUseUpException extends RuntimeException{

    public RecommendCountUseUpException(int status, String message) {
        super(message,new Throwable("今日的推荐已用完"));
    }
}
