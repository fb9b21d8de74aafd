/*
 * Handles a Bocom payment confirmed by a verification code. sendPayCode requests a code for a
 * trade number. bocomPay submits the trade number with the entered code, its serial and invoice
 * number. Both use cases get the stored user's auth code in the constructor. Each callback checks
 * for a view before using it, so a response arriving after the view is gone is dropped.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.text.TextUtils;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.BocomPayCodeUsecase;
import com.ixronex.app.domain.usecase.member.BocomPayUsecase;
import com.ixronex.app.model.entity.BocomPayCodeEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;

/**
 * 交行购买验证码Presenter
 */
public class BocomCodePresenter extends BasePresenter<BocomCodeView> {
    /**
     * Initialized before the constructor body runs, so the auth code is available there.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();
    private BocomPayCodeUsecase bocomPayCodeUsecase = new BocomPayCodeUsecase();
    private BocomPayUsecase bocomPayUsecase = new BocomPayUsecase();

    public BocomCodePresenter(){
        // setAuth_coded is this use case's setter name; it receives the same auth code as the pay
        // use case.
        bocomPayCodeUsecase.setAuth_coded(userTable.auth_code);
        bocomPayUsecase.setAuth_code(userTable.auth_code);
    }

    public void sendPayCode(String tradeno){
        bocomPayCodeUsecase.setTradeno(tradeno);
        bocomPayCodeUsecase.execute(new DefaultSubscriber<BocomPayCodeEntity>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                if (getView() == null) {
                    return;
                }
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(BocomPayCodeEntity bocomPayCodeEntity) {
                if (getView() == null) {
                    return;
                }
                getView().sendCodeSuccess(bocomPayCodeEntity);
            }
        });
    }

    public void bocomPay(String tradeno,String code,String codesq,String codeinvioceno){
        // An empty code stops here with a prompt and sends nothing; the other three values are
        // passed on as given, without checks.
        if(TextUtils.isEmpty(code)){
            getView().showError("请输入验证码");
            return;
        }
        bocomPayUsecase.setTradeno(tradeno);
        bocomPayUsecase.setCode(code);
        bocomPayUsecase.setCodesq(codesq);
        bocomPayUsecase.setCodeinvioceno(codeinvioceno);
        bocomPayUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                if (getView() == null) {
                    return;
                }
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (getView() == null) {
                    return;
                }
                getView().bocomPaySuccess();
            }
        });
    }
}
