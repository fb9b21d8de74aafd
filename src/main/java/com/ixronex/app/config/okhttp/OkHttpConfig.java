package com.ixronex.app.config.okhttp;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttpClient 默认配置
 */
public interface OkHttpConfig {

    // 配置日志等级
    HttpLoggingInterceptor.Level provideLogLevel();

    // 配置连接超时时间（单位：秒）
    long provideConnectTimeout();

    // 配置读取超时时间（单位：秒）
    long provideReadTimeout();

    // 配置缓存策略
    Cache provideCache();

    // 添加网络层拦截器
    Interceptor provideNetWorkInterceptor();
}
