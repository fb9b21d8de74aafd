/*
 * Base for centred dialogs. The constructor creates a themed Dialog, sizes and centres its window,
 * makes the window background transparent and sets the cancel rules. It then calls the subclass's
 * createDialog to inflate and attach the content. Because createDialog runs from this super
 * constructor, subclass field initializers and constructor bodies have not run yet, so subclasses
 * set up their views inside createDialog.
 */
package com.ixronex.app.widget.iosdiolog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixronex.app.R;
import com.ixronex.app.utils.ScreenUtils;

public abstract class BaseDialog {

    protected Dialog dialog;
    protected Context context;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.IOSDialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.Dialog_Anim_Style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is a fixed share of the screen width: a 1080 px screen gives 791 after
        // truncation to int.
        lp.width = (int) (ScreenUtils.getScreenWidth()* 0.733);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the dialog do not close it, but the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        createDialog();
    }

    protected View loadView(@LayoutRes int id) {
        View view = LayoutInflater.from(context).inflate(id, null);
        return view;
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    public abstract Object createDialog();

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
