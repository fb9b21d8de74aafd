/*
 * Shows one video's detail screen and plays the video, with an optional advertisement played
 * first. The video id comes from the launching intent. The presenter is asked for details,
 * favorite state and follow state, and it answers through showData, refreshCollectionState and
 * refreshFollowState. Playback is started only on the first showData, through initPlayer, then
 * playVideo, then playRealVideo. onPause saves either the ad's remaining time or the video
 * position, and onResume restarts from that point. The viedoFlag field, set from an EventBus
 * AdViewEvent, turns off that pause and resume handling while it is true.
 */
package com.ixronex.app.view.videomodule;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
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
import com.ixronex.app.model.entity.AdvertisementEntity;
import com.ixronex.app.model.entity.VideoDataEntity;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.view.commentmodule.CommentActivity;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.common.adapter.CommonListAdapter;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.searchmodule.SearchActivity;
import com.ixronex.app.view.videomodule.mvp.VideoDetailPresenter;
import com.ixronex.app.view.videomodule.mvp.VideoDetailView;
import com.ixronex.app.widget.IxroNexVideoView;
import com.ixronex.app.widget.ShareDialog;
import com.ixronex.app.widget.ad.ADListener;
import com.ixronex.app.widget.ad.AdView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoDetailActivity extends BaseMvpActivity<VideoDetailView, VideoDetailPresenter> implements VideoDetailView {

    /**
     * The extra may hold the id as an int or as a numeric string, and onCreate accepts both forms.
     */
    private static final String INTENT_KEY = "sceneid";
    private static final String FAVORITECNT = "favoritecnt";
    private static final String COMMENTCNT = "commentcnt";

    @BindView(R.id.linearLayout_video)
    LinearLayout linearLayoutVideo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textview_subtitle)
    TextView textviewSubtitle;
    @BindView(R.id.relativeLayout_scrollaware)
    RelativeLayout relativeLayoutScrollaware;
    @BindView(R.id.iv_load)
    ImageView imageViewLoad;
    @BindView(R.id.fab_fav)
    ImageView mFloatingActionButtonFav;
    @BindView(R.id.fab_forward)
    ImageView mFloatingActionButtonForward;
    @BindView(R.id.fab_view)
    View mFloatingActionView;
    @BindView(R.id.fab_back)
    ImageView mFloatingActionButtonBack;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.imageview_user_avatar)
    SimpleDraweeView imageviewUserRelatedAvatar;
    @BindView(R.id.flowlayout_tag)
    TagFlowLayout flowlayoutTag;
    @BindView(R.id.textView_user_name)
    TextView textViewUserName;
    @BindView(R.id.textView_release_number)
    TextView textViewReleaseNumber;
    @BindView(R.id.textView_followers)
    TextView textViewFollowers;
    @BindView(R.id.button_follow)
    TextView buttonFollow;
    @BindView(R.id.textView_fav)
    TextView textViewFav;
    @BindView(R.id.textView_comment)
    TextView textViewComment;
    @BindView(R.id.textView_date)
    TextView textViewDate;
    @BindView(R.id.videoplayer)
    IxroNexVideoView ixroNexVideoView;
    @BindView(R.id.textView_continue_play)
    TextView textViewContinuePlay;
    @BindView(R.id.linearLayout_network_tip)
    View linearLayoutNetworkTip;
    @BindView(R.id.fab_comment)
    ImageView mFloatingActionButtonComment;
    @BindView(R.id.textView_relate)
    TextView textViewRelate;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.adView)
    AdView adView;

    private int videoId;
    /**
     * Playback position saved in onPause from the running video, and handed to setCurrentPosition
     * the next time playRealVideo runs.
     */
    private int videoCurrentTime = 0;
    /**
     * Value read from adView.getDuration when the ad is paused; onResume writes it into the ad
     * entity's duration before setting the ad up again.
     */
    private double adTime = 0;
    private VideoDetailPresenter videoDetailPresenter;
    private VideoDataEntity videoDataEntity;
    /**
     * Shown favorite count: showData sets it from the server value, and the favorite clicks change
     * it locally at once, before any reply.
     */
    private int favcnt;
    private int commentcnt;

    private JCVideoPlayer.JCAutoFullscreenListener sensorEventListener;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context.
     */
    public static void luach(Context context, int id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(INTENT_KEY, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_deatil);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // An int extra of -1, or a missing one, falls back to the string extra; a null or
        // non-numeric string makes parseInt throw NumberFormatException.
        videoId = getIntent().getIntExtra(INTENT_KEY, -1);
        if (videoId == -1) {
            videoId = Integer.parseInt(getIntent().getStringExtra(INTENT_KEY));
        }
        videoDetailPresenter = createPresenter();
        videoDetailPresenter.setId(videoId);
        setPresenter(presenter);
        // The view is attached before the requests below, so their callbacks have a view to
        // update.
        videoDetailPresenter.attachView(this);
        initViews();
        // Details arrive in showData and favorite state in refreshCollectionState; follow state is
        // only requested from onResume once data exists.
        videoDetailPresenter.getVideoDeatils();
        videoDetailPresenter.getFavoriteState();
        sensorEventListener = new JCVideoPlayer.JCAutoFullscreenListener();
    }

    private void refreshCurrentActivity() {
        // Only the int extra is read here, so an id passed as a string gives -1 and always leads
        // to recreate.
        int currentId = getIntent().getIntExtra(INTENT_KEY, -1);
        if(currentId!=videoId){
            // recreate runs onCreate again, which reloads everything for the new id.
            recreate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent, here and in the recreated activity, returns the
        // new extras.
        setIntent(intent);
        refreshCurrentActivity();
    }

    @Override
    protected void initViews() {
        // Starts with dark icons on a white bar; refreshCollectionState later replaces the
        // favorite icon and its click handling.
        mFloatingActionView.setVisibility(View.VISIBLE);
        relativeLayoutScrollaware.setBackgroundResource(R.color.white);
        mFloatingActionView.setBackgroundResource(R.color.gray_view);
        mFloatingActionButtonBack.setImageResource(R.mipmap.ic_back_black);
        mFloatingActionButtonComment.setImageResource(R.mipmap.ic_comment_black);
        mFloatingActionButtonFav.setImageResource(R.mipmap.ic_collect_black);
        mFloatingActionButtonForward.setImageResource(R.mipmap.ic_forward_black);
        textViewFav.setTextColor(0xFF000000);
        textViewComment.setTextColor(Color.BLACK);
        mFloatingActionButtonBack.setOnClickListener(v -> onBackPressed());
        // Works before any details have loaded because it needs only videoId.
        mFloatingActionButtonComment.setOnClickListener(v -> CommentActivity.luach(VideoDetailActivity.this, "scene", videoId));

    }

    @Override
    public void onBackPressed() {
        // When the player library consumes the back press, for example by leaving fullscreen, the
        // activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * True while the last AdViewEvent carried the video tag; onResume and onPause then skip saving
     * and restarting playback.
     */
    private  boolean viedoFlag ;
    @Override
    protected void onResume() {
        super.onResume();
        if(!viedoFlag){
            // The first onResume runs before showData, so it returns here; no refetch is made in
            // that case either.
            if( videoDataEntity == null){
                return;
            }
            videoDetailPresenter.getFavoriteState();
            // Follow state needs the author id, which is why the null check above comes first.
            videoDetailPresenter.getFollowState(videoDataEntity.getScene().getAuthor().getId());

            // A visible network tip means the user has not yet accepted mobile-data playback, so
            // nothing is started automatically.
            if (linearLayoutNetworkTip.getVisibility() != View.VISIBLE) {
                // A gone ad view means the ad has finished or there was none, so the video resumes
                // from videoCurrentTime; otherwise the ad is set up again with the saved adTime.
                if (adView.getVisibility() == View.GONE) {
                    playRealVideo();
                } else {
                    AdvertisementEntity advertisementEntity = videoDataEntity.getAdvertisementEntity();
                    advertisementEntity.setDuration(adTime);
                    videoDataEntity.setAdvertisementEntity(advertisementEntity);
                    playVideo();
                }
            }
        }
        // Details are refetched on every resume; each result goes through showData, which rebuilds
        // the views and calls initPlayer only for the first load.
        videoDetailPresenter.getVideoDeatils();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("devtag", "onPause");
        // Before details arrive there is nothing to save, and releaseAllVideos is skipped as well.
        if( videoDataEntity == null){
            return;
        }
        if (!viedoFlag) {
            // Ad view visibility decides which player was running, and so which value is saved.
            if (adView.getVisibility() == View.VISIBLE) {
                adTime = adView.getDuration();
                adView.pause();
            } else {
                videoCurrentTime = ixroNexVideoView.getCurrentPositionWhenPlaying();
            }
        }
        // Every player is released, so on resume playback restarts through setUp instead of
        // continuing.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter();
    }

    private void initPlayer() {
        // On Wi-Fi playback starts at once; otherwise the tip is shown and its continue button
        // starts playback.
        if (NetWorkUtil.isWifi()) {
            playVideo();
        } else {
            linearLayoutNetworkTip.setVisibility(View.VISIBLE);
            textViewContinuePlay.setOnClickListener(v -> playVideo());
        }
    }

    private void playVideo() {
        // With no ad the ad view is hidden and the real video starts directly.
        if (videoDataEntity.getAd() == null) {
            adView.setVisibility(View.GONE);
            playRealVideo();
            return;
        }

        //使用广告
        ixroNexVideoView.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);

        adView.setUp(videoDataEntity.getAdvertisementEntity(), new ADListener() {
            @Override
            public void onComple() {
                adView.setVisibility(View.GONE);
                playRealVideo();
            }

            @Override
            public void jumpAd() {

            }

            @Override
            public void seeAd() {
                //跳转浏览器
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(videoDataEntity.getAdvertisementEntity().getTarget()));
                startActivity(intent);
            }
        });
    }

    private void playRealVideo() {
        // Hiding the tip here also covers the path where the continue button started playback.
        linearLayoutNetworkTip.setVisibility(View.GONE);
        ixroNexVideoView.setVisibility(View.VISIBLE);
        // The saved position is set before setUp and startPlayLogic, so the video resumes at the
        // saved position instead of at 0.
        ixroNexVideoView.setCurrentPosition(videoCurrentTime);
        // The stream address is a fixed base followed by the scene's source key.
        ixroNexVideoView.setUp("https://v.media-cdn.example/" + videoDataEntity.getScene().getQiniusource(), 0, videoDataEntity.getScene().getTitle());
        ixroNexVideoView.startPlayLogic();
        ImageUtils.dispaly(videoDataEntity.getScene().getImg(), ixroNexVideoView.thumbImageView);
    }


    @Override
    public void showData(VideoDataEntity entity) {

        imageViewLoad.setVisibility(View.GONE);
        linearLayoutVideo.setVisibility(View.VISIBLE);
        // firstLoad is taken before the field is overwritten; later showData calls, such as the
        // refetch on each resume, rebuild the views without restarting playback.
        boolean firstLoad = videoDataEntity == null;
        videoDataEntity = entity;

        if (firstLoad) {
            initPlayer();
        }
        textviewTitle.setText(entity.getScene().getTitle());
        textviewSubtitle.setText(entity.getScene().getSubTitle());
        textViewDate.setText(entity.getScene().getCreated());
        VideoDataEntity.Author author = entity.getScene().getAuthor();
        ImageUtils.load(imageviewUserRelatedAvatar, author.getHeadimgurl());
        // The login state is read when showData runs. A user who logs in gets the user-page
        // handler on the next refetch.
        if (!MemberManger.getInstance().hasLogin()) {
            imageviewUserRelatedAvatar.setOnClickListener(v -> MemberManger.getInstance().active());
        } else {
            imageviewUserRelatedAvatar.setOnClickListener(v -> UserPagerActivity.luach(v.getContext(), entity.getScene().getAuthor().getId() + ""));
        }


        // The adapter is rebuilt from the scene's current tag list on every load.
        flowlayoutTag.setAdapter(new TagAdapter<VideoDataEntity.Tags>(videoDataEntity.getScene().getTags()) {
            @Override
            public View getView(FlowLayout parent, int position, VideoDataEntity.Tags tags) {
                TextView textViewTag = (TextView) getLayoutInflater().inflate(R.layout.item_view_tags_text, parent, false);
                textViewTag.setText(tags.getName());
                return textViewTag;
            }
        });

        flowlayoutTag.setOnTagClickListener((view, position, parent) -> {
            // Looks up the tag by position in the latest videoDataEntity and opens the search
            // screen with its name and id.
            VideoDataEntity.Tags tags = videoDataEntity.getScene().getTags().get(position);
            SearchActivity.luach(view.getContext(), tags.getName(), tags.getId());
            return true;
        });

        textViewUserName.setText(author.getNickname());
        textViewReleaseNumber.setText("发布 " + author.getPublishCount());
        textViewFollowers.setText("粉丝 " + author.getFollowCount());

        // A new adapter is made on each load, so refetched related items replace the old list
        // instead of being added to it.
        CommonListAdapter commonListAdapter = new CommonListAdapter() ;
        commonListAdapter.addList(DataUtils.covertv4(entity.getRelatedList()));
        // The related heading is hidden when the list is empty.
        if(entity.getRelatedList().size()==0){
            textViewRelate.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(commonListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // With auto-measure on and nested scrolling off, the list inside the NestedScrollView lays
        // out all its rows and scrolls with the page.
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Server counts overwrite any local changes to commentcnt and favcnt on each load.
        commentcnt = entity.getScene().getCommentcnt();
        textViewComment.setText(commentcnt + "");
        favcnt = entity.getScene().getFavoritecount();
        Log.d("ssss","收藏数"+entity.getScene().getFavoritecount());
        textViewFav.setText(favcnt + "");
    }


    @Override
    public void showError(String msg) {
        snackbarMessage(msg);
    }

    /**
     * Returns the view's bottom margin, or 0 when its layout params carry no margins.
     */
    private int getMarginBottom(View v) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        int marginBottom = 0;

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }

        return marginBottom;
    }

    private void share() {
        if (videoDataEntity == null) {
            return;
        }
        // Moves the bar down by its height plus its bottom margin so it leaves the screen
        // completely; for example, a height of 56 and a margin of 8 give a shift of 64 px.
        relativeLayoutScrollaware.animate()
                .translationY(relativeLayoutScrollaware.getHeight() + getMarginBottom(relativeLayoutScrollaware))
                .setInterpolator(new AccelerateInterpolator(2))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ShareDataEntity shareDataEntity = new ShareDataEntity();
                        shareDataEntity.setTitle(videoDataEntity.getScene().getTitle());
                        shareDataEntity.setContent(videoDataEntity.getScene().getSubTitle());
                        // The image address is the image base, then the scene's image key, then a
                        // fixed size suffix.
                        shareDataEntity.setImage(AppConstant.IMAGE_RES + videoDataEntity.getScene().getImg() + "/sw120h120");
                        shareDataEntity.setUrl("http://m.web-site.example/scene/" + videoDataEntity.getScene().getId());
                        ShareDialog.show(VideoDetailActivity.this, shareDataEntity);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
    }

    private void setViewCollectiond(){

        // In the collected state, a tap lowers the count shown, for example from 10 to 9, and asks
        // the presenter to remove the favorite. The icon stays unchanged until
        // refreshCollectionState runs again.
        mFloatingActionButtonFav.setImageResource(R.mipmap.ic_star_white);
        mFloatingActionButtonFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favcnt--;
                textViewFav.setText(favcnt+"");
                videoDetailPresenter.removeFavorite();
            }
        });
    }

    /**
     * Only resets the icon; the caller sets the click handler.
     */
    private void setViewUnCollectiond(){
        mFloatingActionButtonFav.setImageResource(R.mipmap.ic_collect_black);
    }


    @Override
    public void refreshCollectionState(boolean hasCollection) {
        Log.d("ssss", "========  " + hasCollection);

        // Logged-out users get the login prompt from both the forward and the favorite buttons,
        // whatever hasCollection says.
        if (!MemberManger.getInstance().hasLogin()) {
            setViewUnCollectiond();
            mFloatingActionButtonForward.setOnClickListener(v -> MemberManger.getInstance().active());
            mFloatingActionButtonFav.setOnClickListener(v -> MemberManger.getInstance().active());
            return;
        }
        mFloatingActionButtonForward.setOnClickListener(v -> share());
            if (hasCollection) {
                Log.d("ssss", "收藏");
                setViewCollectiond();
            } else {
                Log.d("ssss", "取消收藏");
                setViewUnCollectiond();
                // In the uncollected state, a tap raises the count shown, for example from 10 to
                // 11, before the presenter's add request completes.
                mFloatingActionButtonFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        favcnt++;
                        textViewFav.setText(favcnt+"");
                        videoDetailPresenter.addFavorite();
                    }
                });
        }
    }

    private void setViewUnFollowed(){
        buttonFollow.setText("关注");
        buttonFollow.setTextColor(0xFF000000);
        buttonFollow.setBackgroundResource(R.drawable.bg_round_unfollowed_button);
        // The toast is shown right after the request is sent, without waiting for its result.
        buttonFollow.setOnClickListener(v -> {
            videoDetailPresenter.addFollow(videoDataEntity.getScene().getAuthor().getId());
            Toast.makeText(VideoDetailActivity.this,"关注成功",Toast.LENGTH_SHORT).show();
        });
    }

    private void setViewFollowed(){
        buttonFollow.setText("已关注");
        buttonFollow.setTextColor(Color.WHITE);
        buttonFollow.setBackgroundResource(R.drawable.bg_round_followed_button);
        // As with following, the toast is shown before any result of the unfollow request.
        buttonFollow.setOnClickListener(v -> {
            videoDetailPresenter.removeFollow(videoDataEntity.getScene().getAuthor().getId());
            Toast.makeText(VideoDetailActivity.this,"取消关注",Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void refreshFollowState(boolean hasFollow) {
        if (!MemberManger.getInstance().hasLogin()) {
            // setViewUnFollowed sets its own listener first, so the login-prompt listener has to
            // be set after it to replace it.
            setViewUnFollowed();
            buttonFollow.setOnClickListener(v -> MemberManger.getInstance().active());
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
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Subscribe
    public void onAdViewEvent(AdViewEvent event) {
        // Only the event's video tag decides the flag, and each new event overwrites the previous
        // value.
        if (event.isVideoTag()) {
            viedoFlag = true;
        } else {
            viedoFlag = false;
        }
    }
}
