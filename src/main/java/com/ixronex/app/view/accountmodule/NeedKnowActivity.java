/*
 * A static notice screen. It inflates the shared layout, binds the toolbar and text, and fills
 * them in code with the title, a back action that closes the screen, and four notice lines.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

/**
 * 充值须知页面. It shares the layout of ActiveDescriptionActivity: a toolbar and one text.
 */
public class NeedKnowActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_agreement)
    TextView textViewAgreement;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void luach(Context context) {
        Intent starter = new Intent(context, NeedKnowActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_description);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated content.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void setStatusBar() {
        // Gives the status bar the same colour as the toolbar background, so the two read as one
        // band.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.header_color_2b));
        toolbar.setTitle("充值须知");
        toolbar.setLeftClick(v -> finish());
        // Each note starts with a dot and ends with a newline, so the notes show on separate
        // lines.
        textViewAgreement.setText("·充值成功后钻石存入您的账户，可在我的钱包中查看余额；\n·钻石可在App内购票时使用；\n·钻石不可兑换现金，不提供发票；\n·充值后长时间未到账，请联系客服。");
    }
}
