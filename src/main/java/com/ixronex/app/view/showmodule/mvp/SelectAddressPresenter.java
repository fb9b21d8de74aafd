/*
 * Loads the user's saved addresses. A loading indicator is shown before the request and dismissed
 * on either outcome, before the list or the error message is passed on. The auth code is read from
 * the stored user once, at construction, and the use case is unsubscribed when the view detaches.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.show.GetAddressListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;

public class SelectAddressPresenter extends BasePresenter<SelectAddressView> {

    private GetAddressListUsecase getAddressListUsecase;

    public SelectAddressPresenter(){
        getAddressListUsecase = new GetAddressListUsecase();
        String authCode = UserDaoImpl.getInstance().getUser().auth_code;
        getAddressListUsecase.setAuth_code(authCode);
    }

    public void getAddressList(){
        // Shown before execute; both callbacks dismiss it before showing anything else.
        getView().showLoading();
        getAddressListUsecase.execute(new DefaultSubscriber<ExpressAddressListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ExpressAddressListEntity data) {
                getView().dismissLoading();
                getView().showAddressList(data);
            }
        });
    }

    /**
     * Unsubscribing stops a pending list request from calling back after the detach.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getAddressListUsecase.unsubscribe();
    }
}
