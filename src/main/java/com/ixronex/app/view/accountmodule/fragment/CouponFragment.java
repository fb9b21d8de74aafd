/*
 * Shows the user's coupons in a paged list, with pull-to-refresh from a PtrFrameLayout and
 * load-more from an XRecyclerView footer, both driven through a CouponListPresenter. onViewCreated
 * attaches the presenter and builds the loading dialog, then the adapter and list wiring. onResume
 * and every pull clear the adapter and ask the presenter to refresh. The presenter answers through
 * showRefreshData, which replaces the list after a short delay, or showMoreData, which appends a
 * page. currentPager is the page counter shared between the load-more request and these callbacks.
 */
package com.ixronex.app.view.accountmodule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.CouponDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.adapter.CouponAdapter;
import com.ixronex.app.view.accountmodule.mvp.CouponListPresenter;
import com.ixronex.app.view.accountmodule.mvp.CouponListView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 卡券的fragment 默认是卡券
 */
public class CouponFragment extends MvpFragment<CouponListView, CouponListPresenter> implements CouponListView {

    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;


    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    private RefreshHeader refreshHeader;

    private Dialog dialog;
    /**
     * Reset to 1 by each refresh result and raised by one per appended page; its current value is
     * what onLoadMore passes to the presenter.
     */
    private int currentPager = 1;
    /**
     * Runs the delayed refresh and dismiss runnables below.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    private CouponAdapter vipAdapter;
    private CouponListPresenter vipPresenter;

    public static Fragment newInstance() {
        return new CouponFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_card, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Reuses a presenter kept from an earlier view, so only the first view creation makes one.
        if (vipPresenter == null) {
            vipPresenter = createPresenter();
        }
        setPresenter(vipPresenter);
        vipPresenter.attachView(this);

        initViews();
        // initData must run here, before onResume, since onResume calls into the adapter it
        // creates.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first means each resume rebuilds the list from the refresh result instead of
        // appending to what was shown.
        vipAdapter.clearData();
        vipPresenter.refresh();
    }

    private void initData() {
        vipAdapter = new CouponAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list's own pull refresh is off; pulling is handled by layPtrFrame below.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Requests more with the current counter, e.g. 1 right after a refresh; a
                // successful page makes it 2 for the next request.
                vipPresenter.loadMore(currentPager);
            }
        });

        refreshHeader = new RefreshHeader(getActivity());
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

    /**
     * 初始化View
     */
    protected void initViews() {
        dialog = DialogUtils.createMovieDialog(getActivity());
    }

    @Override
    public void showRefreshData(CouponDataEntity data) {
        // The refresh result is applied 500 ms later, and the header and footer are closed only
        // then.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPager = 1;

                vipAdapter.refresh(data.getCouponlist());
                // A pagination with no next page sets the no-more state, so the footer stops
                // asking for pages.
                boolean isNomore = data.getPagination().getNext() ? false : true;
                mRecyclerView.setIsnomore(isNomore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);
    }

    @Override
    public void showMoreData(CouponDataEntity data) {
        // Advances the counter before appending, so the next onLoadMore passes one more than this
        // call did.
        currentPager = currentPager + 1;
        boolean isNomore = data.getPagination().getNext() ? false : true;
        mRecyclerView.setIsnomore(isNomore);
        vipAdapter.addData(data.getCouponlist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        // Dismissal is deferred by 500 ms, and only a dialog already showing at this call is
        // dismissed.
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


    /**
     * Allows a pull refresh only when the list is at its top: an empty list returns true, and a
     * first child offset from the top returns false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) return true;
        View firstChild = mRecyclerView.getChildAt(0);
        if (firstChild.getTop() != 0) return false;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // Position 1 as the first fully visible item allows a refresh; any position other than
            // 1 or -1 refuses it.
            if (firstVisiblePosition == 1) return true;
            // When no item is fully visible, a refresh is allowed only if position 0 is the first
            // partly visible item, as when one item fills the whole list.
            if (firstVisiblePosition == -1) {
                //第一个必定有一个完全可见，否则应该为-1
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    //一个item占满了整个列表
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
