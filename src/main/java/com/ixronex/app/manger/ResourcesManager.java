/*
 * Static helpers that read strings, colors and the Resources object through the application
 * instance, so callers need no Context of their own. ContextCompat handles the color lookup across
 * API levels.
 */
package com.ixronex.app.manger;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.ixronex.app.app.DuApplicaiton;

/**
 * 资源获取工具
 */

public class ResourcesManager {

    public static String getString(int resId) {
        return getResources().getString(resId);
    }
    public static Resources getResources() {
        return DuApplicaiton.getInstance().getResources();
    }

    public static int getColor(int color){
        return ContextCompat.getColor(DuApplicaiton.getInstance(), color);
    }

}
