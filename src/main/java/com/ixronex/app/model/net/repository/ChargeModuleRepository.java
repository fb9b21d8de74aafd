package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.BalanceDataEntity;

import io.reactivex.Flowable;

public interface ChargeModuleRepository {
    /**
     * 获取余额
     * @param token
     * @return
     */
    Flowable<BalanceDataEntity> getBalance(String token);
}
