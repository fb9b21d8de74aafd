/*
 * Shows the user's favourites in a paged list, with pull-to-refresh from a PtrFrameLayout and
 * load-more from an XRecyclerView. onCreate binds views, builds the toolbar and loading dialog,
 * attaches a MyFavoritePresenter, sets up the list and adapter, and then asks for the first page.
 * The presenter answers through showRefreshData, which replaces the list after a 500 ms delay, and
 * showMoreData, which appends. currentPager is shared by these paths: a refresh resets it to 1,
 * and each appended page raises it.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.MyFavoriteListDataEntity;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.membermodule.adapter.MyCollectionAdapter;
import com.ixronex.app.view.membermodule.mvp.MyFavoritePresenter;
import com.ixronex.app.view.membermodule.mvp.MyFavoriteView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class MyCollectActivity extends BaseMvpActivity<MyFavoriteView, MyFavoritePresenter> implements MyFavoriteView {

    /**
     * Created once in onCreate, handed to the base class by setPresenter, and used directly for
     * refresh and loadMore.
     */
    private MyFavoritePresenter myFavoritePresenter;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    private RefreshHeader refreshHeader;
    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Reset to 1 by each refresh and raised by one after each appended page. For example, after a
     * refresh the first load-more calls loadMore(1), and when that page arrives the value becomes
     * 2.
     */
    private int currentPager = 1;

    /**
     * Posts the delayed list update and the delayed dialog dismissal, both at 500 ms.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private Dialog dialog;

    public static void luach(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollect);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Binding must come before initViews, which uses the bound toolbar.
        ButterKnife.bind(this);
        initViews();
        if (myFavoritePresenter==null) myFavoritePresenter=createPresenter();
        setPresenter(myFavoritePresenter);
        myFavoritePresenter.attachView(this);
        // initData creates myCollectionAdapter, so it must run before the clearData call below.
        initData();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        // The first load follows the same steps as a pull refresh: hide the empty state, clear the
        // adapter, then call refresh.
        myCollectionAdapter.clearData();
        myFavoritePresenter.refresh();
    }

    @Override
    @NonNull
    public MyFavoritePresenter createPresenter() {
        return new MyFavoritePresenter();
    }


    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setTitle("我的收藏");
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // dismissLoadingDialog calls isShowing on this dialog with no null check, so it relies on
        // the dialog being created here.
        dialog = DialogUtils.createMovieDialog(this);
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // XRecyclerView's own pull refresh is turned off because refreshing goes through the
        // PtrFrameLayout below, which is why onRefresh is empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Passes the number of pages loaded so far; currentPager only grows once
                // showMoreData receives the page.
                myFavoritePresenter.loadMore(currentPager);
            }
        });
        myCollectionAdapter = new MyCollectionAdapter();
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                textViewEmpty.setVisibility(View.GONE);
                imageViewLogo.setVisibility(View.GONE);
                myCollectionAdapter.clearData();
                // 下拉刷新
                myFavoritePresenter.refresh();
            }
        });
        mRecyclerView.setAdapter(myCollectionAdapter);
    }

    /**
     * Returns true for an empty list. Otherwise the first child's top must be 0, and either the
     * first fully visible position is 1, or no item is fully visible (-1) and the first partly
     * visible position is 0. For example, first fully visible 1 with top 0 gives true, but first
     * fully visible 4 gives false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        } else {
            View firstChild = mRecyclerView.getChildAt(0);
            if (firstChild.getTop() != 0) {
                return false;
            }
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 1) {
                    return true;
                }
                if (firstVisibleItem == -1) {
                    return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
                }
            }

            return false;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRefreshData(MyFavoriteListDataEntity myFavoriteListDataEntity) {
        // Read before the delay and kept final so the posted Runnable can use it.
        final List<JsonObject> itemString = myFavoriteListDataEntity.getFavorite_list();
        Log.i("json", "showRefreshData: "+itemString.toString());
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        // The list update waits 500 ms; if the page is empty, the empty message and logo are
        // shown.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(itemString.size()==0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                    textViewEmpty.setText("您的收藏会出现在这里");
                }
                // A refresh starts paging over, so the next load-more passes 1.
                currentPager=1;
                myCollectionAdapter.addRefreshData(DataUtils.covertv3(itemString));
                // Holds the inverse of getNext for setIsnomore. For example, next true gives
                // false, which keeps load-more enabled.
                boolean hasMore = !myFavoriteListDataEntity.getPagination().getNext();
                mRecyclerView.setIsnomore(hasMore);
                // Ends the pull-refresh animation and also any load-more state, whichever started
                // this request.
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        },500);
    }

    @Override
    public void showMoreData(MyFavoriteListDataEntity myFavoriteListDataEntity) {
        List<JsonObject> itemString = myFavoriteListDataEntity.getFavorite_list();
        boolean hasMore = !myFavoriteListDataEntity.getPagination().getNext();
        mRecyclerView.setIsnomore(hasMore);
        // Raised only after the page arrives, so a failed load-more asks for the same value again.
        currentPager++;
        myCollectionAdapter.addList(DataUtils.covertv3(itemString));
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoadingDialog() {
        // Null check, because the presenter may call this before initViews has created the dialog.
        if(dialog!=null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Dismissal is scheduled only if the dialog is showing, and it is delayed 500 ms to match
        // the delayed list update.
        if(dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            },500);
        }
    }
}
