/*
 * Shows a list of shows for the configured city, with a horizontal category strip, a
 * pull-to-refresh list that pages in more items, and a bottom tab bar leading to other screens.
 * onCreate binds the views, registers for EventBus, attaches the presenter, gives it the city code
 * and asks for categories and the first page. The presenter answers through the ShowListView
 * callbacks: showShowType, showRefreshData, showMoreData, and the loading-dialog pair. City-change
 * and category-selection events reset the presenter's filters and refresh. currentPager is shared
 * by the refresh callback, the load-more callback and the load-more listener.
 */
package com.ixronex.app.view.showmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.ShowTypeEntity;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.membermodule.MineActivity;
import com.ixronex.app.view.membermodule.MyShop4Point2Activity;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.moviemodule.SelectCityActitity;
import com.ixronex.app.view.searchmodule.HomeSearchActivity;
import com.ixronex.app.view.showmodule.adapter.ShowListAdapter;
import com.ixronex.app.view.showmodule.adapter.ShowTypeAdapter;
import com.ixronex.app.view.showmodule.event.RefreshShowEvent;
import com.ixronex.app.view.showmodule.event.SelectShowTypeEvent;
import com.ixronex.app.view.showmodule.mvp.ShowListPresenter;
import com.ixronex.app.view.showmodule.mvp.ShowListView;
import com.ixronex.app.widget.CenterLayoutManager;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.SpacesItemDecoration;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * MVP view for the show list; the presenter fetches the data and this activity only renders it and
 * forwards user actions.
 */
public class ShowListActivity extends BaseMvpActivity<ShowListView,ShowListPresenter> implements ShowListView {

