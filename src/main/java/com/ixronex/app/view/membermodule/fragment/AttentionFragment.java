/*
 * Shows a paged list of followed members in a pull-to-refresh frame, either for the signed-in user
 * or, in guest mode, for the member whose id comes from the arguments. onViewCreated wires the
 * views, attaches an AttentionPresenter and starts the first load. The presenter answers through
 * showRefreshData, showMoreData, showMessage and the dialog methods. A pull-down goes through
 * PtrFrameLayout and its RefreshHeader, while paging uses XRecyclerView's load-more listener, and
 * both pick the guest or member call from isGuest. setParmas has to run before onViewCreated,
 * since the guest flag and id are read there.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.adapter.AttentionsAdapter;
import com.ixronex.app.view.membermodule.mvp.AttentionPresenter;
import com.ixronex.app.view.membermodule.mvp.AttentionView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class AttentionFragment extends MvpFragment<AttentionView,AttentionPresenter> implements  AttentionView {

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    /**
     * Count of pages shown so far, passed unchanged to the presenter on load-more; showRefreshData
     * sets it to 1 and showMoreData adds one, so after a refresh and two more pages it is 3.
     */
    private int currentPager = 1;

    private RefreshHeader refreshHeader;

    private AttentionsAdapter attentionsAdapter;

    private Dialog dialog;

    /**
     * Filled by setParmas; if that has not run they stay false and 0, which selects the signed-in
     * path.
     */
    private boolean isGuest;
    private int memberId;

    /**
     * Runs the 500 ms delayed updates for refresh results and dialog dismissal.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    public AttentionFragment() {
        // Required empty public constructor
    }

    public static AttentionFragment newInstance() {
        AttentionFragment fragment = new AttentionFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_xrecyclerview_with_head, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Reuses a presenter that is already set and otherwise creates one; it must be attached
        // before setAuthCode and the first refresh below use it.
        if(presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        dialog = DialogUtils.createMovieDialog(getActivity());
        // Only the signed-in path sets an auth code; guests are loaded by member id instead.
        if(!isGuest){
            presenter.setAuthCode();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //禁止下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        //上拉加载
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener(){

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The guest path sets memberId again before each page request so the presenter
                // queries that member.
                if(isGuest){
                    presenter.setMemberId(memberId);
                    presenter.loadMoreGuest(currentPager);
                }else {
                    presenter.loadMore(currentPager);
                }            }
        });
        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // checkCanDoRefreshs decides whether a pull-down may start; onRefreshBegin then reloads
        // from page one.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Hides the empty state and clears the adapter before the request, so the new
                // result starts from an empty list; attentionsAdapter is assigned further down in
                // this method, before any gesture can arrive.
                if(isGuest){
                    presenter.setMemberId(memberId);
                    textViewEmpty.setVisibility(View.GONE);
                    imageViewLogo.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    attentionsAdapter.clearData();
                    presenter.refreshGuest();
                }else {
                    textViewEmpty.setVisibility(View.GONE);
                    imageViewLogo.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    attentionsAdapter.clearData();
                    presenter.refresh();
                }
            }
        });
        attentionsAdapter = new AttentionsAdapter(getContext());
        mRecyclerView.setAdapter(attentionsAdapter);
        // The first load repeats the pull-down branch so the screen opens already filled.
        if(isGuest){
            presenter.setMemberId(memberId);
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            attentionsAdapter.clearData();
            presenter.refreshGuest();
        }else {
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            attentionsAdapter.clearData();
            presenter.refresh();
        }
    }

    @Override
    public void showRefreshData(final FollowListDataEntity data) {
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(data.getFollow_list() == null||data.getFollow_list().size() == 0){
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                    textViewEmpty.setText("关注的人会在这里");
                    mRecyclerView.setVisibility(View.GONE);
                }
                currentPager = 1;
                attentionsAdapter.refresh(data.getFollow_list());
                boolean hasNoMore = false;
                // hasNoMore is the negation of pagination next, so a last page stops further
                // load-more requests.
                if(!data.getPagination().getNext()){
                    hasNoMore = true;
                }
                mRecyclerView.setIsnomore(hasNoMore);
                // Ends both the header animation and any pending load-more indicator, since either
                // may be running when a refresh result arrives.
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        },500);
    }

    @Override
    public void showMoreData(FollowListDataEntity data) {
        boolean hasNoMore = false;
        if(!data.getPagination().getNext()){
            hasNoMore = true;
        }
        mRecyclerView.setIsnomore(hasNoMore);
        currentPager = currentPager+ 1;
        attentionsAdapter.addData(data.getFollow_list());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getActivity(),msg);
    }

    @Override
    public void showDialog() {
        // dialog is created in onViewCreated, so a call that comes before that does nothing.
        if (dialog != null) {
            dialog.show();
        }    }

    @Override
    public void dismissDialog() {
        // Dismissal is scheduled only while the dialog is showing, and it happens 500 ms later.
        if (dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override public AttentionPresenter createPresenter() {
        return new AttentionPresenter();
    }


    /**
     * Allows a pull-down only when the list is at its top: no children gives true; a first child
     * whose top is not 0 gives false; the first completely visible position 1 gives true; -1 gives
     * true only if the first visible position is 0; any other value, including 0 or 2, gives
     * false.
     */
    public boolean checkCanDoRefreshs() {
        int childCount = mRecyclerView.getChildCount();
        if (childCount == 0) {
            return true;
        }
        View childView = mRecyclerView.getChildAt(0);
        if (childView.getTop() != 0){
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstCompletelyVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstCompletelyVisiblePosition == 1) {
                return true;
            }
            if (firstCompletelyVisiblePosition == -1) {
                int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                return firstPos == 0;
            }
        }
        return false;
    }

    /**
     * Needs an arguments bundle; it reads "isGuest" and "id", and a missing key yields false or 0.
     */
    public void setParmas() {
        Bundle bundle = getArguments();
        isGuest = bundle.getBoolean("isGuest");
        memberId = bundle.getInt("id");
    }
}
