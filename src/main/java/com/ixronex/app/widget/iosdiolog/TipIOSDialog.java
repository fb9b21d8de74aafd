/*
 * Single-button notice dialog with a title and a message. createDialog binds the title, the
 * message, the OK button and a divider view from its layout. The setters fill in the text and the
 * OK handler.
 */
package com.ixronex.app.widget.iosdiolog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

public class TipIOSDialog extends BaseDialog {
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_msg)
    TextView textviewMsg;
    @BindView(R.id.button_ok)
    TextView buttonOk;
    @BindView(R.id.view_line)
    View viewLine;

    public TipIOSDialog(Context context) {
        super(context);
    }

    @Override
    public TipIOSDialog createDialog() {
        View view = loadView(R.layout.view_dialog_iosv2);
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

    /**
     * The OK button does not close the dialog by itself, so the listener must call dismiss when
     * needed.
     */
    public void setOkClick(View.OnClickListener onClickListener) {
        buttonOk.setOnClickListener(onClickListener);
    }
}
