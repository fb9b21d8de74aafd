/*
 * Handles toggles of the activity's VIP radio button by reading and writing the activity's
 * package-visible fields directly. With a zero VIP card balance it shows a toast and forces the
 * button off. Otherwise it calls the presenter's modifyVip with "Y" or "N" and resets the bottom
 * amount text.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.CompoundButton;

import com.ixronex.app.utils.ToastUtils;

class VipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final OrderDeatailActivity activity;

    VipCheckedChangeListener(OrderDeatailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A zero balance overrides the toggle, so the button ends up unchecked whichever way the
        // user moved it.
        if (activity.orderDetailDataEntity.getOrder().getVipcardbalance() == 0) {
            ToastUtils.showToast(activity, "暂无可用余额");
            activity.radioButtonVip.setChecked(false);
        } else {
            if (isChecked) {
                // The hasUsedVIP flag limits this call: "Y" is sent only while the flag is false,
                // and "N" is sent only while it is true.
                if (!activity.hasUsedVIP) {
                    activity.orderDetailPresenter.modifyVip("Y");
                }
                activity.textviewAmountBottom.setText(activity.orderAmount);
            } else {
                if (activity.hasUsedVIP) {
                    activity.orderDetailPresenter.modifyVip("N");
                }
                activity.textviewAmountBottom.setText(activity.orderAmount);
                // The constant comes first, so a null ordertype counts as not "D" and still gets
                // the click handler that opens AvailableYouHuiActivity.luach.
                if (!"D".equals(activity.ordertype)) {
                    activity.avbilityYouHui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AvailableYouHuiActivity.luach(activity, activity.tradeno, 700, activity.number, activity.selectedCard, true,
                                    activity.mobile, activity.spid);
                        }
                    });
                }
            }
        }
    }
}
