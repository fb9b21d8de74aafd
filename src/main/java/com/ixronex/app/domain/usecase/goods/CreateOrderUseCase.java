/*
 * Takes an auth_code, gid and quantity and builds its stream from the goods repository's
 * createOrder call.
 */
package com.ixronex.app.domain.usecase.goods;

import io.reactivex.Flowable;

public class CreateOrderUseCase extends GoodsUseCase{
    private String auth_code;
    private long gid;
    private int quantity;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setQuantity(int quantity){
        this.quantity = quantity;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // gid is a long and quantity an int; both are 0 when their setters were never called.
        return goodsModuleRepository.createOrder(auth_code,gid,quantity);
    }
}
