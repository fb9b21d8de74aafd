/*
 * Full-screen page that shows one of two agreement texts, chosen by a string extra passed through
 * luach. The one-argument luach sends no extra, so tag is null and the registration agreement is
 * shown. Passing "show" selects the other title and text. The toolbar is white, with a back icon
 * that finishes the activity.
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
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_agreement)
    TextView textViewAgreement;

    /**
     * NEW_TASK lets this start from a context that is not an activity.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static final String INTENT_TAG = "tag";

    public static void luach(Context context, String tag) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(INTENT_TAG, tag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private String tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        // Read before initViews, because initViews branches on it.
        tag = getIntent().getStringExtra(INTENT_TAG);
        initViews();
    }

    /**
     * White status bar to match the white toolbar set in initViews.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.this.finish();
            }
        });
        // Calling equals on the constant keeps a null tag from throwing, and a null tag falls
        // through to the registration text.
        if ("show".equals(tag)) {
            toolbar.setTitle(ResourcesManager.getString(R.string.show_agreement_title));
            textViewAgreement.setText(ResourcesManager.getString(R.string.show_agreement));
        } else {
            toolbar.setTitle("用户注册协议");
            textViewAgreement.setText(ResourcesManager.getString(R.string.agreement));
        }

    }
}
