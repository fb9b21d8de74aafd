/*
 * Shows a paged list of favorites for the user id passed in the fragment arguments, using a Mosby
 * MVP presenter. `onViewCreated` binds the views, creates and attaches the presenter, and sets up
 * the XRecyclerView with pull-refresh off and load-more on. It then asks for the first page. The
 * presenter reports back through `showRefreshData`, `showMoreData` or `showError`. `currentPager`
 * and `loadingMore` track the page being fetched, so that a failed load-more can be rolled back.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.FavoriteListDataEntity;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.common.adapter.CommonListAdapter;
import com.ixronex.app.view.membermodule.RefreshCallback;
import com.ixronex.app.view.membermodule.mvp.FavoritePresenter;
import com.ixronex.app.view.membermodule.mvp.FavoriteView;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class FavoriteFragment extends MvpFragment<FavoriteView,FavoritePresenter> implements FavoriteView, RefreshCallback {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Page number last loaded. A refresh resets it to 0, and load-more requests the next page.
     */
    private int currentPager=0;
    /**
     * True only between a load-more request and its result, so `showError` undoes the page step
     * only for a failed load-more.
     */
    private boolean loadingMore=false;

    private static final String INTENT_KEY_USER_ID="user_id";
    private CommonListAdapter commonListAdapter;


    /**
     * Stores the user id in the arguments so that `createPresenter` can read it later. Building
     * the fragment another way leaves `getArguments()` null there.
     */
    public static FavoriteFragment newInstance(String userId){
        FavoriteFragment favoriteFragment=new FavoriteFragment();
        Bundle bundle=new Bundle();
        bundle.putString(INTENT_KEY_USER_ID,userId);
        favoriteFragment.setArguments(bundle);
        return favoriteFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_xrecyclerview,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Creates the presenter here if none exists yet, and attaches this view before `refresh`
        // runs below, so the results have a view to reach.
        if(presenter==null){
            presenter=this.createPresenter();
        }
        this.setPresenter(presenter);
        presenter.attachView(this);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);


        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadingMore=true;
                // Pre-increment: from page 0 this asks for page 1. If the request fails,
                // `showError` steps back to 0.
                presenter.loadMore(++currentPager);
            }
        });
        commonListAdapter=new CommonListAdapter();
        mRecyclerView.setAdapter(commonListAdapter);

        // Called after the adapter is set, so `showRefreshData` always has an adapter to fill.
        presenter.refresh();
    }

    @Override
    public FavoritePresenter createPresenter() {
        return new FavoritePresenter(getArguments().getString(INTENT_KEY_USER_ID));
    }

    @Override
    public void showError(String msg) {
        if(loadingMore){
            loadingMore=false;
            // Undoes the pre-increment from `onLoadMore`. For example, a failed request for page 3
            // returns `currentPager` to 2, so the next attempt asks for page 3 again.
            currentPager--;
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void showRefreshData(FavoriteListDataEntity favoriteListDataEntity) {
        List<JsonObject> itemString = favoriteListDataEntity.getItemList();
        // Resets to 0 whatever page the response reports.
        currentPager=0;
        commonListAdapter.addRefreshData(DataUtils.covertv3(itemString));
        // `next` false means the server has no further page, so the list stops offering load-more.
        boolean b = !favoriteListDataEntity.getPagination().getNext();
        mRecyclerView.setIsnomore(b);
    }

    @Override
    public void showMoreData(FavoriteListDataEntity favoriteListDataEntity) {
        List<JsonObject> itemString = favoriteListDataEntity.getItemList();
        loadingMore=false;
        // Takes the page number from the response's pagination rather than from the local counter.
        currentPager=favoriteListDataEntity.getPagination().getCurrentPage();
        commonListAdapter.addList(DataUtils.covertv3(itemString));
        boolean b = !favoriteListDataEntity.getPagination().getNext();
        mRecyclerView.setIsnomore(b);
        commonListAdapter.notifyDataSetChanged();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void doRefresh() {
        presenter.refresh();
    }
}
