/*
 * Shows a static screen of activation notes for the diamond card. onCreate inflates the layout,
 * binds views with ButterKnife, then fills in the toolbar and the agreement text. The toolbar's
 * left button just finishes the activity.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

/**
 * 钻石卡 激活 需知页面
 */

public class ActiveDescriptionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_agreement)
    TextView textViewAgreement;

    public static void luach(Context context) {
        Intent starter = new Intent(context, ActiveDescriptionActivity.class);
        // NEW_TASK lets luach start this screen from a context that is not an Activity, such as
        // the application context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_description);
        // Binding must come before initViews, because initViews dereferences toolbar and
        // textViewAgreement, which stay null until bound.
        ButterKnife.bind(this);
        initViews();

    }

    @Override protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @Override protected void initViews() {

        toolbar.setMainBackgroundColor(getResources().getColor(R.color.header_color_2b));
        toolbar.setTitle("激活需知");
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each bullet starts with a middle dot; an embedded newline followed by two spaces indents
        // the wrapped rest of a bullet.
        textViewAgreement.setText("·本卡需在Cinevo网站或App端激活，激活后卡内余额可在App端\n  使用；\n·请妥善保管好涂层下的激活码，遗失不补；\n·卡内余额不可兑换现金，不提供发票；\n·请在2017年12月31日前完成激活；\n·本券不得倒卖，如经发现，Cinevo 有权冻结卡券；\n·更多使用帮助请查看网站了解详情，具体使用规则以网站公布信息\n  为准；\n·客服热线:010-55501234");
    }
}
