/*
 * The same bottom-anchored three-button dialog as IOS2BtnDialog, but with no title view.
 * createDialog inflates its own layout, binds the two action buttons and the cancel button, and
 * moves the window to the bottom. The setters only change text or click handlers, so dismissing is
 * left to the listeners.
 */
package com.ixronex.app.widget.iosdiolog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

public class IOS2BtnNoTitleDialog extends BaseDialog {

    @BindView(R.id.textview_gallery)
    TextView textviewFirBtn;
    @BindView(R.id.textview_capture)
    TextView textviewSendBtn;
    @BindView(R.id.textview_cancel)
    TextView textviewCancel;

    public IOS2BtnNoTitleDialog(Context context) {
        super(context);
    }

    @Override
    public IOS2BtnNoTitleDialog createDialog() {
        View view = loadView(R.layout.view_dialog_ios_2btn_notitle);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Gravity is set after the content is attached and replaces the centring from BaseDialog.
        // The width set by BaseDialog is kept.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public void setFirBtnTitle(String title) {
        textviewFirBtn.setText(title);
    }

    public void setSendBtnTitle(String title) {
        textviewSendBtn.setText(title);
    }

    public void setFirstBtnClick(View.OnClickListener onClickListener){
        textviewFirBtn.setOnClickListener(onClickListener);
    }

    public void setSendBtnClick(View.OnClickListener onClickListener){
        textviewSendBtn.setOnClickListener(onClickListener);
    }

    public void setCancelClick(View.OnClickListener onClickListener){
        textviewCancel.setOnClickListener(onClickListener);
    }
}
