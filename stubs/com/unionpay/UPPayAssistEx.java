// Stand-in for the UnionPay SDK's UPPayAssistEx: every payment comes back unpaid, cancelled by the user.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    /** Request code of the result; the app's onActivityResult reads only "pay_result". */
    public static final int REQUEST_CODE = 10;

    /**
     * As the UnionPay screen would, hands the activity's onActivityResult a RESULT_OK with
     * "pay_result" = "cancel" once the main thread is free.
     */
    public static int startPay(final Context context, String spId, String sysProvider, String tn, String mode) {
        if (context instanceof Activity) {
            final Intent data = new Intent();
            data.putExtra("pay_result", "cancel");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliverResult((Activity) context, REQUEST_CODE, Activity.RESULT_OK, data);
                }
            });
        }
        return 0;
    }

    /** Calls the activity's own onActivityResult, as the framework does when a started activity returns. */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
