/*
 * Lists help-center questions in a RecyclerView wrapped in a pull-to-refresh frame, with a button
 * that calls customer service. onCreate binds views, creates and attaches the presenter, styles
 * the toolbar and then sets up the list and requests the first page. Each request carries page_no
 * and a type, and getSuccess uses that type to either replace the list and end the pull header or
 * append items and end the list's load-more state. checkCanDoRefreshs decides when a pull gesture
 * may start a refresh.
 */
package com.ixronex.app.view.othermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ProblemListDataEntity;
import com.ixronex.app.utils.AppUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.othermodule.adapter.ProblemsAdapter;
import com.ixronex.app.view.othermodule.mvp.ProblemPresenter;
import com.ixronex.app.view.othermodule.mvp.ProblemsView;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

/**
 * Description 帮助中心问题列表
 */

public class ProblemsActivity extends BaseMvpActivity<ProblemsView, ProblemPresenter> implements ProblemsView {

    /**
     * Created once in onCreate and attached to this view before any request, since results arrive
     * through getSuccess.
     */
    private ProblemPresenter problemPresenter;
    private ProblemsAdapter problemsAdapter;
    private RefreshHeaderForMyFrameLayout refreshHeader;
    /**
     * Reset to 0 whenever an INIT result arrives and raised by one for each other result, so it
     * counts pages appended since the last full load.
     */
    private int page_no = 0;//页码计数
    /**
     * A result tagged INIT replaces the whole list; any other type, such as LOADMORE, is appended.
     */
    private static final int INIT = 1;//首次加载
    private static final int LOADMORE = 2;//共用一个接口，靠type区分加载更多还是刷新
    @BindView(R.id.ptrFrameLayout)
    MyPtrFrameLayout layPtrFrame;
    @BindView(R.id.xRecyclerview_problem)
    myXRecyclerView mRecyclerView;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    public static void luach(Context context) {
        Intent intent = new Intent(context, ProblemsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problems);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        if (problemPresenter == null) {
            problemPresenter = createPresenter();
        }
        setPresenter(problemPresenter);
        problemPresenter.attachView(this);
        initViews();
        initData();
    }

    @Override
    @NonNull
    public ProblemPresenter createPresenter() {
        return new ProblemPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("问题咨询");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick((v) -> onBackPressed());
        // Calling service is delegated to AppUtil with this activity as the context.
        tvKefu.setOnClickListener((v) -> {
            //打客服电话
            AppUtil.getInstance().callService(this);
        });
    }

    /**
     * 初始化数据模块
     */
    private void initData() {
        problemsAdapter = new ProblemsAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's own pull-refresh and load-more are switched off, leaving pulling to
        // the surrounding frame.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        refreshHeader = new RefreshHeaderForMyFrameLayout(this);
        // The header is both the visible header and a UI handler of the frame, so it follows the
        // pull progress; getSuccess later ends it with refreshComplete.
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(MyPtrFrameLayout frame) {
                // A pull sends the current page_no with INIT, so the result replaces the list
                // rather than extending it.
                problemPresenter.getProblems(page_no, INIT);
            }

        });
        mRecyclerView.setAdapter(problemsAdapter);
        // First load on opening, with page_no still at 0.
        problemPresenter.getProblems(page_no, INIT);//获取数据
    }


    /**
     * Allows a pull only when the list is at its top: true if it has no children; false if the
     * first child's top is not at 0; with a LinearLayoutManager, true when position 1 is the first
     * fully visible item, or when none is fully visible and position 0 is the first partly visible
     * one. Example: first fully visible position 3 gives false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        if (mRecyclerView.getChildAt(0).getTop() != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition == 1) {
                return true;
            } else if (firstVisibleItemPosition == -1) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }

    @Override
    public void getSuccess(ProblemListDataEntity data, int type) {
        // INIT branch: page_no back to 0, adapter contents swapped, pull header closed. Other
        // branch: page_no goes up first, so two such results after a full load leave it at 2, then
        // items are appended and load-more ends.
        if (type == INIT) {
            page_no = 0;
            problemsAdapter.refresh(data.getItemlist());
            refreshHeader.refreshComplete(layPtrFrame);
        } else {
            page_no++;
            problemsAdapter.loadMore(data.getItemlist());
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Shows the message as a toast and then closes the list screen.
     */
    @Override
    public void commitSuccess(String msg) {
        showMsg(msg);
        finish();
    }
}
