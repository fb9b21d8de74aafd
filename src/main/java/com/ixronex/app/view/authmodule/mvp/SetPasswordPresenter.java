/*
 * Finishes phone registration. reg copies the verify code, mobile and password from
 * SetPasswordView, signals that registration has started and submits them. The returned auth code
 * is then used to load the member with type "phone" through MemberManger. Server errors and
 * member-load errors both go to showError, and regSucess is called only after the member has
 * loaded.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.auth.RegUsecase;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class SetPasswordPresenter extends MvpBasePresenter<SetPasswordView> {
    private RegUsecase regUsecase = new RegUsecase();

    public void reg() {
        regUsecase.setVerify(getView().getVerify());
        regUsecase.setMobile(getView().getMobile());
        regUsecase.setPassword(getView().getPassword());
        // Shown after the fields are copied and before the request starts.
        getView().showStartReg();
        regUsecase.execute(new DefaultSubscriber<AuthDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(AuthDataEntity entity) {
                // Registration alone does not finish the flow; regSucess waits until the member
                // has loaded.
                login(entity.getAuth_code(), "phone");
            }
        });
    }

    private void login(String code, String tpye) {
        MemberManger.getInstance().getUserInfo(code, tpye, new LoginCallBck() {
            @Override
            public void onSuccess() {
                getView().regSucess();
            }

            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // regUsecase is null after detach, so reg() must not be called on this presenter again.
        // The member info request of the login is cancelled too.
        regUsecase.unsubscribe();
        regUsecase = null;
        MemberManger.getInstance().cancelRequest();
    }
}
