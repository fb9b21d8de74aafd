/*
 * Shows one movie's detail screen: a header with poster, title, duration, rating, cast, synopsis
 * and trailers, then a paged list of comments below it. The launcher methods pass the movie id in
 * the intent. onCreate binds views, attaches the presenter and builds the header, and every
 * onResume calls the presenter's showData and refresh with that id. The presenter reports back
 * through the view callbacks: showMovieData fills the header, showFreshData and showMoreData fill
 * the comment list, and refreshState reflects "xiangkan"/"kanguo" toggles. The header holds the
 * last loaded movie entity, which the share dialog and the click handlers read later.
 */
package com.ixronex.app.view.moviemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.MovieCommentListDataEntity;
import com.ixronex.app.model.entity.MovieDetail4Entity;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.membermodule.WriteMovieCommentActivity;
import com.ixronex.app.view.moviemodule.adapter.MovieDetailItemAdapter;
import com.ixronex.app.view.moviemodule.adapter.TrailersAdapter;
import com.ixronex.app.view.moviemodule.mvp.MovieDetailPresenter;
import com.ixronex.app.view.moviemodule.mvp.MovieDetailView;
import com.ixronex.app.widget.ShareDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as both the activity and the MovieDetailView that its MovieDetailPresenter calls back into;
 * the generic parameters tie this view type to that presenter type.
 */
public class MovieDetailActivity extends BaseMvpActivity<MovieDetailView, MovieDetailPresenter> implements MovieDetailView {

    /**
     * Found in the inflated header by creatHeader, not in the activity layout, so it stays null
     * until creatHeader has run.
     */
    private ImageView imageViewBack;

    private ImageView imageViewShare;

    @BindView(R.id.textView_moviedetail_buy)
    TextView textViewButtonBuy;

    /**
     * Intent extra key for the movie id; both luach overloads write it and onCreate reads it.
     */
    private static final String INTENT_ARG = "movieid";
    /**
     * Intent extra key for the boolean set only by the three-argument luach; onCreate reads it
     * with a default of false.
     */
    private static final String INTENT_FROM_MLINK = "isfrommlink";
    /**
     * Set once in onCreate from the intent and reused for every presenter call, comment launch and
     * cinema selection.
     */
    private String movieId;
    /**
     * Movie logo URL kept from showMovieData so the enlarge-image click can add its own size
     * suffix later.
     */
    private String imgUrl;//图片地址
    private MovieDetailPresenter movieDetailPresenter;
    /**
     * Page counter for comments: showFreshData resets it to 1 and showMoreData adds one, and
     * onLoadMore sends its current value to the presenter.
     */
    private int currentPager = 1;


    private boolean isFromMlink;//是否来自mlink

    private SimpleDraweeView simpleDraweeViewPoster;
    private TextView textViewDuration;
    private TextView textViewName;
    private TextView textViewEnglishName;
    private TextView textViewType;
    private TextView textViewTime;
    private TextView textViewIntroduction;
    private TextView textViewRelate;
    private TextView textViewWrite;
    private SimpleDraweeView simpleDraweeViewMovie;
    private TextView textViewCount;
    private TextView textViewPoint;
    private TextView tvBarTitle;
    private ImageView ivTransparent,ivShouqi;
    private ImageView ivShowall;
    /**
     * Movie id copied from the entity in showMovieData.
     */
    private int id;
    private TextView tvDirector,tvCharacter;

    /**
     * Clickable area that toggles the cast line between one line and up to 20 lines; its listener
     * is swapped by showMoreActor and showLessActor.
     */
    private View viewActor;

    private ImageView ivActorArror,ivActorArrorUp;

    private LinearLayout llXk,llKg;

    private ImageView ivXk,ivKg;
    private TextView tvXkCount;

    /**
     * Initialised but not read or written anywhere in this class.
     */
    private List<BaseCellEntity> newDataList = new ArrayList<>();//基本数据集
    private MovieDetailItemAdapter movieDetailItemAdapter;
    /**
     * Taken once from the singleton getInstance when the activity is constructed.
     */
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Base poster height of 180dp in pixels, set in showMovieData; the blurred poster is resized
     * to this plus the measured height of the cast text.
     */
    private int height;

