/*
 * Screen for buying diamonds through a third-party payment. It binds its views, creates and
 * attaches the presenter, asks it for the chargeable amounts, and fills the amount grid when
 * showInitData is called back. The done button takes the amount from that grid's adapter and the
 * checked radio button, then asks the presenter for a WeChat or Alipay payment. Results come back
 * over EventBus: SelectedAmountEvent updates the purchase and gift counts, while WeChatPayEvent
 * and PaySuccessEvent close the screen on success. The activity is registered with EventBus in
 * onCreate and unregistered in onDestroy.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.SelectedAmountEvent;
import com.ixronex.app.event.WeChatPayEvent;
import com.ixronex.app.model.entity.ChargeItemsDataEntity;
import com.ixronex.app.view.accountmodule.adapter.SelectedAmountAdapter;
import com.ixronex.app.view.accountmodule.event.PaySuccessEvent;
import com.ixronex.app.view.accountmodule.mvp.DiamondRechargePresenter;
import com.ixronex.app.view.accountmodule.mvp.DiamondRechargeView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.RadioButtonControl;
import com.ixronex.app.widget.scrollview.SynchronizedScrollView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiamondThirdPartRechargeActivity extends BaseMvpActivity<DiamondRechargeView, DiamondRechargePresenter> implements DiamondRechargeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textView_dm)
    TextView textViewDm;
    @BindView(R.id.noScrolllGridView)
    NoScrolllGridView noScrolllGridView;
    @BindView(R.id.imageView_wx)
    ImageView imageViewWx;
    @BindView(R.id.radioButton_wechat)
    RadioButton radioButtonWechat;
    @BindView(R.id.textview_needknow)
    TextView textViewNeedknow;
    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.relativeLayout_wechat)
    RelativeLayout relativeLayoutWechat;
    @BindView(R.id.relativeLayout_dm)
    RelativeLayout relativeLayoutDm;
    @BindView(R.id.imageView_alipay)
    ImageView imageViewAlipay;
    @BindView(R.id.radioButton_alipay)
    RadioButton radioButtonAlipay;
    @BindView(R.id.relativeLayout_alipay)
    RelativeLayout relativeLayoutAlipay;
    @BindView(R.id.imageView_unionpay)
    ImageView imageViewUnionpay;
    @BindView(R.id.radioButton_union)
    RadioButton radioButtonUnion;
    @BindView(R.id.relativeLayout_unionpay)
    RelativeLayout relativeLayoutUnionpay;
    @BindView(R.id.my_scroll_view)
    SynchronizedScrollView myScrollView;
    @BindView(R.id.textView_give)
    TextView textViewGive;
    @BindView(R.id.textView_give_count)
    TextView textViewGiveCount;
    @BindView(R.id.textView_git_count)
    TextView textViewGitCount;
    @BindView(R.id.textView_buy_count)
    TextView textViewBuyCount;
    private RadioButtonControl radioButtonControl;
    private DiamondRechargePresenter diamondRechargePresenter;
    /**
     * Stays null until showInitData runs, so the done button ignores clicks until the amounts have
     * loaded.
     */
    private SelectedAmountAdapter amountAdapter;
    /**
     * Created in initViews; showDialog and dissmissDilaog assume it is already there.
     */
    private Dialog mDialog;

    /**
     * Starts this screen with no extras, so it always begins from a fresh load of the amounts.
     */
    public static void luach(Context context) {
        Intent starter = new Intent(context, DiamondThirdPartRechargeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_recharge);
        ButterKnife.bind(this);
        // The presenter must be attached before initViews, because initViews calls loadInitData,
        // and the presenter answers through this view.
        diamondRechargePresenter = createPresenter();
        setPresenter(diamondRechargePresenter);
        diamondRechargePresenter.attachView(this);
        initViews();
        // Registered only after the views exist, so the event handlers never touch unbound views.
        EventBus.getDefault().register(this);
    }

    @Override
    public DiamondRechargePresenter createPresenter() {
        return new DiamondRechargePresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("钻石充值");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDialog = DialogUtils.createMovieDialog(this);
        diamondRechargePresenter.loadInitData();
        // Only the Alipay and WeChat buttons are grouped, so getSelectedButton chooses between
        // those two.
        radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonAlipay, radioButtonWechat});
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amountAdapter != null) {
                    // The choice is read at click time, so changing the selection or the amount
                    // after loading takes effect without extra state.
                    RadioButton radioButton = radioButtonControl.getSelectedButton();
                    String amount = amountAdapter.getValue();
                    // If the selected button is neither of the two, the click does nothing.
                    if (radioButton == radioButtonWechat) {
                        diamondRechargePresenter.wechatPay(amount);
                    } else if (radioButton == radioButtonAlipay) {
                        diamondRechargePresenter.alipayPay(DiamondThirdPartRechargeActivity.this, amount);
                    }
                }
            }
        });
        // Tapping this row opens the other recharge screen, DiamondRechargeActivity.
        relativeLayoutDm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiamondRechargeActivity.luach(view.getContext());
            }
        });
        //充值须知
        textViewNeedknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NeedKnowActivity.luach(DiamondThirdPartRechargeActivity.this);
            }
        });
    }

    @Override
    public void showInitData(ChargeItemsDataEntity chargeItemsDataEntity) {
        // Each call builds a new adapter over the new item list and replaces the old one, along
        // with its selection.
        amountAdapter = new SelectedAmountAdapter(this, chargeItemsDataEntity.getChargeitems(), noScrolllGridView);
        noScrolllGridView.setAdapter(amountAdapter);
    }


    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }


    @Override
    public void dissmissDilaog() {
        mDialog.dismiss();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectedAmountEvent event) {
        int amount = event.getAmount();
        int giftdiamond = event.getGiftdiamond();
        int diamond = event.getDiamond();
        // A gift below 1 hides the three gift views and shows only the bought and total counts.
        // For example, amount 6, giftdiamond 0 and diamond 60 shows "6" and "60". With giftdiamond
        // 5, "5" is also shown and the gift views become visible.
        if (giftdiamond < 1) {
            textViewBuyCount.setText("" + amount);
            textViewGive.setVisibility(View.GONE);
            textViewGiveCount.setVisibility(View.GONE);
            textViewDm.setVisibility(View.GONE);
            textViewGitCount.setText("" + diamond);
        } else {
            textViewBuyCount.setText("" + amount);
            textViewGiveCount.setText("" + giftdiamond);
            textViewGitCount.setText("" + diamond);
            textViewGive.setVisibility(View.VISIBLE);
            textViewGiveCount.setVisibility(View.VISIBLE);
            textViewDm.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(WeChatPayEvent event) {
        // Only codes 0, -2 and 1 get a message. Only 0 closes the screen, and any other code is
        // ignored.
        int value = event.getErrorCode();
        switch (value) {
            case 0:
                showMessage("支付成功");
                this.finish();
                break;
            case -2:
                showMessage("您已取消支付");
                break;
            case 1:
                showMessage("支付失败");
                break;
        }
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // A false flag leaves the screen open so the user can try again.
        if (event.getPaySuccess()) { //支付成功
            this.finish();
        }
    }
}
