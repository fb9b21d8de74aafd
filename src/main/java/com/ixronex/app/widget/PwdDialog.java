/*
 * Builds a full-width dialog pinned to the bottom of the screen that collects a payment password.
 * The constructor only sets up the window. createDialog must run next, because it inflates the
 * layout, fills the view fields through ButterKnife and wires the listeners. Until then
 * setRightClick and getPassword would hit null fields. Back, the toolbar's left icon, the
 * background view and the forget-password link all dismiss the same Dialog. The link also calls
 * ForgetPayPasswordActivity.luach with the stored context.
 */
package com.ixronex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.view.accountmodule.ForgetPayPasswordActivity;
import com.ixronex.app.widget.toolbar.Toolbar;

public class PwdDialog {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText_pwd)
    EditText editTextPwd;
    @BindView(R.id.textView_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_phone_number_delete)
    ImageView ivDelete;
    @BindView(R.id.linearLayout_next)
    LinearLayout linearLayoutNext;
    @BindView(R.id.view_bg)
    View viewBg;
    private Context mContext;
    protected Dialog dialog;

    public PwdDialog(Context context) {
        this.mContext = context;
        dialog =  new Dialog(context, R.style.SoftKeyBorardDialog);
        Window dialogWindow = dialog.getWindow();
        // Clears the decor view's padding so the content can reach the screen edges that the
        // MATCH_PARENT width below allows.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        // A transparent window background leaves only what the inflated layout draws itself.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Returns this so calls can chain, as in new PwdDialog(ctx).createDialog().show(). Calling it
     * twice inflates and binds a second view.
     */
    public PwdDialog createDialog() {
        View view = loadView(R.layout.item_view_secondtrafficpaypassword_pop);
        // Binding must come before any bound field is used below. A missing or wrongly typed id
        // throws here.
        ButterKnife.bind(this,view);
        dialog.setContentView(view);
        toolbar.setTitle("支付密码");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next screen is started, so it is not left
                // open behind it.
                dialog.dismiss();
                ForgetPayPasswordActivity.luach(mContext);
            }
        });
        editTextPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while text is present. INVISIBLE keeps its space, so
                // the row does not shift as the icon appears and disappears.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty Editable, which hides the
                // icon again.
                editTextPwd.setText("");
            }
        });
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Needs createDialog first. It replaces any earlier listener, and the handler is expected to
     * read getPassword itself.
     */
    public void setRightClick(View.OnClickListener onClickListener) {
        linearLayoutNext.setOnClickListener(onClickListener);
    }

    /**
     * Returns the current text, which is "" when nothing has been typed.
     */
    public String getPassword() {
        return editTextPwd.getText().toString();
    }

    private View loadView(@LayoutRes int layoutId) {
        // Inflated with no parent, so the window size comes from the constructor's layout params,
        // not from the root's layout_ attributes.
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        return view;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
