/*
 * Sends a user's real name and ID card number to the server through IdCardAddUsecase, signed with
 * the saved user's auth_code. bindIdcard validates the two fields, copies them onto the shared use
 * case and executes it. The callback then either shows the server's error description or calls
 * bindSuccess on the view. detachView unsubscribes the use case.
 */
package com.ixronex.app.view.accountmodule.mvp;

import android.text.TextUtils;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.IdCardAddUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SuccessResponseEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Information: mvp presenter of add idcard
 */

public class AddIdcardPresenter extends MvpBasePresenter<AddIdcardView> {

    private IdCardAddUsecase idCardAddUsecase = new IdCardAddUsecase();

    private UserTable userTable;

    /**
     * Loads the saved user at construction, so one must already be stored; its auth_code stays on
     * the use case for every later request.
     */
    public AddIdcardPresenter() {
        userTable = UserDaoImpl.getInstance().getUser();
        idCardAddUsecase.setAuth_code(userTable.auth_code);
    }

    /**
     * Checks the name before the ID number and stops at the first empty one, so only one message
     * appears; a null value also counts as empty.
     */
    private boolean checkSmsInput() {
        String username = getView().getName();
        if (TextUtils.isEmpty(username)) {
            getView().showMessage("真实姓名不能为空！");
            return false;
        }

        String idcard = getView().getIdcard();
        if (TextUtils.isEmpty(idcard)) {
            getView().showMessage("身份证号不能为空！");
            return false;
        }

        return true;
    }

    public void bindIdcard() {
        if (!checkSmsInput())
            return;
        idCardAddUsecase.setRealname(getView().getName());
        idCardAddUsecase.setIdcard(getView().getIdcard());

        idCardAddUsecase.execute(new DefaultSubscriber<SuccessResponseEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SuccessResponseEntity response) {
                getView().bindSuccess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        idCardAddUsecase.unsubscribe();
    }
}
