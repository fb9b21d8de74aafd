/*
 * Presents the consent page and returns the choice to the activity that started it. Only the agree
 * path stores anything, so a decline leaves the stored consent flag as it was.
 */
package com.ixronex.app.view.startmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.jaeger.library.StatusBarUtil;

/**
 * Asks for privacy consent on the first start. SplashActivity waits for its result (request code
 * 1000): agreeing stores the consent and answers RESULT_OK, declining answers RESULT_CANCELED.
 */
public class PrivacyActivity extends BaseActivity {

    private static final int REQUEST_PRIVACY = 1000;

    public static void luach(Activity activity) {
        // Needs an Activity because the answer comes back through that activity's
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, PrivacyActivity.class), REQUEST_PRIVACY);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        initViews();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        findViewById(R.id.button_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before finishing, so the consent is kept whatever the caller does with
                // the result.
                AppConfigManger.getInstance().sethasStartPrivacy(true);
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.button_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with the back key also finishes with RESULT_CANCELED, the default
                // result, so it counts as declining.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
