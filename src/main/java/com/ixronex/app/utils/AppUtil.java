/*
 * Offers a customer-service call that opens the dialer only during service hours and shows a toast
 * with those hours at other times.
 */
package com.ixronex.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.ixronex.app.app.AppConstant;
import com.ixronex.app.widget.DialogUtils;

import java.util.Calendar;

public class AppUtil {
    private static AppUtil instance;
    /**
     * Kept in a field so the click callback can dismiss the same dialog it belongs to.
     */
    private Dialog callDialog;

    public static AppUtil getInstance() {
        if (instance == null) {
            instance = new AppUtil();
        }
        return instance;
    }

    /**
     * 拨打客服电话
     */
    public void callService(Activity activity) {
        // 客服服务时间 9:00~21:00
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Hours 9 through 20 count as open. At 20:59 the hour is 20 and the dialog shows; at 21:00
        // the hour is 21 and the toast shows.
        boolean isService = hour >= 9 && hour < 21;
        if (isService) {
            callDialog = DialogUtils.createCallDialog(activity
                    , AppConstant.getConstantEntity().getService_tel(),
                    "呼叫", view -> {
                        // ACTION_DIAL only prefills the dialer with the number, so no call
                        // permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + AppConstant.getConstantEntity().getService_tel());
                        intent.setData(data);
                        activity.startActivity(intent);
                        callDialog.dismiss();
                    });
            callDialog.show();
        } else {
            ToastUtils.showToast(activity, "嘟电影客服服务时间：09:00~21:00");
        }
    }
}