    @BindView(R.id.textView_location)
    TextView tvLocation;
    @BindView(R.id.textView_show_home)
    TextView textViewHome;
    @BindView(R.id.textView_show_mall)
    TextView textViewMall;
    @BindView(R.id.textView_show_buy)
    TextView textViewBuy;
    @BindView(R.id.textView_show_mine)
    TextView textViewMine;
    @BindView(R.id.imageView_show_home)
    ImageView imageViewHome;
    @BindView(R.id.imageView_show_mall)
    ImageView imageViewMall;
    @BindView(R.id.imageView_show_buy)
    ImageView imageViewBuy;
    @BindView(R.id.imageView_show_mine)
    ImageView imageViewMine;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_search)
    ImageView imageViewSearch;
    @BindView(R.id.recyclerview_show_type)
    RecyclerView recyclerviewShowType;
    @BindView(R.id.iv_transparent_left)
    ImageView ivLeft;
    @BindView(R.id.iv_transparent_right)
    ImageView ivRight;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    /**
     * Loading dialog created in initViews; showLoading and dismissLoading depend on it.
     */
    private Dialog dialog;
    private ShowListAdapter showListAdapter;
    private ShowTypeAdapter showTypeAdapter;
    /**
     * Last page loaded. It is set to 1 after a non-empty refresh and grows by one per load-more
     * result, and onLoadMore passes it to the presenter. For example, after a refresh and two
     * load-mores it holds 3. It stays 0 until the first non-empty refresh.
     */
    private int currentPager;
    private ShowListPresenter showListPresenter;
    private RefreshHeader refreshHeader;
    /**
     * Written by the category strip's scroll listener each time the strip scrolls.
     */
    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    /**
     * Posts the 500 ms delayed UI updates; onDestroy clears it so those runnables do not fire
     * after the screen is gone.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    /**
     * Index of the category last chosen through SelectShowTypeEvent.
     */
    private int selectPosition = 0;
    /**
     * Starts this screen with no extras.
     */
    public static void luach(Context context){
        Intent starter = new Intent(context, ShowListActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        showListPresenter = createPresenter();
        setPresenter(showListPresenter);
        showListPresenter.attachView(this);
        // Set before the first refresh so the initial request already uses the configured city.
        showListPresenter.setCityCode(appConfigManger.getCityCode());
        // Must run before the two requests below, because their callbacks use the adapters,
        // refresh header and dialog created in initViews.
        initViews();
        showListPresenter.getShowType();
        showListPresenter.refresh();

    }

    @Override
    protected  void initViews() {
        dialog = DialogUtils.createMovieDialog(this);
        tvLocation.setText(appConfigManger.getLocationCity());
        tvLocation.setOnClickListener((View view)->{
            // Opens city selection with request code 2; the list reloads later through
            // RefreshShowEvent.
            SelectCityActitity.luach(this,2);
        });

        imageViewSearch.setOnClickListener((View view) -> {
            HomeSearchActivity.luach(this,"movie");
        });
        CenterLayoutManager layoutManagerCategory = new CenterLayoutManager(this);
        layoutManagerCategory.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewShowType.setLayoutManager(layoutManagerCategory);
        showTypeAdapter = new ShowTypeAdapter();
        recyclerviewShowType.setAdapter(showTypeAdapter);
        // Toggles the left and right edge indicators of the category strip. An indicator shows
        // when the item at that edge is only partly visible. For example, if position 0 is cut off
        // and position 1 is the first fully visible item, the first-visible (0) and
        // first-completely-visible (1) positions differ and ivLeft becomes visible.
        recyclerviewShowType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("erer","onScrolled");
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();//可见
                firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();//全部
                if(firstCompletelyVisibleItemPosition == firstVisibleItemPosition){
                    ivLeft.setVisibility(View.GONE);
                }else{
                    ivLeft.setVisibility(View.VISIBLE);
                }
                int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if(lastCompletelyVisibleItemPosition == lastVisibleItemPosition){
                    ivRight.setVisibility(View.GONE);
                }else{
                    ivRight.setVisibility(View.VISIBLE);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        /**关闭XRecyclerView的默认下拉刷新*/
        mRecyclerView.setPullRefreshEnabled(false);
        /**设置XRecyclerView的默认上拉加载模式*/
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        int space = ScreenUtils.dip2px(this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // The presenter gets the last loaded page and decides which page to request next.
                showListPresenter.loadMore(currentPager);
            }
        });
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // Pull-down may only start when checkCanDoRefreshs reports the list at its top; a
        // successful pull reloads the first page.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showListPresenter.refresh();
            }
        });
            showListAdapter = new ShowListAdapter(this);
        mRecyclerView.setAdapter(showListAdapter);
        this.onEvent();
    }
    /**
     * Each tab opens its screen and then finishes this activity, so it is removed from the back
     * stack. The icon and the label of a tab do the same thing.
     */
    private void onEvent() {
        imageViewHome.setOnClickListener((View view) -> {
            HomeActivity.luach(this);
            finish();
        });
        textViewHome.setOnClickListener((View view) -> {
            HomeActivity.luach(this);
            finish();
        });
        imageViewMall.setOnClickListener((View view) -> {
            MyShop4Point2Activity.luach(this);
            finish();
        });
        textViewMall.setOnClickListener((View view) -> {
            MyShop4Point2Activity.luach(this);
            finish();
        });
        imageViewBuy.setOnClickListener((View view) -> {
            BuyTicketActivity.luach(this,0);
            finish();
        });
        textViewBuy.setOnClickListener((View view) -> {
            BuyTicketActivity.luach(this,0);
            finish();
        });
        imageViewMine.setOnClickListener((View view) -> {
            MineActivity.luach(this);
            finish();
        });
        textViewMine.setOnClickListener((View view) -> {
            MineActivity.luach(this);
            finish();
        });
    }
    /**
     * Returns true when the list is empty or scrolled to its top. In that case the first child's
     * top edge is at 0 and the first fully visible position is 0 or 1. Example: a top of 0 with
     * position 0 fully visible gives true; after scrolling so that position 5 leads, the top check
     * or the position checks return false.
     */
    public boolean checkCanDoRefreshs() {
        int absListChildCount = mRecyclerView.getChildCount();

        if (absListChildCount == 0) {
            return true;
        }
        //第一个Item要全部显示出来
        View firstView = (View) mRecyclerView.getChildAt(0);
        int top = firstView.getTop();

        if (top != 0) return false;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();

            if (firstVisibleItemPosition == 1) {
                return true;
            }
            // -1 means no item fits fully, for example an item taller than the list. The check
            // then falls back to whether position 0 is at least partly the first visible one.
            if (firstVisibleItemPosition == -1) {
                firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                return firstVisibleItemPosition == 0;
            }
            if (firstVisibleItemPosition == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ShowListPresenter createPresenter() {
        return new ShowListPresenter();
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed runnables first, so a late dialog dismiss or list update cannot
        // run against a destroyed activity.
        loadingWeakHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showShowType(ShowTypeEntity data) {
        // Replaces the category strip contents with the category list from the response.
        showTypeAdapter.refresh(data.getCategorylist());
    }

    @Override
    public void showRefreshData(ShowListEntity data) {
        // The old items are cleared and the list is shown at once. The result is applied 500 ms
        // later, matching the delay in dismissLoading.
        showListAdapter.clearData();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        loadingWeakHandler.postDelayed(()->{
            if(data.getDramalist() != null && data.getDramalist().size() != 0){
                // The page counter is reset only when data came back; on an empty result it keeps
                // its previous value.
                currentPager = 1;
                showListAdapter.refresh(data.getDramalist());
                // Both branches end the pull-to-refresh header and the load-more footer, so
                // neither spinner keeps running whatever the result.
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }else{
                // Empty state: the message and logo replace the hidden list.
                textViewEmpty.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
                textViewEmpty.setText("暂无演出");
                mRecyclerView.setVisibility(View.GONE);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();

            }
        },500);

    }

    @Override
    public void showMoreData(ShowListEntity data) {
        // The counter is advanced before the items are appended, so the next onLoadMore passes the
        // page just received.
        currentPager++;
        showListAdapter.addData(data.getDramalist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        // Dismissed after the same 500 ms used by showRefreshData, so the dialog stays up until
        // the delayed list update is due.
        loadingWeakHandler.postDelayed(()->{
            dialog.dismiss();
        },500);

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this,msg);
    }
    @Subscribe
    public void onRefreshShowEvent(RefreshShowEvent event){
        // Rereads the city from AppConfigManger, which the city screen is expected to have
        // updated, then reloads page one with the new city code.
        tvLocation.setText(appConfigManger.getLocationCity());
        showListPresenter.setCityCode(appConfigManger.getCityCode());
        showListPresenter.refresh();
    }
    @Subscribe
    public void onSelectShowTypeEvent(SelectShowTypeEvent event){
        // Keeps the chosen index and smoothly scrolls the strip to that category.
        selectPosition = event.getPosition();
        recyclerviewShowType.smoothScrollToPosition(event.getPosition());
        // The "全部" (all) entry is sent to the presenter as an empty category id; any other entry
        // sends its type id. A refresh then reloads from page one.
        if("全部".equals(event.getType())){
            showListPresenter.setCateid("");
        }else {
            showListPresenter.setCateid(event.getTypeId());
        }
        showListPresenter.refresh();
    }
}
