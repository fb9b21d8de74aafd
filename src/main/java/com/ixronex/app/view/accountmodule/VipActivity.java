/*
 * Shows a paged list of VIP cards from VipPresenter, with pull-to-refresh handled by
 * PtrFrameLayout and load-more by XRecyclerView. Both refresh paths clear the adapter and call the
 * presenter's refresh. The presenter answers through showRefreshData, which replaces the list
 * after 500 ms, or through showMoreData, which appends. currentPager counts the pages shown and is
 * what load-more passes back to the presenter. onResume reloads every time the screen returns to
 * the foreground, including after the add-card screen opened from the title bar.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.VipCardDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.adapter.VipAdapter;
import com.ixronex.app.view.accountmodule.mvp.VipPresenter;
import com.ixronex.app.view.accountmodule.mvp.VipView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class VipActivity extends BaseMvpActivity<VipView, VipPresenter> implements VipView {

    @BindView(R.id.imageView_back)
    ImageView ivBack;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    private VipAdapter vipAdapter;
    private RefreshHeader refreshHeader;
    private VipPresenter vipPresenter;
    /**
     * Number of pages currently in the list: reset to 1 on refresh, plus one for each appended
     * page.
     */
    private int currentPager = 1;
    private Dialog dialog;
    /**
     * Delays refresh-result UI updates and dialog dismissal by 500 ms each.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    public static void luach(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // Builds a presenter only if none exists yet; on a fresh instance the field is null here.
        if (vipPresenter == null) {
            vipPresenter = createPresenter();
        }
        setPresenter(vipPresenter);
        vipPresenter.attachView(this);
        initViews();
        // initData creates vipAdapter, which onResume uses right after onCreate, so it must run
        // here.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears before refreshing so the reloaded rows are not appended onto stale ones.
        vipAdapter.clearData();
        vipPresenter.refresh();
    }

    private void initData() {
        vipAdapter = new VipAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // XRecyclerView's own pull refresh is off, leaving PtrFrameLayout as the refresh trigger,
        // which is why onRefresh below is empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                vipPresenter.loadMore(currentPager);
            }
        });
        //下拉刷新设置
        refreshHeader = new RefreshHeader(this);
        // The header is both drawn and registered as a UI handler, so it receives pull-progress
        // events and can be told refreshComplete.
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                vipAdapter.clearData();
                vipPresenter.refresh();
            }
        });
        mRecyclerView.setAdapter(vipAdapter);
    }

    @Override
    protected void initViews() {
        tvBarTitle.setText("贵宾卡");
        ivBack.setOnClickListener(v -> onBackPressed());
        ivRight.setOnClickListener(view -> {
            AddVipCardActivity.luach(this);
        });
        dialog = DialogUtils.createMovieDialog(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRefreshData(VipCardDataEntity data) {
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after 500 ms. The page counter, list contents and both loading indicators
                // are reset together, so the next load-more starts from page 1.
                currentPager = 1;
                vipAdapter.refresh(data.getCouponlist());
                // The flag passed to setIsnomore is the inverse of the pagination's next value: a
                // next of false gives true.
                boolean hasMore = !data.getPagination().getNext();
                mRecyclerView.setIsnomore(hasMore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);

    }

    @Override
    public void showMoreData(VipCardDataEntity data) {
        // Incremented before appending, e.g. from 1 to 2 after the first extra page.
        currentPager++;
        boolean hasMore = !data.getPagination().getNext();
        mRecyclerView.setIsnomore(hasMore);
        vipAdapter.addData(data.getCouponlist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        // Dismissal is delayed 500 ms and is skipped entirely if the dialog is not showing.
        if (dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Tells PtrFrameLayout whether a pull may start a refresh: true when the list has no child
     * views, false once the first child has moved off the top edge.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        View firstView = mRecyclerView.getChildAt(0);
        if (firstView.getTop() != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // With a LinearLayoutManager the result is true only when the first fully visible
            // position is 1, or when nothing is fully visible and position 0 is partly visible;
            // e.g. a first fully visible position of 3 gives false. Any other layout manager gives
            // false.
            int first = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (first == 1) {
                return true;
            } else if (first == -1) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }
            return false;
        }
        return false;
    }
}
