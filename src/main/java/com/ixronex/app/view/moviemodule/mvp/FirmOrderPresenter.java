/*
 * Requests a trade number for a seat order. getTradeno copies the show, seat, contact, ID card and
 * area values into the use case and executes it. Loading is shown first and dismissed on either
 * outcome, and the auth code comes from the stored user at construction. An error whose code
 * equals AppConstant.ERROR_PAY_NEED sends the view to showPayOrders instead of showing a message.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.constant.AppConstant;
import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.movie.GetTradenoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;

public class FirmOrderPresenter extends BasePresenter<FirmOrderView> {
    private GetTradenoUsecase getTradenoUsecase = new GetTradenoUsecase();
    /**
     * Read once in the constructor; only its auth code is used.
     */
    private UserTable userTable;

    public FirmOrderPresenter() {
        userTable = UserDaoImpl.getInstance().getUser();
        getTradenoUsecase.setAuth_code(userTable.auth_code);
    }

    public void getTradeno(String opiid, String seatids, String seatnames, String mobile,
        String loveSeat,String idcardId,String usearea) {
        getView().showLoading();
        getTradenoUsecase.setOpiid(opiid);
        getTradenoUsecase.setSeatids(seatids);
        getTradenoUsecase.setSeatnames(seatnames);
        getTradenoUsecase.setMobile(mobile);
        getTradenoUsecase.setLoveseat(loveSeat);
        getTradenoUsecase.setIdcardId(idcardId);
        getTradenoUsecase.setUsearea(usearea);
        getTradenoUsecase.execute(new DefaultSubscriber<TradenoDataEntity>() {
            @Override protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().dismissLoading();
                // When getError() is null, loading is dismissed and nothing else is shown.
                if(errorResponseEntity.getError() != null && AppConstant.ERROR_PAY_NEED == errorResponseEntity.getError().getCode()){
                    getView().showPayOrders();
                }else if(errorResponseEntity.getError() != null){
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                }
            }

            @Override public void onNext(TradenoDataEntity data) {
                getView().dismissLoading();
                getView().showTradeno(data);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getTradenoUsecase.unsubscribe();
    }
}
