/*
 * Launch screen that handles deep links, asks for runtime permissions, fetches splash ads through
 * SplashPresenter and counts down to the home screen. onCreate registers the deep-link callbacks
 * and, when the network is up, calls getPermissions. Once permissions and the privacy flag are
 * satisfied, getPermissions starts the countdown task and asks the presenter for data. The
 * presenter answers through showData, which shows one image or a carousel and sets the countdown
 * length. Tapping an ad, tapping the skip label or the countdown reaching zero leads to goToAdView
 * or goActivity, which open HomeActivity and finish this screen; taskCancel and the shared task
 * keep a cancelled countdown from being scheduled again.
 */
package com.ixronex.app.view.startmodule;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;
import cn.magicwindow.mlink.YYBCallback;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.entity.AdEntity;
import com.ixronex.app.entity.AdItemEntity;
import com.ixronex.app.event.IndexSortEvent;
import com.ixronex.app.event.WebSkipAppEvent;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.accountmodule.AddCouponActivity;
import com.ixronex.app.view.accountmodule.AddVipCardActivity;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.membermodule.MyShopDetailActivity;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.moviemodule.CinemaDetailActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.moviemodule.MovieSeatTablePxActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.ixronex.app.view.startmodule.mvp.SplashPresenter;
import com.ixronex.app.view.startmodule.mvp.SplashView;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.iosdiolog.TipIOSNoTitleDialog;
import com.ixronex.app.widget.loopview.AdLoopView;
import com.ixronex.app.widget.loopview.internal.BaseLoopAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseMvpActivity<SplashView, SplashPresenter> implements SplashView {

    /**
     * Key passed to the presenter's getData so it returns the splash slides.
     */
    private static final String type = "splashscreen";
    /**
     * Request code given to requestPermissions; onRequestPermissionsResult does not check it and
     * re-reads both permissions itself.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;
    private static final int DELAY_MILLIS = 5000;

    Timer timer = new Timer();
    @BindView(R.id.textView_splash_time)
    TextView textViewSplashTime;
    @BindView(R.id.splash_simpeDraweeView)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.adLoopView)
    AdLoopView adLoopView;
    @BindView(R.id.splash_content)
    ImageView splashContent;
    /**
     * Seconds left in the countdown, read and decremented by task on the UI thread; showData
     * resets it to 3 per slide.
     */
    private int time = 3;
    /**
     * Set by showData; until then task decrements time without showing the skip label.
     */
    private boolean loaded = false;
    /**
     * Reused analytics payload holding the single actionKey to actionValue pair for the "appOpen"
     * event in goToAdView.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private SplashPresenter splashPresenter;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    private TipIOSNoTitleDialog tipIOSDialog;
    private WeakHandler handler = new WeakHandler();
    /**
     * Set whenever task is cancelled, because Timer.schedule throws IllegalStateException for a
     * cancelled TimerTask; every schedule call checks it first.
     */
    private boolean taskCancel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Alpha runs 0 to 255, so 100 draws the skip label's background at about 39% opacity.
        textViewSplashTime.getBackground().setAlpha(100);
        // This instance is the one attached to the view and later used for every getData call.
        splashPresenter = createPresenter();
        setPresenter(presenter);
        splashPresenter.attachView(this);

        // Both flags are reset to false on every launch.
        appConfigManger.sethasStartLocation(false);
        appConfigManger.sethasShowUpdate(false);

        tipIOSDialog = new TipIOSNoTitleDialog(this).createDialog();

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) splashContent.getLayoutParams();
        // Scales a position taken from a 750x1334 layout to the real screen with integer division:
        // on a 1080x1920 screen, top is 1920*170/1334 = 244 px and left is 1080*70/750 = 100 px.
        params.topMargin = point.y * 170 / 1334;
        params.leftMargin = point.x * 70 / 750;
        splashContent.setLayoutParams(params);

        // Deep-link callbacks are registered before any link is routed, because authorizedSuccess
        // passes the intent data to router.
        register(this);
        // Without a network only the toast appears; getPermissions is not called, so neither the
        // countdown nor the ad request starts.
        if (NetWorkUtil.isNetworkConnected(this)) {
            getPermissions();
        } else {
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
        }

        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                LogTools.d("HomeFragmentTAG", "uri= sp1" + uri.toString());
                // A sticky post is kept by EventBus, so a subscriber that registers later, after
                // home has started, still receives the link.
                EventBus.getDefault().postSticky(new WebSkipAppEvent(uri.toString()));
            }
        }

    }

    /**
     * Each named callback sends a guest to the login screen with the link's name, and sends a
     * logged-in member to the matching screen with ids read from paramMap.
     */
    private static void register(Context context) {
        // The default callback handles links with no registered name and builds an intent for
        // HomeActivity.
        MLinkAPIFactory.createAPI(context).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map paramMap, Uri uri, Context context) {
                LogTools.d("SplashActivityTAG", "MLinkAPIFactory" + uri.toString());
                MLinkIntentBuilder.buildIntent(paramMap, context, HomeActivity.class);
            }
        });

        MLinkAPIFactory.createAPI(context).register("movielist", new MLinkCallback() {
            @Override
            public void execute(Map paramMap, Uri uri, Context context) {

                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(context, "movielist", true);
                } else {
                    BuyTicketActivity.luach(context, 0, true);
                }


            }

        });

        MLinkAPIFactory.createAPI(context).register("moviedetail", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(context, "moviedetail", true);
                } else {
                    if (paramMap != null) {
                        String movieid = paramMap.get("movieid");
                        MovieDetailActivity.luach(context, movieid, true);
                    }
                }
            }
        });

        MLinkAPIFactory.createAPI(context).register("seat", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {

                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(context, "seat", true);
                } else {
                    if (paramMap != null) {
                        String opiid = paramMap.get("opiid");

                        MovieSeatTablePxActivity.luach(context, opiid, "", "", true);

                    }
                }
            }
        });

        MLinkAPIFactory.createAPI(context).register("opilist", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(context, "opilist", true);
                } else {
                    if (paramMap != null) {
                        String cinemaid = paramMap.get("cinemaid");
                        String movieid = paramMap.get("movieid");
                        CinemaDetailActivity.luach(context, cinemaid, movieid, true);
                    }
                }
            }
        });

        // The "type" parameter chooses the target: "AD" leads to the coupon screen (login key
        // "adbindcard"), and any other value leads to the VIP card screen (login key "vbindcard").
        MLinkAPIFactory.createAPI(context).register("bindcard", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> paramMap, Uri uri, Context context) {
                String cardpass = paramMap.get("cardpass");
                String type = paramMap.get("type");
                if (!MemberManger.getInstance().hasLogin()) {
                    if ("AD".equals(type)) {
                        LoginOrRegActivity.luach(context, "adbindcard", true);
                    } else {
                        LoginOrRegActivity.luach(context, "vbindcard", true);
                    }
                } else {
                    if ("AD".equals(type)) {
                        AddCouponActivity.luach(context, cardpass, true);
                    } else {
                        AddVipCardActivity.luach(context, cardpass, true);
                    }
                }
            }
        });


    }

    /**
     * Reached only after permissions and the privacy flag pass. If the launching intent carries
     * data, that link is routed and the splash finishes at once; otherwise the splash finishes
     * only when checkYYB reports success.
     */
    private void authorizedSuccess() {
        Log.d("permissions", "success");
        if (this.getIntent().getData() != null) {
            MLinkAPIFactory.createAPI(this).router(this.getIntent().getData()); //用于在拉起应用时，若应用内有需要使用的魔窗参数，需额外调用router接收
            this.finish();
        } else {
            //用于超出淘宝、微信等应用平台深链调至应用宝下载
            MLinkAPIFactory.createAPI(this).checkYYB(this, new YYBCallback() {
                @Override
                public void onSuccess() {
                    SplashActivity.this.finish();
                }

                @Override
                public void onFailed(Context context) {

                }
            });
        }
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * Starts home, sets the transition animation for that start, and finishes the splash so Back
     * does not return to it.
     */
    final void goActivity() {
        goHomeActivity();
        overridePendingTransition(R.anim.stand, R.anim.splash);
        LogTools.d("SplashActivityTAG", "finish");
        finish();
    }

    private void goHomeActivity() {
        Intent starter = new Intent(this, HomeActivity.class);
        startActivity(starter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stores the current epoch milliseconds; the Date wrapper returns the same value as
        // System.currentTimeMillis().
        Date curDate = new Date(System.currentTimeMillis());

        appConfigManger.setAdShowTime(curDate.getTime());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogTools.d("SplashActivityTAG", "onDestroy");
        // Stops the countdown thread so task cannot call goActivity after the activity is gone.
        timer.cancel();
        map = null;
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void showData(SlideDataEntity entity) {
        LogTools.d("entity", "entity.t" + entity.toString());
        final List<SlideDataEntity.Slide> slides = entity.getSlide();
        loaded = true;
        // Both branches wait 1.5 s before acting. Example: three slides give time = 9, a carousel
        // and 9 countdown seconds.
        if (slides != null && slides.size() > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (slides.size() == 1) {
                        time = 3;
                        showSingleAd(slides.get(0));
                    } else {
                        time = slides.size() * 3;
                        showMuliAd(slides);
                    }
                }
            }, 1500);
        } else {
            // With no slides the countdown is cancelled and home opens after 1.5 s instead.
            taskCancel = true;
            task.cancel();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    goActivity();
                }
            }, 1500);
        }
        // The skip label cancels the countdown before leaving so task cannot trigger a second
        // goActivity.
        textViewSplashTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskCancel = true;
                task.cancel();
                goActivity();
            }
        });
    }

    /**
     * Converts each slide into an AdItemEntity and hands the whole list to AdLoopView as a Gson
     * JSON string, then hides the single-image view.
     */
    private void showMuliAd(final List<SlideDataEntity.Slide> slides) {
        AdEntity adEntity = new AdEntity();
        List<AdItemEntity> items = new ArrayList<>();
        AdItemEntity adItemEntity;
        for (SlideDataEntity.Slide slide : slides) {
            adItemEntity = new AdItemEntity();
            adItemEntity.setDescText(slide.getTitle());
            adItemEntity.setImgUrl(slide.getImg());
            adItemEntity.setLink(slide.getActionkey());
            adItemEntity.setTarget(slide.getActionvalue());
            adItemEntity.setSummary(slide.getSummary());
            adItemEntity.setSmalllogo(slide.getSmalllogo());
            items.add(adItemEntity);
        }
        adEntity.setItems(items);

        adLoopView.refreshData(new Gson().toJson(adEntity));
        adLoopView.setDotsVisibility(View.GONE);
        adLoopView.setVisibility(View.VISIBLE);
        simpleDraweeView.setVisibility(View.GONE);

        adLoopView.setOnClickListener(new BaseLoopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PagerAdapter parent, View view, int position, int realPosition) {

                // Link -> URL 网址
                // News -> newsID 新闻ID
                // Webview -> URL H5专题
                // Scene -> videoID 宣传大片
                // Goods -> goodsID
                // Drama -> showID 演出
                final SlideDataEntity.Slide slide = slides.get(position);

                String relate = null;
                String relateID = null;
                String actionKey = null;
                String actionValue = null;

                if (!TextUtils.isEmpty(slide.getRelate()))
                    relate = slide.getRelate();

                if (!TextUtils.isEmpty(slide.getRelateid()))
                    relateID = slide.getRelateid();


                // actionKey and actionValue are kept only when the slide's action is also
                // non-empty; null here means "not set" to goToAdView, which treats null and empty
                // alike.
                if (!TextUtils.isEmpty(slide.getAction()) && !TextUtils.isEmpty(slide.getActionkey()))
                    actionKey = slide.getActionkey();

                if (!TextUtils.isEmpty(slide.getAction()) && !TextUtils.isEmpty(slide.getActionvalue()))
                    actionValue = slide.getActionvalue();

                goToAdView(actionKey, actionValue, relate, relateID);

            }
        });
    }

    private void showSingleAd(SlideDataEntity.Slide slide) {
        adLoopView.setVisibility(View.GONE);
        simpleDraweeView.setVisibility(View.VISIBLE);
        if (slide != null) {

            final String url = slide.getImg();
            // The slide image path is relative and is prefixed with AppConstant.IMAGE_RES to form
            // the full URL.
            Uri uri = Uri.parse(AppConstant.IMAGE_RES + url);
            int imageWidth = ScreenUtils.getScreenWidth();
            int imageHeight = ScreenUtils.getScreengetHeight();
            // ResizeOptions lets Fresco decode the image at most at screen size instead of its
            // full resolution.
            ResizeOptions resizeOptions = new ResizeOptions(imageWidth, imageHeight);
            // The URL suffix alone chooses the GIF loader; any other extension uses the static
            // loader.
            if (url.endsWith(".gif")) {
                ImageUtils.loadGif(simpleDraweeView, "" + uri, resizeOptions);
            } else {
                ImageUtils.load(simpleDraweeView, "" + uri, resizeOptions);
            }

            String actionKey = null;
            String actionValue = null;
            String relate = null;
            String relateID = null;

            if (!TextUtils.isEmpty(slide.getRelate()))
                relate = slide.getRelate();

            if (!TextUtils.isEmpty(slide.getRelateid()))
                relateID = slide.getRelateid();


            if (!TextUtils.isEmpty(slide.getAction()) && !TextUtils.isEmpty(slide.getActionkey()))
                actionKey = slide.getActionkey();

            if (!TextUtils.isEmpty(slide.getAction()) && !TextUtils.isEmpty(slide.getActionvalue()))
                actionValue = slide.getActionvalue();

            // The click target is fixed now from this slide's values; taps later pass them
            // unchanged to goToAdView.
            simpleDraweeView.setOnClickListener(new OnAdClickListener(actionKey, actionValue, relate, relateID));

        }
    }

    private void goToAdView(String actionKey, String actionValue, String relate, String relateID) {

        // The countdown is stopped first so task cannot open home a second time while the ad
        // target is opening.
        taskCancel = true;
        task.cancel();

        // A relate with a non-empty relateID takes priority over actionKey and actionValue. Home is started first
        // so the detail screen sits on top of it and Back returns to home. As the home banner's
        // ads do, a guest is asked to log in (over home) instead of opening either target.
        if (!MemberManger.getInstance().hasLogin() && (!TextUtils.isEmpty(relate) && !TextUtils.isEmpty(relateID) || !TextUtils.isEmpty(actionKey) && !TextUtils.isEmpty(actionValue))) {
            goHomeActivity();
            LoginOrRegActivity.luach(this);
            finish();
        } else if (!TextUtils.isEmpty(relate) && !TextUtils.isEmpty(relateID)) {
            goHomeActivity();
            //相关类型 movie drama mall goods
            switch (relate) {
                case "movie":
                    MovieDetailActivity.luach(SplashActivity.this, String.valueOf(relateID));
                    break;
                case "drama":
                    ShowDetailActivity.luach(SplashActivity.this, String.valueOf(relateID));
                    break;
                case "mall":
                    MyShopDetailActivity.luach(SplashActivity.this, Integer.parseInt(relateID), 0);
                    break;

                case "goods":
                    GoodsDetailActivity.luach(SplashActivity.this, Integer.parseInt(relateID));
                    break;

            }
            SplashActivity.this.finish();
        } else if (!TextUtils.isEmpty(actionKey) && !TextUtils.isEmpty(actionValue)) {
            // The analytics event is sent with a one-entry map such as {"news": "42"} and a value
            // of 1.
            map.clear();
            map.put(actionKey, actionValue);
            goHomeActivity();
            MobclickAgent.onEventValue(SplashActivity.this, "appOpen", map, 1);
            switch (actionKey) {
                case "link":
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionValue));
                    // FLAG_ACTIVITY_NEW_TASK starts the external viewer for the link in its own
                    // task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case "news":
                    NewsDetailActivity.luach(this, Integer.parseInt(actionValue));
                    break;


                case "webview":
                    AppWebViewActivity.luach(this, actionValue);
                    break;

                case "scene":
                    VideoDetailActivity.luach(this, Integer.parseInt(actionValue));
                    break;
                case "goods":
                    // Only "goods" parses its id as a long; "news" and "scene" parse theirs as
                    // int. An unlisted actionKey opens only home.
                    GoodsDetailActivity.luach(this, Long.parseLong(actionValue));
                    break;


            }

            finish();
        } else {
            // A slide with neither a complete relate pair nor a complete action pair just goes to home.
            goActivity();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postSortData(String layout) {
        // Sticky, so the layout string reaches a subscriber that registers after this screen has
        // posted it.
        EventBus.getDefault().postSticky(new IndexSortEvent(layout));
    }

    public void getPermissions() {

        // Runtime permissions exist only from API 23, so older devices skip straight to the
        // countdown and data request; authorizedSuccess is not called on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            ArrayList<String> permissions = new ArrayList<>();

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            // All permissions are already granted. The countdown and data request start only once
            // the privacy flag is set; otherwise the privacy screen opens first.
            if (permissions.size() == 0) {
                Log.d("auth", "have  -----------------------");
                if (!AppConfigManger.getInstance().hasStartPrivacy()) {
                    PrivacyActivity.luach(this);
                } else {
                    if (!taskCancel)
                        timer.schedule(task, 1500, 1000);
                    splashPresenter.getData(type);
                    authorizedSuccess();
                }

            } else {
                Log.d("auth", "ask  -----------------------");
                // Missing permissions are requested only after the privacy flag is set, so the
                // privacy screen comes before the system dialog.
                if (!AppConfigManger.getInstance().hasStartPrivacy()) {
                    PrivacyActivity.luach(this);
                } else {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
                }
            }

        } else {
            if (!taskCancel)
                timer.schedule(task, 1500, 1000);
            splashPresenter.getData(type);
        }
    }


    // Counts down the splash seconds and opens the home screen when they run out
    TimerTask task = new TimerTask() {
        public void run() {

            runOnUiThread(new Runnable() {
                public void run() {
                    if (loaded) {
                        textViewSplashTime.setVisibility(View.VISIBLE);
                        // The label shows the value before the decrement, so a 3-second count
                        // reads 3, 2, 1 and then leaves.
                        textViewSplashTime.setText(time + "秒 跳过");
                    }

                    time--;

                    if (time == 0) {

                        goActivity();
                    }
                }
            });

        }
    };

    /**
     * Holds the four ad fields, already reduced to null or non-empty by showSingleAd, so the
     * single image's click can call goToAdView.
     */
    public class OnAdClickListener implements View.OnClickListener {

        String actionKey;
        String actionValue;
        String relate;
        String relateID;

        OnAdClickListener(String actionKey, String actionValue, String relate, String relateID) {
            this.actionKey = actionKey;
            this.actionValue = actionValue;
            this.relate = relate;
            this.relateID = relateID;
        }

        @Override
        public void onClick(View view) {
            goToAdView(actionKey, actionValue, relate, relateID);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both permissions are re-read, so the result counts as granted only when both hold,
        // whatever grantResults contains.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Log.d("auth", "ask success  -----------------------");
            // Unlike getPermissions, the data request here is sent before the privacy flag is
            // checked.
            splashPresenter.getData(type);
            if (AppConfigManger.getInstance().hasStartPrivacy()) {
                if (!taskCancel)
                    timer.schedule(task, 1500, 1000);
                authorizedSuccess();
            } else {
                PrivacyActivity.luach(this);
            }
        } else {
            // On denial only the dialog appears; no countdown or data request is started on this
            // path, and dismissing it just closes the dialog.
            Log.d("auth", "ask deline  -----------------------");
            tipIOSDialog.setMessage("拒绝权限将使本应用无法正常工作");
            tipIOSDialog.setBtnText("知道了");
            tipIOSDialog.setOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    tipIOSDialog.dismiss();
                }
            });
            tipIOSDialog.show();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1000, RESULT_OK runs the permission and privacy check again; any other
        // result closes the splash.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                getPermissions();
            } else {
                finish();
            }
        }
    }
}
