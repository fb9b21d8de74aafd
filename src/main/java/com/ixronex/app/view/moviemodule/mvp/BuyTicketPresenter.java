/*
 * Holds a GetBaseInfoUsecase and an empty constructor, so it adds nothing to BasePresenter for
 * BuyTicketView.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.usecase.other.GetBaseInfoUsecase;

public class BuyTicketPresenter extends BasePresenter<BuyTicketView> {

    private GetBaseInfoUsecase getBaseInfoUsecase =new GetBaseInfoUsecase();
    public BuyTicketPresenter(){

    }
}
