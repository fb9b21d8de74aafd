/*
 * Shows the account's goods orders as a paged list. Pull-to-refresh and load-more are wired
 * through the presenter, which replies via showRefreshData, showMoreData and showError. The first
 * page is requested as soon as the view is created. The next page number comes from the pagination
 * in each appended response.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.PayOrderEntity;
import com.ixronex.app.view.membermodule.adapter.MovieOrderItemAdapter;
import com.ixronex.app.view.membermodule.mvp.GoodsOrderPresenter;
import com.ixronex.app.view.membermodule.mvp.GoodsOrderView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class GoodsOrderFragment extends MvpFragment<GoodsOrderView, GoodsOrderPresenter> implements GoodsOrderView {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private RefreshHeader refreshHeader;
    private MovieOrderItemAdapter orderItemAdapter;
    /**
     * Holds the presenter created in onViewCreated; setPresenter passes the same instance to the
     * base class.
     */
    private GoodsOrderPresenter presenter;
    private Dialog dialog;
    /**
     * Replaced after every appended page with the server's current page plus one, and reset to 1
     * by a refresh.
     */
    private int currentPager = 1;

    public static GoodsOrderFragment newInstance() {
        return new GoodsOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_xrecyclerview_with_head, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);

        // Default placeholder text; showRefreshData replaces it when the total item count is 0.
        textViewEmpty.setText("商品订单会出现在这里");
        dialog = DialogUtils.createMovieDialog(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(layoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Passes currentPager unchanged, so after a refresh the first load-more asks for
                // page 1.
                presenter.loadMore(currentPager);
            }
        });

        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);

        // Pull gating uses the same top-of-list check as in the other list fragments.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });

        orderItemAdapter = new MovieOrderItemAdapter(getActivity());
        mRecyclerView.setAdapter(orderItemAdapter);
        // The adapter is attached before this first request, so the response always has a target.
        presenter.refresh();
    }

    @Override
    public GoodsOrderPresenter createPresenter() {
        return new GoodsOrderPresenter();
    }

    /**
     * Completes both the header and load-more indicators, so neither spinner keeps running after a
     * failed request.
     */
    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    /**
     * The placeholder is hidden at once, and the update is applied 500 ms later. Emptiness is
     * judged from the pagination's item_total rather than the order list, and the list is passed
     * to the adapter in either case.
     */
    @Override
    public void showRefreshData(final PayOrderEntity entity) {
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (entity.getPagination().getItem_total() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                    textViewEmpty.setText("您的账户暂无已购电子码");
                    refreshHeader.refreshComplete(layPtrFrame);
                }
                currentPager = 1;
                orderItemAdapter.refresh(entity.getOrders());
                // The flag passed to setIsnomore is the negation of isNext, so a response that
                // reports a next page keeps load-more enabled.
                boolean has_more = !entity.getPagination().isNext();
                mRecyclerView.setIsnomore(has_more);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);


    }


    @Override
    public void showMoreData(PayOrderEntity entity) {
        // Example: a response for page 2 sets currentPager to 3, which the next load-more sends.
        currentPager = entity.getPagination().getCurrent_page() + 1;
        orderItemAdapter.addData(entity.getOrders());
        boolean hasMore = !entity.getPagination().isNext();
        mRecyclerView.setIsnomore(hasMore);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Expects dialog to exist, which it does only after onViewCreated; the dismissal is delayed
     * 500 ms.
     */
    @Override
    public void dismissDialog() {
        if (dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }
    }


    /**
     * Returns true for an empty list. Returns false if the first child is scrolled off its top
     * edge. With a LinearLayoutManager it also returns true when position 1 is the first fully
     * visible position, or when nothing is fully visible and position 0 is the first visible one.
     */
    private boolean checkCanDoRefreshs() {
        int count = mRecyclerView.getChildCount();
        if (count == 0) {
            return true;
        } else {
            int offest = mRecyclerView.getChildAt(0).getTop();
            if (offest != 0) return false;
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int completelyFirstItemPosition = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                if (completelyFirstItemPosition == 1) {  //if the second item  completely visible  ,you can do refresh
                    return true;
                }
                if (completelyFirstItemPosition == -1) {
                    if (((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
