/*
 * Loads the splash screen's startup data. getData starts two requests back to back without waiting
 * for either. The constants request stores its result in app-wide config (service phone, image
 * path and the whole entity) and passes its layout string to the view. The ad request, made for
 * the given type and the current city, sends its slides to showData. detachView unsubscribes the
 * ad request after the base detach.
 */
package com.ixronex.app.view.startmodule.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.index.ConstantCase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ConstantEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

public class SplashPresenter extends BasePresenter<SplashView> {
    private ConstantCase constantCase;
    private AdUseCase adUseCase;
    private AppConfigManger appConfigManger;
    public SplashPresenter() {
        constantCase = new ConstantCase();
        adUseCase = new AdUseCase();
        appConfigManger = AppConfigManger.getInstance();
    }

    /**
     * type goes only to the ad use case; the constants request ignores it.
     */
    public void getData(String type){
        constantCase.execute(new DefaultSubscriber<ConstantEntity>() {
            // A failed constants request is dropped silently, so the previously stored constants
            // and phone number stay in place.
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(ConstantEntity constantEntity) {
                if (constantEntity != null) {
                    // A null or empty phone or image path leaves the stored value untouched, but
                    // the whole entity is still stored below.
                    if (!TextUtils.isEmpty(constantEntity.getService_tel())) {
                        AppConfigManger.getInstance().setBaseInfoPhone(constantEntity.getService_tel());
                    }
                    if (!TextUtils.isEmpty(constantEntity.getImg_path())) {
                        AppConstant.IMAGE_RES = constantEntity.getImg_path();
                    }
                    AppConstant.setConstantEntity(constantEntity);

                    // The layout string reaches the view only while one is attached; the stored
                    // values above are written either way.
                    if (getView()!=null){
                        getView().postSortData(constantEntity.getLayout());
                    }
                }
            }
        });
        adUseCase.setType(type);
        // The stored city code must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise.
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // The error goes through the base class check first; then its description is shown
                // to the view.
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SlideDataEntity slideDataEntity) {
                if (getView()!=null){
                    getView().showData(slideDataEntity);
                }else {
                    Log.e("MVP","getData__getView空指针");
                }
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        adUseCase.unsubscribe();
    }
}
