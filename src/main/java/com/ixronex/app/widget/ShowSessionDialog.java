/*
 * Shows a bottom sheet with a non-looping wheel of session strings and a confirm text. Tapping
 * confirm passes the wheel's current index to the listener and closes the sheet. Each show call
 * inflates a fresh view and builds a new BottomSheetDialog, so nothing carries over between calls
 * except the listener.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixronex.app.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class ShowSessionDialog {

    private Context mContext;
    private DialogCallBackListener mListener;
    private TextView textViewSure;

    public ShowSessionDialog(Context context, DialogCallBackListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void show(List<String> sessions) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.view_dialog_show_session, null);

        BottomSheetDialog dialog = new BottomSheetDialog(mContext);

        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview_session);
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setLoop(false);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(mContext));
        wheelView.setWheelData(sessions);

        textViewSure= (TextView) view.findViewById(R.id.textView_sure);
        textViewSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets a position in the sessions list passed to show, not the string
                // itself.
                mListener.callBack(wheelView.getCurrentPosition());
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Clears the bottom sheet container's default background so the inflated layout's own
        // background shows; this lookup must follow setContentView, which creates that container.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }


    /**
     * Receives the chosen wheel position.
     */
    public interface DialogCallBackListener {
        void callBack(int index);
    }
}
