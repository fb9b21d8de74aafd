/*
 * Fetches the header slide for a home screen and hands it to the view. Subclasses add their own
 * requests and extend detachView to stop them.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

public class BaseHomePresenter<V extends BaseHomeView> extends BasePresenter<V> {

    private AdUseCase adUseCase;
    private AppConfigManger appConfigManger;

    public BaseHomePresenter() {
        adUseCase = new AdUseCase();
        appConfigManger = AppConfigManger.getInstance();
    }

    public void loadSlide(String tag) {
        // The city code is held as a string, but this use case takes an int. A non-numeric code
        // therefore throws NumberFormatException before any request starts.
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        adUseCase.setType("HEADERPIC");
        adUseCase.setTag(tag);
        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
            }

            @Override
            public void onNext(SlideDataEntity slideDataEntity) {
                getView().shoWSlide(slideDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels the slide request so its callback does not reach a view that is no longer
        // attached.
        adUseCase.unsubscribe();
    }
}
