/*
 * Shows one movie review with its reply thread. The activity reads the review entity, a main type
 * and a main id from the launching Intent, fills a header above a paged list of comments, and lets
 * the user post a first-level comment or toggle a like on the review. MovieCommentPresenter does
 * the loading and calls back into showRefreshData, showMoreData, showError and the two
 * send-success methods; level is set to 1 before every refresh or load-more issued here. Nested
 * reply pages arrive as EventBus events that carry their own SecondMovieCommentAdapter. The like
 * count and state are kept in fields and flipped only after the vote call returns.
 */
package com.ixronex.app.view.moviemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.VoteMovieCommentUsecase;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.BaseMovieCommentEntity;
import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.moviemodule.adapter.MovieCommentAdapter;
import com.ixronex.app.view.moviemodule.adapter.SecondMovieCommentAdapter;
import com.ixronex.app.view.moviemodule.event.MovieCommentListItemEvent;
import com.ixronex.app.view.moviemodule.event.MovieShouQiEvent;
import com.ixronex.app.view.moviemodule.mvp.MovieCommentPresenter;
import com.ixronex.app.view.moviemodule.mvp.MovieCommentView;
import com.ixronex.app.widget.ViewHelper;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements MovieCommentView so the attached presenter can push list results, errors and send
 * results back into this screen.
 */
