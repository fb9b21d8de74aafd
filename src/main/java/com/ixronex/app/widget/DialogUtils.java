/*
 * Static factories that each build a configured Dialog from a layout resource and return it
 * unshown; the caller decides when to show it. Most of them give the window centered gravity and a
 * transparent background, and block cancel on outside touch. The update dialog turns its message
 * into one bulleted row per line. The force variant reuses the update dialog and swaps its
 * buttons. The notice dialog reuses the same update layout with a single dismiss button, a custom
 * title image and a custom background.
 */
package com.ixronex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.app.R;

public class DialogUtils {


    /**
     * 加载中动画
     */
    public static Dialog createMovieDialog(Context context) {

        // Dialog_Clear style, with dimAmount 0 on the layout params so the screen behind is not
        // darkened.
        Dialog dialog = new Dialog(context, R.style.Dialog_Clear);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0;
        dialog.setContentView(R.layout.view_dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_loadingdialog);
        // The frame animation starts at creation, before the caller shows the dialog.
        imageView.setBackgroundResource(R.drawable.ani_refresh);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
        return dialog;
    }


    /**
     * 提示更新
     */
    public static Dialog createUpdateDialog(Context context, String msg, String version, boolean isClose, View.OnClickListener onClickListener) {

        // Default theme, and the update layout carries both the normal and force button rows.
        final Dialog dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.view_dialog_update_app);

        TextView textViewVersion = (TextView) dialog.findViewById(R.id.textView_newVersion);
        // The version is appended directly, so "2.1" gives "发现新版本2.1".
        textViewVersion.setText("发现新版本" + version);

        // Close and cancel only dismiss; they never call the caller's listener.
        dialog.findViewById(R.id.imageView_close).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.textView_cancel).setOnClickListener(v -> dialog.dismiss());

        // Both next buttons share the caller's listener, and visibility decides which one the user
        // sees. This method leaves both as the layout sets them, and the force factory hides the
        // normal one.
        dialog.findViewById(R.id.textView_next).setOnClickListener(onClickListener);

        dialog.findViewById(R.id.textView_next_force).setOnClickListener(onClickListener);

        //按行拆分更新内容，每行一条
        String[] strs = msg.split("\r\n");
        LinearLayout linearLayoutNewContent = (LinearLayout) dialog.findViewById(R.id.linearLayout_newContent);
        // A single LayoutParams object is shared by every row, giving each a 20-pixel top margin
        // and wrap-content size.
        LinearLayout.LayoutParams linp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linp.setMargins(0, 20, 0, 0);
        for (int i = 0; i < strs.length; i++) {
            TextView textViewContent = new TextView(context);
            // Each row is a colored asterisk followed by the line in black, built as HTML. The
            // line is inserted unescaped, so any markup in it is interpreted by Html.fromHtml.
            String s = "<font color='#ffcc00'>* </font><font color='#000000'>" + strs[i] + "</font>";
            textViewContent.setText(Html.fromHtml(s));
            textViewContent.setLayoutParams(linp);
            linearLayoutNewContent.addView(textViewContent);
        }

        //设置显示的位置
        dialogWindow.setAttributes(lp);
        // isClose only controls outside-touch cancel; back press still cancels because the dialog
        // is cancelable.
        dialog.setCanceledOnTouchOutside(isClose);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        return dialog;
    }


    public static Dialog createCouponDetailDialog(Context context, String title, String msg) {

        // IOSDialog style; the title and message are shown as plain text, and the close button
        // only dismisses.
        final Dialog dialog = new Dialog(context, R.style.IOSDialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.view_dialog_counopn_detail);
        dialog.findViewById(R.id.button_close).setOnClickListener(v -> dialog.dismiss());
        TextView textview_content = (TextView) dialog.findViewById(R.id.textview_content);
        textview_content.setText(msg);
        TextView textview_title = (TextView) dialog.findViewById(R.id.textview_title);
        textview_title.setText(title);

        //设置显示的位置
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        return dialog;
    }


    /**
     * Leaves the force button as the only control and marks the dialog not cancelable. On a
     * Dialog, that also stops outside touches from cancelling, whatever isClose is. Dismissing is
     * left to the caller's listener.
     */
    public static Dialog createUpdateForceDialog(Context context, String msg, String version, boolean isClose, View.OnClickListener onClickListener) {
        Dialog dialog = createUpdateDialog(context, msg, version, isClose, onClickListener);
        dialog.findViewById(R.id.imageView_close).setVisibility(View.GONE);
        dialog.findViewById(R.id.textView_cancel).setVisibility(View.GONE);
        dialog.findViewById(R.id.textView_next).setVisibility(View.GONE);
        dialog.findViewById(R.id.textView_next_force).setVisibility(View.VISIBLE);

        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 用于显示平台公告以及中途通知
     */
    public static Dialog createNoticeDialog(Context context, String msg, String title, int tittleRes, int bgRes) {

        final Dialog dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.view_dialog_update_app);

        TextView textViewVersion = (TextView) dialog.findViewById(R.id.textView_newVersion);
        textViewVersion.setText(title);

        dialog.findViewById(R.id.imageView_close).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.textView_cancel).setVisibility(View.GONE);
        dialog.findViewById(R.id.textView_next).setVisibility(View.GONE);

        TextView oneBtnView = (TextView) dialog.findViewById(R.id.textView_next_force);
        // The single force button is repurposed as a "知道了" button that only dismisses.
        oneBtnView.setText("知道了");
        oneBtnView.setVisibility(View.VISIBLE);
        oneBtnView.setOnClickListener(v -> dialog.dismiss());

        TextView tvNewsContent = (TextView) dialog.findViewById(R.id.textView_newContent);
        tvNewsContent.setText(msg);

        ImageView ivTitle = (ImageView) dialog.findViewById(R.id.imageView_title);
        ivTitle.setImageResource(tittleRes);

        RelativeLayout relativeLayoutDialogBg = (RelativeLayout) dialog.findViewById(R.id.relativeLayout_dialog_bg);
        relativeLayoutDialogBg.setBackgroundResource(bgRes);

        //设置显示的位置
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 电话提示
     *
     * @param msg 提示内容
     */
    public static Dialog createCallDialog(Context context, String msg, String right, View.OnClickListener onClickListener) {

        // Call prompt with a cancel that dismisses and a right-hand button whose text and click
        // listener come from the caller. That listener does not dismiss the dialog by itself.
        final Dialog dialog = new Dialog(context);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.view_dialog_call);

        TextView textViewTitle = (TextView) dialog.findViewById(R.id.textView_call_title);
        textViewTitle.setText(msg);

        //取消提示
        TextView textViewCancle = (TextView) dialog.findViewById(R.id.textView_cancel);
        textViewCancle.setOnClickListener(v -> dialog.dismiss());

        TextView textViewCall = (TextView) dialog.findViewById(R.id.textView_call);
        textViewCall.setText(right);
        textViewCall.setOnClickListener(onClickListener);


        dialog.setCanceledOnTouchOutside(false);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Built with the Dialog_Clear style and view_dialog_clear layout, with no click handlers, so
     * only back press or the caller closes it.
     */
    public static Dialog createClearDialog(Context context) {

        final Dialog dialog = new Dialog(context, R.style.Dialog_Clear);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialog.setContentView(R.layout.view_dialog_clear);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        return dialog;
    }

}
