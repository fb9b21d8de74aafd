/*
 * Fetches one common-problem entry by id for a ProblemsDetailView, with the auth code captured
 * once in the constructor and errors shown as the server's description.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.ProblemDetailUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ProblemItemEntity;

public class ProblemDetailPresenter extends BasePresenter<ProblemsDetailView>{

    //常见问题详情
    private ProblemDetailUsecase problemDetailUsecase = new ProblemDetailUsecase();

    private UserDao authCodeDao;

    public ProblemDetailPresenter() {
        authCodeDao = UserDaoImpl.getInstance();
        problemDetailUsecase.setAuth_code(authCodeDao.getUser().auth_code);
    }

    /**
     * The id is stored on the shared use case before each run, so every request carries the id of
     * the call that started it.
     */
    public void getProblemDetail(int id){
        problemDetailUsecase.setId(id);
        problemDetailUsecase.execute(new DefaultSubscriber<ProblemItemEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMsg(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ProblemItemEntity entity) {
                getView().getSuccess(entity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        problemDetailUsecase.unsubscribe();
    }
}
