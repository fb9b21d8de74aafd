/*
 * Lists the user's unpaid orders and cancels one on request; both use cases carry the stored
 * user's auth code from the constructor. A successful cancel calls refresh, so the list reloads
 * after every cancel, and detachView stops both requests. The static showNeedPay dialog needs no
 * presenter and sends the user to the unpaid-order screen.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.content.Context;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.CancelOrderUsecase;
import com.ixronex.app.domain.usecase.member.NeedPayUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.NeedPayEntity;
import com.ixronex.app.view.membermodule.NeedPayActivity;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;

public class NeedPayPresenter extends BasePresenter<NeedPayView> {
    private NeedPayUsecase needPayUsecase=new NeedPayUsecase();
    private CancelOrderUsecase cancelOrderUsecase=new CancelOrderUsecase();
    public NeedPayPresenter() {
        UserTable user= UserDaoImpl.getInstance().getUser();
        needPayUsecase.setAuth_code(user.auth_code);
        cancelOrderUsecase.setAuth_code(user.auth_code);
    }

    public void refresh(){
        // The view is read once and the callbacks use this reference, not getView(). If no view is
        // attached at call time the request still runs, but no dialog or result is shown. Both
        // success and error dismiss the loading dialog shown here.
        NeedPayView view = getView();
        if (view!=null) {
            view.showLoadingDialog();
        }
        needPayUsecase.execute(new DefaultSubscriber<NeedPayEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                if (view!=null) {
                    view.dismissLoadingDialog();
                    view.showError(errorResponseEntity.getError().getDesp());
                }
            }

            @Override
            public void onNext(NeedPayEntity data) {
                if (view!=null){
                    view.dismissLoadingDialog();
                    view.showRefreshData(data);
                }
            }
        });

    }

   public void removeItem(NeedPayEntity.Order order) {
       cancelOrderUsecase.setTradeno(order.getTradeno());
       cancelOrderUsecase.execute(new DefaultSubscriber<Boolean>() {
           @Override
           protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                if (getView()!=null) getView().showError(errorResponseEntity.getError().getDesp());
           }

           @Override
           public void onNext(Boolean data) {
               // The list reload starts before the message; the success text goes through
               // showError, the only text channel NeedPayView has.
               refresh();
               if (getView()!=null) getView().showError("订单取消成功");
           }
       });
    }
    public static void showNeedPay(Context context) {
        CommIOSDialog dialog = new CommIOSDialog(context);
        dialog.setTitle("提示");
        dialog.setRightText("查看待付款订单");
        dialog.setLeftText("取消");
        dialog.setMessage("您当前还有未支付的订单，不能重复下单, 请先取消订单或继续完成支付!");
        // The right button opens NeedPayActivity and then closes the dialog; the left one only
        // closes it.
        dialog.setRightClick(v -> {
            NeedPayActivity.luach(context);
            dialog.dismiss();
        });
        dialog.setLeftClick(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }
    @Override
    public void detachView(boolean retainInstance) {
        // Both the list request and the cancel request are stopped here.
        super.detachView(retainInstance);
        needPayUsecase.unsubscribe();
        cancelOrderUsecase.unsubscribe();
    }
}
