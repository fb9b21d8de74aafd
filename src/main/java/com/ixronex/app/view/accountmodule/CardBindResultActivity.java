/*
 * Shows the result screen after a card bind and offers either ticket buying or pay-password setup,
 * based on a boolean passed in the launching intent. The static launcher stores that flag under
 * the "hasPayPass" key. onCreate binds the views, attaches a CardInfoPresenter, wires the click
 * handlers and then reads the flag to choose which controls appear. Each action button starts the
 * next screen and then finishes this one.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.CardInfoEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.mvp.CardInfoPresenter;
import com.ixronex.app.view.accountmodule.mvp.CardInfoView;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.dialog.TipsDialog;
import com.jaeger.library.StatusBarUtil;

public class CardBindResultActivity extends BaseMvpActivity<CardInfoView,CardInfoPresenter>implements CardInfoView {
    @BindView(R.id.imageView_back)
    ImageView ivBack;
    @BindView(R.id.ll_setting_pwd)
    LinearLayout llSetting;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_nexttime)
    TextView tvNextTime;
    /**
     * Copied from the intent in initData, which runs after initViews; the setting button's
     * listener reads it only at click time, so attaching the listener before the value is set
     * changes nothing.
     */
    private boolean hasPayPass;

    private CardInfoPresenter vipPresenter;
    private Dialog dialog;
    /**
     * The flag must go under the same key that initData reads, or the screen falls back to the
     * password-setup path.
     */
    public static void luach(Context context,boolean hasPayPass) {
        Intent intent = new Intent(context, CardBindResultActivity.class);
        intent.putExtra("hasPayPass",hasPayPass);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bind_result);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Views must be bound before initViews attaches listeners to them.
        ButterKnife.bind(this);
        if (vipPresenter == null) {
            vipPresenter = createPresenter();
        }
        setPresenter(vipPresenter);
        vipPresenter.attachView(this);
        initViews();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        // A missing extra defaults to false, which shows the password-setup row and the "next
        // time" option.
        hasPayPass=getIntent().getBooleanExtra("hasPayPass",false);
        if(hasPayPass){
            // INVISIBLE rather than GONE keeps the row's space in the layout, so the button below
            // it does not shift.
            llSetting.setVisibility(View.INVISIBLE);
            tvSetting.setText("去使用");
        }else{
            llSetting.setVisibility(View.VISIBLE);
            tvNextTime.setVisibility(View.VISIBLE);
            tvSetting.setText("去设置");
        }
    }


    @Override
    protected void initViews() {
        ivBack.setOnClickListener(v -> onBackPressed());
        tvSetting.setOnClickListener(v -> {
            if(!hasPayPass) {
                PayPasswordSettingActivity.luach(this);
            }else{
                BuyTicketActivity.luach(this,0);
            }
            // Finishes in both branches, so Back from the next screen does not return here.
            finish();
        });
        tvNextTime.setOnClickListener(v-> {
            BuyTicketActivity.luach(this,0);
            finish();
        });
        // Loading dialog shared by showDialog and dissmissDialog; both check it for null, so calls
        // made before initViews are ignored.
        dialog = DialogUtils.createMovieDialog(this);
    }



    @Override
    public void showBindSuccess() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showTipDialog(String msg) {
        TipsDialog tipDialog = new TipsDialog(this, msg);
        tipDialog.show();
    }

    @Override
    public void showCardData(CardInfoEntity data) {

    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public CardInfoPresenter createPresenter() {
        return new CardInfoPresenter();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }
}
