/*
 * Shows one feedback entry and its replies, with the replies fetched page by page. luach
 * serializes the entry to JSON into the launch intent, and onCreate parses it back and keeps its
 * id, reply count and status. It builds the presenter from that id before initViews and initData
 * run. The entry is drawn as a header row of the list, and replies are requested through
 * getFeedBackDetail with type INIT (first load or pull-to-refresh) or LOADMORE (scroll to end).
 * getSuccess then replaces or appends rows by that type, and commitSuccess closes the screen after
 * a status change.
 */
package com.ixronex.app.view.othermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.FeedBackListDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.othermodule.adapter.FeedBackReplyAdapter;
import com.ixronex.app.view.othermodule.mvp.FeedBackDetailPresenter;
import com.ixronex.app.view.othermodule.mvp.FeedBackDetailView;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

public class FeedBackDetailActivity extends BaseMvpActivity<FeedBackDetailView, FeedBackDetailPresenter> implements FeedBackDetailView {

    /**
     * Extra key under which luach stores the JSON form of the entry and onCreate reads it back.
     */
    private final static String DATA = "data";

    /**
     * Request type that replaces the reply list and resets page_no; it is passed to the presenter
     * and comes back in getSuccess.
     */
    private final static int INIT = 1;

    /**
     * Request type that appends to the reply list and advances page_no.
     */
    private final static int LOADMORE = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ptrFrameLayout)
    MyPtrFrameLayout layPtrFrame;

    @BindView(R.id.xRecyclerview_feedbackdetail)
    myXRecyclerView mRecyclerView;

    @BindView(R.id.linearLayout_status)
    LinearLayout linearLayoutStatus;

    @BindView(R.id.textView_unsolved)
    TextView textViewUnsolved;

    @BindView(R.id.textView_solved)
    TextView textViewSolved;

    private FeedBackReplyAdapter feedBackReplyAdapter;

    private FeedBackListDataEntity.Itemlist itemlist;

    private RefreshHeaderForMyFrameLayout refreshHeader;

    /**
     * Page index sent with every request; getSuccess sets it to 0 after an INIT result and adds 1
     * after each LOADMORE result.
     */
    private int page_no = 0;

    /**
     * Feedback id that createPresenter hands to the presenter constructor, so it must be set
     * before the presenter is built.
     */
    private long fid;

    /**
     * Together with status, decides in initViews whether the solved/unsolved choice is shown.
     */
    private int replyCount;

    private String status;

    private FeedBackDetailPresenter feedBackDetailPresenter;

    /**
     * Gson turns the entry into a JSON string because the intent carries only the string, not the
     * object.
     */
    public static void luach(Context context, FeedBackListDataEntity.Itemlist itemlist) {
        Intent intent = new Intent(context, FeedBackDetailActivity.class);
        intent.putExtra(DATA, new Gson().toJson(itemlist));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackdetail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra(DATA);
        // Expects the extra written by luach; every later field and the header row read from this
        // parsed entry.
        itemlist = new Gson().fromJson(data, FeedBackListDataEntity.Itemlist.class);
        fid = itemlist.getId();
        replyCount = itemlist.getReplycount();
        status = itemlist.getStatus();
        // Runs after fid is read, because the presenter captures the id when it is constructed.
        if (feedBackDetailPresenter == null) {
            feedBackDetailPresenter = createPresenter();
        }
        setPresenter(feedBackDetailPresenter);
        // The view must be attached before initData, since initData sends the first request
        // straight away.
        feedBackDetailPresenter.attachView(this);
        initViews();
        initData();
    }

    @NonNull
    @Override
    public FeedBackDetailPresenter createPresenter() {
        return new FeedBackDetailPresenter(fid);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("反馈详情");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        // The choice shows only when there is at least one reply and the status is "W". For
        // example, 2 replies with status "W" shows it, while 2 replies with "Y" or 0 replies with
        // "W" hides it.
        if (replyCount>0 && status.equals("W")) {
            linearLayoutStatus.setVisibility(View.VISIBLE);
        } else {
            linearLayoutStatus.setVisibility(View.GONE);
        }
        // Both buttons send a status code, "Y" here and "N" below, to the presenter; commitSuccess
        // then closes the screen.
        textViewSolved.setOnClickListener(v -> {
            feedBackDetailPresenter.setStatus("Y");
        });

        textViewUnsolved.setOnClickListener(v -> {
            feedBackDetailPresenter.setStatus("N");
        });
    }

    private void initData() {
        feedBackReplyAdapter = new FeedBackReplyAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is handled by the outer layPtrFrame, so the list's own refresh is off
        // and onRefresh is left empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                feedBackDetailPresenter.getFeedBackDetail(page_no, LOADMORE);
            }
        });
        // The entry's header row is added before the adapter is set, so it sits above every reply
        // row.
        mRecyclerView.addHeaderView(getHeaderView());
        refreshHeader = new RefreshHeaderForMyFrameLayout(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
                // The outer frame may start a pull only when checkCanDoRefreshs reports that the
                // list is at its top.
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(MyPtrFrameLayout frame) {
                feedBackDetailPresenter.getFeedBackDetail(page_no, INIT);
            }
        });
        mRecyclerView.setAdapter(feedBackReplyAdapter);
        // First load of replies, using the INIT path that also ends the refresh header.
        feedBackDetailPresenter.getFeedBackDetail(page_no, INIT);

    }

    /**
     * Builds the header row from the parsed entry: time, nickname, content and an optional
     * picture. A divider and the picture are hidden when there is no image URL. A tap on the
     * picture opens it full screen.
     */
    public View getHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_feedbackdetail_member, mRecyclerView, false);
        TextView textViewReqTime = view.findViewById(R.id.textView_reqtime_feedbackdetail);
        TextView textViewQuestion = view.findViewById(R.id.textView_question_feedbackdetail);
        TextView textViewAnswer = view.findViewById(R.id.emojiconTextView_feedbackdetail);
        View line = view.findViewById(R.id.view_departline_feedbackdetail);
        SimpleDraweeView simpleDraweeViewPic = view.findViewById(R.id.simpleDraweeView_feedbackdetail);
        textViewReqTime.setText(itemlist.getAddtime());
        textViewAnswer.setText(itemlist.getNickname());
        textViewQuestion.setText(itemlist.getContent());
        if(TextUtils.isEmpty(itemlist.getImageurl())){
            line.setVisibility(View.GONE);
            simpleDraweeViewPic.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
            simpleDraweeViewPic.setVisibility(View.VISIBLE);
            String pic = itemlist.getImageurl();
            ImageUtils.load(simpleDraweeViewPic, pic);
            if (!pic.contains("http://")&& !pic.contains("https://")){
                simpleDraweeViewPic.setOnClickListener(v-> PlusImageActivity.luach(this, AppConstant.IMAGE_RES+pic));
            }else {
                simpleDraweeViewPic.setOnClickListener(v-> PlusImageActivity.luach(this, pic));
            }
        }
        return view;
    }

    /**
     * An empty list always allows a pull. If the first child's top is off zero, the list is
     * scrolled and the pull is refused. Otherwise a first fully visible position of 1 allows it.
     * With no fully visible item, the pull is allowed only when the first partly visible position
     * is 0, and every other case refuses it.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        View childAt = mRecyclerView.getChildAt(0);
        Integer top = childAt.getTop();
        if (top != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstCompletelyVisibleItemPosition == 1) {
                return true;
            } else if (firstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                return firstCompletelyVisibleItemPosition == 0;
            }
        }
        return false;
    }


    @Override
    public void getSuccess(FeedBackListDataEntity data, int type) {
        // INIT swaps in the new reply list and stops the pull header; any other type appends rows
        // and stops the list's load-more footer.
        if (type == INIT){
            page_no = 0;
            feedBackReplyAdapter.refresh(data.getItemlist());
            refreshHeader.refreshComplete(layPtrFrame);
        }else {
            page_no++;
            feedBackReplyAdapter.loadMore(data.getItemlist());
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void commitSuccess(String msg) {
        // Shows the server message and then closes the screen, so the status choice can be sent
        // only once per visit.
        showMsg(msg);
        finish();
    }
}
