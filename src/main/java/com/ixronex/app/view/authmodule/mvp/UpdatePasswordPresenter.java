/*
 * Submits a password reset. findPassword reads the code, mobile and new password from
 * UpdatePasswordView into a FindPasswordUsecase, then reports findSucess or the server's error
 * description.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.auth.FindPasswordUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class UpdatePasswordPresenter extends MvpBasePresenter<UpdatePasswordView> {
    private FindPasswordUsecase findPasswordUsecase = new FindPasswordUsecase();

    /**
     * Must not be called after detachView, which sets the use case to null. The fields are read at
     * call time, so the password currently typed is the one sent.
     */
    public void findPassword() {
        findPasswordUsecase.setVerify(getView().getVerify());
        findPasswordUsecase.setMobile(getView().getMobile());
        findPasswordUsecase.setPassword(getView().getPassword());
        findPasswordUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean result) {
                getView().findSucess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unsubscribing stops a pending reset before the use case is dropped.
        findPasswordUsecase.unsubscribe();
        findPasswordUsecase = null;
    }

}
