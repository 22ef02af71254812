/*
 * Lazily builds a single ApiService over an OkHttp client, with connection and read timeouts, a
 * request interceptor that attaches the login token and a network interceptor that turns a "cache"
 * request header into response caching. The disk cache exists only when the application instance
 * is available. clearCache evicts its entries. If eviction fails, it deletes the cache and drops
 * both the cache and the service, so the next getApiService builds them anew.
 */
package com.pelvirio.job91company.network;

import android.text.TextUtils;

import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.network.converter.ResponseConverterFactory;
import com.pelvirio.job91company.network.service.ApiService;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit client of ApiService. Its base URL is ApiService.Host unless the system
 * property "job91.api.host" names another (runs and tests point it at this machine).
 */
public class NetWorkManager {
    /**
     * Read only while the service is built; changing it later has no effect until apiService is
     * dropped.
     */
    public static final String HOST_PROPERTY = "job91.api.host";
    private static ApiService apiService;
    private static Cache cache;

    /**
     * Synchronized so concurrent first callers share one instance rather than each building a
     * client.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty(HOST_PROPERTY, ApiService.Host))
                    .client(client())
                    .addConverterFactory(ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    private static OkHttpClient client() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // The saved login token goes with every request.
                        Request.Builder request = chain.request().newBuilder();
                        // The token is read on each request, so a login after the client was built
                        // takes effect without rebuilding.
                        String token = CompanyApplication.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request.header("Authorization", token);
                        }
                        return chain.proceed(request.build());
                    }
                })
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // A "cache:N" request header keeps the answer for N seconds.
                        Request request = chain.request();
                        String seconds = request.header("cache");
                        // The "cache" header is removed before the request goes out; as a network
                        // interceptor this runs only for calls that reach the server, so the
                        // rewritten headers are what the OkHttp cache stores.
                        okhttp3.Response response = chain.proceed(request.newBuilder().removeHeader("cache").build());
                        if (TextUtils.isEmpty(seconds)) {
                            return response;
                        }
                        return response.newBuilder().removeHeader("Pragma")
                                .header("Cache-Control", "public, max-age=" + seconds).build();
                    }
                });
        // Without an application instance, as in a plain JVM run, no disk cache is set up and
        // cache stays null, which makes clearCache do nothing.
        if (CompanyApplication.getInstance() != null) {
            // 10 MiB under the app cache directory, in "http".
            cache = new Cache(new File(CompanyApplication.getInstance().getCacheDir(), "http"), 10 * 1024 * 1024);
            builder.cache(cache);
        }
        return builder.build();
    }

    /**
     * Forgets the kept answers; they belong to the account that asked for them.
     */
    public static synchronized void clearCache() {
        if (cache != null) {
            try {
                // The cache stays in place when eviction succeeds; only a failure leads to the
                // reset below.
                cache.evictAll();
            } catch (IOException e) {
                try {
                    cache.delete();
                } catch (IOException ignored) {
                }
                // Nulling both forces the next getApiService to build a client that creates a
                // fresh cache.
                cache = null;
                apiService = null;
            }
        }
    }
}
