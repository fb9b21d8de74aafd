/*
 * Builds a bottom sheet of share buttons in code and hands a tap to the QQAction singleton. Each
 * show call makes a fresh dialog and a horizontal layout, adds one equal-width text button per
 * target through addTarget, then shows the dialog. A tap dismisses the sheet and then starts the
 * share. Every share call gets its own ShareListener, which turns the QQ SDK's complete, error and
 * cancel callbacks into toasts on the same activity.
 */
package com.ixronex.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.sdk.qq.QQAction;
import com.ixronex.app.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Bottom sheet with the share targets, built in code: QQ and Qzone for a page, QQ for a picture.
 * The context must be an Activity.
 */
public class ShareDialog {

    public static void show(Context context, ShareDataEntity shareDataEntity) {
        // The cast throws ClassCastException for any other Context; the activity is what QQAction
        // shares from and what the toasts are shown on.
        final Activity activity = (Activity) context;
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = createLayout(context);
        addTarget(layout, "QQ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                QQAction.getInstance().share(shareDataEntity, activity, new ShareListener(activity));
            }
        });
        addTarget(layout, "QQ空间", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                QQAction.getInstance().shareToQzone(shareDataEntity, activity, new ShareListener(activity));
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Shares the picture at url; the bitmap is not used by the QQ target.
     */
    public static void show(Context context, Bitmap bitmap, String url) {
        final Activity activity = (Activity) context;
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout layout = createLayout(context);
        addTarget(layout, "QQ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                QQAction.getInstance().sharePic(url, activity, new ShareListener(activity));
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    private static LinearLayout createLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        return layout;
    }

    private static void addTarget(LinearLayout layout, String name, View.OnClickListener listener) {
        TextView textView = new TextView(layout.getContext());
        // Converts 20 dp to pixels, truncated; at density 3 this gives 60 px on every side of the
        // label.
        int padding = (int) (layout.getResources().getDisplayMetrics().density * 20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        textView.setOnClickListener(listener);
        // Width 0 with weight 1 splits the row evenly, so the two page targets each take half and
        // the single picture target takes the whole row.
        layout.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Maps each of the three IUiListener outcomes to one toast; it keeps the context only for
     * showing them.
     */
    private static class ShareListener implements IUiListener {
        private Context context;

        ShareListener(Context context) {
            this.context = context;
        }

        @Override
        public void onComplete(Object response) {
            ToastUtils.showToast(context, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(context, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(context, "取消分享");
        }
    }
}
