/*
 * Shows one cinema's page: its name and address, a snapping horizontal carousel of the movies it
 * plays, the play dates for the chosen movie, that movie's showtime list, and a favourite toggle.
 * Data moves in one chain through the presenter. initData asks for the cinema and its movies;
 * showMovie picks a movie and asks for its dates; showPaiPianDate picks the first date and asks
 * for showtimes; showRefreshData fills the list. Later choices arrive over EventBus: a settled
 * carousel posts SelectMovieEvent, which restarts the chain at the dates, and a PlayDateEvent
 * restarts it at the showtimes. The TAG counter marks the first pass, and loadTag holds back
 * showtime requests while the carousel is moving.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.CinemaDeatilEntity;
import com.ixronex.app.model.entity.MovieDateEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.MovieOrderListDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.moviemodule.adapter.MovieDateAdapter;
import com.ixronex.app.view.moviemodule.adapter.PaipanListAdapter;
import com.ixronex.app.view.moviemodule.adapter.SelectMovieAdapter;
import com.ixronex.app.view.moviemodule.event.PlayDateEvent;
import com.ixronex.app.view.moviemodule.event.SelectMovieEvent;
import com.ixronex.app.view.moviemodule.mvp.CinemaDetailPresenter;
import com.ixronex.app.view.moviemodule.mvp.CinemaDetailView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.ViewHelper;
import com.ixronex.app.widget.myXRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CinemaDetailActivity extends BaseMvpActivity<CinemaDetailView, CinemaDetailPresenter>
        implements CinemaDetailView {
    /**
     * Intent extra keys shared by the two luach overloads and onCreate; an extra an overload does
     * not set reads back as null for strings and false for booleans.
     */
    private static final String INTENT_CINEMAID = "cinemaid";
    private static final String INTENT_MOVIEID = "movieid";
    private static final String INTENT_COOLECT_ID = "collectid";
    private static final String INTENT_COOLECT_STATUS = "collectstatus";
    private static final String INTENT_FROM_MLINK = "isfrommlink";
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.imageView_back)
    ImageView ivBack;
    @BindView(R.id.empty_paipian)
    LinearLayout mEmptyView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.recyclerview)
    myXRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_msg)
    TextView tvEmptyMsg;
    /**
     * Created and attached in onCreate before initViews and initData run, since both call into it.
     */
    private CinemaDetailPresenter cinemaDetailPresenter;
    private PaipanListAdapter paipanListAdapter;
    private MovieDateAdapter movieDateAdapter;
    private RecyclerView mRecyclerViewPlayDate;
    private RecyclerView mDvSelectMovie;
    private SelectMovieAdapter selectMovieAdapter;
    private TextView tvCinemaName, tvMovieName;
    private TextView tvCinemaAddress;
    private String movieId;
    private String cinemaId;
    private String collectId;
    private boolean isFromMlink;
    private boolean collectStatus;
    private SimpleDraweeView mBlurView;
    private TextView tvLocation;
    private TextView tvStar1, tvStar2;
    private RelativeLayout relativeLayoutMovieMsg;
    private RelativeLayout relativeLayoutMovieGrally;
    private TextView textViewDurationAndActor;
    /**
     * Running time of the selected movie, passed with each showtime refresh so the list adapter
     * gets the current movie's length.
     */
    private String duration;
    private LinearLayout emptyMovieView;
    private String movieName;

    // 1 表示首次加载
    private int TAG = 1;
    private boolean loadTag; //外部滚动刷新数据防止，控制内部多次访问
    /*屏幕宽度*/
    private int mScreenWidth;
    private int mMinWidth;
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8f;
    private LinearSnapHelper linearSnapHelper;
    private List<String> dataDatelist;
    private View emptyView;
    /**
     * Filled only on the first showMovie pass: ids of the carousel movies up to and including the
     * requested one, or every id when there is no match, so index 0 always holds the first movie.
     */
    ArrayList<String> movieIds = new ArrayList<>();
    private View loadView;
    /**
     * Carousel index picked on the first pass; it stays in place afterwards and is reused to read
     * the duration on later showMovie calls.
     */
    private int selectMovieId;
    private List<MovieListDataEntity.Movielist> movielist;
    /**
     * Carousel index of the movie whose details are on screen, set by the first pass and by each
     * idle scroll that finds a fully visible card.
     */
    private int lastPosition;
    /**
     * Loading dialog built once in initViews and shown or hidden by the presenter through
     * showLoadingDialog and dismissLoadingDialog.
     */
    private Dialog dialog;

    /**
     * Opens the page from a favourites context: the collect id and status decide which star icon
     * refreshFav shows and which presenter call the star triggers.
     */
    public static void luach(Context context, String cinemaid,String movieid,String collectid,boolean collectstatus) {
        Intent intent = new Intent(context, CinemaDetailActivity.class);
        intent.putExtra(INTENT_CINEMAID, cinemaid);
        intent.putExtra(INTENT_MOVIEID, movieid);
        intent.putExtra(INTENT_COOLECT_ID, collectid);
        intent.putExtra(INTENT_COOLECT_STATUS, collectstatus);
        context.startActivity(intent);
    }

    /**
     * Opens the page with a link flag in place of favourite data, so collectId starts null and
     * collectStatus false, showing the unfavourited star.
     */
    public static void luach(Context context, String cinemaid,String movieid,boolean isfrommlink) {
        Intent intent = new Intent(context, CinemaDetailActivity.class);
        intent.putExtra(INTENT_CINEMAID, cinemaid);
        intent.putExtra(INTENT_MOVIEID, movieid);
        intent.putExtra(INTENT_FROM_MLINK, isfrommlink);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Butter Knife must bind before initViews, and the intent extras must be read before it
        // too, because initViews calls refreshFav with collectStatus and collectId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinemadetail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);

        // The isRegistered check keeps a second register call off the bus; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        movieId = getIntent().getStringExtra(INTENT_MOVIEID);
        cinemaId = getIntent().getStringExtra(INTENT_CINEMAID);
        collectId = getIntent().getStringExtra(INTENT_COOLECT_ID);
        collectStatus = getIntent().getBooleanExtra(INTENT_COOLECT_STATUS, false);
        isFromMlink = getIntent().getBooleanExtra(INTENT_FROM_MLINK, false);
        cinemaDetailPresenter = createPresenter();
        setPresenter(cinemaDetailPresenter);
        // Attaching before initData matters because the first presenter requests may call back
        // into showMovie and showCinemaDetail.
        cinemaDetailPresenter.attachView(this);
        initViews();
        initData();
    }

    /**
     * Builds the image address from the movie logo plus a fixed size suffix and hands it to the
     * blur helper; movielist must already be filled and position inside it.
     */
    private void notifyBackgroundChange(int position) {
        Log.d("CinemaDetailActivity", "模糊处理");
        ImageUtils.showUrlBlur(mBlurView, movielist.get(position).getLogo() + "_500x500.jpg", 1, 50);
    }

    @Override
    protected void initViews() {
        // Starts true so that a date event arriving before any carousel scroll can load showtimes.
        loadTag = true;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example a 1080-pixel-wide screen gives 302.
        mMinWidth = (int) (mScreenWidth * 0.28f);
        dialog = DialogUtils.createMovieDialog(this);
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // Sets the star icon and its click action from the launch extras; presenter callbacks can
        // call refreshFav again to flip them.
        refreshFav(collectStatus, collectId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });

        // The header must be created before the date list and carousel adapters are set on the
        // next lines, because creatHeader is what assigns mRecyclerViewPlayDate and
        // mDvSelectMovie.
        loadView = ViewHelper.createLoadView(mRecyclerView);
        View header = creatHeader(mRecyclerView);
        mRecyclerView.addHeaderView(header);

        paipanListAdapter = new PaipanListAdapter(this);
        mRecyclerView.setAdapter(paipanListAdapter);
        emptyView = ViewHelper.createEmptyView(mRecyclerView, "暂无可购买的场次");
        movieDateAdapter = new MovieDateAdapter(getApplicationContext());
        mRecyclerViewPlayDate.setAdapter(movieDateAdapter);
        selectMovieAdapter = new SelectMovieAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDvSelectMovie.setLayoutManager(linearLayoutManager);
        mDvSelectMovie.setAdapter(selectMovieAdapter);


        // The snap helper settles a card in the middle after a fling, so the first completely
        // visible card read at idle is the one the user landed on.
        linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mDvSelectMovie);
        mDvSelectMovie.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only once scrolling stops does it read the settled card, refresh the movie
                // details and re-enable showtime loading; reading on every scroll frame would post
                // an event per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadTag = true;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // Uses the same position in movielist and the adapter, which holds because
                        // showMovie fills the adapter from the same list.
                        duration = movielist.get(pos).getDuration();
                        MovieListDataEntity.Movielist movielistEntity = selectMovieAdapter.getItem(pos);
                        // Received by onSelectMovieEvent below, which reloads dates only when the
                        // id differs from the presenter's current movie id.
                        EventBus.getDefault().post(new SelectMovieEvent(movielistEntity.getId()));
                        movieName = movielistEntity.getName().trim();
                        // Names longer than 12 characters are cut to 12 plus an ellipsis; a
                        // 15-character name shows its first 12 characters and "...".
                        if (movieName.length() > 12) {
                            tvMovieName.setText(movieName.substring(0, 12) + "...");
                        } else {
                            tvMovieName.setText(movieName);
                        }
                        paipanListAdapter.setMoveItem(movielistEntity);

                        if (!TextUtils.isEmpty(movielistEntity.getRating())) {
                            // The rating is split on the dot: "8.5" shows "8." and "5", while "9"
                            // has no dot and shows "9." and "0".
                            String[] rating = movielistEntity.getRating().split("\\.");
                            if (rating != null && rating.length != 0) {
                                tvStar1.setText(rating[0] + ".");
                                tvStar2.setText(rating.length > 1 ? rating[1] : "0");
                                tvStar1.setVisibility(View.VISIBLE);
                                tvStar2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvStar1.setVisibility(View.GONE);
                            tvStar2.setVisibility(View.GONE);
                        }
                        // Four cases by whether duration and showmark are present; a duration such
                        // as "125分钟" has its unit stripped, parses to 125, and shows as 2小时5分 (125
                        // / 60 = 2, 125 % 60 = 5). A missing duration shows the placeholder
                        // instead.
                        String durationTime = movielistEntity.getDuration();
                        if (!TextUtils.isEmpty(durationTime) && !TextUtils.isEmpty(movielistEntity.getShowmark())) {
                            durationTime = durationTime.replace("分钟", "");
                            textViewDurationAndActor.setText(movielistEntity.getState() + "|" + Integer.parseInt(durationTime) / 60 + "小时" + Integer.parseInt(durationTime) % 60 + "分|" + movielistEntity.getShowmark());
                        } else if (TextUtils.isEmpty(durationTime) && !TextUtils.isEmpty(movielistEntity.getShowmark())) {
                            textViewDurationAndActor.setText(movielistEntity.getState() + "|暂无|" + movielistEntity.getShowmark());
                        } else if (!TextUtils.isEmpty(durationTime) && TextUtils.isEmpty(movielistEntity.getShowmark())) {
                            durationTime = durationTime.replace("分钟", "");
                            textViewDurationAndActor.setText(movielistEntity.getState() + "|" + Integer.parseInt(durationTime) / 60 + "小时" + Integer.parseInt(durationTime) % 60 + "分");
                        } else {
                            textViewDurationAndActor.setText(movielistEntity.getState() + "|暂无");
                        }
                        lastPosition = pos;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement clears loadTag until the next idle state, so date events fired
                // mid-scroll do not start showtime requests.
                loadTag = false;
                //这里实现的是道具的缩放动画
                int childCount = recyclerView.getChildCount();
                Log.e("tag", "" + childCount);
                // Scales each visible card by how centred it is: percent is the smaller side gap
                // over the larger. On a 1080-pixel screen, a card from 300 to 780 has gaps of 300
                // and 300, so percent is 1 and scale 1.0. A card from 100 to 580 has gaps of 100
                // and 500, so percent is 0.2 and scale is 0.2 × 0.2 + 0.8 = 0.84.
                for (int i = 0; i < childCount; i++) {
                    CardView cardView = (CardView) recyclerView.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();
                    int left = cardView.getLeft();
                    int right = mScreenWidth - cardView.getRight();
                    float percent;
                    // A card past either screen edge gets a percent of 0 and so the minimum scale
                    // of 0.8.
                    if (left >= 0 && right >= 0) {
                        percent = Math.min(left, right) * 1.0f / Math.max(left, right);
                    } else {
                        percent = 0;
                    }
                    Log.e("tag", "percent = " + percent);
                    float f = Math.abs(percent) * (MAX_SCALE - MIN_SCALE) + MIN_SCALE;
                    cardView.setLayoutParams(layoutParams);
                    cardView.setScaleY(f);
                    cardView.setScaleX(f);
                }
            }
        });


        mDvSelectMovie.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Returning false leaves the fling to the snap helper; this listener only clears
                // loadTag.
                loadTag = false;
                return false;
            }
        });

    }


    /**
     * Each id is set on the presenter before its request, since the getters take no arguments and
     * read the stored ids.
     */
    private void initData() {
        cinemaDetailPresenter.setCinemaid(cinemaId);
        cinemaDetailPresenter.getCinemaDetail();
        cinemaDetailPresenter.setMovieid(movieId);
        cinemaDetailPresenter.getMovie();
    }

    /**
     * Inflates the header that sits above the showtime list and keeps references to its date list,
     * carousel, blurred background and movie and cinema text views; the date list gets a
     * horizontal layout here, and initViews gives it its adapter.
     */
    private View creatHeader(RecyclerView recyclerView) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_cinemadetail_head, recyclerView, false);
        mRecyclerViewPlayDate = (RecyclerView) (view.findViewById(R.id.recyclerview_play_date));
        mDvSelectMovie = (RecyclerView) (view.findViewById(R.id.dv_select_movie));
        mBlurView = ((SimpleDraweeView) view.findViewById(R.id.iv_movie_bg));
        tvMovieName = ((TextView) view.findViewById(R.id.textView_movie_name));
        tvStar1 = ((TextView) view.findViewById(R.id.textView_movie_star1));
        tvStar2 = ((TextView) view.findViewById(R.id.textView_movie_star2));
        tvCinemaName = ((TextView) view.findViewById(R.id.textView_cinema_name));
        tvCinemaAddress = ((TextView) view.findViewById(R.id.textView_cinema_address));
        tvLocation = ((TextView) view.findViewById(R.id.tv_location));
        relativeLayoutMovieGrally = (RelativeLayout) view.findViewById(R.id.relativeLayout_movie_grally);
        relativeLayoutMovieMsg = (RelativeLayout) view.findViewById(R.id.relativeLayout_movie_msg);
        emptyMovieView = (LinearLayout) view.findViewById(R.id.empty_movie);
        textViewDurationAndActor = (TextView) view.findViewById(R.id.textView_durationandactor);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(this);
        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPlayDate.setLayoutManager(linearLayoutManagers);
        return view;
    }

    @Override
    public CinemaDetailPresenter createPresenter() {
        return new CinemaDetailPresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(CinemaDetailActivity.this, msg);
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }


    @Override
    public void showMovie(MovieListDataEntity movieModleData) {
        // The adapter is refreshed before the first-pass block because that block reads the chosen
        // movie back through selectMovieAdapter.getItem.
        movielist = movieModleData.getMovielist();
        if (movielist != null && !movielist.isEmpty()) {
            emptyMovieView.setVisibility(View.GONE);
            mRecyclerViewPlayDate.setVisibility(View.VISIBLE);
            relativeLayoutMovieGrally.setVisibility(View.VISIBLE);
            relativeLayoutMovieMsg.setVisibility(View.VISIBLE);
            selectMovieAdapter.refresh(movieModleData.getMovielist());

            // Only the first pass matches the launch movie id, fills the header details and starts
            // the date request; later calls just scroll the carousel back to the start.
            if (TAG == 1) {
                int countServerMovie;
                for (countServerMovie = 0; countServerMovie < movielist.size(); countServerMovie++) {
                    String movid = movielist.get(countServerMovie).getId();
                    movieIds.add(movid);
                    // A movie matches when its id equals the requested id. movieIds collects ids
                    // up to and including the match, because the loop breaks there.
                    if (!TextUtils.isEmpty(movieId) && movieId.equals(movielist.get(countServerMovie).getId())) {
                        selectMovieId = countServerMovie;
                        Log.d("CinemaDetailActivityy", "selectMovieId ===================== " + selectMovieId);
                        mDvSelectMovie.scrollToPosition(selectMovieId);
                        lastPosition = selectMovieId;
                        break;
                    }
                }

                // When a movie id was passed but not found, it falls back to the first movie and
                // shows a notice dialog. When no id was passed, it also uses the first movie,
                // since the loop above collected every id without a match.
                if (!TextUtils.isEmpty(movieId)) {
                    if (!movieIds.contains(movieId)) {
                        selectMovieId = 0;
                        lastPosition = selectMovieId;
                        cinemaDetailPresenter.setMovieid(movieIds.get(0));
                        mDvSelectMovie.scrollToPosition(selectMovieId);
                        Dialog dialog = DialogUtils.createNoticeDialog(this, "当前影院无选中影片！其他影片一样精彩哦~", "暂无此影片", R.mipmap.bg_pop_notice, R.mipmap.bg_dialog_notice);
                        dialog.show();
                    }
                } else {
                    cinemaDetailPresenter.setMovieid(movieIds.get(0));
                }
                MovieListDataEntity.Movielist movielistEntity = selectMovieAdapter.getItem(selectMovieId);
                movieName = movielistEntity.getName().trim();
                if (movieName.length() > 12) {
                    tvMovieName.setText(movieName.substring(0, 12) + "...");
                } else {
                    tvMovieName.setText(movieName);
                }
                paipanListAdapter.setMoveItem(movielistEntity);
                if (!TextUtils.isEmpty(movielistEntity.getRating())) {
                    String[] rating = movielistEntity.getRating().split("\\.");
                    if (rating != null && rating.length != 0) {
                        tvStar1.setText(rating[0] + ".");
                        tvStar2.setText(rating.length > 1 ? rating[1] : "0");
                        tvStar1.setVisibility(View.VISIBLE);
                        tvStar2.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvStar1.setVisibility(View.GONE);
                    tvStar2.setVisibility(View.GONE);
                }
                String durationTime = movielistEntity.getDuration();
                if (!TextUtils.isEmpty(durationTime) && !TextUtils.isEmpty(movielistEntity.getShowmark())) {
                    durationTime = durationTime.replace("分钟", "");
                    textViewDurationAndActor.setText(movielistEntity.getState() + "|" + Integer.parseInt(durationTime) / 60 + "小时" + Integer.parseInt(durationTime) % 60 + "分|" + movielistEntity.getShowmark());
                } else if (TextUtils.isEmpty(durationTime) && !TextUtils.isEmpty(movielistEntity.getShowmark())) {
                    textViewDurationAndActor.setText(movielistEntity.getState() + "|暂无|" + movielistEntity.getShowmark());
                } else if (!TextUtils.isEmpty(durationTime) && TextUtils.isEmpty(movielistEntity.getShowmark())) {
                    durationTime = durationTime.replace("分钟", "");
                    textViewDurationAndActor.setText(movielistEntity.getState() + "|" + Integer.parseInt(durationTime) / 60 + "小时" + Integer.parseInt(durationTime) % 60 + "分");
                } else {
                    textViewDurationAndActor.setText(movielistEntity.getState() + "|暂无");
                }
                // Starts the chain that goes to showPaiPianDate and then to the showtime list for
                // the movie id set above.
                cinemaDetailPresenter.getPaiPianDateList();
            } else {
                mDvSelectMovie.scrollToPosition(0);
            }
            // On later passes selectMovieId keeps its first-pass value, so this index must still
            // be inside the new list.
            duration = movielist.get(selectMovieId).getDuration();
        } else {
            mRecyclerViewPlayDate.setVisibility(View.GONE);
            relativeLayoutMovieGrally.setVisibility(View.GONE);
            relativeLayoutMovieMsg.setVisibility(View.GONE);
            emptyMovieView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showRefreshData(MovieOrderListDataEntity movieOrderListData, String moviePalyDate) {
        // The play date goes to the adapter before the rows, so each refresh sees the date its
        // rows belong to.
        paipanListAdapter.setPlayData(moviePalyDate);
        if (movieOrderListData.getOpilist() == null || movieOrderListData.getOpilist().size() == 0) {

            mEmptyView.setVisibility(View.VISIBLE);
            paipanListAdapter.refresh(movieOrderListData.getOpilist(), duration);
            // The first showtime result, empty or not, ends the first pass: loadTag is re-enabled
            // and TAG moves past 1, so later showMovie calls skip auto-selection and later date
            // lists also reset the date highlight.
            if (TAG == 1) {
                loadTag = true;
                ++TAG;
            }
        } else {
            // The empty-list header is removed once real rows arrive, and the load-more state is
            // marked finished.
            mRecyclerView.removeHeaderView(emptyView);
            paipanListAdapter.refresh(movieOrderListData.getOpilist(), duration);
            mRecyclerView.loadMoreComplete();
            if (TAG == 1) {
                loadTag = true;
                ++TAG;
            }
        }
    }

    @Override
    public void showPaiPianDate(MovieDateEntity dateModleData) {
        // The old dates are cleared first, so an empty or null date list leaves the date strip
        // empty as well as hidden.
        movieDateAdapter.clear();
        dataDatelist = dateModleData.getDatelist();
        if (dataDatelist != null && !dataDatelist.isEmpty()) {
            Log.d("CinemaDetailActivity", "排片日期 " + dataDatelist.size());
            mRecyclerViewPlayDate.setVisibility(View.VISIBLE);
            movieDateAdapter.refresh(dateModleData.getDatelist());
            // Both branches select the first date. After the first pass the adapter highlight and
            // scroll position are also reset to index 0, since an earlier movie may have left
            // another date selected.
            if (TAG == 1) {
                Log.d("CinemaDetailActivity", "----------- " + dataDatelist.get(0));
                cinemaDetailPresenter.setPlaydate(dataDatelist.get(0));
            } else {
                cinemaDetailPresenter.setPlaydate(dataDatelist.get(0));
                movieDateAdapter.change(0);
                mRecyclerViewPlayDate.smoothScrollToPosition(0);
            }
            mEmptyView.setVisibility(View.GONE);
            // Requests showtimes for the date just set; the result arrives in showRefreshData.
            cinemaDetailPresenter.getPaiPianMovieList();
        } else {
            mRecyclerViewPlayDate.setVisibility(View.GONE);
            tvEmptyMsg.setText(R.string.empty_movie_playdata);
            mEmptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showCinemaDetail(CinemaDeatilEntity cdata) {
        CinemaDeatilEntity.Cinema cinemaDeatilEntity = cdata.getCinema();
        // Names longer than 15 characters are cut to their first 12 plus "..." in the title bar;
        // the full name still goes to the header text.
        if (cinemaDeatilEntity.getName().length() > 15) {
            tvBarTitle.setText(String.format("%s...", cinemaDeatilEntity.getName().substring(0, 12)));
        } else {
            tvBarTitle.setText(cinemaDeatilEntity.getName());
        }
        tvCinemaName.setText(cinemaDeatilEntity.getName());
        tvCinemaAddress.setText(cinemaDeatilEntity.getAddress());
        // The listener captures this cinema's name and address, so each new detail result replaces
        // the target passed to LocationActivity.
        tvLocation.setOnClickListener(v -> {
            LocationActivity.luach(CinemaDetailActivity.this, cinemaDeatilEntity.getName(),
                    cinemaDeatilEntity.getAddress());
        });

    }

    @Override
    public void showDialog() {
        // Clears the old showtimes, then removes the loading header before adding it back, so at
        // most one copy is attached.
        paipanListAdapter.clesr();
        mRecyclerView.removeHeaderView(loadView);
        mRecyclerView.addHeaderView(loadView);
    }

    @Override
    public void dismisDialog() {
        mRecyclerView.removeHeaderView(loadView);
    }

    @Override
    public void showLoadingDialog() {
        dialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        dialog.dismiss();
    }

    @Override
    public void refreshFav(boolean isfav, String id) {
        // collectId is stored before the listeners are set because the remove listener reads the
        // field when clicked, not the value passed here.
        collectId = id;
        // A favourited state shows the filled star, and a click removes it by collect id;
        // otherwise it shows the empty star, and a click adds it by cinema id.
        if (isfav) {
            ivRight.setImageResource(R.mipmap.ic_fav_star);
            ivRight.setOnClickListener(v -> {
                cinemaDetailPresenter.removeCinemaFav(collectId);
            });
        } else {
            ivRight.setImageResource(R.mipmap.ic_unfav_star);
            ivRight.setOnClickListener(v -> {
                cinemaDetailPresenter.addCinemaFav(cinemaId);
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Tells whether the list is at its top: true when it has no children. False when the first
     * child is not flush with the top. Otherwise true if the first completely visible position is
     * 1, or, when no item is completely visible, if the first visible one is 0.
     */
    public boolean checkCanDoRefreshs() {
        boolean canDo = false;
        int childCount = mRecyclerView.getChildCount();
        if (childCount == 0) return true;
        int mostTop = (childCount > 0) ? mRecyclerView.getChildAt(0)
                .getTop() : 0;
        if (mostTop != 0) {
            return canDo;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int count = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (count == 1) {
                canDo = true;
            } else if (count == RecyclerView.NO_POSITION) {
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (firstVisiblePosition == 0) {
                    canDo = true;
                }
            }
        }
        return canDo;

    }

    /**
     * Runs on the posting thread, as no thread mode is given; it stores the chosen date and
     * requests showtimes only while loadTag is set, so a date event during carousel movement
     * changes the date without loading.
     */
    @Subscribe
    public void onSelectPlayDataEvent(PlayDateEvent playDateEvent) {
        Log.i("CinemaDetailActivity", "PlayDateEvent ");
        cinemaDetailPresenter.setPlaydate(playDateEvent.getPlayData());
        mEmptyView.setVisibility(View.GONE);
        if (loadTag) {
            cinemaDetailPresenter.getPaiPianMovieList();
        }
    }

    /**
     * Compares ids with TextUtils.equals so a null current id still counts as different; an equal
     * id does nothing, which stops repeat requests when the carousel settles on the same movie
     * again.
     */
    @Subscribe
    public void onSelectMovieEvent(SelectMovieEvent selectMovieEvent) {
        Log.i("CinemaDetailActivity", "SelectMovieEvent ");
        if (!TextUtils.equals(cinemaDetailPresenter.getMovieid(), selectMovieEvent.getMovieId())) {
            cinemaDetailPresenter.setMovieid(selectMovieEvent.getMovieId());
            cinemaDetailPresenter.getPaiPianDateList();
        }
    }
}
