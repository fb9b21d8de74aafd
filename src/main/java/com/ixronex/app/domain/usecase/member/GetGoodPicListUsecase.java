/*
 * Asks the member repository for the picture list of one points product, using the auth_code and
 * productId set beforehand. An unset productId is sent as 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取积分图片列表
public class GetGoodPicListUsecase  extends MemberUseCase {
    private String auth_code;
    private int productId;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getGoodPicList(auth_code,productId);
    }
}
