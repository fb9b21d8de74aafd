/*
 * Text-entry dialog built on BaseDialog, whose layout holds a title, an editable field and two
 * buttons. createDialog binds them during construction. setMessage pre-fills the editable field,
 * and getPassword returns its content at the moment of the call.
 */
package com.ixronex.app.widget.iosdiolog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

public class EditTextIOSDialog extends BaseDialog {
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_msg)
    EditText textviewMsg;
    @BindView(R.id.button_left)
    TextView buttonLeft;
    @BindView(R.id.button_right)
    TextView buttonRight;

    public EditTextIOSDialog(Context context) {
        super(context);
    }

    @Override
    public EditTextIOSDialog createDialog() {
        // Uses a different layout from CommIOSDialog but the same ID names for the title and the
        // buttons.
        View view = loadView(R.layout.view_dialog_ios_pay_pwd);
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

    public void setLeftClick(View.OnClickListener onClickListener) {
        buttonLeft.setOnClickListener(onClickListener);
    }

    public void setRightClick(View.OnClickListener onClickListener) {
        buttonRight.setOnClickListener(onClickListener);
    }

    public String getPassword(){
        return textviewMsg.getText().toString();
    }

    public void setLeftText(String text){
        buttonLeft.setText(text);
    }

    public void setRightText(String text){
        buttonRight.setText(text);
    }
}
