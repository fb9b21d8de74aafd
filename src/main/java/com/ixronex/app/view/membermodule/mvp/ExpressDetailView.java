/*
 * Screen contract for delivery details: one call for the details, one for an error message.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.ExpressDetailDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 快递详情
 */
public interface ExpressDetailView extends MvpView {
    void showMessage(String error);
    void showExpreeDetail(ExpressDetailDataEntity expressDetailDataEntity);
}
