/*
 * Extends the platform popup window with showDialog, which makes it touchable, leaves touch events
 * unconsumed and gives it a fully transparent background.
 */
package com.ixronex.app.view.accountmodule.pop;

import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

public class BasePopWindow extends PopupWindow {

    public void showDialog() {
        this.setTouchable(true); // 设置PopupWindow可触摸
        this.setTouchInterceptor((v, event) -> false); // 设置非PopupWindow区域可触摸
        this.setOnDismissListener(() -> dismiss());
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

}
