/*
 * Handles the account balance and top-ups through one shared repository over ChargeModuleApi. The
 * constructor builds the API proxy once via the inherited createService. Each method sends a fixed
 * member.charge.* or charge.item.list method name with the caller's values and converts the reply
 * with RepositoryUtils.extractData: into payment entities for the WeChat and Alipay top-ups, into
 * list and detail entities for history, and into Boolean for card top-ups and deletion.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.AlipayDataEntity;
import com.ixronex.app.model.entity.BalanceDataEntity;
import com.ixronex.app.model.entity.ChargeItemsDataEntity;
import com.ixronex.app.model.entity.DiamondDetailEntity;
import com.ixronex.app.model.entity.ReChargeListDataEntity;
import com.ixronex.app.model.entity.UserPermissionEntity;
import com.ixronex.app.model.entity.WeChatPayEntity;
import com.ixronex.app.model.net.api.ChargeModuleApi;
import com.ixronex.app.model.net.repository.ChargeModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class ReChargeDataRepository extends BaseDataRepository implements ChargeModuleRepository {
    private static volatile ChargeModuleRepository instance = null;

    /**
     * Returns the one repository, creating it under the class lock only when the volatile field is
     * still null after a second check.
     */
    public static ChargeModuleRepository getInstance() {
        ChargeModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (ReChargeDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new ReChargeDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private ChargeModuleApi chargeModuleApi;

    private ReChargeDataRepository() {
        chargeModuleApi = createService(ChargeModuleApi.class);
    }

    @Override
    public Flowable<BalanceDataEntity> getBalance(String auth_code) {
        return RepositoryUtils.extractData(
                chargeModuleApi.getBalance("member.charge.get", auth_code), BalanceDataEntity.class);
    }

    /**
     * The only call here without auth_code: it lists the available top-up items.
     */
    @Override
    public Flowable<ChargeItemsDataEntity> getRechargeInitData() {
        return RepositoryUtils.extractData(
                chargeModuleApi.getRechargeInitData("charge.item.list"), ChargeItemsDataEntity.class);
    }

    /**
     * The card password goes to member.charge.card as given, and success or failure comes back as
     * a Boolean.
     */
    @Override
    public Flowable<Boolean> cardRecharge(String auth_code, String cardpass) {
        return RepositoryUtils.extractData(
                chargeModuleApi.cardRecharge("member.charge.card", auth_code, cardpass), Boolean.class);
    }

    /**
     * amount is a String and is not parsed or validated here, so its format is whatever the caller
     * supplies. The reply is the WeChat payment entity, and alipayRecharge below mirrors it with
     * AlipayDataEntity.
     */
    @Override
    public Flowable<WeChatPayEntity> weChatRecharge(String auth_code, String amount) {
        return RepositoryUtils.extractData(
                chargeModuleApi.weChatRecharge("member.charge.wxpay", auth_code, amount), WeChatPayEntity.class);
    }

    @Override
    public Flowable<AlipayDataEntity> alipayRecharge(String auth_code, String amount) {
        return RepositoryUtils.extractData(
                chargeModuleApi.alipayRecharge("member.charge.alipay", auth_code, amount), AlipayDataEntity.class);
    }

    @Override
    public Flowable<UserPermissionEntity> isUserCanPay(String auth_code) {
        return RepositoryUtils.extractData(
                chargeModuleApi.isUserCanPay("member.charge.permission", auth_code), UserPermissionEntity.class);
    }

    /**
     * per and page_no are Strings here, unlike the int paging used elsewhere in this package.
     */
    @Override
    public Flowable<ReChargeListDataEntity> getChargeList(String auth_code, String per, String page_no) {
        return RepositoryUtils.extractData(
                chargeModuleApi.getChargeList("member.charge.list", auth_code, per, page_no), ReChargeListDataEntity.class);
    }

    @Override
    public Flowable<DiamondDetailEntity> getDiamondDetail(String auth_code, String tradeno) {
        return RepositoryUtils.extractData(
                chargeModuleApi.getDiamondDetail("member.charge.detail", auth_code, tradeno), DiamondDetailEntity.class);
    }

    /**
     * Deletes the charge record named by tradeno, the same key getDiamondDetail uses to read it,
     * and reports the outcome as a Boolean.
     */
    @Override
    public Flowable<Boolean> removeDiamond(String auth_code, String tradeno) {
        return RepositoryUtils.extractData(
                chargeModuleApi.removeDiamond("member.charge.del", auth_code, tradeno), Boolean.class);
    }
}
