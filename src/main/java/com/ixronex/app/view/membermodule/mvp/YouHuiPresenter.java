/*
 * Presenter that loads a Spactivity list for a tradeno and hands the result to YouHuiView, showing
 * a loading indicator until either callback clears it. The constructor sets the stored user's auth
 * code and setTradeno sets the tradeno, both on the same use case that getSpactivityList runs, so
 * setTradeno must come before the request. Errors are reported through showMessage.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetSpactivityListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class YouHuiPresenter extends MvpBasePresenter<YouHuiView> {

    private GetSpactivityListUsecase getSpactivityListUsecase = new GetSpactivityListUsecase();
    private UserDao userCodeDao = UserDaoImpl.getInstance();

    public YouHuiPresenter() {
        // A stored user must exist when the presenter is constructed, because its auth code is
        // read here.
        getSpactivityListUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
    }

    public void setTradeno(String tradeno) {
        getSpactivityListUsecase.setTradeno(tradeno);
    }

    /**
     * 刷新
     */
    public void getSpactivityList() {
        getView().showLoading();
        getSpactivityListUsecase.execute(new DefaultSubscriber<SpactivitieListDataEntity>() {
            @Override
            public void onNext(SpactivitieListDataEntity spactivityListEntity) {
                getView().dismissLoading();
                getView().showSpactivityList(spactivityListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }
        });
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getSpactivityListUsecase.unsubscribe();
    }
}
