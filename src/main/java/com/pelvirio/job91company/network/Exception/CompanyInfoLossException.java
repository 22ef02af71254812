/*
 * Raised for status 40701 when the message contains 请完善公司信息; observers toast 企业信息缺失.
 */
package com.pelvirio.job91company.network.Exception;

public class CompanyInfoLossException extends RuntimeException {
    public CompanyInfoLossException(int status,String message){
        super(message,new Throwable("请完善公司信息"));
    }
}
