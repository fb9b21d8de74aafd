/*
 * Implements CouponModuleRepository as a lazily created singleton over CouponModuleApi. Each
 * method passes a fixed method-name string plus the caller's arguments to the API, then hands the
 * raw call to RepositoryUtils.extractData with the entity class to parse into. No method keeps
 * state beyond the API object built in the private constructor.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.ixronex.app.model.entity.CardInfoEntity;
import com.ixronex.app.model.entity.CouponDataEntity;
import com.ixronex.app.model.entity.EmptyDataEntity;
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.model.entity.VipCardDataEntity;
import com.ixronex.app.model.net.api.CouponModuleApi;
import com.ixronex.app.model.net.repository.CouponModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class CouponDataRepository extends BaseDataRepository implements CouponModuleRepository {

    /**
     * volatile supports the double-checked locking below.
     */
    private volatile static CouponModuleRepository instance = null;
    private CouponModuleApi couponModuleApi;

    /**
     * Returns a singleton instance of {@code CouponDataRepository}.
     *
     * @return a singleton of type {@code CouponDataRepository}.
     */
    public static CouponModuleRepository getInstance() {
        // Double-checked locking: the unlocked check avoids synchronising after the first
        // creation, and the locked recheck keeps a second instance from being built.
        CouponModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (CouponDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new CouponDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private CouponDataRepository() {//构造
        super();
        // createService comes from BaseDataRepository and runs once, since the constructor is
        // reached only through getInstance.
        couponModuleApi = createService(CouponModuleApi.class);
    }

    @Override
    public Flowable<EmptyDataEntity> bindCoupon(String auth_code, String cardpass) {

        // "member.coupon.bind" is the fixed name sent with the card password. The reply is parsed
        // as EmptyDataEntity.
        Flowable<EmptyDataEntity> orderInfoBeanObservable = RepositoryUtils.extractData(couponModuleApi.bindCoupon("member.coupon.bind", auth_code, cardpass), EmptyDataEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<RenewDataEntity> sendCouponVerify(String auth_code) {

        // Sends "member.coupon.verify.send" with only the auth code, and the result is parsed into
        // RenewDataEntity.
        Flowable<RenewDataEntity> orderInfoBeanObservable = RepositoryUtils.extractData(couponModuleApi.sendCouponVerify("member.coupon.verify.send", auth_code), RenewDataEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<CouponDataEntity> getCouponlist(String auth_code, int per, int page_no, String tradeno) {

        // Paged list: per and page_no go through unchanged, with tradeno after them, under
        // "member.coupon.list".
        Flowable<CouponDataEntity> orderInfoBeanObservable = RepositoryUtils.extractData(couponModuleApi.getCouponlist("member.coupon.list", auth_code, per, page_no, tradeno), CouponDataEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<AvailableCouponDataEntity> getAvailableCouponList(String auth_code, String tradeno) {

        // The same tradeno selects the coupons listed under "member.coupon.available.list", which
        // are parsed into AvailableCouponDataEntity.
        Flowable<AvailableCouponDataEntity> orderInfoBeanObservable = RepositoryUtils.extractData(couponModuleApi.getAvailableCouponList("member.coupon.available.list", auth_code, tradeno), AvailableCouponDataEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<VipCardDataEntity> getVipCardList(String auth_code, int per, int page_no) {

        // A paged card list under "member.coupon.vipcard.list" with no tradeno argument.
        Flowable<VipCardDataEntity> orderInfoBeanObservable = RepositoryUtils.extractData(couponModuleApi.getVipCardList("member.coupon.vipcard.list", auth_code, per, page_no), VipCardDataEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<CardInfoEntity> getCardInfo(String auth_code, String cardpass) {

        // "member.query.card" looks up a card by cardpass, the same input that bindCoupon sends.
        Flowable<CardInfoEntity> orderInfoBeanObservable = RepositoryUtils.extractData(couponModuleApi.getCardInfo("member.query.card", auth_code, cardpass), CardInfoEntity.class);
        return orderInfoBeanObservable;
    }
}
