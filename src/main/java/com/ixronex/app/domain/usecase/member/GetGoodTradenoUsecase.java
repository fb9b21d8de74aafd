/*
 * Creates an order for a points item bought directly. Product, SKU, quantity, address, contact,
 * remark, delivery and birthday text are collected through setters, then all ten values go to the
 * member repository in one call when the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//立即购买的积分商品，创建订单
public class GetGoodTradenoUsecase extends MemberUseCase {
    private String auth_code;
    private int productId;
    private int skuId;
    private String addressid;
    private int qty;
    private String memberRemark;
    private String mobile;
    private String deliverydate;
    private String deliveryhour;
    private String birthdaytxt;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setQty(int qty) {
        this.qty = qty;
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
        // The two int fields, skuId and qty, default to 0 if their setters were not called. Every
        // other value is a string that stays null until it is set. The call passes the fields in
        // declaration order, starting with auth_code.
        return memberModuleRepository
                .getGoodTradeno(auth_code,productId,skuId,addressid,qty,memberRemark,mobile,deliverydate,deliveryhour,birthdaytxt);
    }
}
