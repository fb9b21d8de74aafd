/*
 * Displays a paged list of PayOrderEntity orders with pull-to-refresh from the surrounding
 * PtrFrameLayout and paging from XRecyclerView's load-more footer, and opens
 * ShopOrderDetailActivity for a tapped order. onViewCreated wires the list, listeners, adapter and
 * click handler, while onResume requests the first page, so the list reloads each time the
 * fragment comes back into view. The presenter answers through showRefreshData, showMoreData or
 * showError; refresh results are applied after a 500 ms WeakHandler delay, and currentPager is
 * shared between those callbacks and the load-more listener. checkCanDoRefreshs decides whether a
 * pull may start.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixronex.app.toolbox.OnRecyclerItemClickListener;
import com.ixronex.app.view.membermodule.ShopOrderDetailActivity;
import com.ixronex.app.view.membermodule.adapter.ShopOrderItemAdapter;
import com.ixronex.app.view.membermodule.mvp.ShopOrderPresenter;
import com.ixronex.app.view.membermodule.mvp.ShopOrderView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ShopOrderFragment extends MvpFragment<ShopOrderView, ShopOrderPresenter> implements ShopOrderView {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    private ShopOrderItemAdapter shopOrderItemAdapter;
    private Dialog dialog;
    private WeakHandler loadingWeakHandler = new WeakHandler();
    /**
     * Page counter passed unchanged to presenter.loadMore; a refresh sets it to 1 and each page
     * received adds one, so after a refresh and one more page it is 2.
     */
    private int currentPager = 1;
    private RefreshHeader refreshHeader;
    /**
     * Latest refresh result, read by the delayed runnable in showRefreshData when it runs.
     */
    private List<PayOrderEntity.Orders> orders;

    public static ShopOrderFragment newInstance() {
        return new ShopOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_xrecyclerview_with_head, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // A presenter is created only when Mosby holds none, and the view is attached before the
        // presenter is used.
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);

        presenter.attachView(this);
        textViewEmpty.setText("\u5546\u57ce\u8ba2\u5355\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc");
        dialog = DialogUtils.createMovieDialog(getActivity());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pulls are handled by the PtrFrameLayout, so XRecyclerView keeps only its load-more
        // footer.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore(currentPager);
            }
        });

        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // The handler uses shopOrderItemAdapter only when a pull begins, after the adapter is
        // assigned below.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Hides the empty state and clears rows at once; new rows come later through
                // showRefreshData.
                textViewEmpty.setVisibility(View.GONE);
                imageViewLogo.setVisibility(View.GONE);
                shopOrderItemAdapter.clearData();
                presenter.refresh();
            }
        });
        shopOrderItemAdapter = new ShopOrderItemAdapter(getActivity());
        mRecyclerView.setAdapter(shopOrderItemAdapter);
        // Taps are read from touch events on the list, so each ViewHolder needs no click listener
        // of its own.
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder vh) {
                // The adapter position is shifted down by one to skip XRecyclerView's header row,
                // so a tap on the first order maps to item 0.
                int position = vh.getAdapterPosition()-1;
                PayOrderEntity.Orders order = shopOrderItemAdapter.getItem(position);
                // The trade number is the only thing passed to the detail screen.
                ShopOrderDetailActivity.luach(getActivity(),order.getTradeno());
            }

            @Override
            public void onItemLongClick(final RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * Loading here instead of in onViewCreated refreshes the list on first display and again on
     * each return, for example from the detail screen.
     */
    @Override public void onResume() {
        super.onResume();
        presenter.refresh();
    }
    @Override
    public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        // Both indicators are ended since the failed request may have been a refresh or a
        // load-more.
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshData(final PayOrderEntity entity) {
        orders = entity.getOrders();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        // The runnable reads the orders field 500 ms after posting, when it runs.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The empty state returns only for a server total of 0; it was hidden above, so
                // other totals keep it hidden.
                if (entity.getPagination().getItem_total() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                }
                currentPager = 1;
                shopOrderItemAdapter.refresh(orders);
                //判断是否到底
                boolean hasMore = !entity.getPagination().isNext();
                // The flag is true when the pagination has no next page, so XRecyclerView stops
                // offering load-more.
                mRecyclerView.setIsnomore(hasMore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);
    }

    @Override
    public void showMoreData(PayOrderEntity entity) {
        // Counted up before the rows are added, so the next load-more passes the new value.
        currentPager++;
        shopOrderItemAdapter.addData(entity.getOrders());
        //判断是否到底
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

    @Override
    public void dismissDialog() {
        // Dismissal waits the same 500 ms used before refreshed rows appear.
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
    public ShopOrderPresenter createPresenter() {
        return new ShopOrderPresenter();
    }

    /**
     * Returns true for an empty list, or when the first child sits at top 0 and either position 1
     * is the first fully visible row or no row is fully visible and position 0 is the first
     * visible one. Any other layout, such as a first child scrolled to top -40, returns false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }

        View firstView = mRecyclerView.getChildAt(0);

        int top = firstView.getTop();
        if (top == 0) {
            RecyclerView.LayoutManager llm = mRecyclerView.getLayoutManager();
            if (llm instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) llm;
                int firstPositionCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // Position 0 is XRecyclerView's header row, so position 1 being fully visible
                // means the first order is at the top.
                if (firstPositionCompletelyVisible == 1) {
                    return true;
                } else if (firstPositionCompletelyVisible == RecyclerView.NO_POSITION) {
                    int firstPositionVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    if (firstPositionVisible == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

}
