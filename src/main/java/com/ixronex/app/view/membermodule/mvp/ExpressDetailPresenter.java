/*
 * Fetches delivery details for one trade number and passes them, or the error text, to an
 * ExpressDetailView; detachView cancels the request.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.show.GetExpressDetailUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ExpressDetailDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * 快递详情P
 */
public class ExpressDetailPresenter extends MvpBasePresenter<ExpressDetailView> {
    /**
     * The lookup takes the member's auth code and the tradeno.
     */
    private GetExpressDetailUsecase getExpressDetailUsecase = new GetExpressDetailUsecase();
    /**
     * The auth code is read from the stored user on every call rather than once, so it follows the
     * user stored at call time.
     */
    public void getExpressDetail(String tradeno){
        getExpressDetailUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        getExpressDetailUsecase.setTradeno(tradeno);
        getExpressDetailUsecase.execute(new DefaultSubscriber<ExpressDetailDataEntity>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ExpressDetailDataEntity expressDetailDataEntity) {
                getView().showExpreeDetail(expressDetailDataEntity);
            }
        });
    }
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels the lookup once the view is detached.
        getExpressDetailUsecase.unsubscribe();
    }
}