public class MovieCommentActivity extends BaseMvpActivity<MovieCommentView,MovieCommentPresenter> implements MovieCommentView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview)
    myXRecyclerView mRecyclerView;

    /**
     * Placeholder shown as an extra list header only when a refresh returns zero comments;
     * showRefreshData adds and removes it.
     */
    private View emptyView;
    private MovieCommentPresenter movieCommentPresenter;
    private BaseMovieCommentEntity entity;
    private String mainType;
    private int mainId;
    /**
     * Page number handed to loadMore. Each refresh resets it to 1 and each appended page adds 1,
     * so after a refresh and two load-more pages it is 3.
     */
    private int currentPager = 1;
    private int replyCurrentPager = 1;
    private MovieCommentAdapter movieCommentAdapter;
    private SecondMovieCommentAdapter secondMovieCommentAdapter;
    /**
     * Supplies the auth code that voteMovieComment attaches to every vote request.
     */
    private UserDao userCodeDao = UserDaoImpl.getInstance();
    //消息详情参数
    private SimpleDraweeView simpleDraweeViewHeadPic;
    private TextView textViewNickname;
    private RatingBar ratingBar;
    private TextView textViewComment;
    private TextView textViewAddtime;
    private TextView textViewCommentCnt;
    private TextView textViewVoteCnt;
    private TextView textViewTitle;
    private TextView textViewDirector;
    private TextView textViewActor;
    private ImageView imageViewVote;
    private SimpleDraweeView simpleDraweeViewMovie;
    private RelativeLayout relativeLayoutMovieDetail;
    private LinearLayoutManager layoutManager;
    private LinearLayout linearLayoutVote;
    private RefreshHeader refreshHeader;

    @BindView(R.id.editText_comment)
    EditText editTextComment;
    @BindView(R.id.textview_send_comment)
    TextView textViewSend;
    @BindView(R.id.text_view_comment_length)
    TextView textViewCommentLength;
    private String comment;

    /**
     * Extra keys shared by luach and onCreate; a mismatch would leave entity null and the main id
     * at its default.
     */
    private static final String INTENT_INFO = "info";
    private static final String INTENT_MAIN_TYPE = "maintype";
    private static final String INTENT_MAIN_ID = "mainid";

    private VoteMovieCommentUsecase voteMovieCommentUsecase;

    /**
     * Entry point for this screen. The entity goes into the Intent as a Serializable extra and is
     * read back in onCreate with getSerializableExtra and a cast.
     */
    public static void luach(Context context, BaseMovieCommentEntity entity, String mainType, int mainId) {
        Intent intent = new Intent(context, MovieCommentActivity.class);
        intent.putExtra(INTENT_INFO, entity);
        intent.putExtra(INTENT_MAIN_TYPE, mainType);
        intent.putExtra(INTENT_MAIN_ID, mainId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moviecomment);
        this.getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy; without it the two @Subscribe
        // methods never receive events.
        EventBus.getDefault().register(this);
        entity = (BaseMovieCommentEntity) getIntent().getSerializableExtra(INTENT_INFO);
        mainType = getIntent().getStringExtra(INTENT_MAIN_TYPE);
        // mainId falls back to -1 when the extra is absent.
        mainId = getIntent().getIntExtra(INTENT_MAIN_ID, -1);
        // The presenter is created, attached and given type and id here, before the first refresh
        // below and before any load-more can fire.
        movieCommentPresenter = createPresenter();
        setPresenter(movieCommentPresenter);
        movieCommentPresenter.attachView(this);
        movieCommentPresenter.setMainType(mainType);
        movieCommentPresenter.setMainId(mainId);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh is off, so only the load-more footer and explicit refresh() calls fetch
        // comments.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Level 1 is set before paging, as it is before every first-level load in this
                // class.
                movieCommentPresenter.setLevel(1);
                movieCommentPresenter.loadMore(currentPager);
            }
        });
        // initViews builds the header, installs the layout manager through creatHeader and reads
        // entity, so entity must already be set above.
        initViews();
        movieCommentAdapter = new MovieCommentAdapter(this, movieCommentPresenter, editTextComment);
        mRecyclerView.setAdapter(movieCommentAdapter);
        movieCommentPresenter.setLevel(1);
        movieCommentPresenter.refresh();
        // Touching the list clears focus from the input and hides the keyboard. Returning false
        // leaves the touch to the list so it still scrolls, and requestDisallowInterceptTouchEvent
        // asks parent views not to take over the gesture.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextComment.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focused = getCurrentFocus();
                if (focused != null) {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mRecyclerView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    /**
     * Local copy of the review's like count and like state. showMovieCommentInfo seeds it from
     * entity and voteSuccess flips it; entity itself is never updated.
     */
    private int voteCnt;
    private boolean voteState;

    @Override
    protected void initViews() {
        // creatHeader must run before showMovieCommentInfo, because it assigns every header view
        // field that method writes to.
        View header = creatHeader(mRecyclerView);
        mRecyclerView.addHeaderView(header);
        toolbar.setMainBackgroundColor(this.getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        // Built once here but attached only by showRefreshData when a page is empty.
        emptyView = ViewHelper.createEmptyView(mRecyclerView, "你来留下第一条评论吧！");
        showMovieCommentInfo();

        editTextComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter turns colorPrimary outside 6 to 200 characters: 5 or 201 characters
                // are highlighted, while 6 and 200 show in text_black.
                textViewCommentLength.setText("" + s.length());
                if (s.length() > 200 || s.length() < 6) {
                    textViewCommentLength.setTextColor(MovieCommentActivity.this.getResources().getColor(R.color.colorPrimary));
                } else {
                    textViewCommentLength.setTextColor(MovieCommentActivity.this.getResources().getColor(R.color.text_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs the same colour check once for the field's current text, because the watcher reacts
        // only to later edits; an empty field shows "0" in colorPrimary.
        comment = editTextComment.getText().toString();
        textViewCommentLength.setText("" + comment.length());
        if (comment.length() >= 6 && comment.length() <= 200) {
            textViewCommentLength.setTextColor(MovieCommentActivity.this.getResources().getColor(R.color.text_black));
        } else {
            textViewCommentLength.setTextColor(MovieCommentActivity.this.getResources().getColor(R.color.colorPrimary));
        }
//点击发送评论
        textViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断是否登录
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();

                } else {
                    comment = editTextComment.getText().toString();
                    // Uses the same 6 to 200 bounds as the counter, measured in Java string length
                    // (UTF-16 units).
                    if (comment.length() < 6 || comment.length() > 200) {
                        Toast.makeText(getApplicationContext(), "亲!评论内容为6-200个字", Toast.LENGTH_LONG).show();
                    } else {
                        //一级评论
                        Log.d("maple","发送一级评论");
                        // The presenter keeps refid as state, so it is set to 0 for each
                        // first-level send rather than once.
                        movieCommentPresenter.setRefid(0);
                        movieCommentPresenter.sendComment(comment);
                    }
                }
            }
        });
    }

    private void showMovieCommentInfo() {
        // The toolbar title keeps at most 12 characters of the name with no ellipsis, so a
        // 15-character name shows only its first 12.
        if (entity.getMoviename().length() > 12) {
            toolbar.setTitle("影评:" + entity.getMoviename().substring(0, 12));
        } else {
            toolbar.setTitle("影评:" + entity.getMoviename());
        }
        // One fixed logo URL clears the image instead of loading it; any other non-empty logo is
        // loaded with "_200x200.jpg" appended.
        if (!TextUtils.isEmpty(entity.getLogo())) {
            if (entity.getLogo().equals("https://mobileimg.gewara.com/w96h128/img/default_movie.png")) {
                simpleDraweeViewMovie.setImageURI("");
            } else {
                ImageUtils.load(simpleDraweeViewMovie, entity.getLogo() + "_200x200.jpg");
            }
        }
        // Names over 11 characters become their first 10 plus "...", so a 12-character name shows
        // as 13 characters, while 11 fits unchanged.
        if (entity.getMoviename().length() > 11) {
            textViewTitle.setText(entity.getMoviename().substring(0, 10) + "...");
        } else {
            textViewTitle.setText(entity.getMoviename());
        }
        if (!TextUtils.isEmpty(entity.getDirector())) {
            textViewDirector.setText(entity.getDirector());
        }
        if (!TextUtils.isEmpty(entity.getActors())) {
            // Actor lists over 18 characters become their first 15 plus "..."; exactly 18 is shown
            // whole.
            if (entity.getActors().length() > 18) {
                textViewActor.setText(entity.getActors().substring(0, 15) + "...");
            } else {
                textViewActor.setText(entity.getActors());
            }
        }

        ImageUtils.load(simpleDraweeViewHeadPic, entity.getHeadpic());
        textViewNickname.setText(entity.getNickname());
        // The score string is halved for the rating bar, so "8" gives 4.0 stars.
        float score = (float) Float.parseFloat(entity.getScore()) / 2;
        ratingBar.setRating(score);
        textViewComment.setText(entity.getComment());
        textViewAddtime.setText(entity.getAddtime());
        textViewCommentCnt.setText("" + entity.getCommentcnt());
        voteCnt = entity.getVotecnt();
        textViewVoteCnt.setText("" + entity.getVotecnt());
        voteState = entity.isVoted();
        if (entity.isVoted()) {
            imageViewVote.setImageResource(R.mipmap.ic_like);
        } else {
            imageViewVote.setImageResource(R.mipmap.ic_dislike);
        }

        // The movie row opens the movie's detail page by its id as a string, the vote row toggles
        // a like on this review, and the avatar opens the author's user page.
        relativeLayoutMovieDetail.setOnClickListener(v -> MovieDetailActivity.luach(MovieCommentActivity.this,entity.getMovieid()+""));
        linearLayoutVote.setOnClickListener(v -> {
            voteMovieComment(entity.getId() + "");
        });
        simpleDraweeViewHeadPic.setOnClickListener(v -> UserPagerActivity.luach(MovieCommentActivity.this, "" + entity.getMemberid()));
    }

    @Override
    public MovieCommentPresenter createPresenter() {
        return new MovieCommentPresenter();
    }

    @Override
    public void showRefreshData(CommentListDataEntity entity) {

        if (entity.getCommentList().size() == 0) {
            // Removing before adding keeps the placeholder to a single copy, even after repeated
            // empty refreshes.
            mRecyclerView.removeHeaderView(emptyView);
            mRecyclerView.addHeaderView(emptyView);
        } else {
            mRecyclerView.removeHeaderView(emptyView);
        }
        // A refresh restarts paging, sets no-more from the page's next flag and closes both the
        // refresh and load-more indicators.
        currentPager = 1;
        movieCommentAdapter.refresh(entity.getCommentList());
        boolean isNomore = !entity.getPagination().getNext();
        mRecyclerView.setIsnomore(isNomore);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreData(CommentListDataEntity entity) {
        boolean isNomore = !entity.getPagination().getNext();
        mRecyclerView.setIsnomore(isNomore);
        // Counts the page just appended so the next onLoadMore asks for the following one.
        currentPager++;
        movieCommentAdapter.addData(entity.getCommentList());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // Also closes the load-more footer so it does not stay spinning; vote errors are routed
        // here too.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void sendCommentSuccess(String msg) {
        ToastUtils.showToast(this, msg);
        // After a successful send the input is cleared and the first-level list is reloaded
        // through refresh.
        editTextComment.setText("");
        movieCommentPresenter.setLevel(1);
        movieCommentPresenter.refresh();
    }

    @Override
    public void sendReplyCommentSuccess(String msg, SendCommentDataEntity entiy, int rootId, boolean isFirstLevel, int replayPosition,
                                        MovieCommentAdapter.ViewHolder holder, SecondMovieCommentAdapter adapter) {
        // Hands the new reply to the main adapter together with the row holder and nested adapter
        // that the presenter passed back.
        movieCommentAdapter.addReplyComment(entiy, rootId, isFirstLevel, replayPosition, holder, adapter);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white));
    }

    private View creatHeader(RecyclerView recyclerView) {
        // Installs a vertical LinearLayoutManager and keeps it in layoutManager, which
        // onMovieShouQiEvent uses for scrolling.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Inflated with attachToRoot false because addHeaderView, not the inflater, adds it to the
        // list.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_moviecomment_info, recyclerView, false);
        simpleDraweeViewHeadPic = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_headpic);
        textViewNickname = (TextView) view.findViewById(R.id.textView_mc_nickname);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingbar_mc);
        textViewComment = (TextView) view.findViewById(R.id.textView_mc_comment);
        textViewAddtime = (TextView) view.findViewById(R.id.textView_mc_addtime);
        textViewCommentCnt = (TextView) view.findViewById(R.id.textView_mc_commentcnt);
        textViewVoteCnt = (TextView) view.findViewById(R.id.textView_mc_votecnt);
        simpleDraweeViewMovie = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_movie);
        textViewTitle = (TextView) view.findViewById(R.id.textView_mc_title);
        textViewDirector = (TextView) view.findViewById(R.id.textView_mc_director);
        textViewActor = (TextView) view.findViewById(R.id.textView_mc_actor);
        relativeLayoutMovieDetail = (RelativeLayout) view.findViewById(R.id.relativeLayout_moviedetail);
        imageViewVote = (ImageView) view.findViewById(R.id.imageView_vote);
        linearLayoutVote = (LinearLayout) view.findViewById(R.id.linearLayout_vote);
        return view;

    }

    @Subscribe
    public void onCommentEvent(MovieCommentListItemEvent event) {
        // A refresh event replaces the data of the nested adapter it carries and remembers that
        // adapter; any other event appends to the adapter it carries.
        replyCurrentPager = 1;
        if (event.isRefresh()) {
            Log.d("maple_comment_", "刷新" + event.getSecondMovieCommentAdapter());
            event.getSecondMovieCommentAdapter().refresh(event.getCommentDataEntity().getCommentList());
            secondMovieCommentAdapter = event.getSecondMovieCommentAdapter();

        } else {

            // A non-refresh event appends to the adapter it carries.
            event.getSecondMovieCommentAdapter().addData(event.getCommentDataEntity().getCommentList());
        }

        // The main adapter's has-more flag follows the next flag of the reply page just received.
        if (event.getCommentDataEntity().getPagination().getNext()) {
            movieCommentAdapter.setHasMore(true);
        } else {
            movieCommentAdapter.setHasMore(false);
        }
    }

    @Subscribe
    public void onMovieShouQiEvent(MovieShouQiEvent event) {
        // Puts the event's position at the top of the visible area, with zero offset.
        layoutManager.scrollToPositionWithOffset(event.getShouQiPosition(), 0);
    }

    private void voteMovieComment(String id) {

        // The use case is created lazily and then reused; auth code and id are set again on every
        // call before execute.
        if (voteMovieCommentUsecase == null) {
            voteMovieCommentUsecase = new VoteMovieCommentUsecase();
        }
        voteMovieCommentUsecase.setAuth_code(userCodeDao.getUser().auth_code);

        voteMovieCommentUsecase.setId(id);
        voteMovieCommentUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                voteSuccess();
            }
        });
    }

    /**
     * Flips the local like state and adjusts the count: a review with 5 likes goes to 6 with
     * ic_like, and a second toggle returns it to 5 with ic_dislike.
     */
    private void voteSuccess() {
        voteState = !voteState;
        if (voteState) {
            ToastUtils.showToast(this, "点赞成功");
            voteCnt++;
            textViewVoteCnt.setText("" + voteCnt);
            imageViewVote.setImageResource(R.mipmap.ic_like);
        } else {
            ToastUtils.showToast(this, "取消点赞");
            voteCnt--;
            textViewVoteCnt.setText("" + voteCnt);
            imageViewVote.setImageResource(R.mipmap.ic_dislike);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
