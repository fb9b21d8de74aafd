/*
 * Decrements the activity's shared remaining counter on each run and reposts itself through the
 * activity's weakHandler after 1000 ms, so the loop starts only once the activity posts it first;
 * every view, dialog and counter it touches lives on the activity.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.utils.DateUtils;

// Ticks the payment countdown once a second; on expiry shows a dialog that closes the page.
class CountdownRunnable implements Runnable{

    final OrderDeatailActivity activity;

    CountdownRunnable(OrderDeatailActivity orderDeatailActivity) {
        this.activity = orderDeatailActivity;
    }

    @Override
    public void run() {
        activity.remaining--;
        // Expiry needs an exact hit on zero, e.g. remaining 2 becomes 1 and reposts, then 1
        // becomes 0 and stops.
        if (activity.remaining==0){
            activity.tvRestTime.setText("订单过期");
            activity.tipIOSNoTitleDialog.setMessage("订单过期");
            activity.tipIOSNoTitleDialog.setOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.tipIOSNoTitleDialog.dismiss();
                    activity.finish();
                }
            });
            activity.tipIOSNoTitleDialog.show();
        }else {
            String mmssFromSeconds = DateUtils.getMMSSFromSeconds(activity.remaining+"");
            activity.tvRestTime.setText("剩下支付时间："+mmssFromSeconds);
            activity.weakHandler.postDelayed(this,1000);
        }

    }
}
