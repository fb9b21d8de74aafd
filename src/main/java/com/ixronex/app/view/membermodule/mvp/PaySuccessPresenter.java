/*
 * Fills a post-payment screen. show loads ticket data for a trade number, and loadSlideAd loads a
 * slide ad list for a type, the configured city and that trade number; each result goes to its own
 * view method. Only the ticket use case gets the user's auth code, set once in the constructor.
 * Failures of both requests go to the same showError.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.member.TicketDataUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class PaySuccessPresenter extends MvpBasePresenter<PaySuccessView> {
    private AdUseCase adUseCase=new AdUseCase();
    private TicketDataUsecase ticketDataUsecase=new TicketDataUsecase();
    private UserDao userDao= UserDaoImpl.getInstance();
    private AppConfigManger appConfigManger=AppConfigManger.getInstance();
    public PaySuccessPresenter() {
        ticketDataUsecase.setAuth_code(userDao.getUser().auth_code);
    }
    public void show(String tradeno){
        // The trade number is stored on the use case, so each show call replaces it before
        // executing.
        ticketDataUsecase.setTradeno(tradeno);
        ticketDataUsecase.execute(new DefaultSubscriber<TicketDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(TicketDataEntity data) {
                 getView().showInfo(data);
            }
        });
    }
   public void loadSlideAd(String type,String tradeno){
        adUseCase.setType(type);
        // Integer.parseInt turns the configured city code into a number, so "0571" is sent as 571,
        // and a null or non-numeric code throws NumberFormatException before the request starts.
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        adUseCase.setTradeno(tradeno);
        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SlideDataEntity data) {
                getView().showSlide(data);
            }
        });
    }
    /**
     * The ticket and slide-ad requests are cancelled when the view detaches.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        ticketDataUsecase.unsubscribe();
        adUseCase.unsubscribe();
    }
}
