/*
 * Shows a splash ad. When the network is up, it asks SplashPresenter for the "splashscreen"
 * slides. showData shows the first slide's image after 1.5 s and starts a one-second countdown
 * that finishes the activity at zero or when the skip label is tapped. Tapping the image records
 * an analytics event keyed by the slide's action type and opens the matching screen. With no
 * network, the activity finishes at once. onResume records the show time, and onDestroy posts
 * AdViewEvent(false) and cancels the timer and pending handler callbacks.
 */
package com.ixronex.app.view.startmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.AdViewEvent;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.view.startmodule.mvp.SplashPresenter;
import com.ixronex.app.view.startmodule.mvp.SplashView;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ReSplashActivity extends BaseMvpActivity<SplashView,SplashPresenter> implements SplashView {

    @BindView(R.id.splash_simpeDraweeView)
    SimpleDraweeView simpleDraweeView;

    @BindView(R.id.textView_splash_time)
    TextView textViewSplashTime;

    /**
     * Key passed to the presenter to request the splash-screen slides.
     */
    private static final String type="splashscreen";

    Timer timer = new Timer();
    /**
     * Countdown seconds. Each tick decrements before drawing, so the label reads 2, then 1, and
     * the third tick reaches 0 and finishes, about 3.5 s after showData.
     */
    private int time = 3;
    /**
     * Analytics parameter map, reused by every click branch and cleared first so each event
     * carries exactly one entry.
     */
    HashMap<String, String> map =new HashMap<>();

    private SplashPresenter splashPresenter;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    private static final int DELAY_MILLIS = 5000;
    private Handler handler = new Handler();

    /**
     * 启动activity
     * @param context
     */
    public static void luach(Context context){
        Intent intent = new Intent(context,ReSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("snow_ad", "ad view     show");

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // createPresenter builds a fresh SplashPresenter; this instance is attached and asked for
        // data.
        splashPresenter = createPresenter();
        setPresenter(presenter);
        splashPresenter.attachView(this);


        // Offline, no ad is requested and no countdown is scheduled; the splash just closes.
        if (NetWorkUtil.isNetworkConnected(this)){
            splashPresenter.getData(type);
        }else{
            goActivity();
        }
    }



    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * Leaving the splash only finishes this activity; in the click branches the target screen is
     * started right after.
     */
    final void goActivity(){
        finish();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores the current epoch milliseconds on every resume, not just the first showing.
        Date curDate = new Date(System.currentTimeMillis());             //获得当前时间
        appConfigManger.setAdShowTime(curDate.getTime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted whichever path closed the splash: timeout, skip, ad click or no
        // network.
        EventBus.getDefault().post(new AdViewEvent(false));
        // Cancelling the timer stops further ticks, so the countdown cannot touch views after
        // destruction.
        timer.cancel();
        map =null;
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void showData(SlideDataEntity entity) {
        // An empty slide list skips the image and click handling, but the countdown below still
        // starts.
        final List<SlideDataEntity.Slide> slides = entity.getSlide();
        if(slides.size()>0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only the first slide is used; its image path is appended to
                    // AppConstant.IMAGE_RES to form the URI.
                    String url = slides.get(0).getImg();
                    Uri uri = Uri.parse(AppConstant.IMAGE_RES + url);
                    simpleDraweeView.setImageURI(uri);
                    final String action = slides.get(0).getActionkey();
                    simpleDraweeView.setOnClickListener(view -> {
                        // The action key is matched by substring, in the order news, scene, goods,
                        // webview, link, so the first match wins. Each branch cancels the
                        // countdown task so it cannot also finish the activity.
                        if (action.contains("news")) {
                            //资讯
                            task.cancel();
                            goActivity();
                            String idStr = slides.get(0).getActionvalue();
                            map.clear();
                            map.put("news", idStr);
                            MobclickAgent.onEventValue(ReSplashActivity.this, "appOpen", map, 1);
                            // The news and scene ids are parsed with Integer.parseInt, and the
                            // goods id with Long.parseLong; a non-numeric action value throws
                            // NumberFormatException here.
                            NewsDetailActivity.luach(ReSplashActivity.this, Integer.parseInt(idStr));
                        } else if (action.contains("scene")) {
                            //视频
                            task.cancel();
                            goActivity();
                            String idStr = slides.get(0).getActionvalue();
                            map.clear();
                            map.put("scene", idStr);
                            MobclickAgent.onEventValue(ReSplashActivity.this, "appOpen", map, 1);
                            VideoDetailActivity.luach(ReSplashActivity.this, Integer.parseInt(idStr));
                        } else if (action.contains("goods")) {
                            //商品
                            task.cancel();
                            goActivity();
                            String idStr = slides.get(0).getActionvalue();
                            map.clear();
                            map.put("goods", idStr);
                            MobclickAgent.onEventValue(ReSplashActivity.this, "appOpen", map, 1);
                            GoodsDetailActivity.luach(ReSplashActivity.this, Long.parseLong(idStr));
                        } else if (action.contains("webview")) {
                            //内部url
                            task.cancel();
                            map.clear();
                            map.put("webview", slides.get(0).getActionvalue());
                            MobclickAgent.onEventValue(ReSplashActivity.this, "appOpen", map, 1);
                            goActivity();
                            AppWebViewActivity.luach(ReSplashActivity.this, slides.get(0).getActionvalue());
                        } else if (action.contains("link")) {
                            //外部url
                            task.cancel();
                            map.clear();
                            map.put("link", slides.get(0).getActionvalue());
                            MobclickAgent.onEventValue(ReSplashActivity.this, "appOpen", map, 1);
                            goActivity();
                            // A link is handed to the system with ACTION_VIEW and a new-task flag,
                            // so an external app can open it.
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(slides.get(0).getActionvalue()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
            }, 1500);
        }
        //1.5秒后开始倒计时，每秒执行一次
        timer.schedule(task, 1500, 1000);
        // Tapping the countdown label skips the ad: it stops the countdown and finishes.
        textViewSplashTime.setOnClickListener(view -> {
            // 点击跳过
            task.cancel();
            goActivity();
        });
    }

    /**
     * Runs on the Timer's background thread, so each tick posts its view update to the UI thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    textViewSplashTime.setVisibility(View.VISIBLE);
                    textViewSplashTime.setText(time + "秒 跳过");
                    // Reaching zero finishes the activity; the timer itself is cancelled in
                    // onDestroy.
                    if (time==0){
                        goActivity();
                    }
                }
            });
        }
    };

    @Override
    public void postSortData(String layout) {

    }

    /**
     * Presenter errors are shown as a short toast.
     */
    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
