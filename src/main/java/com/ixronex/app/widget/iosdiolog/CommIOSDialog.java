/*
 * Title, message and two-button dialog built on BaseDialog. createDialog inflates its layout,
 * binds the four text views by ID and installs the view as the dialog content. After that the
 * setters change the text, the message colour and the click handlers. Because createDialog runs
 * inside the constructor, every setter can be called right after construction.
 */
package com.ixronex.app.widget.iosdiolog;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

public class CommIOSDialog extends BaseDialog {

    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_msg)
    TextView textviewMsg;
    @BindView(R.id.button_left)
    TextView buttonLeft;
    @BindView(R.id.button_right)
    TextView buttonRight;

    public CommIOSDialog(Context context) {
        super(context);
    }

    @Override
    public CommIOSDialog createDialog() {
        View view = loadView(R.layout.view_dialog_ios);
        // The views are bound against the inflated view, not the dialog, so binding works before
        // setContentView.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        return this;
    }

    public void setTitle(String title) {
        textviewTitle.setText(title);
    }

    public void setMessage(String msg) {
        textviewMsg.setText(msg);
    }

    public void setMessageColor(@ColorRes int color){
        // Takes a colour resource ID and resolves it to a colour value before applying it.
        textviewMsg.setTextColor(context.getResources().getColor(color));
    }

    public void setLeftClick(View.OnClickListener onClickListener) {
        buttonLeft.setOnClickListener(onClickListener);
    }

    public void setRightClick(View.OnClickListener onClickListener) {
        buttonRight.setOnClickListener(onClickListener);
    }
    public void setLeftText(String text) {
        buttonLeft.setText(text);
    }

    public void setRightText(String text) {
        buttonRight.setText(text);
    }

}
