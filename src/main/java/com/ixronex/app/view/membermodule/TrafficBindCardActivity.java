/*
 * Collects a card holder name and card number for one order and hands them on. luach packs the
 * trade number and amount into the intent. onCreate reads them back, binds the views, and wires
 * the toolbar and the next button. The button's handler validates the two fields before calling
 * BOCSignedActivity.luach with all four values.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

/**
 * First step of a Bank of Communications payment without a signed contract: the card holder's
 * name and card number, handed with the order to BOCSignedActivity, which signs the contract.
 */
public class TrafficBindCardActivity extends BaseActivity {

    /**
     * These keys pair luach with onCreate; changing one side alone loses the order data.
     */
    private static final String INTENT_KEY_TRADEO = "tradeno";
    private static final String INTENT_AMOUNT = "amount";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText_name)
    EditText etName;
    @BindView(R.id.editText_card_number)
    EditText etCardNumber;
    @BindView(R.id.textView_next)
    TextView tvNext;

    private String tradeno;
    private float amount;

    public static void luach(Context context, String tradeno, float amount) {
        Intent intent = new Intent(context, TrafficBindCardActivity.class);
        intent.putExtra(INTENT_KEY_TRADEO, tradeno);
        intent.putExtra(INTENT_AMOUNT, amount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_bind_card);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        tradeno = getIntent().getStringExtra(INTENT_KEY_TRADEO);
        // A missing amount extra reads as 0.0.
        amount = getIntent().getFloatExtra(INTENT_AMOUNT, 0.0F);
        // Binding must come before initViews, which sets listeners on the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("绑定银行卡");
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        tvNext.setOnClickListener(v -> {
            // Input is trimmed, so a field of spaces counts as empty.
            String name = etName.getText().toString().trim();
            String cardNumber = etCardNumber.getText().toString().trim();
            // The name is checked first, so with both fields empty only the name prompt shows.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(this, "请输入持卡人姓名");
            } else if (TextUtils.isEmpty(cardNumber)) {
                ToastUtils.showToast(this, "请输入银行卡号");
            } else {
                // The card number is passed as typed, with no format or length check here.
                BOCSignedActivity.luach(this, name, cardNumber, tradeno, amount);
            }
        });
    }
}
