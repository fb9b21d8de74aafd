/*
 * RxCache provider declarations in which each method wraps a source Flowable, keeps its result for
 * 30 days and returns it inside a Reply. getIndexList caches one entry per page token, and its
 * EvictDynamicKey drops that entry. getSlide holds a single entry, which is cleared through its
 * EvictProvider.
 */
package com.ixronex.app.model.cache;

import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

import io.reactivex.Flowable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface IndexCacheProviders {
    //缓存30天
    @LifeCache(duration = 30,timeUnit = TimeUnit.DAYS)
    Flowable<Reply<IndexDataEntity>> getIndexList(Flowable<IndexDataEntity> indexEntityFlowable, DynamicKey pageToken, EvictDynamicKey evictDynamicKey);
    @LifeCache(duration = 30,timeUnit = TimeUnit.DAYS)
    Flowable<Reply<SlideDataEntity>> getSlide(Flowable<SlideDataEntity> Entity, EvictProvider provider);
}
