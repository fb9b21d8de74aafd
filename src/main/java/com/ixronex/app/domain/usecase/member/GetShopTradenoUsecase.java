/*
 * Creates an order from the selected points items in the cart. The items are given as a
 * cartItemIds string, so there is no product, SKU or quantity. Address, contact, remark, delivery
 * and birthday values are set first and forwarded together when the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//购物车积分商品结算，创建订单
public class GetShopTradenoUsecase  extends MemberUseCase {
    private String auth_code;
    private String cartItemIds;
    private String addressid;
    private String memberRemark;
    private String mobile;
    private String deliverydate;
    private String deliveryhour;
    private String birthdaytxt;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setMemberRemark(String memberRemark) {
        this.memberRemark = memberRemark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDeliverydate(String deliverydate) {
        this.deliverydate = deliverydate;
    }

    public void setDeliveryhour(String deliveryhour) {
        this.deliveryhour = deliveryhour;
    }

    public void setBirthdaytxt(String birthdaytxt) {
        this.birthdaytxt = birthdaytxt;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Eight string arguments go in this order: auth_code, cartItemIds, addressid,
        // memberRemark, mobile, deliverydate, deliveryhour, birthdaytxt. Any value whose setter
        // was not called is sent as null.
        return memberModuleRepository.getShopTradeno(auth_code,cartItemIds,addressid,memberRemark,mobile,deliverydate,deliveryhour,birthdaytxt);
    }
}
