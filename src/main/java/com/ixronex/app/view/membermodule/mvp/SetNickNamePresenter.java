/*
 * Updates the user's nickname by sending a one-field JSON member-info update and reporting the
 * result to the view. Unlike presenters that bind the auth code in their constructor, this one
 * reads it on every call. The request therefore uses whichever user the store returns at that
 * moment.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.SetUserInfoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.json.JSONObject;

public class SetNickNamePresenter extends MvpBasePresenter<SetNickNameView> {

    private SetUserInfoUsecase setUserInfoUsecase;

    public SetNickNamePresenter(){
        setUserInfoUsecase = new SetUserInfoUsecase();
    }

    public void setUserName(String userName){
        String authCode = UserDaoImpl.getInstance().getUser().auth_code;
        setUserInfoUsecase.setAuth_code(authCode);
        // JSONObject.quote escapes the name, so Tom "T" becomes {"nickname":"Tom \"T\""} and the
        // JSON text stays valid.
        setUserInfoUsecase.setMemberinfo("{\"nickname\":"+JSONObject.quote(userName)+"}");
        setUserInfoUsecase.execute(new DefaultSubscriber<MemberinfoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberinfoDataEntity memberinfoDataEntity) {
                // The fixed success message shows before setNickNameSuccess receives the returned
                // member info.
                getView().showMessage("修改成功");
                getView().setNickNameSuccess(memberinfoDataEntity);
            }
        });
    }
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        setUserInfoUsecase.unsubscribe();
    }
}
