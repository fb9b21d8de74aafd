/*
 * The home screen: it hosts the home fragment and acts as the view for a presenter that checks for
 * app updates, loads the city list and hot movies, downloads or installs an APK, and serves ads.
 * onCreate attaches the presenter, adds the fragment, starts the update check, sets up push and a
 * message receiver, and asks for runtime permissions. Once fine location is available, a one-shot
 * location fix stores coordinates and city and asks the presenter for the city list. findCityCode
 * then resolves the city code and requests hot movies, and saveHotMovieList persists their ids.
 * Persisted flags in AppConfigManger keep the update dialog and the location request to one time
 * each.
 */
package com.ixronex.app.view.homemodule;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.event.IndexSortEvent;
import com.ixronex.app.event.LoginSuccessEvent;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.AppManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.AppVersionDataEntity;
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.model.entity.JpushRegEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.JpushUtils;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.entity.HomeEvent;
import com.ixronex.app.view.homemodule.event.VersionEvent;
import com.ixronex.app.view.homemodule.fragment.HomeFragment;
import com.ixronex.app.view.homemodule.mvp.HomePresenter;
import com.ixronex.app.view.homemodule.mvp.HomeView;
import com.ixronex.app.view.homemodule.service.PushService;
import com.ixronex.app.widget.AdDialog;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;
import com.ixronex.app.widget.iosdiolog.TipIOSNoTitleDialog;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so the presenter's callbacks arrive here. The presenter is created and
 * attached in onCreate before anything calls into it.
 */
@MLinkDefaultRouter
public class HomeActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {

    /**
     * Created in initViews and added to the fragment_content container by addFragment.
     */
    private HomeFragment homeFragment;

    private UserDao userDao = UserDaoImpl.getInstance();

    /**
     * Only broadcasts with this action reach MessageReceiver, which reads the KEY_MESSAGE and
     * KEY_EXTRAS extras from them.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * True between onResume and onPause. It is static so other code can read it without a
     * reference to this activity.
     */
    public static boolean isForeground = false;

    // 更新
    private MaterialDialog progressDialog;

    /**
     * Request code for the storage request made by verifyStoragePermissions.
     * onRequestPermissionsResult returns early for any code other than SDK_PERMISSION_REQUEST, so
     * results for this code are not acted on.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Read and write storage are requested together, although verifyStoragePermissions only checks
     * the write permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };


    /**
     * Assigned in onCreate before initViews and getPersimmions run, because the location listener
     * and the dialog click lambdas call it.
     */
    HomePresenter homePresenter;

    private String devid;

    /**
     * Registered in registerMessageReceiver and unregistered in onDestroy. onDestroy needs it to
     * be non-null and registered.
     */
    private MessageReceiver mMessageReceiver;

    /**
     * Gets a line of text appended in getPersimmions each time addPermission returns true.
     */
    private String permissionInfo;

    /**
     * Request code for the batch permission request in getPersimmions. It is the only code
     * onRequestPermissionsResult handles.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Maps city name to city code. findCityCode fills it from the presenter's city list, and
     * onDestroy sets it to null.
     */
    private HashMap<String, String> cityMap = new HashMap<>();

    /**
     * Slides from the latest showAd call, with any ids the user has already closed taken out.
     */
    private List<SlideDataEntity.Slide> slide;
    /**
     * Closed ad ids read from config as one string separated by '|'.
     */
    private String adIds;

    /**
     * Hot movie ids joined with '|', rebuilt each time saveHotMovieList gets a non-null list.
     */
    private String movieids;

    /**
     * Built once in initViews and reused for the warning shown when location permission is
     * refused.
     */
    private TipIOSNoTitleDialog tipIOSDialog;

    AppConfigManger appConfigManger = AppConfigManger.getInstance();


    /**
     * Created in initLocation, stopped in onStop and destroyed in destoryLocation.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Built lazily by getDefaultOption and kept until destoryLocation clears it.
     */
    private AMapLocationClientOption locationOption = null;

