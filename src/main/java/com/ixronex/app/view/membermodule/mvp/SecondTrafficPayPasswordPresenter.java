/*
 * Runs a payment confirmed by password. The screen passes a trade number and password through the
 * setters, and bocomPay validates input before executing the payment use case. The result reaches
 * the view either as a Boolean through bocomPaySuccess or as an error description through
 * showMessage. One use case instance holds the auth code, trade number and password, so values
 * given to the setters stay on it for later calls to bocomPay.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.text.TextUtils;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.BocomNoCodePayUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;

public class SecondTrafficPayPasswordPresenter extends BasePresenter<SecondTrafficPayPasswordView> {

    private BocomNoCodePayUsecase bocomNoCodePayUsecase;
    private UserDao userCodeDao;

    public SecondTrafficPayPasswordPresenter() {
        bocomNoCodePayUsecase = new BocomNoCodePayUsecase();
        userCodeDao = UserDaoImpl.getInstance();
        // The auth code is read once here, so the use case keeps the user that was stored when the
        // presenter was built.
        bocomNoCodePayUsecase.setAuth_code(userCodeDao.getUser().auth_code);

    }
    public void setTradeno(String tradeno){
        bocomNoCodePayUsecase.setTradeno(tradeno);
    }

    public void setPwd(String pwd){
        bocomNoCodePayUsecase.setPaypass(pwd);
    }

    public void bocomPay() {
        if (!checkInPut()) return;
        bocomNoCodePayUsecase.execute(new DefaultSubscriber<Boolean>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean isSuccess) {
                getView().bocomPaySuccess(isSuccess);
            }
        });

    }

    /**
     * Reads the password from the view, not from the value passed to setPwd. TextUtils.isEmpty
     * treats both null and "" as empty, so either case shows a prompt asking for the payment
     * password and returns false before any request starts.
     */
    private boolean checkInPut() {
        String pwd = getView().getPwd();

        if (TextUtils.isEmpty(pwd)){
            getView().showMessage("请输入支付密码");
            return false;
        }

        return true;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        bocomNoCodePayUsecase.unsubscribe();
    }
}
