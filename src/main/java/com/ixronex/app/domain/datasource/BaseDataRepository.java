package com.ixronex.app.domain.datasource;

import com.ixronex.app.config.okhttp.OkHttpClientFactory;
import com.ixronex.app.model.constant.HttpConstant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the repositories. The server is HttpConstant's unless the
 * system property "ixronex.baseUrl" names another one.
 */
public class BaseDataRepository {

    public static final String BASE_URL_PROPERTY = "ixronex.baseUrl";

    protected <T> T createService(Class<T> clazz) {
        return createRetrofit(System.getProperty(BASE_URL_PROPERTY, HttpConstant.BASE_URL)).create(clazz);
    }

    /**
     * The version check posts to "get.dhtml" on the same host as the other calls.
     */
    protected <T> T createAppVersionService(Class<T> clazz) {
        return createRetrofit(System.getProperty(BASE_URL_PROPERTY, HttpConstant.BASE_URL)).create(clazz);
    }

    private Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientFactory.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
