// Stand-in for MagicWindow mLink's YYBCallback: the outcome of the app-store link check.
package cn.magicwindow.mlink;

import android.content.Context;

public interface YYBCallback {
    void onSuccess();

    void onFailed(Context context);
}
