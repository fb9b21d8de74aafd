/*
 * Binds a mobile number in two steps. sendVerifyCode requests a code for the number the view
 * shows. bindPhone then submits that number with the entered code, an open id and a type. Both
 * stop with an error before any request when FormValidation.isMobile rejects the number. A
 * successful bind stores the number on the local user and passes the returned auth code to the
 * view.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.BindPhoneUsecase;
import com.ixronex.app.domain.usecase.member.SendBindPhoneVerifyCodeUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MobileBindVerifyCodeDataEntity;
import com.ixronex.app.model.entity.ThirdAuthDataEntity;
import com.ixronex.app.utils.FormValidation;

/**
 * 绑定手机P
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    private SendBindPhoneVerifyCodeUsecase sendBindPhoneVerifyCodeUsecase = new SendBindPhoneVerifyCodeUsecase();
    private BindPhoneUsecase bindPhoneUsecase = new BindPhoneUsecase();

    /**
     * The type is passed through unchanged to the use case; this presenter does not inspect it.
     */
    public void sendVerifyCode(String type) {
        String mobile = getView().getMobile();
        if (!FormValidation.isMobile(mobile)) {
            getView().showError("手机号无效！");
            return;
        }
        sendBindPhoneVerifyCodeUsecase.setMobile(mobile);
        sendBindPhoneVerifyCodeUsecase.setType(type);
        sendBindPhoneVerifyCodeUsecase.execute(new DefaultSubscriber<MobileBindVerifyCodeDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MobileBindVerifyCodeDataEntity mobileBindVerifyCodeDataEntity) {
                getView().showSendVerifySuccess(mobileBindVerifyCodeDataEntity);
            }
        });
    }

    public void bindPhone(String open_id, String type) {
        String mobile = getView().getMobile();
        if (!FormValidation.isMobile(mobile)) {
            getView().showError("手机号无效！");
            return;
        }
        // Checked after the mobile, so an invalid number is reported even when the code is also
        // blank.
        if(TextUtils.isEmpty(getView().getVerify())){
            getView().showError("验证码不能为空！");
            return;
        }
        Log.i("json", "bindPhone: "+getView().getMobile()+"//"+open_id+"//"+type);
        // The mobile and code are read from the view again here rather than reused from the checks
        // above.
        bindPhoneUsecase.setMobile(getView().getMobile());
        bindPhoneUsecase.setVerify(getView().getVerify());
        bindPhoneUsecase.setOpen_id(open_id);
        bindPhoneUsecase.setType(type);
        bindPhoneUsecase.execute(new DefaultSubscriber<ThirdAuthDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ThirdAuthDataEntity authDataEntity) {
                // Uses the number read at the start of the call, captured before the request ran,
                // so an edit in the view meanwhile is not what gets stored.
                UserDaoImpl.getInstance().updateMobile(mobile);
                getView().showBindSuccess(authDataEntity.getAuth_code());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both use cases are cancelled as the view detaches.
        sendBindPhoneVerifyCodeUsecase.unsubscribe();
        bindPhoneUsecase.unsubscribe();
    }
}
