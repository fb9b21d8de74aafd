/*
 * Lists products with an optional search term, page by page, with pull-down refresh and load-more.
 * onCreate attaches the presenter, runs initViews, then requests page 1 with an empty term. Later
 * reloads come from the search dialog, the clear button and a pull on the PtrFrameLayout; each
 * resets pageNo to 1 and calls refresh, while scrolling to the end raises pageNo and calls
 * loadMore. The presenter answers through showRefreshData, which empties the list and then fills
 * it or shows an empty state after 500 ms, and through showMoreData, which appends. The shared
 * dialog and the WeakHandler carry the loading state and the delayed steps, and both are cleaned
 * up in onDestroy.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.membermodule.adapter.MyShopAdapter;
import com.ixronex.app.view.membermodule.dialog.TopLayoutDialog;
import com.ixronex.app.view.membermodule.mvp.StoreSearchPresenter;
import com.ixronex.app.view.membermodule.mvp.StoreSearchView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.SpacesItemDecoration;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class StoreSearchActivity extends BaseMvpActivity<StoreSearchView, StoreSearchPresenter> implements StoreSearchView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_search_warp)
    RelativeLayout rlSearchWarp;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    private StoreSearchPresenter myShopPresenter;
    private MyShopAdapter myShopAdapter;
    private Dialog dialog;
    /**
     * Delayed UI steps are posted here so that onDestroy can drop any that are still pending.
     */
    private WeakHandler weakHandler = new WeakHandler();

    /**
     * One-based page counter: every refresh sets it to 1 and every load-more adds one before
     * asking for that page. After a refresh and two load-mores it is 3.
     */
    private int pageNo;//加载页数
    private RefreshHeader refreshHeader;

    /**
     * Current search term, passed to every refresh; it starts as an empty string and the close
     * button sets it to null.
     */
    private String searchName="";

    public static void luach(Context mContext) {
        Intent intent=new Intent(mContext, StoreSearchActivity.class);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // closed rather than a new copy being stacked on them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        ButterKnife.bind(this);
        myShopPresenter = createPresenter();
        setPresenter(myShopPresenter);
        myShopPresenter.attachView(this);
        // initViews must run before the first refresh, because the presenter's answer is written
        // into the adapter and views set up there.
        initViews();
        pageNo=1;
        myShopPresenter.refresh(searchName,pageNo);
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(v -> finish());

        dialog = DialogUtils.createMovieDialog(this);

        // Clearing the search hides the term row, shows the hint again and reloads from page 1
        // without a term.
        ivSearchClose.setOnClickListener(v -> {
            searchName=null;
            llSearch.setVisibility(View.GONE);
            pageNo = 1;
            myShopPresenter.refresh(searchName,pageNo);
            showHideSearchText(true);
        });

        rlSearchWarp.setOnClickListener(v->{
            // The dialog receives the current term; its callback below decides whether a new term
            // takes effect.
            TopLayoutDialog topLayoutDialog=new TopLayoutDialog(this,searchName);
            topLayoutDialog.setSearchCallback(s -> {
                // Only a non-empty term is stored, reloads the list and hides the hint.
                if (!TextUtils.isEmpty(s)) {
                    searchName=s;
                    llSearch.setVisibility(View.VISIBLE);
                    tvSearch.setText(s);
                    pageNo = 1;
                    myShopPresenter.refresh(searchName, pageNo);
                    showHideSearchText(false);
                }
            });
            topLayoutDialog.show();
        });

        //布局和数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-down refresh is handled by the surrounding PtrFrameLayout, so the list itself only
        // offers load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        // One dp converted to pixels for this screen's density gives the gap drawn between items.
        int space = ScreenUtils.dip2px(this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // Only the page number goes to loadMore; the search term is not passed on this
                // path.
                pageNo += 1;
                myShopPresenter.loadMore(pageNo);
            }
        });
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame may start a pull only when checkCanDoRefreshs finds the list scrolled
                // to its top.
                return checkCanDoRefreshs();
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts paging at 1 with the current term.
                pageNo=1;
                myShopPresenter.refresh(searchName,pageNo);
            }
        });

        myShopAdapter = new MyShopAdapter(this);
        mRecyclerView.setAdapter(myShopAdapter);

    }


    @Override
    public StoreSearchPresenter createPresenter() {
        return new StoreSearchPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Returns true in three cases: the list has no children; its first child sits exactly at top 0
     * and the first fully visible item is position 0 or 1; or no item is fully visible but
     * position 0 is partly visible. A first child at top 0 whose first fully visible position is 3
     * falls through to false, as does any layout manager that is not a LinearLayoutManager.
     */
    public boolean checkCanDoRefreshs(){
        int count = mRecyclerView.getChildCount();
        if (count == 0) {
            return true;
        } else {
            View firstVisibleChild = mRecyclerView.getChildAt(0);
            int top = firstVisibleChild.getTop();
            if (top==0){
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    if (firstItemPosition == 1) {
                        return true;
                    }
                    if (firstItemPosition == -1) {
                        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
                    }
                    if (firstItemPosition == 0) {
                        return true;
                    }
                }
            }else {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing callbacks and messages with a null token cancels every pending 500 ms step, so
        // none can touch views after the activity is gone.
        if (weakHandler!=null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
        // A dialog still showing when the activity is destroyed is dismissed here so its window is
        // not left attached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRefreshData(GoodListEntity data) {
        // 下拉刷新回调
        myShopAdapter.clearData();
        // The old rows are cleared and the list made visible at once; the empty state or the new
        // rows appear only after the 500 ms delay.
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        weakHandler.postDelayed(() -> {
            // A null or empty product list switches to the empty state: the message and logo are
            // shown and the list is hidden.
            if (data.getProductList() == null || data.getProductList().size() == 0) {
                // 下拉获取的空值
                textViewEmpty.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
                textViewEmpty.setText("暂无商品");
                mRecyclerView.setVisibility(View.GONE);
                // Both branches end the pull header and the load-more footer, so neither stays
                // spinning whatever the result.
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
                return;
            }
            myShopAdapter.refresh(data.getProductList());
            refreshHeader.refreshComplete(layPtrFrame);
            mRecyclerView.loadMoreComplete();
        },500);
    }

    @Override
    public void showMoreData(GoodListEntity data) {
        // 上拉加载回调
        myShopAdapter.addData(data.getProductList());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The dialog is dismissed only if it is showing when this is called, and then only 500 ms
        // later.
        if (dialog.isShowing()) {
            weakHandler.postDelayed(() -> {
                dialog.dismiss();
            }, 500);
        }
    }

    /**
     * true shows the hint text; false removes it from the layout with GONE.
     */
    private void showHideSearchText(boolean showHint){
        tvSearchHint.setVisibility(showHint?View.VISIBLE:View.GONE);
    }
}
