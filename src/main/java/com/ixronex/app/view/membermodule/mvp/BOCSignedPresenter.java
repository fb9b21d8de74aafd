/*
 * Collects Bocom card contract details and runs a two-step contract. getBocomContractCode requests
 * a verification code, then getBocomContract submits the contract. Both use cases carry the same
 * card number, expiry, id number, mobile and customer name, so each shared setter writes to both.
 * The code, its serial and the invoice number go only to the contract use case. Each step first
 * runs checkInPut, and detachView cancels both use cases.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.text.TextUtils;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetBocomContractCodeUsecase;
import com.ixronex.app.domain.usecase.member.GetBocomContractUsecase;
import com.ixronex.app.model.entity.BocomContractCodeEntity;
import com.ixronex.app.model.entity.BocomContractEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;

/**
 * 交行卡签约
 */
public class  BOCSignedPresenter extends BasePresenter<BOCSignedView> {
    private GetBocomContractCodeUsecase getBocomContractCodeUsecase = new GetBocomContractCodeUsecase();
    private GetBocomContractUsecase getBocomContractUsecase = new GetBocomContractUsecase();
    /**
     * Field initializers run before the constructor body, so the user is already loaded when the
     * constructor copies its auth code.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();


    public BOCSignedPresenter() {
        getBocomContractCodeUsecase.setAuth_code(userTable.auth_code);
        getBocomContractUsecase.setAuth_code(userTable.auth_code);
    }

    public void setCardno(String cardsn) {
        getBocomContractCodeUsecase.setCardno(cardsn);
        getBocomContractUsecase.setCardno(cardsn);
    }

    /**
     * 设置卡有效期
     *
     * @param expiredate
     */
    public void setExpiredate(String expiredate) {
        getBocomContractCodeUsecase.setExpiredate(expiredate);
        getBocomContractUsecase.setExpiredate(expiredate);
    }

    /**
     * Reads the expiry back from the code use case, so it holds only what setExpiredate last
     * stored there.
     */
    private String getExpiredate() {
        return getBocomContractCodeUsecase.getExpiredate();
    }

    /**
     * 设置身份证
     *
     * @param idnumber
     */
    public void setIdnumber(String idnumber) {
        getBocomContractCodeUsecase.setIdnumber(idnumber);
        getBocomContractUsecase.setIdnumber(idnumber);
    }

    /**
     * 设置手机号码
     *
     * @param mobile
     */
    public void setMobile(String mobile) {
        getBocomContractCodeUsecase.setMobile(mobile);
        getBocomContractUsecase.setMobile(mobile);
    }

    /**
     * 设置客户名字
     *
     * @param name
     */
    public void setCustomername(String name) {
        getBocomContractCodeUsecase.setCustomername(name);
        getBocomContractUsecase.setCustomername(name);
    }

    /**
     * 验证码
     *
     * @param code
     */
    public void setCode(String code) {
        // Only the contract use case receives this and the next two values; the code request is
        // built without them.
        getBocomContractUsecase.setCode(code);
    }

    /**
     * 序列号
     *
     * @param codesq
     */
    public void setCodesq(String codesq) {
        getBocomContractUsecase.setCodesq(codesq);
    }

    /**
     * 发票号
     *
     * @param invoiceno
     */
    public void setInvoiceno(String invoiceno) {
        getBocomContractUsecase.setInvoiceno(invoiceno);
    }

    public void getBocomContractCode() {
        if (!checkInPut()) {
            return;
        }
        // The sending notice appears only after all three input checks pass.
        getView().showMessage("正在发送");
        getBocomContractCodeUsecase.execute(new DefaultSubscriber<BocomContractCodeEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(BocomContractCodeEntity bocomContractCodeEntity) {
                getView().showGetVerifyCodeSuccess(bocomContractCodeEntity);
            }
        });
    }

    public void getBocomContract() {
        if (!checkInPut()) {
            return;
        }
        // The view's code is only checked for presence here; the value submitted is whatever
        // setCode last stored.
        String code = getView().getSignCode();
        if (TextUtils.isEmpty(code)) {
            getView().showMessage("请输入验证码");
            return;
        }

        getBocomContractUsecase.execute(new DefaultSubscriber<BocomContractEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(BocomContractEntity bocomContractEntity) {
                getView().BOCSignedSuccess(bocomContractEntity);
            }
        });


    }

    /**
     * Checks run in the order phone, id number, expiry, and the first empty one shows its prompt
     * and returns false. For example, a filled phone with a blank id number shows only the id
     * prompt. Phone and id number come from the view, while the expiry comes from the value stored
     * on the code use case.
     */
    private boolean checkInPut() {
        String phone = getView().getPhoneNumber();
        if (TextUtils.isEmpty(phone)) {
            getView().showMessage("请输入手机号");
            return false;
        }

        String idNumber = getView().getIdNumber();
        if (TextUtils.isEmpty(idNumber)) {
            getView().showMessage("请输入证件号");
            return false;
        }

        String time = getExpiredate();
        if (TextUtils.isEmpty(time)) {
            getView().showMessage("请输入有效期");
            return false;
        }

        return true;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both requests are cancelled because either step may still be pending.
        getBocomContractCodeUsecase.unsubscribe();
        getBocomContractUsecase.unsubscribe();
    }
}
