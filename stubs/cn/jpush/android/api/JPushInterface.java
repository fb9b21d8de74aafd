// Stand-in for JPush's JPushInterface: registers nothing, so there is no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /** Always empty: this device is never registered for push. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
