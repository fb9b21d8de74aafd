/*
 * Shows one news item on Android: its id arrives in the launch intent and is handed to the
 * presenter, and the view callback showData fills the header, author block, tag cloud, HTML body,
 * related lists, counters and an optional video slot. newsDataEntity stays null until showData
 * runs, and onResume, onPause, share and the follow and player handlers all read it, so they only
 * work after that first delivery. Login state decides which handlers the favourite, forward,
 * follow and avatar views get. Video position is saved in onPause and restored through
 * playRealVideo, unless an ad event or a visible tip or ad view says to skip.
 */
package com.ixronex.app.view.newsmodule;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.AdViewEvent;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.NewsDataEntity;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.utils.HtmlUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.commentmodule.CommentActivity;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.common.adapter.CommonListAdapter;
import com.ixronex.app.view.homemodule.adapter.MoviesDetailAdapter;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.newsmodule.mvp.OldNewsDetailPresenter;
import com.ixronex.app.view.newsmodule.mvp.OldNewsDetailView;
import com.ixronex.app.view.searchmodule.SearchActivity;
import com.ixronex.app.widget.IxroNexVideoView;
import com.ixronex.app.widget.ShareDialog;
import com.ixronex.app.widget.WebViewUtils;
import com.ixronex.app.widget.ad.AdView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.jaeger.library.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.greenrobot.eventbus.Subscribe;

