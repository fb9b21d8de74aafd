/*
 * Shows a fixed agreement page. It is launched through luach with NEW_TASK, binds its views,
 * paints a white status bar and a white toolbar with a fixed title, and finishes when the back
 * icon is tapped.
 */
package com.ixronex.app.view.authmodule;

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

public class BocAgreementActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_agreement)
    TextView textViewAgreement;

    /**
     * NEW_TASK allows launching from a context that is not an activity.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, BocAgreementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boc_agreement);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Runs from onCreate after ButterKnife.bind, because toolbar is null until then.
     */
    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("Dumove-电影购票");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BocAgreementActivity.this.finish();
            }
        });

    }
}
