/*
 * Shows a paged list of orders in an XRecyclerView inside a pull-to-refresh frame, as the view
 * half of a Mosby MVP pair with ShowOrderPresenter. Setup and each pull clear the list and call
 * presenter.refresh(). Reaching the list end calls presenter.loadMore(currentPager). The presenter
 * answers through showRefreshData, showMoreData or showError, which fill the adapter, set the
 * no-more flag, toggle the empty placeholder and stop both the pull header and the load-more
 * footer. currentPager is set back to 1 by refresh data and goes up by one for each page appended.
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
import com.ixronex.app.toolbox.OnRecyclerItemClickListener;
import com.ixronex.app.view.membermodule.ShowOrderDetail4Point2Activity;
import com.ixronex.app.view.membermodule.adapter.ShowOrderItemAdapter;
import com.ixronex.app.view.membermodule.mvp.ShowOrderPresenter;
import com.ixronex.app.view.membermodule.mvp.ShowOrderView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ShowOrderFragment extends MvpFragment<ShowOrderView, ShowOrderPresenter> implements ShowOrderView {

    private ShowOrderItemAdapter showOrderItemAdapter;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @BindView(R.id.textView_empty)
    TextView textViewEmpty;

    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    private RefreshHeader refreshHeader;

    /**
     * Orders from the latest refresh response, kept in a field so the delayed runnable in
     * showRefreshData can hand them to the adapter.
     */
    private List<PayOrderEntity.Orders> orders;

    private Dialog dialog;
    private WeakHandler loadingWeakHandler = new WeakHandler();

    /**
     * Count of pages shown so far, sent unchanged to loadMore: it is 1 after a refresh and 2 after
     * one successful load-more.
     */
    private int currentPager = 1;

    public static ShowOrderFragment newInstance() {
        return new ShowOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_xrecyclerview_with_head, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // A presenter is created only if none is set yet, then this fragment is attached as its
        // view so the callbacks below reach it.
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);

        textViewEmpty.setText("演出订单会出现在这里");
        dialog = DialogUtils.createMovieDialog(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The outer PtrFrameLayout handles pulling, so the list's own pull refresh is off and
        // onRefresh is left empty; only its load-more footer is used.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {


                // currentPager rises only in showMoreData, so after a failed load a retry sends
                // the same number again.
                presenter.loadMore(currentPager);
            }
        });

        // The header is also registered as the UI handler so it follows the pull; showError and
        // showRefreshData end the pull through refreshComplete on it.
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


                // The placeholder is hidden and the old rows are cleared before the request, so
                // neither stays on screen while the new data loads.
                textViewEmpty.setVisibility(View.GONE);
                imageViewLogo.setVisibility(View.GONE);
                showOrderItemAdapter.clearData();
                presenter.refresh();
            }
        });



        // The adapter is assigned here, before the first refresh at the end of this method, so
        // onRefreshBegin and the click listener can use it.
        showOrderItemAdapter = new ShowOrderItemAdapter(getActivity());
        mRecyclerView.setAdapter(showOrderItemAdapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // the first adapter position is taken by the XRecyclerView header
                int position = vh.getAdapterPosition() - 1;
                PayOrderEntity.Orders order = showOrderItemAdapter.getItem(position);

                // Opens the detail screen for the order's trade number; for example, tapping the
                // first order row gives adapter position 1, which is item 0.
                ShowOrderDetail4Point2Activity.luach(ShowOrderFragment.this.getActivity(), order.getTradeno());
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // The first load uses the same presenter call as a pull, without clearing the adapter,
        // which is still empty here.
        presenter.refresh();
    }

    @Override
    public void showError(String error) {
        // Both the pull header and the load-more footer are stopped because the error does not say
        // which request failed.
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshData(final PayOrderEntity data) {

        orders = data.getOrders();

        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);

        // The new page is applied after a 500 ms delay, and the placeholder stays hidden until
        // then.
        loadingWeakHandler.postDelayed(new Runnable() {
            public void run() {

                // The placeholder is shown only when the pagination total is zero; any other total
                // keeps it hidden.
                if (data.getPagination().getItem_total() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                }
                // The adapter now holds only the first page, so the page counter goes back to 1.
                currentPager = 1;
                showOrderItemAdapter.refresh(orders);
                // No next page gives true, which stops further load-more requests; a next page
                // gives false, which keeps the footer active.
                boolean enable = !data.getPagination().isNext();
                mRecyclerView.setIsnomore(enable);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);
    }



    @Override
    public void showMoreData(PayOrderEntity data) {


        // The counter goes up only when a page arrives, and the rows are appended, not replaced.
        currentPager++;
        showOrderItemAdapter.addData(data.getOrders());
        boolean enable = !data.getPagination().isNext();
        mRecyclerView.setIsnomore(enable);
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
        // The dismiss waits the same 500 ms as showRefreshData; if the dialog is not showing,
        // nothing is scheduled.
        if (dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }
    }

    @Override
    public ShowOrderPresenter createPresenter() {
        return new ShowOrderPresenter();
    }

    /**
     * Lets a pull start only at the top of the list. An empty list returns true, and a first child
     * whose top is not 0 returns false. With a LinearLayoutManager, it returns true if the first
     * fully visible position is 1, since position 0 is the XRecyclerView header. If no row is
     * fully visible, it returns true only when position 0 is the first visible one. For example, a
     * first fully visible position of 3 returns false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        final View firstView = mRecyclerView.getChildAt(0);
        if (firstView.getTop() != 0) {
            return false;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int firstPos = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            if (firstPos == 1) {
                return true;
            } else if (firstPos == -1) {
                return ((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0;
            } else {
                return false;
            }
        }
        return false;
    }



}
