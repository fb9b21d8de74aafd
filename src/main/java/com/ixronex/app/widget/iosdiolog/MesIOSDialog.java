/*
 * Message-only confirmation dialog with two buttons and no title. createDialog binds the message
 * and both buttons from its layout during construction. The setters change the message, the button
 * text and the click handlers.
 */
package com.ixronex.app.widget.iosdiolog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

public class MesIOSDialog extends BaseDialog {

    @BindView(R.id.textview_msg)
    TextView textviewMsg;
    @BindView(R.id.button_left)
    TextView buttonLeft;
    @BindView(R.id.button_right)
    TextView buttonRight;

    public MesIOSDialog(Context context) {
        super(context);
    }

    @Override
    public MesIOSDialog createDialog() {
        // Shares view IDs with CommIOSDialog but uses a layout with no title view.
        View view = loadView(R.layout.view_dialog_ios_message);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        return this;
    }

    public void setMessage(String msg) {
        textviewMsg.setText(msg);
    }

    /**
     * Each listener replaces any earlier one on the same button, and none of these setters dismiss
     * the dialog.
     */
    public void setLeftClick(View.OnClickListener onClickListener) {
        buttonLeft.setOnClickListener(onClickListener);
    }

    public void setRightClick(View.OnClickListener onClickListener) {
        buttonRight.setOnClickListener(onClickListener);
    }
    public void setLeftText(String text){
        buttonLeft.setText(text);
    }

    public void setRightText(String text){
        buttonRight.setText(text);
    }
}
