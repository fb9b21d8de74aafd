/*
 * Lets the user bind a coupon by entering or scanning an activation code. Creation reads an
 * optional card pass from the intent and attaches the presenter. It then fills the form with the
 * masked account phone number and any card pass, and wires the toolbar's right button to the
 * presenter's bind call. The presenter reads the form through getCardcode and getMobile and
 * reports back through showMessage and bindSuccess. A scan result arrives as a ScanEvent over
 * EventBus: the code is stripped of its URL prefix, passed to CardInfoActivity, and this screen
 * closes. The EventBus registration made in onCreate is released in onDestroy.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.event.BindCardEvent;
import com.ixronex.app.view.accountmodule.mvp.BindCouponPresenter;
import com.ixronex.app.view.accountmodule.mvp.BindCouponView;
import com.ixronex.app.view.othermodule.ScanActivity;
import com.ixronex.app.view.othermodule.event.ScanEvent;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定优惠券界面
 */

public class AddCouponActivity extends BaseMvpActivity<BindCouponView, BindCouponPresenter> implements BindCouponView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_scan)
    TextView tvScan;

    @BindView(R.id.editText_activation_code)
    EditText editTextActivationCode;

    @BindView(R.id.editText_phone_number)
    EditText editTextPhoneNumber;

    /**
     * Kept so the toolbar click handler can start binding on the presenter attached in onCreate.
     */
    private BindCouponPresenter bindCouponPresenter;
    /**
     * Card pass from the launch intent; it is null when the no-extra luach is used, and is then
     * left out of the form.
     */
    private String cardPass;
    private boolean isFromMlink;
    /**
     * These extra keys are shared by the luach overload that writes them and onCreate that reads
     * them, so both must use the same strings.
     */
    private static final String INTENT_CARD_PASS = "cardpass";
    private static final String INTENT_FROM_MLINK = "isfrommlink";


    public static void luach(Context context) {
        Intent starter = new Intent(context, AddCouponActivity.class);
        context.startActivity(starter);
    }

    public static void luach(Context context,String cardpass,boolean isFromMlink) {
        Intent starter = new Intent(context, AddCouponActivity.class);
        starter.putExtra(INTENT_CARD_PASS,cardpass);
        starter.putExtra(INTENT_FROM_MLINK,isFromMlink);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coupon);
        ButterKnife.bind(this);

        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when this instance is not already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        cardPass = getIntent().getStringExtra(INTENT_CARD_PASS);
        isFromMlink = getIntent().getBooleanExtra(INTENT_FROM_MLINK, false);

        // The presenter is attached before initViews wires the toolbar, so it is ready before any
        // bind click can reach it.
        bindCouponPresenter = createPresenter();
        setPresenter(bindCouponPresenter);
        bindCouponPresenter.attachView(this);

        initViews();
    }

    @Override
    protected void initViews() {
        // Masks the middle four of eleven digits, e.g. "13812345678" becomes "138****5678"; a
        // number with no run of eleven digits is shown unchanged. getMobile later returns this
        // masked text, not the raw number.
        editTextPhoneNumber.setText(UserDaoImpl.getInstance().getUser().mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        toolbar.setTitle("添加优惠券");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setMainBackgroundColor(ResourcesManager.getColor(R.color.white));
        toolbar.setRightText("确定");
        toolbar.setRightTextColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        toolbar.setRightClick(view -> {
            bindCouponPresenter.bindCoupon();
        });

        tvScan.setOnClickListener((v) -> {
            ScanActivity.luach(this);
        });
        // An empty or null card pass leaves the field as inflated.
        if (!TextUtils.isEmpty(cardPass)) {
           editTextActivationCode.setText(cardPass);
        }

    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    @NonNull
    public BindCouponPresenter createPresenter() {
        return new BindCouponPresenter();
    }

    @Override
    public String getCardcode() {
        // Returned as typed, with no trimming or validation here.
        return editTextActivationCode.getText().toString();
    }

    @Override
    public String getMobile() {
        // Returns whatever the field holds, which is the masked number unless the user edited it.
        return editTextPhoneNumber.getText().toString();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Notifies BindCardEvent subscribers, then closes this screen.
     */
    @Override
    public void bindSuccess() {
        showMessage("绑定成功！");
        EventBus.getDefault().post(new BindCardEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 扫描
     */
    @Subscribe
    public void onScanEvent(ScanEvent event) {
        // Runs on the thread that posted the ScanEvent, since @Subscribe uses the default posting
        // mode.
        String scanCode = event.getScanString();
        if (!TextUtils.isEmpty(scanCode)) {
            // Only the fixed URL prefix is removed: a scan of that prefix followed by "ABC123"
            // yields "ABC123", and any other text passes through unchanged.
            scanCode = scanCode.replace("http://wx.ticketsite.example/coupon/", "");
            CardInfoActivity.luach(AddCouponActivity.this,scanCode);
            finish();
        }
    }
}
