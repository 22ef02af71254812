/*
 * Retrofit converter that parses the whole JSON envelope with the supplied Gson adapter, then
 * unwraps or rejects it by status code. Status 0 returns the envelope itself. Status 200 with
 * isRel true returns result, falling back to data. Every other status becomes one of the custom
 * unchecked exceptions, which reach DefaultObserver.onError and are sorted there.
 */
package com.pelvirio.job91company.network.converter;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.pelvirio.job91company.network.Exception.CodeOutofTimeException;
import com.pelvirio.job91company.network.Exception.CompanyInfoLossException;
import com.pelvirio.job91company.network.Exception.NullDataException;
import com.pelvirio.job91company.network.Exception.ReRefreshException;
import com.pelvirio.job91company.network.Exception.RecommendCountUseUpException;
import com.pelvirio.job91company.network.Exception.RecommendNoRootException;
import com.pelvirio.job91company.network.Exception.ServerResponseException;
import com.pelvirio.job91company.network.Exception.TokenException;
import com.pelvirio.job91company.network.response.Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 重写GsonResponseBodyConverter，使得Response<T>使用通配符代替，去除数据外层Response体
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    /**
     * Its output is cast to Response, so T must be Response or a subclass of it.
     */
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            //判断返回response status是否为0
            Response response = (Response) adapter.fromJson(value.charStream());
            // Status 0 returns the wrapper unchanged, so callers of such endpoints receive a
            // Response rather than its payload.
            if (response.getStatus() == 0) {
                return response;
            } else if (response.getStatus() == 200 && response.isRel()) {
                if (response.getResult() == null && response.getData() == null)//内容为空
                {
                    throw new NullDataException(response.getStatus(),response.getMessage());
                } else if (response.getResult() == null) {
                    Log.d("Response",response.getData().toString());
                    return response.getData();
                } else {
                    Log.d("Response",response.getResult().toString());
                    return response.getResult();
                }
            } else if(response.getStatus() == 40101 || response.getStatus()==40301 ){
                throw new TokenException(response.getStatus(),response.getMessage());
            } else if (response.getStatus() == 30003) {
                throw new RecommendCountUseUpException(response.getStatus(),response.getMessage());
            } else if (response.getStatus() == 30001) {
                throw new RecommendNoRootException(response.getStatus(),response.getMessage());
            }else if (response.getStatus() == 48901) {
                throw new CodeOutofTimeException(response.getStatus(),response.getMessage());
            }else if(response.getStatus() == 40701 && response.getMessage().contains("请完善公司信息")){
                throw new CompanyInfoLossException(response.getStatus(),response.getMessage());
            }else if(response.getStatus() == 40701 && response.getMessage().contains("请稍后刷新")){
                throw new ReRefreshException(response.getStatus(),response.getMessage());
            }else {
                throw new ServerResponseException(response.getStatus(),response.getMessage());
            }
        } finally {
            // Closing in finally releases the body even when one of the exceptions above is
            // thrown.
            value.close();
        }
    }
}
