// Stand-in for MagicWindow mLink's API object: keeps the registered link callbacks and routes a link's uri to one.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;

import java.util.HashMap;
import java.util.Map;

public class MLinkAPI {
    /** Shared by every API object, as createAPI is called anew for each registration. */
    private static final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private static MLinkCallback defaultCallback;

    private Context context;

    MLinkAPI(Context context) {
        this.context = context;
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    public void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    /**
     * Picks the callback registered under the uri's last path segment, else under its host, else
     * the default one, and calls it with the uri's query parameters.
     */
    public void router(Uri uri) {
        MLinkCallback callback = callbacks.get(uri.getLastPathSegment());
        if (callback == null) {
            callback = callbacks.get(uri.getHost());
        }
        if (callback == null) {
            callback = defaultCallback;
        }
        if (callback == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                paramMap.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(paramMap, uri, context);
    }

    /** There is never an app-store link waiting: always the failed branch. */
    public void checkYYB(Context context, YYBCallback callback) {
        callback.onFailed(context);
    }
}
