/*
 * Bottom-anchored choice dialog with a title, two action buttons and a cancel button. createDialog
 * inflates the layout, binds the views and moves the window to the bottom. Each setter changes one
 * view's text or click handler. None of the setters dismiss the dialog, so the listeners must do
 * that.
 */
package com.ixronex.app.widget.iosdiolog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

public class IOS2BtnDialog extends BaseDialog {

    @BindView(R.id.textview_title)
    TextView textviewTitle;
    /**
     * Bound to the gallery and capture IDs but exposed as generic first and second buttons.
     */
    @BindView(R.id.textview_gallery)
    TextView textviewFirBtn;
    @BindView(R.id.textview_capture)
    TextView textviewSendBtn;
    @BindView(R.id.textview_cancel)
    TextView textviewCancel;

    public IOS2BtnDialog(Context context) {
        super(context);
    }

    @Override
    public IOS2BtnDialog createDialog() {
        View view = loadView(R.layout.view_dialog_ios_set_pic);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Replaces the centre gravity set by BaseDialog, so this dialog sits at the bottom edge
        // and keeps the base width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public void setTitle(String title) {
        textviewTitle.setText(title);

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
