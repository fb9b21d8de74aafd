/*
 * Single-button notice without a title that the back key cannot dismiss. createDialog binds the
 * message, the OK button and the divider. The setters set plain or HTML message text, the message
 * gravity, and the button text and handler.
 */
package com.ixronex.app.widget.iosdiolog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

public class TipIOSNoTitleDialog extends BaseDialog {

    @BindView(R.id.textview_msg)
    TextView textviewMsg;
    @BindView(R.id.button_ok)
    TextView buttonOk;
    @BindView(R.id.view_line)
    View viewLine;

    public TipIOSNoTitleDialog(Context context) {
        super(context);
    }

    @Override
    public TipIOSNoTitleDialog createDialog() {
        View view = loadView(R.layout.view_dialog_ios_msg_no_title);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Overrides the cancelable setting from BaseDialog. Outside touches are already ignored,
        // so only a call to dismiss closes this dialog.
        dialog.setCancelable(false);
        return this;
    }

    public void setMessage(String msg) {
        textviewMsg.setText(msg);
    }

    public void setHtmlMsg(String msg) {
        // Newlines become break tags because HTML rendering collapses them: "a\nb" becomes
        // "a<br/>b" and shows on two lines.
        textviewMsg.setText(Html.fromHtml(msg.replace("\n","<br/>")));
    }

    public void setGravity(int gravity) {
        textviewMsg.setGravity(gravity);
    }

    public void setOkClick(View.OnClickListener onClickListener) {
        buttonOk.setOnClickListener(onClickListener);
    }
    public void setBtnText(String text) {
        buttonOk.setText(text);
    }
}
