/*
 * Declares account operations, namely password and code-based login, registration, third-party
 * login, verification codes and password reset, each returning an RxJava Flowable.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.RenewDataEntity;

import io.reactivex.Flowable;

public interface UserModuleRepository {

    /**
     * Takes no arguments and emits a raw String rather than a parsed entity.
     */
    Flowable<String> loginmode();
    /**
     * 发送获取忘记密码验证码
     *
     * @param phone phone
     * @param type  type
     * @return Flowable
     */
    Flowable<RenewDataEntity> sendForgetPwdVerifyCode( String phone, String type);

    /**
     * 注册与登陆
     * @return Flowable<AuthDataEntity>
     */
    Flowable<AuthDataEntity> regorlogin(String phone, String yzm, String passWord,String nickname);
    Flowable<AuthDataEntity> jydllogin(String username, String passWord);

    /**
     * 第三方登录
     */
    Flowable<AuthDataEntity> thirdpartyLogin(String openid, String type, String nickname, String avatar, String accessToken, String expiresIn);

    Flowable<RenewDataEntity> getVerifyCode(String mobile);

    /**
     * Emits a Boolean outcome instead of an entity, as findPassword does.
     */
    Flowable<Boolean> validVerifyCode(String mobile, String verify);

    /**
     * login, reg, regorlogin, jydllogin and thirdpartyLogin all emit AuthDataEntity.
     */
    Flowable<AuthDataEntity> login(String mobile, String password);

    Flowable<AuthDataEntity> reg(String mobile, String verify, String password);

    Flowable<Boolean> findPassword(String mobile, String verify, String password);
}
