/*
 * Shows a paged coupon list: an XRecyclerView inside a PtrFrameLayout that handles
 * pull-to-refresh, fed by a CouponListPresenter through the CouponListView callbacks. onCreate
 * binds views and attaches the presenter, then wires the buttons and the list. Each onResume and
 * each pull-down clears the adapter and asks the presenter to refresh. Scrolling to the end asks
 * for more using currentPager. Refresh results arrive in showRefreshData and later pages in
 * showMoreData. One WeakHandler delays both applying refresh results and dismissing the loading
 * dialog by 500 ms.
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
import com.ixronex.app.model.entity.CouponDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.adapter.CouponAdapter;
import com.ixronex.app.view.accountmodule.mvp.CouponListPresenter;
import com.ixronex.app.view.accountmodule.mvp.CouponListView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 我的优惠券
 */
public class CouponActivity extends BaseMvpActivity<CouponListView,CouponListPresenter> implements CouponListView{

    @BindView(R.id.imageView_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    private  Dialog dialog;
    private CouponAdapter couponAdapter;
    /**
     * The page number passed to loadMore; it is reset to 1 when a refresh returns coupons and goes
     * up by one after each appended page.
     */
    private int currentPager = 1;
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private RefreshHeader refreshHeader;
    private CouponListPresenter presenter;

    /**
     * Starts this screen from any Context without extras.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // A presenter is created only if the field is unset; it must be attached before initData,
        // whose listeners and onResume call it.
        if (presenter == null){
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // couponAdapter is created in initData during onCreate, so this relies on onCreate having
        // run; clearing first makes the refresh replace the list instead of appending to it.
        couponAdapter.clearData();
        presenter.refresh();
    }

    private void initData() {
        couponAdapter = new CouponAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list's own pull refresh is off because the surrounding PtrFrameLayout handles
        // pull-down, which is why onRefresh below is empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Passes the page count as it stands; currentPager only changes when showMoreData
                // runs.
                presenter.loadMore(currentPager);
            }
        });
        // header
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // 下拉刷新
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the frame start a pull only when the list is scrolled to its top, as
                // decided by checkCanDoRefreshs.
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                couponAdapter.clearData();
                presenter.refresh();
            }
        });
        mRecyclerView.setAdapter(couponAdapter);
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(v->onBackPressed());
        ivRight.setOnClickListener(v->AddCouponActivity.luach(this));
        dialog = DialogUtils.createMovieDialog(this);
    }

    @Override
    public void showRefreshData(final CouponDataEntity data) {
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        // Results are applied 500 ms late; the empty views are hidden at once and shown again
        // when no coupons come back.
        loadingWeakHandler.postDelayed(() -> {
            if (data.getCouponlist() != null
                    && data.getCouponlist().size()!=0) {
                currentPager = 1;
                couponAdapter.refresh(data.getCouponlist());
                // Despite its name this is true when pagination reports no next page, so
                // setIsnomore(true) marks the list as finished.
                boolean hasMore = !data.getPagination().getNext();
                mRecyclerView.setIsnomore(hasMore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            } else {
                textViewEmpty.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
                refreshHeader.refreshComplete(layPtrFrame);
            }
        }, 500);
    }

    @Override
    public void showMoreData(CouponDataEntity data) {
        // The counter goes up before the page is appended, so two pages loaded after a refresh
        // leave it at 3.
        currentPager ++;
        boolean hasMore = !data.getPagination().getNext();
        mRecyclerView.setIsnomore(hasMore);
        couponAdapter.addData(data.getCouponlist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public void showDialog() {
        if(dialog != null){
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        // Dismisses only if the dialog is showing now, after the same 500 ms as refresh results,
        // so the dialog stays up until the list changes.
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
    public CouponListPresenter createPresenter() {
        return new CouponListPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Returns true when the list has no children, or its first child's top is 0 and the first
     * fully visible position is 1. If no item is fully visible, which gives -1, it returns true
     * only when the first visible position is 0. Example: top 0 and first fully visible 1 gives
     * true; top 0 and first fully visible 3 gives false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) return true;
        int top = mRecyclerView.getChildAt(0).getTop();
        if (top == 0) {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 1) {
                    return true;
                } else if (firstCompletelyVisibleItemPosition == -1) {
                    return (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0);
                }
            }
        }
        return false;
    }
}
