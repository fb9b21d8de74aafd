/*
 * Lets the user bind a VIP card by typing or scanning an activation code. Creation reads an
 * optional card pass from the intent, attaches the presenter and builds the form. The form shows
 * the masked account phone number, prefills any card pass and creates a loading dialog. The
 * toolbar's right button asks the presenter to bind, and the presenter reads the code through
 * getCardcode and drives the dialog through showDialog and dissmissDialog. On success the dialog
 * closes, the field is cleared, a CanAnimEvent(true) is posted and the screen finishes. A
 * ScanEvent received over EventBus forwards the scanned code to CardInfoActivity instead.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.event.CanAnimEvent;
import com.ixronex.app.view.accountmodule.mvp.BindVipCardPresenter;
import com.ixronex.app.view.accountmodule.mvp.BindVipCardView;
import com.ixronex.app.view.othermodule.ScanActivity;
import com.ixronex.app.view.othermodule.event.ScanEvent;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddVipCardActivity extends BaseMvpActivity<BindVipCardView, BindVipCardPresenter> implements BindVipCardView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initViews; showDialog and dissmissDialog use it without a null check, so they
     * need initViews to have run first.
     */
    private Dialog mDialog;

    /**
     * Presenter for binding, created and attached in onCreate before initViews wires the confirm
     * button to it.
     */
    private BindVipCardPresenter cardRechargePresenter;

    /**
     * Card pass from the launch intent; null when the no-extra luach is used.
     */
    private String cardPass;
    private boolean isFromMlink;
    /**
     * Must match between the luach overload that writes these extras and onCreate that reads them.
     */
    private static final String INTENT_CARD_PASS = "cardpass";
    private static final String INTENT_FROM_MLINK = "isfrommlink";

    @BindView(R.id.textView_scan)
    TextView tvScan;

    @BindView(R.id.editText_activation_code)
    EditText editTextActivationCode;

    @BindView(R.id.editText_phone_number)
    EditText editTextPhoneNumber;


    public static void luach(Context context) {
        Intent starter = new Intent(context, AddVipCardActivity.class);
        context.startActivity(starter);
    }

    public static void luach(Context context,String cardpass,boolean isFromMlink) {
        Intent starter = new Intent(context, AddVipCardActivity.class);
        starter.putExtra(INTENT_CARD_PASS,cardpass);
        starter.putExtra(INTENT_FROM_MLINK,isFromMlink);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_diamond_recharge);
        ButterKnife.bind(this);

        // The guard prevents EventBus's exception on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cardPass = getIntent().getStringExtra(INTENT_CARD_PASS);
        isFromMlink = getIntent().getBooleanExtra(INTENT_FROM_MLINK, false);
        cardRechargePresenter = createPresenter();
        setPresenter(cardRechargePresenter);
        cardRechargePresenter.attachView(this);

        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("添加贵宾卡");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setMainBackgroundColor(this.getResources().getColor(R.color.white));
        toolbar.setRightText("确定");
        toolbar.setRightTextColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        toolbar.setRightClick(view -> {
            cardRechargePresenter.bindCard();

        });

        // Masks the middle four of eleven digits, e.g. "13812345678" becomes "138****5678". This
        // class exposes no getter for the field, so it is display only here.
        editTextPhoneNumber.setText(UserDaoImpl.getInstance().getUser().mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        mDialog = DialogUtils.createMovieDialog(this);

        tvScan.setOnClickListener((v) -> {
            ScanActivity.luach(AddVipCardActivity.this);
        });
        // Null or empty card pass leaves the activation field untouched.
        if (!TextUtils.isEmpty(cardPass)) {
            editTextActivationCode.setText(cardPass);
        }
    }


    @Override
    public BindVipCardPresenter createPresenter() {
        return new BindVipCardPresenter();
    }


    @Override
    public String getCardcode() {
        // Returned as typed; no trimming or validation happens in this class.
        return editTextActivationCode.getText().toString();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showDialog() {
        // Relies on mDialog from initViews; called before that, it would throw a
        // NullPointerException.
        mDialog.show();
    }

    @Override
    public void dissmissDialog() {
        mDialog.dismiss();
    }

    @Override
    protected void setStatusBar() {
        // The status bar takes the header_color_2b resource, not the toolbar's white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returning false opts this screen out of the base activity's swipe-back hook.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the finished activity no longer receives
        // ScanEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindSuccess() {
        // The dialog is dismissed here as well, so success closes it even if the presenter does
        // not. The field is cleared before CanAnimEvent(true) is posted and the screen finishes.
        dissmissDialog();
        showMessage("绑定成功！");
        editTextActivationCode.setText("");
        EventBus.getDefault().post(new CanAnimEvent(true));
        finish();

    }

    @Subscribe
    public void onScanEvent(ScanEvent event) {
        // Blank scans are ignored and the screen stays open.
        String scanCode = event.getScanString();
        if (!TextUtils.isEmpty(scanCode)) {
            // Strips only the fixed URL prefix; any other scanned text is passed to
            // CardInfoActivity unchanged.
            scanCode = scanCode.replace("http://wx.ticketsite.example/coupon/", "");
            CardInfoActivity.luach(AddVipCardActivity.this, scanCode);
            finish();
        }
    }
}
