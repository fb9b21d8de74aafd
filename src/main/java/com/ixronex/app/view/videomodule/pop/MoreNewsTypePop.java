/*
 * Shows a full-width popup of news types at the top of the screen and reports the user's pick
 * through EventBus. While the popup is up, the activity window is dimmed to half opacity, and the
 * dismiss listener restores full opacity however the popup closes. A touch outside, the toolbar
 * back icon, or a grid item each dismiss it. Only a grid choice posts a SelectNewsAndDismissEvent.
 */
package com.ixronex.app.view.videomodule.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.ixronex.app.R;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.videomodule.adapter.MovieNewsTypeMoreAdapter;
import com.ixronex.app.view.videomodule.event.SelectNewsAndDismissEvent;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.toolbar.Toolbar;

import org.greenrobot.eventbus.EventBus;

public class MoreNewsTypePop {

    static public void show(final Activity context, View parent,int defaultPosition) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_more_news_type_pop, null);
        //申明PopupWindw对象
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The height wraps the content, but the width is widened to the full screen width.
        pop.setWidth(ScreenUtils.getScreenWidth());
        //设置View显示形式
        pop.setContentView(view);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setFocusable(true);
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it on older Android versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Undoes the backgroundAlpha(context, 0.5f) call made at the end of show, whatever closes
        // the popup.
        pop.setOnDismissListener(() -> backgroundAlpha(context, 1f));
        // Returning true consumes an outside touch after dismissing; any other event returns
        // false, so the popup handles it normally.
        pop.setTouchInterceptor((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                pop.dismiss();
                return true;
            }
            return false;
        });
        //设置window显示透明度
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Restyles the toolbar for the popup: white background, black title and back icon, and a
        // back click that closes the popup.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setMainBackgroundColor(ResourcesManager.getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setTitle(R.string.activity_moviebox_title);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view1 -> pop.dismiss());
        NoScrolllGridView moreGridView = (NoScrolllGridView) view.findViewById(R.id.moreGridView);
        final MovieNewsTypeMoreAdapter movieNewsTypeMoreAdapter = new MovieNewsTypeMoreAdapter(defaultPosition);
        moreGridView.setAdapter(movieNewsTypeMoreAdapter);
        moreGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event carries the tapped position and the adapter's item at that position as
                // the news type; the popup closes after posting.
                EventBus.getDefault().post(new SelectNewsAndDismissEvent(position, movieNewsTypeMoreAdapter.getItem(position)));
                pop.dismiss();
            }
        });
        //设置窗口显示
        pop.showAtLocation(LayoutInflater.from(context).inflate(R.layout.view_more_news_type_pop, null), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置背景半透明
        backgroundAlpha(context, 0.5f);
    }

    /**
     * 设置窗口背景透明度
     */
    static public void backgroundAlpha(Activity context, float bgAlpha) {
        // Writes alpha into the activity window's layout params and applies them again: 1f is
        // fully opaque and 0.5f is half, the two values show and its dismiss listener use.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }
}
