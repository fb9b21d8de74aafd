/*
 * Builds and shows a centered coupon detail popup over an activity, filling the card number, end
 * date and instructions from the given entity. show inflates the layout, sizes the window to 80%
 * of the screen width and closes it on an outside touch or the cancel button. It then shows the
 * popup and dims the activity window to half opacity. The dismiss listener restores full opacity
 * through backgroundAlpha. A buy-ticket button opens the movie activity with a URL built from the
 * current user.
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
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.model.entity.CouponDetailDataEntity;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.UriUtils;
import com.ixronex.app.view.membermodule.GewaraMovieAcitity;

public class CouponsDetailPop {
    public static void show(Activity context, View parent, CouponDetailDataEntity couponDetailDataEntity) {

        // 获取自定义布局的视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_coupon_detail_pop, null, false);
        // 创建PopupWindow实例
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Width is fixed at 80% of the screen, e.g. a 1080-pixel-wide screen gives (int) 864.0 =
        // 864, while the height stays wrap-content.
        pop.setWidth((int) (0.8 * ScreenUtils.getScreenWidth()));

        pop.setContentView(view);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // 点击其他地方消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow屏幕透明度
        pop.setOnDismissListener(() -> backgroundAlpha(context, 1f));
        pop.setTouchInterceptor((v, event) -> {
            // A touch outside the window dismisses it and is consumed; any other event returns
            // false so the popup handles it normally.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                pop.dismiss();
                return true;
            }
            return false;
        });
        TextView textViewCouponCardno = (TextView) view.findViewById(R.id.textView_coupon_cardno);
        textViewCouponCardno.setText(couponDetailDataEntity.getCardno());

        TextView textViewCouponEnddate = (TextView) view.findViewById(R.id.textView_coupon_enddate);
        textViewCouponEnddate.setText(couponDetailDataEntity.getEnddate());

        TextView textViewCouponInstructions = (TextView) view.findViewById(R.id.textView_coupon_instructions);
        textViewCouponInstructions.setText(couponDetailDataEntity.getInstruction());

        Button buttonCancel = (Button) view.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(v -> pop.dismiss());

        Button buttonBuyTicket = (Button) view.findViewById(R.id.button_buy_ticket);
        buttonBuyTicket.setOnClickListener(v -> GewaraMovieAcitity.luach(context, UriUtils.getGewaraMovieUrl(UserDaoImpl.getInstance().getUser())));
        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Dimming runs after showAtLocation; the dismiss listener set above resets alpha to 1
        // whichever way the popup closes.
        backgroundAlpha(context, 0.5f);
    }

    /**
     * 背景透明
     */
    public static void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

}
