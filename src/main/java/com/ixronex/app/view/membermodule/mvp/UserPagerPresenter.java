/*
 * Presenter that loads one member's base information and hands it, or the error description, to
 * UserPagerView. setUserId must be called before getBaseInfo, because it stores the member id, and
 * for a logged-in user the auth code, on the use case that getBaseInfo runs.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.MemberInfoUsecase;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MemberDataEntity;

public class UserPagerPresenter extends BasePresenter<UserPagerView> {

    private MemberInfoUsecase memberUseCase = new MemberInfoUsecase();

    private UserDao userDao;

    {
        userDao = UserDaoImpl.getInstance();
    }

    public void setUserId(int userId){
        memberUseCase.setMember_id(userId);
        // The auth code is added only when MemberManger reports a login. Otherwise the request
        // carries just the member id, unless an earlier call already set a code.
        if(MemberManger.getInstance().hasLogin()){
            String authCode = userDao.getUser().auth_code;
            memberUseCase.setAuth_code(authCode);
        }
    }

    public void getBaseInfo() {
        memberUseCase.execute(new DefaultSubscriber<MemberDataEntity>() {
            @Override
            public void onNext(MemberDataEntity memberDataEntity) {
                getView().showBaseInfo(memberDataEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        memberUseCase.unsubscribe();
    }
}
