/*
 * Shows the user's membership cards in a paged list, with pull-to-refresh from a PtrFrameLayout
 * and load-more from an XRecyclerView footer, both routed through a VipPresenter. onViewCreated
 * attaches the presenter, creates the loading dialog and then wires the adapter and list. Every
 * resume and every pull empties the adapter and calls refresh. The presenter replies through
 * showRefreshData, which swaps in the first page after a delay, or showMoreData, which appends the
 * next one. currentPager links the load-more request to those replies.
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
import com.ixronex.app.model.entity.VipCardDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.adapter.VipAdapter;
import com.ixronex.app.view.accountmodule.mvp.VipPresenter;
import com.ixronex.app.view.accountmodule.mvp.VipView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Implements VipView so the presenter can push card pages, errors and dialog state back to this
 * screen.
 */
public class VipFragment extends MvpFragment<VipView, VipPresenter> implements VipView {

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
     * Set to 1 when a refresh result lands and raised by one for each appended page; onLoadMore
     * sends its current value.
     */
    private int currentPager = 1;
    /**
     * Posts the delayed refresh and dismiss work below.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    private VipAdapter vipAdapter;
    private VipPresenter vipPresenter;

    public static Fragment newInstance() {
        return new VipFragment();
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
        // A presenter kept from an earlier view is reused; only the first view creation builds
        // one.
        if (vipPresenter == null) {
            vipPresenter = createPresenter();
        }
        setPresenter(vipPresenter);
        vipPresenter.attachView(this);

        initViews();
        // Must run before onResume, which uses the adapter created here.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptying the adapter first makes each resume show only the fresh first page, not a copy
        // appended to the old list.
        vipAdapter.clearData();
        vipPresenter.refresh();
    }

    private void initData() {

        vipAdapter = new VipAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Pulling is taken over by layPtrFrame, so the list's built-in pull refresh stays off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Sends the counter as it stands, e.g. 1 after a refresh; when that page arrives
                // showMoreData makes it 2.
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
    public void showError(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showRefreshData(VipCardDataEntity data) {
        // The first page is applied after 500 ms, and the refresh header and load-more footer are
        // closed in the same step.
        loadingWeakHandler.postDelayed(new Runnable() {
                                           @Override
                                           public void run() {
                                               currentPager = 1;

                                               vipAdapter.refresh(data.getCouponlist());
                                               // No next page in the pagination turns on the
                                               // no-more state, which stops further load-more calls
                                               // from the footer.
                                               boolean isNomore = data.getPagination().getNext() ? false : true;
                                               mRecyclerView.setIsnomore(isNomore);
                                               refreshHeader.refreshComplete(layPtrFrame);
                                               mRecyclerView.loadMoreComplete();
                                           }
                                       }
                , 500);
    }

    @Override
    public void showMoreData(VipCardDataEntity data) {
        // The counter moves on before the page is added, so the following onLoadMore sends a value
        // one higher.
        currentPager = currentPager + 1;
        boolean isNomore = data.getPagination().getNext() ? false : true;
        mRecyclerView.setIsnomore(isNomore);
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
        // Only a dialog showing at this call is dismissed, and then 500 ms later.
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

    /**
     * Permits a pull refresh only at the list's top: true for an empty list, false once the first
     * child sits below the top edge.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) return true;
        View firstChild = mRecyclerView.getChildAt(0);
        if (firstChild.getTop() != 0) return false;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // A first fully visible position of 1 permits the refresh; any value other than 1 or
            // -1 refuses it.
            if (firstVisiblePosition == 1) return true;
            // With no item fully visible, the refresh is permitted only when position 0 is the
            // first partly visible item, as when a single item is taller than the list.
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