    /**
     * Starts this activity from any context with a plain explicit intent and no extra flags.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        LogTools.d("HomeActivityTAG","isRe" + EventBus.getDefault().isRegistered(this));
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // the case where it already happened.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        AppManger.getAppManger().addActivity(this);

        // The presenter must be attached before initViews and checkForUpdate so that callbacks
        // such as showUpdateDialog find a view.
        homePresenter = createPresenter();
        setPresenter(homePresenter);
        homePresenter.attachView(this);

        initViews();
        // Results come back through showUpdateDialog, showForceUpdate, showUpdateDialogWithWifi or
        // showForceUpdateWithWifi.
        homePresenter.checkForUpdate();
        initJpush();

        registerMessageReceiver();

        Log.d("location", "是否成功定位过" + appConfigManger.hasStartLocation());
        appConfigManger.setIsFirst2MinePage(true);

        // Location does not start here. getPersimmions starts it directly, or
        // onRequestPermissionsResult starts it after the user answers.
        getPersimmions();

        if (!MemberManger.getInstance().hasLogin()) {
            // Pre-login runs only when no member is logged in, with a 5 * 1000 = 5000 ms timeout.
            // Its result is only logged.
            JVerificationInterface.preLogin(this, 5 * 1000, new PreLoginListener() {
                @Override
                public void onResult(int code, String content) {
                    Log.d("MyApp",  "[" + code + "]message=" + content);
                }
            });
        }
    }

    /**
     * Each call makes a new client. It only starts locating while the persisted hasStartLocation
     * flag is false, and the listener sets that flag after the first successful fix.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        if (locationOption == null)
            locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        //判断是否已完成定位
        if (!appConfigManger.hasStartLocation()) {
            locationClient.startLocation();
        }

    }

    /**
     * A null location is ignored. Error code 0 is success: longitude and latitude are saved as
     * strings, and the city is compared with the cached one after "市" is stripped. A failure only
     * logs the error code, info and detail.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("经    度  ：" + location.getLongitude() + "\n");
                    appConfigManger.setLontitude(location.getLongitude() + "");
                    sb.append("纬    度  ：" + location.getLatitude() + "\n");
                    appConfigManger.setLatitude(location.getLatitude() + "");
                    sb.append("市       ：" + location.getCity() + "\n");
                    //本地缓存的城市是否等于定位到的城市
                    if (appConfigManger.getLocationCity().equals(location.getCity().replace("市", ""))) {
                        appConfigManger.setLocationCity(location.getCity().replace("市", ""));
                        appConfigManger.setBaiDuLocationCity(location.getCity().replace("市", ""));
                    } else {
                        final CommIOSDialog dialog = new CommIOSDialog(HomeActivity.this);
                        dialog.setTitle("提示:");
                        dialog.setRightText("是");
                        dialog.setLeftText("否");
                        dialog.setMessage("定位到您在" + location.getCity().replace("市", "") + ",是否切换?");
                        dialog.setRightClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming overwrites both city settings and requests the city
                                // list again, so findCityCode maps the new city to its code.
                                appConfigManger.setLocationCity(location.getCity().replace("市", ""));
                                appConfigManger.setBaiDuLocationCity(location.getCity().replace("市", ""));
                                //重新获得所有城市拼音代码然后匹配对应城市代码
                                homePresenter.getMovieCity();
                                dialog.dismiss();
                            }
                        });
                        dialog.setLeftClick((view) ->
                                dialog.dismiss());
                        dialog.show();
                    }
                    // The flag is set whether or not the user switches city. From then on
                    // initLocation does not start locating while it stays set.
                    appConfigManger.sethasStartLocation(true);
                    // Runs right after the dialog is shown, before the user answers. If the user
                    // then confirms, the city list is requested a second time.
                    homePresenter.getMovieCity();
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码：" + location.getErrorCode() + "\n");
                    sb.append("错误信息：" + location.getErrorInfo() + "\n");
                    sb.append("错误描述：" + location.getLocationDetail() + "\n");
                }
                //输出定位信息
                Log.i("json", "定位信息: " + sb.toString());
            }
        }
    };

    //配置定位参数

    private AMapLocationClientOption getDefaultOption() {
        // Asks for a single high-accuracy fix with address lookup and cache allowed, so each
        // startLocation delivers one result to locationListener.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(true);
        //可选，设置是否等待wifi刷新，默认为false.
        mOption.setOnceLocationLatest(false);
        //可选， 设置网络请求的协议（HTTP或者HTTPS）。默认为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，
        //定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * 初始化极光推送
     */
    private void initJpush() {
        // The push service is only started when a non-empty registration id is already available
        // right after init. Otherwise the failure is just logged.
        JPushInterface.init(getApplicationContext());
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        if (!rid.isEmpty()) {
            Log.d("snow_Jpush", "    RegistrationID   " + rid);
            Intent intent = new Intent(this, PushService.class);
            startService(intent);
        } else {
            Log.d("snow_Jpush", "       Get registration fail, JPush init failed!");
        }

    }

