/*
 * Shows a paged list of KanGuoDataEntity entries with pull-to-refresh and load-more, driven by a
 * presenter. A refresh clears the adapter and calls the presenter's refresh. Both the pull gesture
 * and every onResume trigger one, and onResume also supplies the first load after onCreate. The
 * presenter answers through showRefreshData, which replaces the list after a 500 ms delay and
 * resets the page counter, or through showMoreData, which appends rows and advances the counter.
 * checkCanDoRefreshs decides whether a pull may start.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.KanGuoDataEntity;
import com.ixronex.app.view.membermodule.adapter.SeeOrMovieCommentItemAdapter;
import com.ixronex.app.view.membermodule.mvp.SeeOrMovieCommentPresenter;
import com.ixronex.app.view.membermodule.mvp.SeeOrMovieCommentView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Activity描述：看过 条目
 */

public class SeeOrMovieCommentActivity extends BaseMvpActivity<SeeOrMovieCommentView, SeeOrMovieCommentPresenter> implements SeeOrMovieCommentView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    private Dialog dialog;
    private RefreshHeader refreshHeader;
    private SeeOrMovieCommentItemAdapter seeOrMovieCommentItemAdapter;
    private SeeOrMovieCommentPresenter seeOrMovieCommentPresenter;
    @BindView(R.id.textView_total)
    TextView textViewTotal;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    /**
     * Counts the pages shown. Each refresh result sets it to 1 and each load-more result raises it
     * by one, and onLoadMore passes it to the presenter. Example: after a refresh it is 1,
     * reaching the end calls loadMore(1), and that result makes it 2.
     */
    private int currentPager = 1;
    /**
     * One handler serves both the delayed list update and the delayed dialog dismissal.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    public static void luach(Context context) {
        Intent intent = new Intent(context, SeeOrMovieCommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeormoviecomment);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // An existing presenter is reused; otherwise a new one is built before this view is
        // attached.
        if (seeOrMovieCommentPresenter == null) seeOrMovieCommentPresenter = createPresenter();
        setPresenter(seeOrMovieCommentPresenter);
        seeOrMovieCommentPresenter.attachView(this);
        initViews();
        // initData must run in onCreate because onResume calls clearData on the adapter it
        // creates.
        initData();
    }

    private void initData() {
        seeOrMovieCommentItemAdapter = new SeeOrMovieCommentItemAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The list's own pull refresh is off, because refreshing comes from the surrounding
        // PtrFrameLayout; that is why onRefresh stays empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                seeOrMovieCommentPresenter.loadMore(currentPager);
            }
        });
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Old rows are cleared before the request so the refreshed result is not mixed
                // with earlier pages.
                seeOrMovieCommentItemAdapter.clearData();
                seeOrMovieCommentPresenter.refresh();
            }
        });
        mRecyclerView.setAdapter(seeOrMovieCommentItemAdapter);
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.kanguo);
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        dialog = DialogUtils.createMovieDialog(this);
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRefreshData(KanGuoDataEntity entity) {
        // The total is shown at once, while the empty hint stays hidden until the delayed block
        // decides.
        textViewTotal.setText("共" + entity.getMoviecomment_cnt() + "部影片(购过票或写影评标记看过)");
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);

        // After 500 ms, the empty hint and logo show only when item_total is 0, and the adapter
        // content is replaced. The no-more state is set when isNext is false. Both the header
        // refresh and the load-more state are completed so neither indicator stays active.
        loadingWeakHandler.postDelayed(() -> {
            if (entity.getPagination().getItem_total() == 0) {
                textViewEmpty.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
            }
            currentPager = 1;
            seeOrMovieCommentItemAdapter.refresh(entity.getMoviecomment_list());
            mRecyclerView.setIsnomore(!entity.getPagination().isNext());
            refreshHeader.refreshComplete(layPtrFrame);
            mRecyclerView.loadMoreComplete();
        }, 500);
    }

    @Override
    public void showMoreData(KanGuoDataEntity entity) {
        // This advances before the rows are added, so the next onLoadMore already passes the new
        // count.
        currentPager++;
        mRecyclerView.setIsnomore(!entity.getPagination().isNext());
        seeOrMovieCommentItemAdapter.addData(entity.getMoviecomment_list());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoadingDialog() {
        if (dialog != null) dialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Dismissal waits the same 500 ms as the refresh update.
        if (dialog.isShowing()) loadingWeakHandler.postDelayed(() -> dialog.dismiss(), 500);
    }

    @NonNull
    @Override
    public SeeOrMovieCommentPresenter createPresenter() {
        return new SeeOrMovieCommentPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * 列表在顶部时才允许下拉刷新
     */
    public boolean checkCanDoRefreshs() {
        // An empty list counts as the top. Otherwise the first child must sit exactly at the top
        // edge, so a child whose top is -12 refuses the pull.
        int count = mRecyclerView.getChildCount();
        if (count == 0) {
            return true;
        }
        int offset = mRecyclerView.getChildAt(0).getTop();
        if (offset != 0) {
            return false;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // Here position 1, not 0, counts as the top. When no item is completely visible (-1),
            // the test falls back to the first partly visible position being 0.
            int firstPosition = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            if (firstPosition == 1) {
                return true;
            } else if (firstPosition == -1)
                return ((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0;
        }
        // Layout managers other than LinearLayoutManager never allow the pull.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including right after onCreate, so the list is
        // cleared and reloaded through the presenter each time.
        seeOrMovieCommentItemAdapter.clearData();
        seeOrMovieCommentPresenter.refresh();
    }
}
