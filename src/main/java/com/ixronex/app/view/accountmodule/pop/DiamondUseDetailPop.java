/*
 * Shows a centred popup with the details of one diamond record and dims the calling activity's
 * window while it is open. show inflates the layout and sets up a focusable popup at 80% of the
 * screen width. It then fills each text view from the entity's getters, shows the popup and drops
 * the window alpha to 0.5. The dismiss listener calls backgroundAlpha to put the alpha back to
 * 1.0, whether the popup was closed by the button or by an outside touch.
 */
package com.ixronex.app.view.accountmodule.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.DiamondDetailEntity;
import com.ixronex.app.utils.ScreenUtils;

public class DiamondUseDetailPop {


    public static void show(Activity mContext, View parent, DiamondDetailEntity diamondDetailEntity){

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_coupon_use_detail_pop, null);
        final PopupWindow pop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The cast truncates, so a 1080-pixel-wide screen gives 864 and a 1081 screen gives 864 as
        // well.
        int width = (int) (ScreenUtils.getScreenWidth()*(0.8));
        pop.setWidth(width);
        pop.setContentView(view);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // A non-null background drawable lets the popup receive outside touches and back presses
        // and dismiss itself on them.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> backgroundAlpha(mContext, 1.0f));
        // Only ACTION_OUTSIDE is consumed and closes the popup. Returning false for every other
        // event lets touches inside the popup reach its views normally.
        pop.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                pop.dismiss();
                return true;
            }
            return false;
        });

        TextView textViewName = (TextView) view.findViewById(R.id.textView_pop_name);
        textViewName.setText(diamondDetailEntity.getName());

        TextView textViewScreening = (TextView) view.findViewById(R.id.textView_pop_screening);
        textViewScreening.setText(diamondDetailEntity.getScreening());

        TextView textViewCinema = (TextView) view.findViewById(R.id.textView_pop_cinema);
        textViewCinema.setText(diamondDetailEntity.getCinema());

        TextView textViewSeat = (TextView) view.findViewById(R.id.textView_pop_seat);
        textViewSeat.setText(diamondDetailEntity.getSeat());

        TextView textViewQuantity = (TextView) view.findViewById(R.id.textView_pop_quantity);
        textViewQuantity.setText(diamondDetailEntity.getQuantity());

        TextView textViewTradeno = (TextView) view.findViewById(R.id.textView_pop_tradeno);
        textViewTradeno.setText(diamondDetailEntity.getTradeno());

        TextView textViewMobile = (TextView) view.findViewById(R.id.textView_pop_mobile);
        textViewMobile.setText(diamondDetailEntity.getMobile());

        TextView textViewUsingData = (TextView) view.findViewById(R.id.textView_pop_usingdate);
        textViewUsingData.setText(diamondDetailEntity.getUsingdate());

        TextView textViewAmount = (TextView) view.findViewById(R.id.textView_pop_amount);
        String amount = diamondDetailEntity.getAmount();
        // Every minus sign is stripped before the unit is appended, so "-120" is displayed as
        // "120钻".
        textViewAmount.setText(amount.replace("-","")+"钻");

        Button buttonSure = (Button) view.findViewById(R.id.button_sure);

        buttonSure.setOnClickListener(v -> pop.dismiss());

        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The window is dimmed only after showing, and it stays dimmed until the dismiss listener
        // restores 1.0.
        backgroundAlpha(mContext, 0.5f);//0.0-1.0
    }


    /**
     * Sets the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque). The
     * popup has its own window, so it is not affected.
     */
    public static void backgroundAlpha(Activity mContext, float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);

    }

}
