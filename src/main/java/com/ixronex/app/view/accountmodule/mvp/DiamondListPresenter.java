/*
 * Drives a paged list of recharge records, with removal and a detail lookup for each record. All
 * three use cases get the stored user's auth code once, in the constructor. refresh requests page
 * "0" and loadMore a page given by the caller, both at 20 records per page, and pass the result to
 * showRefreshData or showMoreData. A record is removed from the adapter only after the server
 * confirms removal by trade number. Every error reaches the view as the server's description text.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.recharge.GetChargeListUseCase;
import com.ixronex.app.domain.usecase.recharge.GetDiamondDetailUseCase;
import com.ixronex.app.domain.usecase.recharge.RemoveDiamondUseCase;
import com.ixronex.app.model.entity.DiamondDetailEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ReChargeListDataEntity;
import com.ixronex.app.view.accountmodule.adapter.DiamonAdapter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class DiamondListPresenter extends MvpBasePresenter<DiamondListView> {

    private GetChargeListUseCase getChargeListUseCase = new GetChargeListUseCase();
    private RemoveDiamondUseCase removeDiamondUseCase = new RemoveDiamondUseCase();
    private GetDiamondDetailUseCase getDiamondDetailUseCase = new GetDiamondDetailUseCase();
    /**
     * User record read once when the presenter is built; its auth code is copied into each of the
     * three use cases.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();

    public DiamondListPresenter(){
        getChargeListUseCase.setAuth_code(userTable.auth_code);
        removeDiamondUseCase.setAuth_code(userTable.auth_code);
        getDiamondDetailUseCase.setAuth_code(userTable.auth_code);
    }

    public void refresh(){
        // Page number and page size are passed as strings, and refresh always starts again at page
        // "0".
        getChargeListUseCase.setPage_no("0");
        getChargeListUseCase.setPer("20");
        getChargeListUseCase.execute(new DefaultSubscriber<ReChargeListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ReChargeListDataEntity reChargeListDataEntity) {
                getView().showRefreshData(reChargeListDataEntity);
            }
        });
    }
    /**
     * refresh shares this use case, so page and size are set before each execute; otherwise the
     * values from the last call would be sent.
     */
    public void loadMore( int pagerNo){
        // The int page becomes text, so 3 becomes "3"; the caller keeps track of which page comes
        // next.
        getChargeListUseCase.setPage_no(pagerNo+"");
        getChargeListUseCase.setPer("20");
        getChargeListUseCase.execute(new DefaultSubscriber<ReChargeListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ReChargeListDataEntity reChargeListDataEntity) {
                getView().showMoreData(reChargeListDataEntity);
            }
        });
    }

    /**
     * The adapter and position are final so the callback can use them. The row is removed at that
     * index when the server replies, so the adapter's positions should not shift while the request
     * is pending.
     */
    public void removeDiamond(final DiamonAdapter diamonAdapter, final int position, ReChargeListDataEntity.ChargeList chargeList){
        removeDiamondUseCase.setTradeno(chargeList.getTradeno());
        removeDiamondUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only the local adapter row is removed; the list is not fetched again.
                diamonAdapter.remove(position);
            }
        });
    }

    /**
     * Sends only the record's trade number; the view then receives the full detail entity.
     */
    public void getDiamondDetail(ReChargeListDataEntity.ChargeList chargeList){
        getDiamondDetailUseCase.setTradeno(chargeList.getTradeno());
        getDiamondDetailUseCase.execute(new DefaultSubscriber<DiamondDetailEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(DiamondDetailEntity diamondDetailEntity) {
                getView().showDiamondDetail(diamondDetailEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Stops pending list, remove and detail requests so their callbacks do not reach the
        // detached view.
        getChargeListUseCase.unsubscribe();
        removeDiamondUseCase.unsubscribe();
        getDiamondDetailUseCase.unsubscribe();
    }
}
