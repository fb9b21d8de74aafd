/*
 * Shows a place's name and address passed in the starting intent, and the device's own address
 * found by a single AMap fix. luach packs both strings into the intent; onCreate binds the views,
 * fills the toolbar and text views, then builds and starts the location client. The client's
 * listener replaces the placeholder text with the address, or with a failure message when there is
 * no location or an error code. onDestroy releases the client.
 */
package com.ixronex.app.view.moviemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

/**
 * Where a cinema or venue is: its name and address, and the user's own position, located once
 * with the AMap location client.
 */
public class LocationActivity extends BaseActivity {
    /**
     * Extra keys shared by luach and initViews; both sides must use the same ones.
     */
    private static final String INTENT_NAME = "name";
    private static final String INTENT_ADDRESS = "address";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;

    private AMapLocationClient locationClient;

    public static void luach(Context context, String name, String address) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra(INTENT_NAME, name);
        intent.putExtra(INTENT_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
        initLocation();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setTitle(getIntent().getStringExtra(INTENT_NAME));
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        tvName.setText(getIntent().getStringExtra(INTENT_NAME));
        tvAddress.setText(getIntent().getStringExtra(INTENT_ADDRESS));
        // Placeholder shown until the location callback writes its result.
        tvMyLocation.setText("正在定位...");
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address lookup is turned on so that location.getAddress() has text to show in the
        // callback.
        option.setNeedAddress(true);
        // The client stops after one result, so the text is written once.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        // The listener is set before startLocation so the result has somewhere to go.
        locationClient.setLocationListener((AMapLocation location) -> {
            // errCode 0 means the position was found.
            if (location != null && location.getErrorCode() == 0) {
                tvMyLocation.setText("我的位置：" + location.getAddress());
            } else {
                tvMyLocation.setText("定位失败");
            }
        });
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A client made in this activity must be destroyed with it.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
