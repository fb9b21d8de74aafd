package com.ixronex.app.config.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor of the default client. Every API call is a POST, which OkHttp's cache
 * never stores, so responses pass through with the server's caching headers dropped.
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "no-cache")
                .build();
    }
}
