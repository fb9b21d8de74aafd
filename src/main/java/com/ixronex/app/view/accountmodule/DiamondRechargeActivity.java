/*
 * Lets the user enter a diamond card activation code and submit it through a
 * CardRechargePresenter, with this activity acting as its CardRechargeView. The presenter reads
 * the code through getCardcode and drives the toasts and the loading dialog. The toolbar's right
 * button triggers bindCard. On bindSuccess the field is cleared, a CanAnimEvent(true) is posted on
 * the default EventBus and the screen closes. In onCreate the views are bound and the presenter is
 * attached before initViews creates the dialog.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.view.accountmodule.event.CanAnimEvent;
import com.ixronex.app.view.accountmodule.mvp.CardRechargePresenter;
import com.ixronex.app.view.accountmodule.mvp.CardRechargeView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 钻石卡充值页面
 */

public class DiamondRechargeActivity extends BaseMvpActivity<CardRechargeView, CardRechargePresenter> implements CardRechargeView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.editText_activation_code)
    EditText editTextActivationCode;

    private Dialog mDialog;
    /**
     * A direct reference that the right-button click handler uses to call bindCard.
     */
    private CardRechargePresenter cardRechargePresenter;

    public static void luach(Context context) {
        Intent starter = new Intent(context, DiamondRechargeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_diamond_recharge);
        ButterKnife.bind(this);
        // The presenter is created, handed to the base class and attached to this view before
        // initViews wires a click to bindCard, which calls back into this view.
        cardRechargePresenter=createPresenter();
        setPresenter(cardRechargePresenter);
        cardRechargePresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("钻石卡充值");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setRightText("确定");
        toolbar.setRightTextColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardRechargePresenter.bindCard();
            }
        });

        // showDialog and dissmissDialog dereference mDialog, so they rely on initViews having run
        // first.
        mDialog= DialogUtils.createMovieDialog(this);
    }

    @Override
    public CardRechargePresenter createPresenter() {
        return new CardRechargePresenter();
    }

    @Override public String getCardcode() {
        // Returns the raw text, which may be empty; no trimming or validation happens here.
        return editTextActivationCode.getText().toString();
    }

    @Override public void showMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override public void showDialog() {
        mDialog.show();
    }

    @Override public void dissmissDialog() {
        mDialog.dismiss();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    /**
     * Turns off swipe-to-go-back for this screen.
     */
    @Override public boolean isSupportSwipeBack() {
        return false;
    }

    @Override public void bindSuccess() {
        // The loading dialog is closed before the toast, so the success message is not hidden
        // behind it.
        dissmissDialog();
        showMessage("绑定成功！");
        editTextActivationCode.setText("");
        // CanAnimEvent(true) goes out before finish, so subscribers hear of the successful binding
        // as this screen closes.
        EventBus.getDefault().post(new CanAnimEvent(true));
        finish();

    }
}
