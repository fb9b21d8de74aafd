/*
 * Reads the active network from the connectivity service. Both checks answer false when there is
 * no service, no active network, or the network isn't connected, and isWifi also requires the
 * Wi-Fi type.
 */
package com.ixronex.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixronex.app.app.DuApplicaiton;

/**
 * The state of the network connection.
 */
public class NetWorkUtil {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        // Uses the application instance, so callers pass no context.
        NetworkInfo info = getActiveNetworkInfo(DuApplicaiton.getInstance());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
