/*
 * Builds OkHttp clients from an OkHttpConfig, calling each of its providers once per build to get
 * the log level, cache, network interceptor and timeouts. The no-argument overload feeds in the
 * private DefaultOkHttpConfig, which gives no logging, 30-second timeouts, a 10 MiB cache in the
 * application cache directory and a CacheInterceptor. Every call returns a newly built client with
 * its own Cache object.
 */
package com.ixronex.app.config.okhttp;

import com.ixronex.app.app.DuApplicaiton;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttpClient 配置类
 */
public class OkHttpClientFactory {

    /**
     * Get a new OkHttpClient
     *
     * @param config {@link OkHttpConfig}
     * @return a new OkHttpClient with the given configuration
     */
    public static OkHttpClient getOkHttpClient(OkHttpConfig config) {

        /**
         * OkHttp logging interceptor (设置打印 OkHttpClient 调试日志)
         */
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
        // The logging interceptor is created here rather than taken from the config, so the config
        // controls only how much it logs.
        mLoggingInterceptor.setLevel(config.provideLogLevel());

        // The logger is an application interceptor and the config's interceptor a network one. The
        // write timeout reuses provideReadTimeout, because OkHttpConfig has no separate write
        // value; all timeouts are read as seconds.
        return new OkHttpClient.Builder()
                .cache(config.provideCache())// 设置缓存
                .addInterceptor(mLoggingInterceptor)// 添加应用层的拦截器
                .addNetworkInterceptor(config.provideNetWorkInterceptor())// 添加网络层拦截器
                .connectTimeout(config.provideConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.provideReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.provideReadTimeout(), TimeUnit.SECONDS)
                .build();
    }

    /**
     * 默认OkHttpClient
     *
     * @return default OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        // Builds a new client and a new Cache on each call, so callers that need one shared client
        // must keep the result themselves.
        return getOkHttpClient(new DefaultOkHttpConfig());
    }

    /**
     * OkHttpClient的默认配置类
     */
    private static class DefaultOkHttpConfig implements OkHttpConfig {

        @Override
        public HttpLoggingInterceptor.Level provideLogLevel() {
            // NONE makes the logging interceptor pass requests through without printing anything.
            return HttpLoggingInterceptor.Level.NONE;
        }

        @Override
        public long provideConnectTimeout() {
            // Seconds, as the factory passes TimeUnit.SECONDS; also used for the write timeout.
            return 30;
        }

        @Override
        public long provideReadTimeout() {
            return 30;
        }

        @Override
        public Cache provideCache() {
            // 10 * 1024 * 1024 = 10,485,760 bytes. This needs DuApplicaiton.getInstance() to
            // return the running application, so the default client can be built only after that
            // instance exists.
            return new Cache(DuApplicaiton.getInstance().getCacheDir(), 10 * 1024 * 1024);
        }

        @Override
        public Interceptor provideNetWorkInterceptor() {
            // Returns a new CacheInterceptor each time the factory builds a client.
            return new CacheInterceptor();
        }
    }
}
