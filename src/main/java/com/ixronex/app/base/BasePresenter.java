package com.ixronex.app.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;

/**
 * Base of the app's presenters.
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    /**
     * Error code the server sends when the auth_code is missing, unknown or expired.
     */
    private static final int ERROR_NOT_LOGIN = 401;

    /**
     * Called first on every error answer. When the login is no longer valid, the stored user is
     * dropped and the login screen opened; the presenter still shows the message itself.
     */
    protected void checkErrorEntity(ErrorResponseEntity errorResponseEntity) {
        if (errorResponseEntity == null || errorResponseEntity.getError() == null) {
            return;
        }
        if (errorResponseEntity.getError().getCode() == ERROR_NOT_LOGIN) {
            MemberManger.getInstance().logout();
            MemberManger.getInstance().active();
        }
    }
}
