/*
 * Serves login, registration and verification-code calls as a lazily created singleton. Each
 * method forwards to UserModuleApi with a fixed method name and passes the call to
 * RepositoryUtils.extractData with the expected result class. Several convenience methods send
 * null as the authorization argument. getVerifyCode reuses sendForgetPwdVerifyCode, so both reach
 * the same remote method.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.model.net.api.UserModuleApi;
import com.ixronex.app.model.net.repository.UserModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class UserDataRepository extends BaseDataRepository implements UserModuleRepository {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private volatile static UserModuleRepository instance = null;

    private UserModuleApi userModuleApi = super.createService(UserModuleApi.class);

    public static UserModuleRepository getInstance() {
        // Uses the same double-checked pattern as the other repositories: one volatile read on the
        // fast path, then a recheck under the class lock before constructing.
        UserModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (UserDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    instance = tempInstance = new UserDataRepository();
                }
            }
        }
        return tempInstance;
    }

    private UserDataRepository(){
    }

    @Override
    public Flowable<AuthDataEntity> thirdpartyLogin(String auth_code, String open_id, String type, String nickname, String headimgurl, String uid) {
        return RepositoryUtils.extractData(userModuleApi.thirdpartyLogin("auth.thirdparty.login", auth_code, open_id, type, nickname, headimgurl, uid),
                AuthDataEntity.class);
    }

    @Override
    public Flowable<RenewDataEntity> sendForgetPwdVerifyCode(String auth_code, String mobile) {
        return RepositoryUtils.extractData(userModuleApi.getVerifyCode("auth.verify.send", auth_code, mobile), RenewDataEntity.class);
    }

    @Override
    public Flowable<AuthDataEntity> regorlogin(String auth_code, String mobile, String verify ,String inviter ) {
        return RepositoryUtils.extractData(userModuleApi.regorlogin("auth.login.verify.verify", auth_code, mobile, verify,inviter),
                AuthDataEntity.class);
    }

    @Override
    public Flowable<AuthDataEntity> jydllogin(String auth_code, String loginToken) {
        return RepositoryUtils.extractData(userModuleApi.jydllogin("jydl.login", auth_code, loginToken),
                AuthDataEntity.class);
    }

    @Override
    public Flowable<String> loginmode() {
        // Needs no authorization or other arguments, and the result is read as a plain String.
        return RepositoryUtils.extractData(userModuleApi.loginmode("login.mode"), String.class);
    }

    @Override
    public Flowable<RenewDataEntity> getVerifyCode(String mobile) {
        // Passing null for auth_code lets callers without a code request one; the request is
        // otherwise identical to sendForgetPwdVerifyCode's.
        return sendForgetPwdVerifyCode(null, mobile);
    }

    @Override
    public Flowable<Boolean> validVerifyCode(String mobile, String verify) {
        // The authorization argument is always null here, whatever session the caller holds.
        return RepositoryUtils.extractData(userModuleApi.validVerifyCode("auth.verify.valid", null, mobile, verify), Boolean.class);
    }

    // HttpConstant names no method for the password calls below: they go out with a blank method,
    // told apart by their fields.
    @Override
    public Flowable<AuthDataEntity> login(String mobile, String password) {
        return RepositoryUtils.extractData(userModuleApi.login("", null, mobile, password), AuthDataEntity.class);
    }

    @Override
    public Flowable<AuthDataEntity> reg(String mobile, String verify, String password) {
        // The verification code sits between mobile and password. Keep that order when editing,
        // since all three are Strings and a swap would still compile.
        return RepositoryUtils.extractData(userModuleApi.reg("", null, mobile, verify, password), AuthDataEntity.class);
    }

    @Override
    public Flowable<Boolean> findPassword(String mobile, String verify, String password) {
        // Uses the same field layout as reg, but the result is read as a Boolean rather than an
        // AuthDataEntity.
        return RepositoryUtils.extractData(userModuleApi.findPassword("", null, mobile, verify, password), Boolean.class);
    }
}