    private TrailersAdapter trailersAdapter;
    private RelativeLayout rlTrailers;
    private RecyclerView rlvTrailers;
    private TextView tvAll;


    /**
     * Last entity delivered by the presenter; it stays null until showMovieData runs, and
     * showShareDialog checks it for that reason.
     */
    private MovieDetail4Entity movieDetailEntity;

    @BindView(R.id.imageView_bg)
    ImageView imageViewBg;

    /**
     * Not assigned or read in this class.
     */
    private String time;

    /**
     * 来自其他界面的跳转
     *
     * @param context
     * @param movieid
     */
    public static void luach(Context context, String movieid) {
        // Starts the screen with only the movie id, so isFromMlink falls back to false when
        // onCreate reads it.
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra(INTENT_ARG, movieid);
        context.startActivity(intent);
    }

    /**
     * 来自mlink的跳转
     *
     * @param context
     * @param movieid
     */
    public static void luach(Context context, String movieid, boolean isFromMlink) {
        // Same as the two-argument form, but also stores the flag read back into isFromMlink.
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra(INTENT_ARG, movieid);
        intent.putExtra(INTENT_FROM_MLINK, isFromMlink);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        // Paints the status bar white through StatusBarUtil; the base activity class decides when
        // this hook runs.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moviedetail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);//添加activity进出时右进右出动画
        // Binding must happen before initViews, because initViews uses mRecyclerView and the list
        // uses textViewButtonBuy and imageViewBg.
        ButterKnife.bind(this);
        // Creates the presenter only if none exists yet, then registers it with the base class and
        // attaches this view before any presenter call is made in onResume.
        if (movieDetailPresenter == null) {
            movieDetailPresenter = createPresenter();
        }
        setPresenter(movieDetailPresenter);
        movieDetailPresenter.attachView(this);
        // A null id here is passed unchanged to every later presenter call.
        movieId = getIntent().getStringExtra(INTENT_ARG);

        //来自mlink的跳转
        isFromMlink = getIntent().getBooleanExtra(INTENT_FROM_MLINK, false);
        // Runs last so the presenter and the id are ready before the list listeners can fire.
        initViews();
    }


