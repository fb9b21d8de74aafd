/*
 * Shows a paged list of fans, either for the signed-in account or, in guest mode, for the member
 * whose id arrives through setParmas. onViewCreated binds views, attaches the presenter and starts
 * the first load. After that, a pull on the PtrFrameLayout reloads the list and scrolling to the
 * end asks for the next page. The presenter answers through showRefreshData and showMoreData,
 * which update the adapter, the empty placeholder and the no-more flag. isGuest and memberId must
 * be set before the view is created, because every load path branches on them.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.FansListDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.adapter.FansAdapter;
import com.ixronex.app.view.membermodule.mvp.FansPresenter;
import com.ixronex.app.view.membermodule.mvp.FansView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 粉丝
 */
public class FansFragment extends MvpFragment<FansView, FansPresenter> implements FansView {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    /**
     * Set to 1 when refreshed data is shown and increased after each appended page, then passed
     * as-is to load-more calls: the first load-more after a refresh sends 1, the next sends 2.
     */
    private int currentPager = 1;
    /**
     * Used to delay the display of refreshed data and the dismissal of the dialog by 500 ms.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private RefreshHeader refreshHeader;
    private FansAdapter fansAdapter;
    private Dialog dialog;
    /**
     * Filled only by setParmas; if that was not called, isGuest stays false and memberId stays 0,
     * so the own-account path runs.
     */
    private boolean isGuest;
    private int memberId;

    public static FansFragment newInstance() {

        return new FansFragment();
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
        // A presenter that is already set is reused, and it is attached to this view before any
        // request is made.
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);

        dialog = DialogUtils.createMovieDialog(getActivity());

        // Only the own-account path sets the auth code, and it does so before the first refresh
        // further down.
        if (!isGuest) {
            Log.d("snow_userinfo", "   fans  not from guest   ");
            presenter.setAuthCode();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(layoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list's own pull-to-refresh is off because the surrounding PtrFrameLayout handles
        // pulling; this listener only serves load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // In guest mode memberId is handed to the presenter again before each guest page
                // request.
                if (isGuest) {
                    presenter.setMemberId(memberId);
                    presenter.loadMoreGuest(currentPager);
                } else {
                    presenter.loadMore(currentPager);
                }
            }
        });

        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);

        // The frame calls checkCanDoRefreshs to decide whether a pull may start, so a refresh only
        // begins when the list is at its top.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (isGuest) {
                    Log.d("snow_userinfo", " 刷新  fans   from guest   ");
                    presenter.setMemberId(memberId);
                    textViewEmpty.setVisibility(View.GONE);
                    imageViewLogo.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Clearing the adapter and hiding the placeholder before the request means
                    // stale rows never show beside the new result.
                    fansAdapter.clearData();
                    presenter.refreshGuest();
                } else {
                    Log.d("snow_userinfo", "  刷新 fans  not from guest   ");
                    textViewEmpty.setVisibility(View.GONE);
                    imageViewLogo.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    fansAdapter.clearData();
                    presenter.refresh();
                }

            }
        });

        // The adapter must exist before the initial load below, and before any pull, because both
        // call clearData on it.
        fansAdapter = new FansAdapter(getContext());
        mRecyclerView.setAdapter(fansAdapter);
        // The initial load takes the same steps as onRefreshBegin, so the first display matches a
        // manual refresh.
        if (isGuest) {
            Log.d("snow_userinfo", " 刷新  fans   from guest   ");
            presenter.setMemberId(memberId);
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            fansAdapter.clearData();
            presenter.refreshGuest();
        } else {
            Log.d("snow_userinfo", "  刷新 fans  not from guest   ");
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            fansAdapter.clearData();
            presenter.refresh();
        }

    }

    /**
     * The views are reset at once, but the list update runs 500 ms later. A null or empty fans
     * list shows the placeholder and hides the list, yet the list is still passed to the adapter,
     * and the header and load-more spinners are completed either way.
     */
    @Override
    public void showRefreshData(final FansListDataEntity data) {
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (data.getFans_list() == null || data.getFans_list().size() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                    textViewEmpty.setText("粉丝会在这里");
                    mRecyclerView.setVisibility(View.GONE);
                }
                currentPager = 1;

                fansAdapter.refresh(data.getFans_list());
                // setIsnomore gets the negation of isNext, so when the pagination reports a next
                // page the flag is false and load-more stays active.
                boolean hasMore = !data.getPagination().isNext();

                mRecyclerView.setIsnomore(hasMore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();


            }
        }, 500);
    }

    /**
     * Appends one page: the no-more flag is set from the pagination, currentPager moves up by one,
     * and the load-more spinner is completed.
     */
    @Override
    public void showMoreData(FansListDataEntity data) {
        boolean hasMore = !data.getPagination().isNext();
        mRecyclerView.setIsnomore(hasMore);
        currentPager++;

        fansAdapter.addData(data.getFans_list());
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

    /**
     * Relies on dialog having been created in onViewCreated; the dismissal waits 500 ms, the same
     * delay used in showRefreshData.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public FansPresenter createPresenter() {
        return new FansPresenter();
    }


    /**
     * Returns true when the list has no children. It returns false when the first child's top is
     * not 0. Otherwise, with a LinearLayoutManager, it returns true when the first completely
     * visible position is 1, or when none is completely visible and position 0 is partly visible.
     * Example: top 0 and first complete position 3 gives false. Any other layout manager gives
     * false.
     */
    public boolean checkCanDoRefreshs() {
        int count = mRecyclerView.getChildCount();
        if (count == 0) {
            return true;
        } else {
            int offset = mRecyclerView.getChildAt(0).getTop();

            if (offset != 0) return false;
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

    /**
     * Reads isGuest and the member id from the arguments bundle, so arguments must be set first;
     * it has to run before onViewCreated to change which path loads.
     */
    public void setParmas() {
        Bundle bundle = getArguments();
        isGuest = bundle.getBoolean("isGuest");
        memberId = bundle.getInt("id");

    }
}
