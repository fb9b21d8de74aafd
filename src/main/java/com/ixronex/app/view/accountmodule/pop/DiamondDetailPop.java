/*
 * Shows a centered diamond detail popup built from two sources: the trade number and instructions
 * come from the detail entity, while the using date comes from the charge list item's pay time.
 * show inflates the layout, sets the width to 80% of the screen and closes the popup on an outside
 * touch or cancel. It then shows the popup and dims the activity to half opacity, which the
 * dismiss listener undoes. The buy-ticket button opens the movie activity with a URL for the
 * current user, read at click time.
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
import com.ixronex.app.model.entity.DiamondDetailEntity;
import com.ixronex.app.model.entity.ReChargeListDataEntity;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.UriUtils;
import com.ixronex.app.view.membermodule.GewaraMovieAcitity;

public class DiamondDetailPop {
    public static void show(Activity context, View parent, ReChargeListDataEntity.ChargeList diamond, DiamondDetailEntity diamondDetailEntity) {

        // 获取自定义布局的视图
        View view = LayoutInflater.from(context).inflate(R.layout.view_diamond_detail_pop, null, false);
        // 创建PopupWindow实例
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // For a 720-pixel screen, 0.8 * 720 = 576.0, cast to 576 pixels.
        pop.setWidth((int) (0.8 * ScreenUtils.getScreenWidth()));

        pop.setContentView(view);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // 点击其他地方消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow屏幕透明度
        pop.setOnDismissListener(() -> backgroundAlpha(context, 1f));
        pop.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                pop.dismiss();
                return true;
            }
            return false;
        });

        TextView textViewTradeno = (TextView) view.findViewById(R.id.textView_pop_tradeno);
        textViewTradeno.setText(diamondDetailEntity.getTradeno());

        TextView textViewUsingData = (TextView) view.findViewById(R.id.textView_pop_usingdate);
        // The using date field is filled from the list item's pay time, not from the detail
        // entity.
        textViewUsingData.setText(diamond.getPaytime());

        TextView textViewInstructions = (TextView) view.findViewById(R.id.textView_pop_instructions);
        textViewInstructions.setText(diamondDetailEntity.getInstruction());

        Button buttonCancel = (Button) view.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(v -> pop.dismiss());

        Button buttonBuyTicket = (Button) view.findViewById(R.id.button_buy_ticket);
        // The user is fetched when the button is clicked, so the URL reflects the user at that
        // moment; this handler does not dismiss the popup.
        buttonBuyTicket.setOnClickListener(v -> GewaraMovieAcitity.luach(context, UriUtils.getGewaraMovieUrl(UserDaoImpl.getInstance().getUser())));

        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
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
