/*
 * Loads pages of the common-problems list for a ProblemsView; the auth code is set once at
 * construction and each call only changes the page number.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.ProblemsUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ProblemListDataEntity;

public class ProblemPresenter extends BasePresenter<ProblemsView> {

    //常见问题接口
    private ProblemsUsecase problemsUsecase = new ProblemsUsecase();

    private UserDao authCodeDao;

    public ProblemPresenter() {
        authCodeDao = UserDaoImpl.getInstance();
        problemsUsecase.setAuth_code(authCodeDao.getUser().auth_code);
    }

    /**
     * page_no picks the page sent to the server, while type is not sent at all; it is passed back
     * with the result so the view can tell which call answered.
     */
    public void getProblems(int page_no,final int type) {
        problemsUsecase.setPage_no(page_no);
        problemsUsecase.execute(new DefaultSubscriber<ProblemListDataEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMsg(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ProblemListDataEntity listEntityDataEntity) {
                getView().getSuccess(listEntityDataEntity,type);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        problemsUsecase.unsubscribe();
    }
}
