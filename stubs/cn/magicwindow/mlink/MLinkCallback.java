// Stand-in for MagicWindow mLink's MLinkCallback: what a registered deep-link key does.
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {
    void execute(Map<String, String> paramMap, Uri uri, Context context);
}
