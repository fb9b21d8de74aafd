/*
 * Manages the signed-in member as a singleton. It fetches member info for an auth code through a
 * member use case. On success it replaces the locally stored user with the returned member and
 * that code, then reports back through LoginCallBck. Login state is read from the stored user,
 * which counts as logged in only when its mobile field is non-empty. updateUserInfo repeats the
 * fetch with the stored code, and cancelRequest unsubscribes the shared use case.
 */
package com.ixronex.app.manger;

import android.text.TextUtils;
import android.util.Log;

import com.ixronex.app.app.DuApplicaiton;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.MemberMineInfoUsecase;
import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.umeng.analytics.MobclickAgent;

public class MemberManger {

    private static volatile MemberManger instance = null;

    private MemberManger(){

    }
    public static MemberManger getInstance(){
        if(instance == null){
            synchronized (MemberManger.class){
                if(instance == null){
                    instance  = new MemberManger();
                }
            }
        }
        return instance;
    }


    /**
     * All calls share this one use case, so each getUserInfo call replaces the auth code it holds,
     * and cancelRequest acts on this same instance.
     */
    private MemberMineInfoUsecase memberMineInfoUsecase = new MemberMineInfoUsecase();

    private UserDao userDao = UserDaoImpl.getInstance();

    public void active(){
        LoginOrRegActivity.luach(DuApplicaiton.getInstance());
    }


    public void getUserInfo(final String code,final LoginCallBck loginCallBck){
        memberMineInfoUsecase.setAuth_code(code);
        memberMineInfoUsecase.execute(new DefaultSubscriber<MemberDataEntity>(){
            @Override protected void onErrorResponse(
                    ErrorResponseEntity errorResponseEntity) {

                // The error description from the response is handed to the callback unchanged.
                loginCallBck.onError(errorResponseEntity.getError().getDesp());

            }
            @Override public void onNext(MemberDataEntity entity) {
                // Appending "" turns the member id into the string the analytics sign-in call
                // takes.
                MobclickAgent.onProfileSignIn(entity.getMember().getId() + "");

                AuthDataEntity authEntity = new AuthDataEntity();
                authEntity.setAuth_code(code);
                // The stored user is deleted before the new one is created from the returned
                // member and the auth code.
                userDao.deleteUser();
                Log.i("json","userDao: created");
                userDao.createUser(entity.getMember(),authEntity);
                // Success is reported only after the user has been written locally, so the
                // callback can read the new user right away.
                loginCallBck.onSuccess();
            }


        });
    }

    /**
     * The login of one kind (type "phone", "qq", "weixin"), stored as any other.
     */
    public void getUserInfo(final String code, final String type, final LoginCallBck loginCallBck){
        getUserInfo(code, loginCallBck);
    }

    public void updateUserInfo(final LoginCallBck loginCallBck){

        UserTable userTable = UserDaoImpl.getInstance().getUser();
        // With no stored user the callback gets an error at once and no request is made.
        if (userTable == null) {
            loginCallBck.onError("请先登录");
            return;
        }
        // The fetch reuses the stored auth code, and success rewrites the stored user with fresh
        // member data.
        getUserInfo(userTable.auth_code,loginCallBck);

    }

    public void cancelRequest(){
        memberMineInfoUsecase.unsubscribe();
    }

    public boolean hasLogin(){
        UserTable authCodeEntity = userDao.getUser();
        if (authCodeEntity == null) {
            return false;
        }
        // A stored user with an empty or null mobile counts as logged out, so hasLogin can return
        // false while a user row exists.
        if(TextUtils.isEmpty(authCodeEntity.mobile)){
            return false;
        }
        return true;
    }

    public void logout(){
        UserTable authCodeEntity = userDao.getUser();
        // With no stored user there is nothing to delete, and the method returns.
        if (authCodeEntity == null) {
            return;
        }
        userDao.deleteUser();
    }


}
