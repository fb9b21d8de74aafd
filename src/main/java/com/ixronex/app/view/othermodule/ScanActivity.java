// Stand-in for the camera QR scan: no camera is rebuilt here, so the decoded text comes from the launch intent's "scan_result" extra.
package com.ixronex.app.view.othermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.othermodule.event.ScanEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the scanned text as a ScanEvent and closes. Without the extra it only says that no camera
 * is available.
 */
public class ScanActivity extends BaseActivity {
    public static final String INTENT_SCAN_RESULT = "scan_result";

    public static void luach(Context context) {
        Intent intent = new Intent(context, ScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        String scanResult = getIntent().getStringExtra(INTENT_SCAN_RESULT);
        if (scanResult != null) {
            EventBus.getDefault().post(new ScanEvent(scanResult));
        } else {
            ToastUtils.showToast(this, "没有可用的相机");
        }
        finish();
    }
}
