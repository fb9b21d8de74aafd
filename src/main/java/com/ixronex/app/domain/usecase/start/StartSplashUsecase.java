/*
 * Builds the splash-screen use case stream by delegating to the start module repository's splash
 * data call.
 */
package com.ixronex.app.domain.usecase.start;

import io.reactivex.Flowable;

/**
 * 获取启动页信息
 */

public class StartSplashUsecase extends StartUseCase {

    @Override
    protected Flowable buildUseCaseObservable() {
        return startModuleRepository.getSplashData();
    }
}
