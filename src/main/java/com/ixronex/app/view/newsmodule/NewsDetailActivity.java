/*
 * Shows one news article: the id arrives as an intent extra, the presenter loads the detail on
 * every resume, and showData fills the header, cover image, HTML body in a WebView, like button
 * and a related movie, drama or mall panel. A timer reveals the top ad panel three seconds after
 * the views are set up, and an upward swipe on that panel slides it away. Scrolling the page hides
 * the side bar while the finger moves, and lifting the finger shows it again. The like state lives
 * in the like button's tag, is read on click and is rewritten by showIsLove after the presenter
 * answers. onDestroy undoes the WebView, timer and EventBus setup made in onCreate and initViews.
 */
package com.ixronex.app.view.newsmodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.AdViewEvent;
import com.ixronex.app.event.NewsDetailEvent;
import com.ixronex.app.model.entity.NewsDetail4Entity;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.utils.HtmlUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.newsmodule.mvp.NewsDetailPresenter;
import com.ixronex.app.view.newsmodule.mvp.NewsDetailView;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.ixronex.app.widget.ShareDialog;
import com.ixronex.app.widget.WebViewUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsDetailActivity extends BaseMvpActivity<NewsDetailView, NewsDetailPresenter> implements NewsDetailView, View.OnTouchListener {

    /**
     * Extra key written by luach and read back both in onCreate and when a new intent arrives.
     */
    private static final String INTENT_KEY = "newsid";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nsv;
    @BindView(R.id.layout_top_ad)
    LinearLayout layoutTopAd;

    @BindView(R.id.imageview_user_avatar)
    SimpleDraweeView imageviewUserAvatar;
    @BindView(R.id.textView_user_name)
    TextView textViewUserName;
    @BindView(R.id.textView_created_time)
    TextView textViewCreatedTime;
    @BindView(R.id.imageview_user_bg_img)
    SimpleDraweeView imageviewUserBgImg;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.linearLayout_webview)
    LinearLayout mLinearLayoutWebview;
    @BindView(R.id.sdv_ad_logo)
    SimpleDraweeView sdvAdLogo;
    @BindView(R.id.ll_movie)
    LinearLayout llMovie;
    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;
    @BindView(R.id.tv_movie_type)
    TextView tvMovieType;
    @BindView(R.id.tv_movie_time)
    TextView tvMovieTime;
    @BindView(R.id.rb_love_star)
    RatingBar rbLoveStar;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.tv_show_price)
    TextView tvShowPrice;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.btn_see)
    ImageButton btnSee;

    @BindView(R.id.layout_side)
    LinearLayout layoutSide;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_user_head)
    LinearLayout viewUserHead;
    @BindView(R.id.iv_load)
    ImageView imageViewLoad;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.linearLayout_news)
    LinearLayout linearLayoutNews;

    private WebView mWebView;
    private NewsDetailPresenter newsDetailPresenter;
    private NewsDetail4Entity newsDetail4Entity;

    /**
     * Replaced in onCreate by the intent extra, which falls back to -1 when the extra is absent.
     */
    private int newsId = -2;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context, start
     * this screen.
     */
    public static void luach(Context context, int id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(INTENT_KEY, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail4);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);

        // The id is handed to the presenter before it is attached and before onResume asks it for
        // the detail.
        newsId = getIntent().getIntExtra(INTENT_KEY, -1);
        Log.i("json", "onCreate: " + newsId);
        ButterKnife.bind(this);

        newsDetailPresenter = createPresenter();
        newsDetailPresenter.setId(newsId);

        setPresenter(presenter);
        newsDetailPresenter.attachView(this);

        initViews();

        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Recreates the activity when a new intent carries a different news id.
     */
    private void refreshCurrentActivity() {
        // Compares the id in the latest intent with the id this instance was created for;
        // recreate() runs onCreate again, so the new id is read and loaded.
        int currentId = getIntent().getIntExtra(INTENT_KEY, -1);
        if (currentId != newsId) {
            recreate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because refreshCurrentActivity reads getIntent(); without it
        // the old extra would always match and the page would not reload.
        setIntent(intent);
        refreshCurrentActivity();
    }

    @Override
    public void onBackPressed() {
        // When the video player reports that it handled the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setLeftIcon(R.mipmap.icon_back);
        toolbar.setLeftClick(v -> onBackPressed());
        toolbar.setMainBackgroundColor(R.color.blue);
        // The WebView is built in code and added to the container so that onDestroy can release it
        // and remove it again.
        mWebView = WebViewUtils.create();
        mLinearLayoutWebview.addView(mWebView);
        // Scrolling the page toggles the side bar through onTouch below.
        nsv.setOnTouchListener(this);
        ivShare.setOnClickListener(v -> share());
        startShowAdTimer();
    }

    /**
     * The timer and task are single-use: once stopTimer cancels them they cannot be scheduled
     * again.
     */
    private Timer timer = new Timer();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first tick shows the ad and then cancels the timer, so the one-second repeat
            // period never leads to a second show.
            if(msg.what==0){
                showAdLayout();
                stopTimer();
            }
        }
    };
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };
    private void startShowAdTimer(){
        // First run after 3000 ms, then every 1000 ms until it is cancelled.
        timer.schedule(timerTask,3000,1000);
    }
    private void showAdLayout(){
        layoutTopAd.setVisibility(View.VISIBLE);
    }
    private void hideAdLayout(){
        // The view is moved up by its top position plus its height, so its bottom edge ends above
        // the parent's top; with y 0 and height 200 it animates from the current translation to
        // -200 px.
        float movieDistance = layoutTopAd.getY() + layoutTopAd.getHeight();
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,0,Animation.ABSOLUTE,0,Animation.ABSOLUTE,layoutTopAd.getTranslationY(),Animation.ABSOLUTE,-movieDistance);
        translateAnimation.setDuration(2000);
        // fillAfter keeps the panel drawn at its end position until onAnimationEnd sets it to
        // GONE, which also frees its layout space.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutTopAd.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutTopAd.startAnimation(translateAnimation);
    }

    private void share() {
        // The share button can be tapped before showData has stored any detail, and in that case
        // nothing happens.
        if (newsDetail4Entity == null) {
            return;
        }
        ShareDataEntity shareDataEntity = new ShareDataEntity();
        shareDataEntity.setTitle(newsDetail4Entity.getNews().getTitle());
        shareDataEntity.setContent(newsDetail4Entity.getNews().getContent());
        shareDataEntity.setImage(ImageUtils.getUri(newsDetail4Entity.getNews().getLogo())+"/sw120h120");
        LogTools.d("NewsDetailActivityTAG","newsDetail4Entity.getNews().getId()="+newsDetail4Entity.getNews().getId());
        // The path carries the news id as a query value; for id 42 it becomes
        // pages/news/news?newsid=42.
        shareDataEntity.setPath("pages/news/news?newsid=" + newsDetail4Entity.getNews().getId());
        Log.d("shareimg",ImageUtils.getUri(newsDetail4Entity.getNews().getLogo())+"/sw120h120");
        Log.d("shareid",newsDetail4Entity.getNews().getId()+"");
        shareDataEntity.setUrl("http://m.newsapp.example/news/"+newsDetail4Entity.getNews().getId());
        ShareDialog.show(this, shareDataEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is requested again on every resume, so returning to the screen refreshes the
        // like state and content, and showData overwrites the stored entity each time.
        newsDetailPresenter.getNewsDetail();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
    }

    @Override
    public void showData(NewsDetail4Entity entity) {
        imageViewLoad.setVisibility(View.GONE);
        linearLayoutNews.setVisibility(View.VISIBLE);
        // Kept so that share() can build its data from the latest detail.
        newsDetail4Entity = entity;
        NewsDetail4Entity.News news = entity.getNews();

        int coverImageWidth = ScreenUtils.getScreenWidth();
        // The height is the width times 16/9; a 1080 px wide screen gives 1080 / 9 * 16 = 1920 px.
        int coverImageHeight = (int) ((float) coverImageWidth / 9 * 16);

        llUser.setOnClickListener(v -> UserPagerActivity.luach(this, String.valueOf(news.getMemberid())));

        // -1 is MATCH_PARENT, so the cover fills the width at the computed portrait height.
        imageviewUserBgImg.setLayoutParams(new RelativeLayout.LayoutParams(-1, coverImageHeight));
        imageviewUserBgImg.setImageURI(ImageUtils.getUri(news.getLogo4detail()));
        // Each text field is filled only when the value is non-empty; otherwise the layout's
        // default text stays.
        if (!TextUtils.isEmpty(news.getSub_title())) {
            tvSubTitle.setText(news.getSub_title());
        }
        if (!TextUtils.isEmpty(news.getTitle())) {
            tvTitle.setText(news.getTitle());
        }
        if (!TextUtils.isEmpty(news.getHeadimg())) {
            imageviewUserAvatar.setImageURI(ImageUtils.getUri(news.getHeadimg()));
        }
        if (!TextUtils.isEmpty(news.getNick())) {
            textViewUserName.setText(news.getNick());
        }
        if (!TextUtils.isEmpty(news.getAdddate())) {
            textViewCreatedTime.setText(news.getAdddate());
        }
        if (!TextUtils.isEmpty(news.getContent())) {
            // A null base URL loads the processed HTML without any page origin.
            mWebView.loadDataWithBaseURL(null, HtmlUtils.getNewContent(news.getContent()), "text/html", "utf-8", null);
        }
        if (entity.getNews() != null) {
            showSideData(entity.getNews());
        }
        if (entity.getRelate() != null) {
            showAdData(entity.getRelate());
        }
    }

    @Override
    public void showIsLove(boolean isLove) {
        ToastUtils.showToast(this, getString(isLove ? R.string.give_like : R.string.give_no_like));
        EventBus.getDefault().post(new NewsDetailEvent(isLove));
        // The tag is updated so that the next click on the like button calls the opposite
        // presenter method.
        ivLove.setTag(isLove);
        ivLove.setBackgroundResource(isLove ? R.mipmap.icon_love_select : R.mipmap.icon_love_unselect);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showAdData(NewsDetail4Entity.Relate relate) {
        // The logo is set even when no related type is given; with an empty type the method
        // returns before any panel is shown or the button and swipe handlers are attached.
        sdvAdLogo.setImageURI(ImageUtils.getUri(relate.getLogo()));
        if (TextUtils.isEmpty(relate.getRelate())) {
            return;
        }
        switch (relate.getRelate()) {
            case "movie":
                llMovie.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(relate.getName())) {
                    tvMovieName.setText(relate.getName());
                }
                if (!TextUtils.isEmpty(relate.getType())) {
                    tvMovieType.setText(relate.getType());
                }
                if (!TextUtils.isEmpty(relate.getReleasedate())) {
                    tvMovieTime.setText(relate.getReleasedate());
                }
                if (!TextUtils.isEmpty(relate.getRating())) {
                    // The score is floored and then halved to fit the star bar: "7.8" becomes 7.0
                    // and then 3.5 stars, while the text shows the raw "7.8".
                    float point = (float) Math.floor(Double.parseDouble(relate.getRating()));
                    rbLoveStar.setRating(point / 2);
                    tvPoint.setText(relate.getRating());
                }
                break;
            case "drama":
                llShow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(relate.getName())) {
                    tvShowName.setText(relate.getName());
                }
                if (!TextUtils.isEmpty(relate.getReleasedate())) {
                    tvShowTime.setText(relate.getReleasedate());
                }
                if (!TextUtils.isEmpty(String.valueOf(relate.getLowPrice()))) {
                    tvShowPrice.setText("" + relate.getLowPrice());
                }
                break;
            case "mall":
                llShop.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(relate.getName())) {
                    tvShopName.setText(relate.getName());
                }
                if (!TextUtils.isEmpty(String.valueOf(relate.getPriceDesc()))) {
                    tvShopPrice.setText(String.valueOf(relate.getPriceDesc()));
                }
                break;
            default:
                break;
        }
        btnSee.setOnClickListener(v -> {
            switch (relate.getRelate()) {
                case "movie":
                    MovieDetailActivity.luach(this, String.valueOf(relate.getRelateid()));
                    break;
                case "drama":
                    ShowDetailActivity.luach(this, String.valueOf(relate.getRelateid()));
                    break;
                // Mall items open the same detail screen as dramas.
                case "mall":
                    ShowDetailActivity.luach(this, String.valueOf(relate.getRelateid()));
                    break;
                default:
                    break;
            }
        });
        // An upward swipe on the ad slides it out of view.
        layoutTopAd.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Screen y grows downward, so a release point above the press point makes
                    // downY - upY positive.
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    upY = event.getY();
                    if (downY - upY > 0) {
                        hideAdLayout();
                    }
                    break;
                default:
                    break;
            }
            // Returning true consumes the gesture, so the panel receives the ACTION_UP that
            // follows the ACTION_DOWN.
            return true;
        });
    }

    /**
     * Touch positions shared between the down and up events of the ad swipe.
     */
    private float upY;
    private float downY;

    private void showSideData(NewsDetail4Entity.News news) {
        if (news == null) {
            return;
        }
        // The tag holds the current like state as a Boolean; it is set before the listener is
        // attached, so the cast on click always finds a value.
        ivLove.setTag(news.isIslove());
        ivLove.setBackgroundResource(news.isIslove() ? R.mipmap.icon_love_select : R.mipmap.icon_love_unselect);
        ivLove.setOnClickListener(
                v -> {
                    boolean isLove = (boolean) ivLove.getTag();
                    if (isLove) {
                        // The tag is not changed here; it changes only when the presenter calls
                        // back into showIsLove.
                        newsDetailPresenter.delAttention(news.getId());
                    } else {
                        newsDetailPresenter.addAttention(news.getId());
                    }
                }
        );
    }

    @Override
    public void showError(String msg) {
        snackbarMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released and detached, the ad timer is cancelled in case it never fired,
        // and EventBus is unregistered.
        WebViewUtils.relase(mWebView);
        mWebView = null;
        mLinearLayoutWebview.removeAllViews();
        stopTimer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Subscribe
    public void onAdViewEvent(AdViewEvent event) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                showSideLay();
                break;
            case MotionEvent.ACTION_MOVE:
                // The side bar is hidden on every move event and shown again on release.
                hideSideLay();
                break;
            default:
                break;
        }
        // Returning false leaves the event to the scroll view, so scrolling still works.
        return false;
    }

    private void showSideLay() {
        layoutSide.setVisibility(View.VISIBLE);
    }

    private void hideSideLay() {
        layoutSide.setVisibility(View.GONE);
    }

    private void stopTimer() {
        // Called both from the handler and from onDestroy; cancelling a Timer or TimerTask that is
        // already cancelled has no further effect.
        timer.cancel();
        timerTask.cancel();
    }

}
