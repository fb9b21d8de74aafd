/*
 * Unlike most classes in this package, this extends GoodsUseCase. It calls homeRecommendGoods on
 * the inherited goodsModuleRepository, with auth_code as the only argument.
 */
package com.ixronex.app.domain.usecase.member;

import com.ixronex.app.domain.usecase.goods.GoodsUseCase;

import io.reactivex.Flowable;

public class HomeBottomGoodListUsecase  extends GoodsUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return goodsModuleRepository.homeRecommendGoods(auth_code);
    }
}
