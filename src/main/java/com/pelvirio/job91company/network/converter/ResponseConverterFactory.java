/*
 * Makes every Retrofit response body parse as the Response envelope around the type the method
 * declares. Example: a method declared with QuestionList gets an adapter for
 * Response<QuestionList>. The annotations are not consulted, and one Gson serves all methods.
 */
package com.pelvirio.job91company.network.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvirio.job91company.network.response.Response;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands GsonResponseBodyConverter an adapter for the Response envelope around the method's type.
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson.getAdapter(TypeToken.getParameterized(Response.class, type)));
    }
}
