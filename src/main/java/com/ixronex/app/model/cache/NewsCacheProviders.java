/*
 * RxCache provider that wraps a Flowable loading news and caches each result under its news id for
 * 15 days. EvictDynamicKey forces that id to be reloaded.
 */
package com.ixronex.app.model.cache;

import com.ixronex.app.model.entity.NewsDataEntity;

import io.reactivex.Flowable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface NewsCacheProviders {
    //缓存15天
    @LifeCache(duration = 15,timeUnit = TimeUnit.DAYS)
    Flowable<Reply<NewsDataEntity>> getNewsById(Flowable<NewsDataEntity> newsEntityFlowable, DynamicKey newsId, EvictDynamicKey evictDynamicKey);

}
