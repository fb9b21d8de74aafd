/*
 * Declares the recharge calls: balance, recharge options, card, WeChat and Alipay recharges, pay
 * permission, and the record list, detail and removal. Each returns an RxJava Flowable, so results
 * and errors arrive only on subscription, and every method except getRechargeInitData takes the
 * token first.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.AlipayDataEntity;
import com.ixronex.app.model.entity.BalanceDataEntity;
import com.ixronex.app.model.entity.ChargeItemsDataEntity;
import com.ixronex.app.model.entity.DiamondDetailEntity;
import com.ixronex.app.model.entity.ReChargeListDataEntity;
import com.ixronex.app.model.entity.UserPermissionEntity;
import com.ixronex.app.model.entity.WeChatPayEntity;

import io.reactivex.Flowable;

/**
 * getChargeList takes its paging as strings, per and page_no, not ints. getDiamondDetail and
 * removeDiamond both address one record by its tradeno string, and cardRecharge and removeDiamond
 * emit only a Boolean.
 */
public interface ChargeModuleRepository {
    /**
     * 获取余额
     * @param token
     * @return
     */
    Flowable<BalanceDataEntity> getBalance(String token);

    /**
     * 充值金额选项
     */
    Flowable<ChargeItemsDataEntity> getRechargeInitData();

    /**
     * 充值卡充值
     */
    Flowable<Boolean> cardRecharge(String token, String cardpass);

    /**
     * 微信充值
     */
    Flowable<WeChatPayEntity> weChatRecharge(String token, String amount);

    /**
     * 支付宝充值
     */
    Flowable<AlipayDataEntity> alipayRecharge(String token, String amount);

    /**
     * 是否有充值权限
     */
    Flowable<UserPermissionEntity> isUserCanPay(String token);

    /**
     * 充值记录
     */
    Flowable<ReChargeListDataEntity> getChargeList(String token, String per, String page_no);

    /**
     * 充值记录详情
     */
    Flowable<DiamondDetailEntity> getDiamondDetail(String token, String tradeno);

    /**
     * 删除充值记录
     */
    Flowable<Boolean> removeDiamond(String token, String tradeno);
}