public class OldNewsDetailActivity extends BaseMvpActivity<OldNewsDetailView, OldNewsDetailPresenter> implements OldNewsDetailView {
    @BindView(R.id.fab_back)
    ImageView mFloatingActionButtonBack;
    @BindView(R.id.fab_comment)
    ImageView mFloatingActionButtonComment;
    @BindView(R.id.fab_fav)
    ImageView mFloatingActionButtonFav;
    @BindView(R.id.fab_forward)
    ImageView mFloatingActionButtonForward;
    @BindView(R.id.linearLayout_news)
    LinearLayout linearLayoutNews;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.textview_subtitle)
    TextView textviewSubtitle;
    @BindView(R.id.imageview_user_bg_img)
    SimpleDraweeView imageviewUserBgImg;
    @BindView(R.id.imageview_user_avatar)
    SimpleDraweeView imageviewUserAvatar;
    @BindView(R.id.linearLayout_webview)
    LinearLayout mLinearLayoutWebview;
    @BindView(R.id.textView_user_name)
    TextView textViewUserName;
    @BindView(R.id.textView_time)
    TextView textViewCreatedTime;
    @BindView(R.id.textView_release_number)
    TextView textViewReleaseNumber;
    @BindView(R.id.textView_followers)
    TextView textViewFollowers;
    @BindView(R.id.button_follow)
    TextView buttonFollow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_movie)
    RecyclerView recyclerViewMovie;
    @BindView(R.id.videoplayer)
    IxroNexVideoView ixroNexVideoView;
    @BindView(R.id.linearLayout_top_video)
    LinearLayout linearLayoutTopVideo;
    @BindView(R.id.linearLayout_bottom_video)
    LinearLayout linearLayoutBottomVideo;
    @BindView(R.id.bottom_videoplayer)
    IxroNexVideoView bottomVideoplayer;
    @BindView(R.id.tv_view_cnt)
    TextView tvViewCnt;
    @BindView(R.id.linearLayout_network_tip)
    View linearLayoutNetworkTip;
    @BindView(R.id.textView_continue_play)
    TextView textViewContinuePlay;
    @BindView(R.id.bottom_linearLayout_network_tip)
    View bottomLinearLayoutNetworkTip;
    @BindView(R.id.bottom_textView_continue_play)
    TextView bottomTextViewContinuePlay;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.bottom_adView)
    AdView bottomAdView;
    @BindView(R.id.iv_load)
    ImageView imageViewLoad;
    @BindView(R.id.flowlayout_tag)
    TagFlowLayout flowlayoutTag;
    @BindView(R.id.textView_fav)
    TextView textViewFav;
    @BindView(R.id.textView_comment)
    TextView textViewComment;
    @BindView(R.id.view_user_head)
    RelativeLayout viewUserHead;
    @BindView(R.id.textView_relate)
    TextView textViewRelate;
    /**
     * Created in initViews and added to mLinearLayoutWebview; onDestroy releases it and sets it to
     * null.
     */
    private WebView mWebView;
    private static final String INTENT_KEY = "newsid";
    /**
     * Replaced in onCreate by the intent extra, which is -1 when the extra is missing, so -2 is
     * only seen before onCreate.
     */
    private int newsId = -2;
    private OldNewsDetailPresenter newsDetailPresenter;
    /**
     * Null until showData runs; every handler that dereferences it relies on that call having
     * happened.
     */
    private NewsDataEntity newsDataEntity;
    private int commentcnt;
    /**
     * Local favourite count: the favourite click handlers change it by one before the presenter
     * call, so the number on screen moves at once and is reset from the server value on the next
     * showData.
     */
    private int favcnt;

    /**
     * Starts the screen for one news id; FLAG_ACTIVITY_NEW_TASK is needed when the given context
     * is not an Activity.
     */
    public static void luach(Context context, int id) {
        Intent intent = new Intent(context, OldNewsDetailActivity.class);
        intent.putExtra(INTENT_KEY, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.nestedScrollView)
    NestedScrollView nsv;
    @BindView(R.id.fab_view)
    View mFloatingActionView;
    @BindView(R.id.relativeLayout_scrollaware)
    View mRelativeLayoutScrollaware;

    /**
     * Last vertical scroll offset seen by the NestedScrollView listener.
     */
    private int totop = 0;
    /**
     * Playback position saved by onPause and passed to the player by playRealVideo; it starts at
     * 0, so the first play starts from the beginning.
     */
    private int videoCurrentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_detail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        newsId = getIntent().getIntExtra(INTENT_KEY, -1);
        Log.i("json", "onCreate: " + newsId);
        ButterKnife.bind(this);
        // The presenter gets the id before attachView, so it is already set when the view is
        // attached.
        newsDetailPresenter = createPresenter();
        newsDetailPresenter.setId(newsId);
        setPresenter(presenter);
        newsDetailPresenter.attachView(this);
        initViews();

        sensorEventListener = new JCVideoPlayer.JCAutoFullscreenListener();
    }

    /**
     * Recreating the activity runs onCreate again, which reads the id from the current intent;
     * nothing is rebuilt when the new intent carries the same id.
     */
    private void refreshCurrentActivity() {
        int currentId = this.getIntent().getIntExtra(INTENT_KEY, -1);
        if (currentId != newsId) {
            this.recreate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come before refreshCurrentActivity, which reads getIntent(); without it the old id
        // would be compared and no reload would happen.
        setIntent(intent);
        refreshCurrentActivity();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the press, the activity does not close.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public OldNewsDetailPresenter createPresenter() {
        return new OldNewsDetailPresenter();
    }

    /**
     * Returns 0 when the view has no layout params or they carry no margins, so the slide-out
     * distance in share falls back to the view height.
     */
    private int getMarginBottom(View v) {
        int marginBottom = 0;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }

    @Override
    protected void initViews() {
        mWebView = WebViewUtils.create();
        mLinearLayoutWebview.addView(mWebView);
        mFloatingActionButtonBack.setAlpha(0.8f);
        mFloatingActionButtonBack.setOnClickListener(view -> onBackPressed());
        // The first non-zero scroll switches the bar to white with black icons and text; scrolling
        // back to zero does not switch it back.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                totop = scrollY;
                if (scrollY != 0) {
                    mFloatingActionView.setVisibility(View.VISIBLE);
                    mRelativeLayoutScrollaware.setBackgroundResource(R.color.white);
                    mFloatingActionView.setBackgroundResource(R.color.gray_view);
                    mFloatingActionButtonBack.setImageResource(R.mipmap.ic_back_black);
                    mFloatingActionButtonComment.setImageResource(R.mipmap.ic_comment_black);
                    // The favourite icon follows isCollect, which refreshCollectionState stores;
                    // setViewCollectiond also installs the remove-favourite click handler.
                    if (isCollect) {
                        setViewCollectiond();
                    } else {
                        setViewUnCollectiond();
                    }
                    mFloatingActionButtonForward.setImageResource(R.mipmap.ic_forward_black);
                    textViewFav.setTextColor(Color.BLACK);
                    textViewComment.setTextColor(Color.BLACK);

                }
            }
        });
        mFloatingActionButtonComment.setOnClickListener(view -> {
            CommentActivity.luach(this, "news", newsId);
        });

    }


    /**
     * Slides the bottom bar down by its height plus bottom margin, so it fully leaves the screen,
     * and only builds and shows the share dialog in onAnimationEnd, after the slide finishes.
     * Needs newsDataEntity, which is only reached through the forward handler set in
     * refreshCollectionState.
     */
    private void share() {
        mRelativeLayoutScrollaware.animate()
                .translationY(mRelativeLayoutScrollaware.getHeight() +
                        getMarginBottom(mRelativeLayoutScrollaware))
                .setInterpolator(new AccelerateInterpolator(2))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ShareDataEntity shareDataEntity = new ShareDataEntity();
                        shareDataEntity.setTitle(newsDataEntity.getNews().getTitle());
                        shareDataEntity.setContent(newsDataEntity.getNews().getSub_title());
                        // The image address is IMAGE_RES, then the news image path, then a fixed
                        // size suffix; the link is a fixed news prefix followed by the news id.
                        shareDataEntity.setImage(AppConstant.IMAGE_RES + newsDataEntity.getNews().getImg() + "/sw120h120");
                        Log.d("shareimg", AppConstant.IMAGE_RES + newsDataEntity.getNews().getImg() + "/sw120h120");
                        Log.d("shareid", "" + newsDataEntity.getNews().getId());
                        shareDataEntity.setUrl("http://m.sample-site.example/news/" + newsDataEntity.getNews().getId());
                        ShareDialog.show(OldNewsDetailActivity.this, shareDataEntity);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favourite and follow states can only be asked for once the author id is known from a
        // loaded entity.
        if (newsDataEntity != null) {
            newsDetailPresenter.getFavoriteState();
            newsDetailPresenter.getFollowState(newsDataEntity.getNews().getAuthor().getId());
            // Resumes the video only if no video ad event was received, neither network tip is
            // showing and the top ad view is gone; the player was released in onPause, so it has
            // to be set up again here.
            if (!viedoFlag && linearLayoutNetworkTip.getVisibility() != View.VISIBLE
                    && bottomLinearLayoutNetworkTip.getVisibility() != View.VISIBLE && adView.getVisibility() == View.GONE) {
                playRealVideo();
            }
        }
        //发出获取新闻的请求
        newsDetailPresenter.getNews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("sunger", "onPause");
        // Nothing was shown yet, so there is no player position to save.
        if (newsDataEntity == null) {
            return;
        }
        // The position is read from the player in the visible slot, and only when no ad is visible.
        // playRealVideo later starts either player from this value.
        if (!viedoFlag && adView.getVisibility() != View.VISIBLE) {
            // Top slot gone means the video sits in the bottom player.
            videoCurrentTime = (linearLayoutTopVideo.getVisibility() == View.GONE ? bottomVideoplayer : ixroNexVideoView).getCurrentPositionWhenPlaying();
        }
        // Releasing here is what makes onResume rebuild the player through playRealVideo.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 新闻收藏的一些显示
     */
    private void setViewCollectiond() {
        mFloatingActionButtonFav.setImageResource(R.mipmap.ic_star_white);
        mFloatingActionButtonFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favcnt--;
                textViewFav.setText(favcnt + "");
                newsDetailPresenter.removeFavorite();
            }
        });
    }

    /**
     * Changes only the icon; callers install the click handler they need.
     */
    private void setViewUnCollectiond() {
        mFloatingActionButtonFav.setImageResource(R.mipmap.ic_collect_black);
    }


    @Override
    public void refreshCollectionState(boolean hasCollection) {
        // Stored before the login check so the scroll listener can redraw the same icon later.
        isCollect = hasCollection;
        Log.d("ssss","========  "+hasCollection);
        // Logged out: forward and favourite both open the login flow instead of acting.
        if (!MemberManger.getInstance().hasLogin()) {
            setViewUnCollectiond();
            mFloatingActionButtonForward.setOnClickListener(view -> {
                MemberManger.getInstance().active();
            });
            mFloatingActionButtonFav.setOnClickListener(view -> {
                MemberManger.getInstance().active();
            });
            return;
        }
        mFloatingActionButtonForward.setOnClickListener(view -> {
            share();
        });
        if (hasCollection) {
            Log.d("ssss","收藏");
            setViewCollectiond();
        } else {
            Log.d("ssss","取消收藏");
            setViewUnCollectiond();
            // Not favourited: a click raises the local count by one and asks the presenter to add
            // the favourite.
            mFloatingActionButtonFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favcnt++;
                    textViewFav.setText(favcnt + "");
                    newsDetailPresenter.addFavorite();
                }
            });
        }
    }

    /**
     * 关注状态处理
     */
    private void setViewUnFollowed() {
        buttonFollow.setText("关注");
        buttonFollow.setTextColor(Color.BLACK);
        buttonFollow.setBackgroundResource(R.drawable.bg_round_unfollowed_button);
        buttonFollow.setOnClickListener(view -> {
            newsDetailPresenter.addFollow(newsDataEntity.getNews().getAuthor().getId());
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Same pattern as setViewUnFollowed, but for unfollowing the author.
     */
    private void setViewFollowed() {
        buttonFollow.setText("已关注");
        buttonFollow.setTextColor(Color.WHITE);
        buttonFollow.setBackgroundResource(R.drawable.bg_round_followed_button);
        buttonFollow.setOnClickListener(view -> {
            newsDetailPresenter.removeFollow(newsDataEntity.getNews().getAuthor().getId());
            Toast.makeText(this, "取消关注", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * On Wi-Fi the video starts at once; otherwise the network tip in whichever slot is visible is
     * shown and its continue button calls playRealVideo, which hides that tip again.
     */
    private void initPlayer() {
        if (NetWorkUtil.isWifi()) {
            playRealVideo();
        } else {
            if (linearLayoutTopVideo.getVisibility() == View.GONE) {
                bottomLinearLayoutNetworkTip.setVisibility(View.VISIBLE);
                bottomTextViewContinuePlay.setOnClickListener(view -> {
                    playRealVideo();
                });
            } else {
                linearLayoutNetworkTip.setVisibility(View.VISIBLE);
                textViewContinuePlay.setOnClickListener(view -> {
                    playRealVideo();
                });
            }
        }
    }

    /**
     * Picks the slot from linearLayoutTopVideo's visibility, as set in showData, and starts that
     * player from videoCurrentTime; the video address is a fixed host followed by qiniusource.
     * Needs newsDataEntity.
     */
    private void playRealVideo() {
        if (linearLayoutTopVideo.getVisibility() == View.GONE) {
            bottomLinearLayoutNetworkTip.setVisibility(View.GONE);
            bottomVideoplayer.setVisibility(View.VISIBLE);
            bottomVideoplayer.setCurrentPosition(videoCurrentTime);
            bottomVideoplayer.setUp("https://v.sample-site.example/" + newsDataEntity.getNews().getQiniusource(), 0, newsDataEntity.getNews().getTitle());
            ImageUtils.dispaly(newsDataEntity.getNews().getImg(), bottomVideoplayer.thumbImageView);
        } else {
            linearLayoutNetworkTip.setVisibility(View.GONE);
            ixroNexVideoView.setVisibility(View.VISIBLE);
            ixroNexVideoView.setCurrentPosition(videoCurrentTime);
            ixroNexVideoView.setUp("https://v.sample-site.example/" + newsDataEntity.getNews().getQiniusource(), 0, newsDataEntity.getNews().getTitle());
            ImageUtils.dispaly(newsDataEntity.getNews().getImg(), ixroNexVideoView.thumbImageView);
        }
    }

    @Override
    public void refreshFollowState(boolean hasFollow) {
        // Logged out: the button gets the unfollowed look, then its handler is replaced so a click
        // opens the login flow.
        if (!MemberManger.getInstance().hasLogin()) {
            setViewUnFollowed();
            buttonFollow.setOnClickListener(view -> {
                MemberManger.getInstance().active();
            });
            return;
        }

        if (hasFollow) {
            setViewFollowed();
        } else {
            setViewUnFollowed();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void showData(NewsDataEntity entity) {
        // Hides the loading image and shows the content; this can run again on each resume, since
        // onResume asks for the news every time.
        imageViewLoad.setVisibility(View.GONE);
        linearLayoutNews.setVisibility(View.VISIBLE);
        newsDataEntity = entity;
        NewsDataEntity.News news = entity.getNews();

        int coverImageWidth = ScreenUtils.getScreenWidth();
        // Height is four thirds of the screen width, e.g. a width of 1080 gives 1440, so the cover
        // is decoded at a 3:4 size.
        int coverImageHeight = (int) (coverImageWidth / 3f * 4);
        ResizeOptions resizeOptions = new ResizeOptions(coverImageWidth, coverImageHeight);
        ImageUtils.load(imageviewUserBgImg, news.getImg() + "/w750", resizeOptions);

        tvViewCnt.setText("阅读: " + news.getViewcount());
        flowlayoutTag.setAdapter(new TagAdapter<NewsDataEntity.Tags>(news.getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, NewsDataEntity.Tags tags) {
                TextView textViewTag = (TextView) getLayoutInflater().inflate(R.layout.item_view_tags_text, parent, false);
                textViewTag.setText(tags.getName());
                return textViewTag;
            }
        });
        // position1 indexes the same tag list given to the adapter, so the click opens a search
        // for that tag's name and id.
        flowlayoutTag.setOnTagClickListener((view, position1, parent) -> {
                    NewsDataEntity.Tags tags = news.getTags().get(position1);
                    SearchActivity.luach(view.getContext(), tags.getName(), tags.getId());
                    return true;
                }
        );
        // The avatar handler is chosen by login state when the data arrives; logging in later does
        // not change it until showData runs again.
        if (!MemberManger.getInstance().hasLogin()) {
            imageviewUserAvatar.setOnClickListener(view -> {
                MemberManger.getInstance().active();
            });
        } else {
            imageviewUserAvatar.setOnClickListener(view -> {
                UserPagerActivity.luach(view.getContext(), entity.getNews().getAuthor().getId() + "");
            });
        }
        textviewSubtitle.setText(news.getSub_title());
        textviewTitle.setText(news.getTitle());
        Uri userAvatarUri = Uri.parse(AppConstant.IMAGE_RES + news.getAuthor().getHeadimgurl());
        imageviewUserAvatar.setImageURI(userAvatarUri);
        textViewUserName.setText(news.getAuthor().getNickname());
        textViewCreatedTime.setText("发布于: " + news.getCreated());
        textViewReleaseNumber.setText("发布 " + news.getAuthor().getPublish_count());
        textViewFollowers.setText("粉丝 " + news.getAuthor().getFollow_count());


        // Passing a null base URL loads the processed HTML with no base for relative links.
        mWebView.loadDataWithBaseURL(null, HtmlUtils.getNewContent(news.getContent()), "text/html", "utf-8", null);
        CommonListAdapter commonListAdapter = new CommonListAdapter();
        commonListAdapter.addList(DataUtils.covertv3(entity.getRelated_list()));
        recyclerView.setAdapter(commonListAdapter);
        // An empty related list hides its heading; the adapter is still set with no items.
        if (entity.getRelated_list().size() == 0) {
            textViewRelate.setVisibility(View.GONE);
        }
        MoviesDetailAdapter moviesDetailAdapter = new MoviesDetailAdapter(entity.getMovie_list(), this);
        recyclerViewMovie.setAdapter(moviesDetailAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManagerMovie = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManagerMovie.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManagerMovie.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerViewMovie.setLayoutManager(linearLayoutManagerMovie);
        // Nested scrolling is turned off on both lists so the outer NestedScrollView scrolls the
        // whole page as one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewMovie.setNestedScrollingEnabled(false);


        // The counters are reset from the server values, which undoes any local changes made by
        // the favourite clicks.
        commentcnt = entity.getNews().getCommentcnt();
        textViewComment.setText("" + commentcnt);
        favcnt = newsDataEntity.getNews().getFavoritecount();
        Log.d("ssss","评论数    "+newsDataEntity.getNews().getCommentcnt());
        Log.d("ssss","收藏数    "+newsDataEntity.getNews().getFavoritecount());
        textViewFav.setText("" + favcnt);
        // A video is shown only when qiniusource is non-empty; "top" selects the top slot and any
        // other value, null included, selects the bottom one.
        if (!TextUtils.isEmpty(entity.getNews().getQiniusource())) {
            if ("top".equals(entity.getNews().getQiniuposition())) {
                linearLayoutTopVideo.setVisibility(View.VISIBLE);
                linearLayoutBottomVideo.setVisibility(View.GONE);
            } else {
                linearLayoutTopVideo.setVisibility(View.GONE);
                linearLayoutBottomVideo.setVisibility(View.VISIBLE);
            }
            // Must come after the slot visibility is set, since initPlayer and playRealVideo pick
            // the player from linearLayoutTopVideo's visibility.
            initPlayer();
        }
    }

    @Override
    public void showError(String msg) {
        snackbarMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released first, then the reference is cleared and it is removed from its
        // container.
        WebViewUtils.relase(mWebView);
        mWebView = null;
        mLinearLayoutWebview.removeAllViews();
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private boolean isCollect;
    private JCVideoPlayer.JCAutoFullscreenListener sensorEventListener;
    /**
     * Set by onAdViewEvent; when true, onResume does not restart the video and onPause does not
     * save its position.
     */
    private boolean viedoFlag;

    @Subscribe
    public void onAdViewEvent(AdViewEvent event) {
        // Mirrors the event's video tag, so each event overwrites the value from the previous one.
        if (event.isVideoTag()) {
            viedoFlag = true;
        } else {
            viedoFlag = false;
        }
    }
}
