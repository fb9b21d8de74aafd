/*
 * Saves the user's movie preference by sending a one-field JSON member-info update through a use
 * case whose auth code is fixed at construction. On success the view shows a fixed success message
 * and then receives the returned member info. On failure the view shows the error description.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.SetUserInfoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MemberinfoDataEntity;

import org.json.JSONObject;

public class SetMovieHobbyPresenter extends BasePresenter<SetMovieHobbyView>{

    private SetUserInfoUsecase setUserInfoUsecase;

    public SetMovieHobbyPresenter() {
        setUserInfoUsecase = new SetUserInfoUsecase();
        String authCode = UserDaoImpl.getInstance().getUser().auth_code;
        setUserInfoUsecase.setAuth_code(authCode);
    }

    public void setMovieHobby(String hobby){
        // JSONObject.quote wraps and escapes the value, so the hobby Sci-Fi "Noir" becomes
        // {"movielike":"Sci-Fi \"Noir\""} and the JSON stays valid.
        setUserInfoUsecase.setMemberinfo("{\"movielike\":"+JSONObject.quote(hobby)+"}");
        setUserInfoUsecase.execute(new DefaultSubscriber<MemberinfoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberinfoDataEntity memberinfoDataEntity) {
                getView().showMessage("修改成功");
                getView().setHobbySuccess(memberinfoDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        setUserInfoUsecase.unsubscribe();
    }
}
