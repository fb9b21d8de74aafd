/*
 * Contract through which a payment-success presenter hands the view ticket data, slide data or an
 * error message.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PaySuccessView extends MvpView {

    void showInfo(TicketDataEntity data);

    void showSlide(SlideDataEntity data);

    void showError(String msg);

}
