/*
 * RxCache providers for member data, where each method wraps a loading Flowable and emits the
 * cached or freshly loaded result inside a Reply. Member and mine info are cached per user id
 * through a DynamicKey. The three list methods use a DynamicKeyGroup, meaning a key plus a group,
 * so each key and group pair is stored and evicted separately.
 */
package com.ixronex.app.model.cache;

import com.ixronex.app.model.entity.FavoriteListDataEntity;
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MyFavoriteListDataEntity;

import io.reactivex.Flowable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictDynamicKeyGroup;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface MemberCacheProviders {

    /**
     * Member info entries expire after 7 days.
     */
    @LifeCache(duration = 7,timeUnit = TimeUnit.DAYS)
    Flowable<Reply<MemberDataEntity>> getMemberInfo(Flowable<MemberDataEntity> memberInfoFlowable, DynamicKey userId, EvictDynamicKey evictDynamicKey);

    /**
     * Has no LifeCache, so these entries never expire with time and are replaced only through the
     * evict argument.
     */
    Flowable<Reply<MemberDataEntity>> getMineInfo(Flowable<MemberDataEntity> memberInfoFlowable, DynamicKey userId, EvictDynamicKey evictDynamicKey);
    //缓存15天
    @LifeCache(duration = 15,timeUnit = TimeUnit.DAYS)
    Flowable<Reply<FollowListDataEntity>> getFollowList(Flowable<FollowListDataEntity> dataEntityFlowable, DynamicKeyGroup dynamicKey, EvictDynamicKeyGroup evictDynamicKeyGroup);
    //缓存15天
    @LifeCache(duration = 15,timeUnit = TimeUnit.DAYS)
    Flowable<Reply<FavoriteListDataEntity>> getFavoriteList(Flowable<FavoriteListDataEntity> dataEntityFlowable, DynamicKeyGroup dynamicKey, EvictDynamicKeyGroup evictDynamicKeyGroup);
    //缓存15天
    @LifeCache(duration = 15,timeUnit = TimeUnit.DAYS)
    Flowable<Reply<MyFavoriteListDataEntity>> getMyFavoriteList(Flowable<MyFavoriteListDataEntity> dataEntityFlowable, DynamicKeyGroup dynamicKey, EvictDynamicKeyGroup evictDynamicKeyGroup);
}
