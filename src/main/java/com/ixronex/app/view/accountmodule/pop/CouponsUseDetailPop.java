/*
 * Shows a centered coupon-use popup whose only wired control is a cancel button. It follows the
 * same steps as the sibling pops: inflate, size to 80% of the screen width, dismiss on an outside
 * touch or cancel, show, then dim the activity window to 0.5 and restore it to 1 on dismiss.
 */
package com.ixronex.app.view.accountmodule.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.CouponDetailDataEntity;
import com.ixronex.app.utils.ScreenUtils;

public class CouponsUseDetailPop {
    public static void show(Activity context, View parent,CouponDetailDataEntity couponDetailDataEntity) {

        // 获取自定义布局的视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_coupon_use_detail_pop, null, false);
        // 创建PopupWindow实例
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setWidth((int) (0.8 * ScreenUtils.getScreenWidth()));

        pop.setContentView(view);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // 点击其他地方消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow屏幕透明度
        pop.setOnDismissListener(() -> backgroundAlpha(context, 1f));
        pop.setTouchInterceptor((v, event) -> {
            // Outside touches close the popup and are consumed; returning false for the rest
            // leaves normal handling in place.
            if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                pop.dismiss();
                return true;
            }
            return false;
        });
        Button buttonCancel = (Button) view.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(v->pop.dismiss());
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        backgroundAlpha(context, 0.5f);
    }

    /**
     * 背景透明
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        // The window's layout params are read, changed and written back with setAttributes; alpha
        // 0.5 dims the whole activity window while the popup shows.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

}
