/*
 * Stores an auth_code and a long pid and builds its stream from the goods repository's getGoods
 * call with both values.
 */
package com.ixronex.app.domain.usecase.goods;

import io.reactivex.Flowable;

public class GetGoodsUsecase extends GoodsUseCase{
    private String auth_code;
    private long pid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return goodsModuleRepository.getGoods(auth_code,pid);
    }
}
