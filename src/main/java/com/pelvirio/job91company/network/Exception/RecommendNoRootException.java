/*
 * Raised for status 30001; mapped to RECOMMEND_NO_ROOT, which onException handles with its default
 * toast.
 */
package com.pelvirio.job91company.network.Exception;

/**
 * @des 没有权限访问推荐接口
 */

public class RecommendNoRootException extends RuntimeException{

    public RecommendNoRootException(int status, String message) {
        super(message,new Throwable("没有权限访问推荐接口"));
    }
}
