/*
 * Lists the user's diamond charge records through a presenter that calls back into the view
 * methods below. A pull on the frame, or any resume, clears the rows and asks for a fresh first
 * page, and that page's callback resets the page counter. Load-more asks for the counter's page
 * and advances the counter when the page arrives. A tap stores the record and requests its detail,
 * which comes back to showDiamondDetail. The presenter also drives the loading dialog through
 * showDialog and dissmissDialog.
 */
package com.ixronex.app.view.accountmodule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.DiamondDetailEntity;
import com.ixronex.app.model.entity.ReChargeListDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.adapter.DiamonAdapter;
import com.ixronex.app.view.accountmodule.mvp.DiamondListPresenter;
import com.ixronex.app.view.accountmodule.mvp.DiamondListView;
import com.ixronex.app.view.accountmodule.pop.DiamondDetailPop;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 钱包的钻石页: the user's charge records, 20 a page. Tapping a record loads its detail and shows
 * it in DiamondDetailPop. It uses the layout of the coupon page beside it.
 */
public class DiamondFragment extends MvpFragment<DiamondListView, DiamondListPresenter> implements DiamondListView {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    private RefreshHeader refreshHeader;

    private Dialog dialog;
    /**
     * refresh asks for page 0, so the next page to load is 1.
     */
    private int currentPager = 1;
    private WeakHandler loadingWeakHandler = new WeakHandler();

    private DiamonAdapter diamonAdapter;
    private DiamondListPresenter diamondPresenter;
    /**
     * The record whose detail was asked for last; the pop shows its pay time.
     */
    private ReChargeListDataEntity.ChargeList selectedCharge;

    public static Fragment newInstance() {
        return new DiamondFragment();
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
        // The presenter is created once and attached to each new view, so a rebuilt view keeps the
        // same presenter.
        if (diamondPresenter == null) {
            diamondPresenter = createPresenter();
        }
        setPresenter(diamondPresenter);
        diamondPresenter.attachView(this);
        // The loading dialog is made per view; showDialog and dissmissDialog do nothing before
        // this line runs.
        dialog = DialogUtils.createMovieDialog(getActivity());
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onViewCreated, so each return to the
        // page reloads from the first page.
        diamonAdapter.clearData();
        diamondPresenter.refresh();
    }

    private void initData() {
        diamonAdapter = new DiamonAdapter(getActivity());
        diamonAdapter.setOnItemClickListener((v, chargeList) -> {
            // Stored before the request so showDiamondDetail can pair the detail with a record. If
            // another row is tapped before the detail arrives, the later record is used.
            selectedCharge = chargeList;
            diamondPresenter.getDiamondDetail(chargeList);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh belongs to the PtrFrameLayout. The list itself only drives load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // currentPager holds the next page number and is advanced only in showMoreData.
                diamondPresenter.loadMore(currentPager);
            }
        });

        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list cannot scroll further up, that is, when it is
                // at its top.
                return !mRecyclerView.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing first removes the old rows before the new first page arrives.
                diamonAdapter.clearData();
                diamondPresenter.refresh();
            }
        });
        mRecyclerView.setAdapter(diamonAdapter);
    }

    @Override
    public void showRefreshData(ReChargeListDataEntity reChargeListDataEntity) {
        currentPager = 1;
        // With no list, the adapter stays as it was cleared before the request, so the page shows
        // empty.
        if (reChargeListDataEntity.getChargelist() != null) {
            diamonAdapter.refresh(reChargeListDataEntity.getChargelist());
        }
        // A page shorter than 20 is the last one.
        mRecyclerView.setIsnomore(reChargeListDataEntity.getChargelist() == null
                || reChargeListDataEntity.getChargelist().size() < 20);
        // Stops the frame's pull header. The footer is stopped too, in case a load-more was
        // running.
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreData(ReChargeListDataEntity reChargeListDataEntity) {
        // Advanced before the list check, so a page without a list still moves the counter. After
        // page 1 returns, the next request asks for page 2.
        currentPager++;
        if (reChargeListDataEntity.getChargelist() != null) {
            diamonAdapter.addData(reChargeListDataEntity.getChargelist());
        }
        // A full page of 20 keeps load-more on; a page of 13, or no list at all, marks the end.
        mRecyclerView.setIsnomore(reChargeListDataEntity.getChargelist() == null
                || reChargeListDataEntity.getChargelist().size() < 20);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void showDiamondDetail(DiamondDetailEntity diamondDetailEntity) {
        DiamondDetailPop.show(getActivity(), mRecyclerView, selectedCharge, diamondDetailEntity);
    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            // The dismiss runs 500 ms later, so the dialog stays up briefly after a quick request.
            // The showing check is made when the dismiss is posted, not when it runs.
            loadingWeakHandler.postDelayed(() -> dialog.dismiss(), 500);
        }
    }

    @Override
    public DiamondListPresenter createPresenter() {
        return new DiamondListPresenter();
    }
}
