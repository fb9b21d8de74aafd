/*
 * Requests goods similar to a given product. Here productId is a String rather than an int, and it
 * is passed to the member repository after auth_code.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取相似商品列表
public class GetSimilarityGoodListUsecase extends MemberUseCase{
    private String auth_code;
    private String productId;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getSimilarityGoodList(auth_code,productId);
    }
}