    @Override
    protected void initViews() {
        homeFragment = HomeFragment.newInstance();
        addFragment();
        tipIOSDialog = new TipIOSNoTitleDialog(this).createDialog();
    }


    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_content, homeFragment);
        // commitAllowingStateLoss lets the add go through even if the state has already been
        // saved, at the cost of the transaction not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar with the red_status_bar colour and passes 0 as the alpha
        // argument.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_status_bar), 0);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        // onCreate calls this once and keeps the result in homePresenter.
        return new HomePresenter();
    }

    @Override
    public void showUpdateDialog(AppVersionDataEntity appVersionDataEntity) {
        // VersionEvent is posted on every call, but the dialog only appears while the persisted
        // hasShowUpdate flag is false. The flag is set first, so later calls stay silent. The
        // dialog can be dismissed only when the version is not forced, and its button starts the
        // download.
        EventBus.getDefault().post(new VersionEvent());
        if (!appConfigManger.hasShowUpdate()) {
            appConfigManger.sethasShowUpdate(true);
            verifyStoragePermissions(this);
            Dialog mDialog = DialogUtils.createUpdateDialog(this, appVersionDataEntity.getNote(), appVersionDataEntity.getVersion(), !appVersionDataEntity.getForce(),
                    view -> homePresenter.downLoad(appVersionDataEntity.getVersion()));
            mDialog.show();
        }
    }

    @Override
    public void showForceUpdateWithWifi(String note, String version, String targetFilePath) {
        // Used when the APK already exists at targetFilePath. The forced dialog's button installs
        // that file instead of downloading.
        EventBus.getDefault().post(new VersionEvent());
        if (!appConfigManger.hasShowUpdate()) {
            appConfigManger.sethasShowUpdate(true);
            verifyStoragePermissions(this);
            Dialog mDialog = DialogUtils.createUpdateForceDialog(this, note, version, false,
                    view -> homePresenter.installApk(targetFilePath));
            mDialog.show();
        }
    }

    @Override
    public void showUpdateDialogWithWifi(AppVersionDataEntity appVersionDataEntity, String targetFilePath) {
        // Same as showUpdateDialog except that the button installs the already-downloaded file at
        // targetFilePath.
        EventBus.getDefault().post(new VersionEvent());
        if (!appConfigManger.hasShowUpdate()) {
            appConfigManger.sethasShowUpdate(true);
            verifyStoragePermissions(this);
            Dialog mDialog = DialogUtils.createUpdateDialog(this, appVersionDataEntity.getNote(), appVersionDataEntity.getVersion(), !appVersionDataEntity.getForce(),
                    view -> homePresenter.installApk(targetFilePath));
            mDialog.show();
        }
    }

    @Override
    public void showAd(SlideDataEntity data) {
        // Ads the user already closed are taken out before showing. Example: cached ids "3|7"
        // split into ["3","7"], and any slide whose id equals one of them is removed from the
        // list.
        slide = data.getSlide();
        if (slide != null) {
            //本地缓存的已关闭的内容id
            adIds = appConfigManger.getAdIds();
            Log.i("json", "showAd: " + adIds);
            //已关闭的id
            String[] ids = adIds.split("\\|");
            for (int i = 0; i < ids.length; i++) {
                String id = ids[i];
                //后台传送的id
                for (int j = 0; j < slide.size(); j++) {
                    if (id.equals(slide.get(j).getId())) {
                        slide.remove(j);
                    }
                }
            }

            // The dialog is built whenever slides remain but shown only if canShow passes. canShow
            // does not update the stored ad time itself.
            if (slide.size() > 0) {
                AdDialog adDialog = new AdDialog(this, slide);
                if (canShow()) {
                    adDialog.show();
                }
            }
        }
    }

    /**
     * 判断当前与上次保存的时间相差大于12小时，弹广告
     */
    private boolean canShow() {
        // 3600 * 1000 * 12 = 43,200,000 ms, which is 12 hours and still fits in an int. The ad
        // shows only when more time than that has passed since the stored ad time.
        return (System.currentTimeMillis() - appConfigManger.getAdTime()) > 3600 * 1000 * 12;
    }

    /**
     * 判断是否有存储权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only the write permission is checked. If it is missing, both storage permissions are
        // requested under REQUEST_EXTERNAL_STORAGE.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void updateDownLoadprogress(int progress) {
        // Requires that showStartDownLoad has already created progressDialog, otherwise
        // progressDialog is null.
        progressDialog.setProgress(progress);
    }

    @Override
    public void downloadSuccess() {
        progressDialog.dismiss();
    }

    @Override
    public void showStartDownLoad() {
        // A determinate bar with a maximum of 100 that shows its min and max. It cannot be
        // cancelled, so it stays until downloadSuccess dismisses it.
        progressDialog = new MaterialDialog.Builder(this)
                .title("正在下载apk")
                .content("请等待")
                .progress(false, 100, true)
                .build();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void showForceUpdate(String note, String version) {
        // Unlike the other update callbacks, it posts no VersionEvent. The non-cancellable
        // dialog's button starts downloading the given version.
        if (!appConfigManger.hasShowUpdate()) {
            appConfigManger.sethasShowUpdate(true);
            verifyStoragePermissions(this);
            Dialog mDialog = DialogUtils.createUpdateForceDialog(this, note, version, false,
                    view -> homePresenter.downLoad(version));
            mDialog.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only stops updates and keeps the client. A later initLocation call replaces it.
        if(locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    private void  destoryLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Clearing both fields lets a later initLocation rebuild the client and the default
            // options from scratch.
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Everything set up in onCreate is released: pre-login cache, pending member request,
        // receiver, EventBus subscription, task-stack entry and the location client.
        super.onDestroy();
        JVerificationInterface.clearPreLoginCache();
        MemberManger.getInstance().cancelRequest();
        unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        cityMap = null;
        //把此activity从任务栈移出
        AppManger.getAppManger().finishActivity(this);
        destoryLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;

    }


    @Override
    public void jpushBind(JpushRegEntity jpushRegEntity) {
        Log.d("Jpush", "啦啦啦啦   " + jpushRegEntity.getDevid());
        // Keeps the device id from the push binding response in devid.
        devid = jpushRegEntity.getDevid();
        MemberManger.getInstance().hasLogin();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * 拿到城市代码自动定位
     *
     * @param data
     */
    @Override
    public void findCityCode(CityListDataEntity data) {
        // Builds the name-to-code map and looks up the cached city. Example: if the cached city is
        // "X" and the list has X→"101", the code "101" is saved. An empty or missing code leaves
        // the stored code as it was.
        if (data.getCitylist() != null && data.getCitylist().size() != 0) {
            List<CityListDataEntity.Citylist> citylist = data.getCitylist();
            for (CityListDataEntity.Citylist list : citylist) {
                cityMap.put(list.getName(), list.getCitycode());
            }
            Log.d("location", "get citycode " + cityMap.get(appConfigManger.getLocationCity()));
            if (!TextUtils.isEmpty(cityMap.get(appConfigManger.getLocationCity()))) {
                appConfigManger.setCityCode(cityMap.get(appConfigManger.getLocationCity()));
            }
        }
        // Runs even when the list is empty or null, so hot movies are requested with whatever city
        // code is already stored, and HomeEvent is always posted.
        homePresenter.getHotMovieList(appConfigManger.getCityCode());
        EventBus.getDefault().post(new HomeEvent());
    }

    @Override
    public void saveHotMovieList(MovieListDataEntity data) {

        // Example: ids 5 and 9 give "5|9|", with a trailing separator. An empty list stores "". A
        // null list leaves the stored ids unchanged.
        if (data.getMovielist() != null) {
            movieids = "";
            for (int i = 0; i < data.getMovielist().size(); i++) {
                movieids += data.getMovielist().get(i).getId() + "|";
            }
            appConfigManger.setMovieIds(movieids);
        }
    }

    /**
     * Runs off the main thread. The sticky post lets subscribers that register later still receive
     * the latest layout.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (!TextUtils.isEmpty(event.getLayout())) {
            EventBus.getDefault().postSticky(new IndexSortEvent(event.getLayout()));
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Registered at runtime with priority 1000. It must be unregistered before the activity is
        // gone, which onDestroy does.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored. For a matching broadcast, the message and any non-empty
            // extras are only logged.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                if (!JpushUtils.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
                Log.d("Jpush", showMsg.toString());
            }
        }
    }

    @TargetApi(23)
    private void getPersimmions() {
        // Below API 23, permissions are granted at install time, so location starts at once. On 23
        // and above, location is requested only if something is missing, and initLocation is
        // deferred to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            /**
             * 读写权限和电话状态权限非必要权限(建议授予)只会申请一次，用户同意或者禁止，只会弹一次
             */
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            // If every permission is already granted or skipped, location starts right away with
            // no prompt.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }else {
                initLocation();
            }


        } else {
            initLocation();
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != SDK_PERMISSION_REQUEST) {
            return;
        }

        // Only the fine location state is checked, not grantResults, so location starts whenever
        // fine location is granted, whatever happened to the other permissions.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }else {
            // The reusable tip dialog from initViews tells the user that refusing location may
            // stop the app working properly, and its button only dismisses it.
            tipIOSDialog.setMessage("拒绝定位权限可能使本应用无法正常工作");
            tipIOSDialog.setBtnText("知道了");
            tipIOSDialog.setOkClick(v -> {
                tipIOSDialog.dismiss();
            });
            tipIOSDialog.show();
        }
    }




}
