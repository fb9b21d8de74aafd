/*
 * Contract that StartSplashUsecase calls to obtain splash data as a Flowable.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.SplashDataEntity;

import io.reactivex.Flowable;

public interface StartModuleRepository {
    Flowable<SplashDataEntity> getSplashData();
}