    @Override
    protected void initViews() {

        // Pull-to-refresh and load-more are both turned off; the listener below only forwards
        // load-more requests with the current page number.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        //设置加载动画
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                movieDetailPresenter.loadMore(movieId, currentPager);
            }
        });
        // The header must be built first: it assigns imageViewBack and imageViewShare, which get
        // their listeners a few lines below.
        View view = creatHeader(mRecyclerView);
        mRecyclerView.addHeaderView(view);//创建头部
        movieDetailItemAdapter = new MovieDetailItemAdapter(this);
        mRecyclerView.setAdapter(movieDetailItemAdapter);

        imageViewBack.setOnClickListener(v -> onBackPressed());

        // showShareDialog does nothing until showMovieData has stored the entity.
        imageViewShare.setOnClickListener(v -> showShareDialog());
        // These four views come from the activity layout through findViewById, unlike the header
        // views, which come from the inflated header view.
        llXk = (LinearLayout) findViewById(R.id.ll_xk);
        llKg = (LinearLayout) findViewById(R.id.ll_kg);
        ivXk = (ImageView) findViewById(R.id.iv_xk);
        ivKg = (ImageView) findViewById(R.id.iv_kg);
    }

    /**
     * 创建列表头部并绑定头部控件
     *
     * @param recyclerView
     * @return
     */
    private View creatHeader(XRecyclerView recyclerView) {

        // Sets a vertical LinearLayoutManager on the list as a side effect, so the header and
        // comment rows stack vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Inflated with the list as parent but attachToRoot false, so the list's layout params
        // apply; the caller adds the view as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_moviedetail_info, recyclerView, false);

        imageViewBack = (ImageView) headerView.findViewById(R.id.imageView_back);

        tvBarTitle = (TextView) headerView.findViewById(R.id.tv_bar_title);
        imageViewShare = (ImageView) headerView.findViewById(R.id.imageView_share);

        simpleDraweeViewPoster = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_moviedetail_poster);
        textViewDuration = (TextView) headerView.findViewById(R.id.textView_moviedetail_duration);
        textViewName = (TextView) headerView.findViewById(R.id.textView_moviedetail_name);
        textViewEnglishName = (TextView) headerView.findViewById(R.id.textView_moviedetail_englishname);
        textViewType = (TextView) headerView.findViewById(R.id.textView_moviedetail_type);
        textViewTime = (TextView) headerView.findViewById(R.id.textView_moviedetail_time);
        textViewCount = (TextView) headerView.findViewById(R.id.textView_moviedetail_count);
        textViewPoint = (TextView) headerView.findViewById(R.id.textView_moviedetail_point);
        textViewIntroduction = (TextView) headerView.findViewById(R.id.textView_moviedetail_introduction);
        ivShowall = (ImageView) headerView.findViewById(R.id.iv_showall);
        simpleDraweeViewMovie = (SimpleDraweeView) headerView.findViewById(R.id.simpleDraweeView_movie);
        textViewRelate = (TextView) headerView.findViewById(R.id.textView_relate);
        textViewWrite = (TextView) headerView.findViewById(R.id.textView_write);

        ivTransparent = (ImageView) headerView.findViewById(R.id.iv_transparent);
        ivShouqi = (ImageView) headerView.findViewById(R.id.iv_shouqi);
        tvDirector = (TextView) headerView.findViewById(R.id.textview_director);
        tvCharacter = (TextView) headerView.findViewById(R.id.textview_main_character);
        viewActor = (View) headerView.findViewById(R.id.view_actor);
        ivActorArror = (ImageView) headerView.findViewById(R.id.iv_actor_arror);
        ivActorArrorUp = (ImageView) headerView.findViewById(R.id.iv_actor_arror_up);
        tvXkCount = (TextView) headerView.findViewById(R.id.tv_xk_count);

        rlTrailers = (RelativeLayout) headerView.findViewById(R.id.rl_trailers);
        rlvTrailers = (RecyclerView) headerView.findViewById(R.id.rlv_trailers);
        tvAll = (TextView) headerView.findViewById(R.id.tv_all);
        return headerView;
    }

    /**
     * Called from onCreate only when movieDetailPresenter is still null.
     */
    @Override
    public MovieDetailPresenter createPresenter() {
        return new MovieDetailPresenter();
    }

    /**
     * Fills every header view from one entity and wires the buy, enlarge-image, comment and
     * trailer handlers; it reads getMovie() repeatedly and never checks it for null.
     */
    @Override
    public void showMovieData(MovieDetail4Entity movieDetailEntity) {
        this.movieDetailEntity = movieDetailEntity;
        id = movieDetailEntity.getMovie().getId();
        // The buy button is restyled and given a listener only when buying is allowed; otherwise
        // it keeps its layout appearance and gets no listener here. Utils.isFastClick gates
        // repeated taps before SelectCinemaActivity opens.
        if (movieDetailEntity.getMovie().isCanbuy()) {
            //可以购买
            textViewButtonBuy.setBackgroundResource(R.color.red_status_bar);
            textViewButtonBuy.setTextColor(getResources().getColor(R.color.white));
            textViewButtonBuy.setOnClickListener(v -> {
                if (Utils.isFastClick(v)) {
                    SelectCinemaActivity.luach(MovieDetailActivity.this, movieDetailEntity.getMovie().getName(), movieId);
                }
            });
        }


        imgUrl  = movieDetailEntity.getMovie().getLogo();
        // An empty logo, or a logo equal to the fixed default-image address, loads an empty URL
        // and adds no click handler; any other logo loads with the suffix "_300x300.jpg" and a tap
        // opens BigSimpleViewActivity with the same base URL plus "_600x600.jpg".
        if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("https://mobileimg.gewara.com/w96h128/img/default_movie.png")) {
            ImageUtils.load(simpleDraweeViewMovie, "");
        }else {
            ImageUtils.load(simpleDraweeViewMovie, movieDetailEntity.getMovie().getLogo()+"_300x300.jpg");
            simpleDraweeViewMovie.setOnClickListener(v->{
                Intent intent = new Intent(MovieDetailActivity.this,BigSimpleViewActivity.class);
                intent.putExtra("img_url",imgUrl+"_600x600.jpg");
                startActivity(intent);
            });
        }

        // Sets both icons and stores their boolean states as view tags before the click listeners
        // can read those tags.
        showXiangkanKanguoState(movieDetailEntity.getMovie().getId(), movieDetailEntity.getMovie().isIsxiangkan(), movieDetailEntity.getMovie().isIskanguo());

        // The count text set here is the number refreshState later parses, adds to or subtracts
        // from.
        tvXkCount.setText(String.valueOf(movieDetailEntity.getMovie().getXiangkancnt()));

        String duration;

        //duration + "/" + showmark
        if (!TextUtils.isEmpty(movieDetailEntity.getMovie().getDuration()) && !TextUtils.isEmpty(movieDetailEntity.getMovie().getShowmark())) {
            duration = movieDetailEntity.getMovie().getDuration().replace("分钟", "");
            textViewDuration.setText(movieDetailEntity.getMovie().getState() + "/" + Integer.parseInt(duration) / 60 + "小时"
                    + Integer.parseInt(duration) % 60 + "分" + "/" + movieDetailEntity.getMovie().getShowmark());
        } else if (TextUtils.isEmpty(movieDetailEntity.getMovie().getDuration()) && !TextUtils.isEmpty(movieDetailEntity.getMovie().getShowmark())) {
            textViewDuration.setText(movieDetailEntity.getMovie().getState() + "/" + "暂无" + "/" + movieDetailEntity.getMovie().getShowmark());
        } else if (!TextUtils.isEmpty(movieDetailEntity.getMovie().getDuration()) && TextUtils.isEmpty(movieDetailEntity.getMovie().getShowmark())) {
            duration = movieDetailEntity.getMovie().getDuration().replace("分钟", "");
            textViewDuration.setText(movieDetailEntity.getMovie().getState() + "/" + Integer.parseInt(duration) / 60 + "小时"
                    + Integer.parseInt(duration) % 60 + "分");
        } else {
            textViewDuration.setText(movieDetailEntity.getMovie().getState() + "/" + "暂无");
        }

        // Names longer than 8 characters keep their first 8 plus "..." in both the bar title and
        // the header name; for example a 10-character name shows 8 characters and the ellipsis.
        if (movieDetailEntity.getMovie().getName().length() > 8) {
            tvBarTitle.setText(movieDetailEntity.getMovie().getName().substring(0, 8) + "...");
            textViewName.setText(movieDetailEntity.getMovie().getName().substring(0, 8) + "...");
        } else {
            tvBarTitle.setText(movieDetailEntity.getMovie().getName());
            textViewName.setText(movieDetailEntity.getMovie().getName());
        }

        String englishname = movieDetailEntity.getMovie().getEnglishname();
        if (englishname != null) {
            // The English name is cut to 20 characters plus "..." when longer; null becomes empty
            // text.
            if (englishname.length() > 20) {
                textViewEnglishName.setText(englishname.substring(0, 20) + "...");
            } else {
                textViewEnglishName.setText(englishname);
            }
        } else {
            textViewEnglishName.setText("");
        }
        
        if (!TextUtils.isEmpty(movieDetailEntity.getMovie().getType())) {
            // Commas in the genre list become vertical bars, so "a,b" shows as "a|b"; an empty
            // type leaves the view unchanged.
            textViewType.setText(movieDetailEntity.getMovie().getType().replace(",", "|"));
        }
        if (!TextUtils.isEmpty(movieDetailEntity.getMovie().getPlaydate())) {
            String playdate = movieDetailEntity.getMovie().getPlaydate();
            textViewTime.setText(DateUtil.parseYearHourMin(playdate) + " 上映");
        } else {
            textViewTime.setText("暂无");
        }
        String rating = movieDetailEntity.getMovie().getRating();
        if (TextUtils.isEmpty(rating)) {
            textViewCount.setVisibility(View.GONE);
            textViewPoint.setVisibility(View.GONE);
        } else {
            // Splits the rating on the literal dot so the integer part and the fractional digits
            // can go into two views. "8.5" shows "8." and "5". "9" has no dot and shows "9." and
            // "0". An empty rating hides both views.
            String[] s = rating.split("\\.");
            textViewCount.setText(s[0] + ".");
            textViewPoint.setText(s.length > 1 ? s[1] : "0");
        }

        String director = movieDetailEntity.getMovie().getDirector();
        if (TextUtils.isEmpty(director)) {
            tvDirector.setText("导演: 暂无");
        } else {
            tvDirector.setText("导演: " + movieDetailEntity.getMovie().getDirector());
        }

        String actors = movieDetailEntity.getMovie().getActors();
        if (TextUtils.isEmpty(actors)) {
            tvCharacter.setText("主演: 暂无");
        } else {
            tvCharacter.setText("主演: " + movieDetailEntity.getMovie().getActors());
        }

        // With no synopsis, the expand and collapse controls and the fade overlay are hidden, so
        // there is nothing to unfold.
        if (!TextUtils.isEmpty(movieDetailEntity.getMovie().getContent())) {
            String introduction = movieDetailEntity.getMovie().getContent();
            textViewIntroduction.setText(introduction);
        } else {
            //没有数据 则视图消失
            ivShowall.setVisibility(View.GONE);
            ivTransparent.setVisibility(View.GONE);
            ivShouqi.setVisibility(View.GONE);
        }

        textViewWrite.setOnClickListener(v -> WriteMovieCommentActivity.luach(MovieDetailActivity.this, movieId));




        // Converted once here; all three poster resize calls add the cast text height to this
        // value.
        height = ScreenUtils.dip2px(this, 180);

        // Runs through post after setText, so the line count is read once the cast text has been
        // laid out. If it spans more than one line, it is cut to one line with an end ellipsis,
        // the down arrow is shown and the expand listener is installed.
        post(() -> {
            if (tvCharacter.getLineCount() > 1) {
                tvCharacter.setMaxLines(1);
                tvCharacter.setEllipsize(TextUtils.TruncateAt.END);
                ivActorArror.setVisibility(View.VISIBLE);
                showMoreActor();
            }


            // A second post runs after the one-line limit has been applied, so the measured height
            // reflects the collapsed text. The poster is sized to screen width by 180dp plus that
            // height. It loads a local placeholder when the logo is empty, or else the blurred
            // "_400x400.jpg" logo.
            post(() -> {
                Log.d("moviedetial", tvCharacter.getMeasuredHeight() + "    begin   ");

                ResizeOptions resizeOptions = new ResizeOptions(ScreenUtils.getScreenWidth(), height + tvCharacter.getMeasuredHeight());

                if (TextUtils.isEmpty(movieDetailEntity.getMovie().getLogo())) {

                    ImageUtils.loadFromRes(simpleDraweeViewPoster, R.mipmap.bg_moviedetail_headlogo, resizeOptions);

                } else {
                    ImageUtils.showUrlBlur(simpleDraweeViewPoster, movieDetailEntity.getMovie().getLogo() + "_400x400.jpg", 1, 50, resizeOptions);
                }
            });
        });

        // A fresh horizontal adapter is created on every showMovieData call, so each resume
        // replaces the trailer list and does not add to it.
        rlvTrailers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        trailersAdapter = new TrailersAdapter(this);
        rlvTrailers.setAdapter(trailersAdapter);

        // Trailer URLs arrive as one comma-separated string; when it is empty the whole trailer
        // section is hidden.
        if (!TextUtils.isEmpty(movieDetailEntity.getMovie().getTrailers())) {
            String trailersUrl = movieDetailEntity.getMovie().getTrailers();
            ArrayList<String> array = analysisUrl(trailersUrl);
            trailersAdapter.refresh(array);
        } else {
            rlTrailers.setVisibility(View.GONE);
        }

        // Reads the entity again when tapped and splits the trailers again; it does nothing when
        // the movie has no trailers.
        tvAll.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(movieDetailEntity.getMovie().getTrailers())) {
                String trailersUrl = movieDetailEntity.getMovie().getTrailers();
                String movieName = movieDetailEntity.getMovie().getName();
                MovieTrailersActivity.luach(MovieDetailActivity.this, movieName, analysisUrl(trailersUrl));
            }
        });


    }

    /**
     * Splits on commas and copies the parts into a mutable list sized to their count; "u1,u2"
     * gives [u1, u2]. String.split drops trailing empty parts, so "u1," gives [u1].
     */
    private ArrayList<String> analysisUrl(String trailersUrl) {
        String[] split = trailersUrl.split(",");
        ArrayList<String> resultList = new ArrayList<>(split.length);
        Collections.addAll(resultList, split);
        return resultList;
    }

    /**
     * Any action other than "xiangkan" is treated as "kanguo". The new state is stored as the
     * icon's tag, so the next tap on that row calls the opposite presenter method.
     */
    @Override
    public void refreshState(String action, boolean state) {
        if (action.equals("xiangkan")) {
            ivXk.setTag(state);
            ivXk.setBackgroundResource(state ? R.mipmap.icon_xk_select : R.mipmap.icon_xk_unselect);
            // The want-to-see count is parsed back from the displayed text and moved by one. For
            // example "12" becomes "13" when the state turns on and "11" when it turns off, so the
            // text must remain a plain integer.
            String xkCount = tvXkCount.getText().toString();
            int count = Integer.valueOf(xkCount);
            tvXkCount.setText(String.valueOf(state ? count + 1 : count - 1));
        } else {
            ivKg.setTag(state);
            ivKg.setBackgroundResource(state ? R.mipmap.icon_kg_select : R.mipmap.icon_kg_unselect);
        }
    }

    /**
     * 显示想看和看过状态并设置点击事件
     */
    private void showXiangkanKanguoState(int id, boolean isxiangkan, boolean iskanguo) {
        // Icons and tags start from the server flags; each click unboxes the Boolean tag, so both
        // tags must be set before the listeners run, as they are here.
        ivXk.setBackgroundResource(isxiangkan ? R.mipmap.icon_xk_select : R.mipmap.icon_xk_unselect);
        ivXk.setTag(isxiangkan);
        ivKg.setBackgroundResource(iskanguo ? R.mipmap.icon_kg_select : R.mipmap.icon_kg_unselect);
        ivKg.setTag(iskanguo);
        // Captures the movie id at setup time. A row whose state is on calls delAttention and one
        // whose state is off calls addAttention; the displayed state only changes when
        // refreshState is called back.
        llXk.setOnClickListener(v -> {
            if ((boolean) ivXk.getTag()) {
                movieDetailPresenter.delAttention(id, "xiangkan");
            } else {
                movieDetailPresenter.addAttention(id, "xiangkan");
            }

        });
        llKg.setOnClickListener(v -> {
            if ((boolean) ivKg.getTag()) {
                movieDetailPresenter.delAttention(id, "kanguo");
            } else {
                movieDetailPresenter.addAttention(id, "kanguo");
            }

        });
    }

    @Override
    public void showError(String msg) {
        // Shows any presenter error message as a long toast.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces the comment list with the first page and resets paging. The next page is allowed
     * only while the pagination's isNext is true.
     */
    @Override
    public void showFreshData(MovieCommentListDataEntity movieCommentListDataEntity) {
        currentPager = 1;
        movieDetailItemAdapter.refresh(movieCommentListDataEntity.getMoviecomment_list());
        boolean isNoMoreData = !movieCommentListDataEntity.getPagination().isNext();
        mRecyclerView.setIsnomore(isNoMoreData);
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Adds the page to the end of the list and moves the page counter forward, so the next
     * onLoadMore asks for the following page. For example, after the first page currentPager is 1
     * and becomes 2 here.
     */
    @Override
    public void showMoreData(MovieCommentListDataEntity movieCommentListDataEntity) {
        currentPager++;
        movieDetailItemAdapter.addData(movieCommentListDataEntity.getMoviecomment_list());
        boolean isNoMoreData = !movieCommentListDataEntity.getPagination().isNext();
        mRecyclerView.setIsnomore(isNoMoreData);
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Only defers to the default behaviour; the back arrow in the header also calls this.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Calls both presenter methods again on every resume, so coming back from another screen, such
     * as the comment writer, reloads the header and resets the comment list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        movieDetailPresenter.showData(movieId);
        movieDetailPresenter.refresh(movieId);
    }

    /**
     * 显示分享面板
     */
    private void showShareDialog() {

        // The share button may be tapped before any data has loaded; without the entity there is
        // nothing to share, so it returns.
        if (movieDetailEntity == null) {
            return;
        }
        LogTools.d("MovieDetailActivityTAG", "(movieDetailEntity.getMovie().getName()=" + movieDetailEntity.getMovie().getName());
        LogTools.d("MovieDetailActivityTAG", "movieDetailEntity.getMovie().getContent()=" + movieDetailEntity.getMovie().getContent());
        LogTools.d("MovieDetailActivityTAG", "movieDetailEntity.getMovie().getLogo()=" + movieDetailEntity.getMovie().getLogo());
        LogTools.d("MovieDetailActivityTAG", "movieDetailEntity.getMovie().getLogo()=" + movieDetailEntity.getMovie().getHeadlogo());
        LogTools.d("MovieDetailActivityTAG", " movieDetailEntity.getMovie().getId()=" + movieDetailEntity.getMovie().getId());

        // The title, content and header image come from the loaded movie, and the share path puts
        // the numeric movie id into the "movieid" query parameter.
        ShareDataEntity shareDataEntity = new ShareDataEntity();
        shareDataEntity.setTitle(movieDetailEntity.getMovie().getName());
        shareDataEntity.setContent(movieDetailEntity.getMovie().getContent());
        shareDataEntity.setImage(movieDetailEntity.getMovie().getHeadlogo());//图片用详情的banner图
        shareDataEntity.setPath("pages/movieDetail/movieDetail?movieid=" + movieDetailEntity.getMovie().getId());

        ShareDialog.show(this, shareDataEntity);
    }

    /**
     * Installs the expand handler. A tap allows up to 20 cast lines, swaps the arrows, re-sizes
     * the poster after layout using the taller text, then calls showLessActor so the next tap
     * collapses.
     */
    private void showMoreActor() {
        viewActor.setOnClickListener(v->{
            tvCharacter.setMaxLines(20);
            ivActorArror.setVisibility(View.INVISIBLE);
            ivActorArrorUp.setVisibility(View.VISIBLE);

            // Deferred so the measured height read here is taken after the new line limit has been
            // applied; the poster load matches the one in showMovieData.
            post(() -> {
                Log.d("moviedetial", tvCharacter.getMeasuredHeight() + "    展开   ");
                ResizeOptions resizeOptions = new ResizeOptions(ScreenUtils.getScreenWidth(), height + tvCharacter.getMeasuredHeight());
                if (TextUtils.isEmpty(movieDetailEntity.getMovie().getLogo())) {
                    ImageUtils.loadFromRes(simpleDraweeViewPoster, R.mipmap.bg_moviedetail_headlogo, resizeOptions);
                } else {
                    ImageUtils.showUrlBlur(simpleDraweeViewPoster, movieDetailEntity.getMovie().getLogo() + "_400x400.jpg", 1, 50, resizeOptions);
                }
            });


            showLessActor();
        });
    }

    /**
     * The mirror of showMoreActor: a tap returns the cast to one line, shows the down arrow,
     * re-sizes the poster to the shorter text, and installs the expand handler again, so each tap
     * toggles between the two states.
     */
    private void showLessActor() {
        viewActor.setOnClickListener(v->{
            tvCharacter.setMaxLines(1);
            ivActorArror.setVisibility(View.VISIBLE);
            ivActorArrorUp.setVisibility(View.GONE);

            post(() -> {
                Log.d("moviedetial", tvCharacter.getMeasuredHeight() + "    收起   ");
                ResizeOptions resizeOptions = new ResizeOptions(ScreenUtils.getScreenWidth(), height + tvCharacter.getMeasuredHeight());
                if (TextUtils.isEmpty(movieDetailEntity.getMovie().getLogo())) {
                    ImageUtils.loadFromRes(simpleDraweeViewPoster, R.mipmap.bg_moviedetail_headlogo, resizeOptions);
                } else {
                    ImageUtils.showUrlBlur(simpleDraweeViewPoster, movieDetailEntity.getMovie().getLogo() + "_400x400.jpg", 1, 50, resizeOptions);
                }
            });

            showMoreActor();
        });
    }

}
