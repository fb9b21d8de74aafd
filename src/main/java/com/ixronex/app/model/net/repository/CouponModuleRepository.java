package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.ixronex.app.model.entity.CardInfoEntity;
import com.ixronex.app.model.entity.CouponDataEntity;
import com.ixronex.app.model.entity.EmptyDataEntity;
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.model.entity.VipCardDataEntity;

import io.reactivex.Flowable;

public interface CouponModuleRepository {

    /**
     * 获取我的优惠券列表
     * @param page
     * @param rows
     * @param token
     * @return
     */
    Flowable<CouponDataEntity> getCouponlist(String token,
                                             int page,
                                             int rows,
                                             String status);

    /**
     * 绑定优惠券
     * @param token
     * @param couponCode
     * @return
     */
    Flowable<EmptyDataEntity> bindCoupon(String token, String couponCode);

    /**
     * 获取会员卡列表
     * @param token
     * @param page
     * @param rows
     * @return
     */
    Flowable<VipCardDataEntity> getVipCardList(String token, int page, int rows);

    /**
     * 获取会员卡续期审核列表
     * @param token
     * @return
     */
    Flowable<RenewDataEntity> sendCouponVerify(String token);

    /**
     * 获取可用优惠券列表
     * @param token
     * @param tradeNo
     * @return
     */
    Flowable<AvailableCouponDataEntity> getAvailableCouponList(
            String token, String tradeNo);

    /**
     * 获取卡片信息
     * @param token
     * @param cardNo
     * @return
     */
    Flowable<CardInfoEntity> getCardInfo(String token, String cardNo);
}
