/*
 * Feeds JSON bodies straight into the converter made by ResponseConverterFactory, with no network,
 * and checks the value returned or the exception type thrown for each status. The cases cover
 * success with result, data or neither, passthrough of other statuses, and the status and message
 * pairs that map to specific exceptions.
 */
package com.pelvirio.job91company.network.converter;

import com.pelvirio.job91company.network.Exception.CodeOutofTimeException;
import com.pelvirio.job91company.network.Exception.CompanyInfoLossException;
import com.pelvirio.job91company.network.Exception.NullDataException;
import com.pelvirio.job91company.network.Exception.ReRefreshException;
import com.pelvirio.job91company.network.Exception.RecommendCountUseUpException;
import com.pelvirio.job91company.network.Exception.RecommendNoRootException;
import com.pelvirio.job91company.network.Exception.ServerResponseException;
import com.pelvirio.job91company.network.Exception.TokenException;
import com.pelvirio.job91company.network.response.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ResponseConverterTest {

    /**
     * Asks the factory for a String converter with no annotations and a null Retrofit, then
     * converts a JSON body built in memory.
     */
    private Object convert(String json) throws IOException {
        Converter<ResponseBody, ?> converter = ResponseConverterFactory.create()
                .responseBodyConverter(String.class, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * Only RuntimeException is caught, so the AssertionError from fail is not swallowed.
     */
    private void assertThrows(Class<? extends RuntimeException> type, String json) throws IOException {
        try {
            convert(json);
            fail("expected " + type.getSimpleName() + " for " + json);
        } catch (RuntimeException e) {
            // Compares exact classes, so a subclass of the expected exception fails; the JSON goes
            // in the failure message.
            assertEquals(json, type, e.getClass());
        }
    }

    @Test
    public void successGivesResultThenData() throws IOException {
        // When both are present, result is returned rather than data.
        assertEquals("token", convert("{\"status\":200,\"rel\":true,\"result\":\"token\",\"data\":\"other\"}"));
        // Without result, data is returned.
        assertEquals("other", convert("{\"status\":200,\"rel\":true,\"data\":\"other\"}"));
        // Success with neither result nor data throws instead of returning null.
        assertThrows(NullDataException.class, "{\"status\":200,\"rel\":true}");
        // Status 0 is not mapped to an exception; the whole Response comes back.
        assertEquals(0, ((Response) convert("{\"status\":0,\"message\":\"x\"}")).getStatus());
    }

    @Test
    public void statusesMapToTheirExceptions() throws IOException {
        // Both 40101 and 40301 map to the token exception.
        assertThrows(TokenException.class, "{\"status\":40101,\"message\":\"x\"}");
        assertThrows(TokenException.class, "{\"status\":40301,\"message\":\"x\"}");
        assertThrows(RecommendCountUseUpException.class, "{\"status\":30003,\"message\":\"x\"}");
        assertThrows(RecommendNoRootException.class, "{\"status\":30001,\"message\":\"x\"}");
        assertThrows(CodeOutofTimeException.class, "{\"status\":48901,\"message\":\"验证码过期\"}");
        // The same status 40701 gives different exceptions depending on the message text.
        assertThrows(CompanyInfoLossException.class, "{\"status\":40701,\"message\":\"请完善公司信息\"}");
        assertThrows(ReRefreshException.class, "{\"status\":40701,\"message\":\"今日刷新已用完,请稍后刷新\"}");
        // Status 200 with rel false still counts as a server error.
        assertThrows(ServerResponseException.class, "{\"status\":200,\"rel\":false,\"message\":\"x\"}");
        try {
            // A status with no specific mapping gives ServerResponseException carrying the
            // server's message.
            convert("{\"status\":40001,\"message\":\"用户名或密码错误\"}");
            fail();
        } catch (ServerResponseException e) {
            assertEquals("用户名或密码错误", e.getMessage());
        }
    }
}
