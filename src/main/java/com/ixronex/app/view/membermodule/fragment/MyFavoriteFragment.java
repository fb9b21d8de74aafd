/*
 * Displays the signed-in user's favorites as a paged XRecyclerView hosted by MyHomePagerActivity.
 * The presenter refreshes on every resume and when the host calls doRefresh, and load-more
 * requests the page after the stored counter. The server sends items as raw JSON objects, and
 * DataUtils.covertv3 converts them before they reach the adapter: through addRefreshData on
 * refresh and through addList on load-more. Deleting a row goes from the adapter's listener to the
 * presenter. Refresh results and errors call the host's refreshComplete, so the host must be a
 * MyHomePagerActivity.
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
import com.ixronex.app.model.entity.MyFavoriteListDataEntity;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.membermodule.MyHomePagerActivity;
import com.ixronex.app.view.membermodule.RefreshCallback;
import com.ixronex.app.view.membermodule.adapter.MyCollectionAdapter;
import com.ixronex.app.view.membermodule.mvp.MyFavoritePresenter;
import com.ixronex.app.view.membermodule.mvp.MyFavoriteView;
import com.ixronex.app.widget.ViewHelper;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class MyFavoriteFragment extends MvpFragment<MyFavoriteView, MyFavoritePresenter> implements MyFavoriteView, RefreshCallback {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private MyCollectionAdapter commonListAdapter;
    /**
     * Hint row below the list, visible only after a refresh that returns no favorites.
     */
    private View footer;

    public static MyFavoriteFragment newInstance() {
        return new MyFavoriteFragment();
    }

    /**
     * Set to 0 by a refresh with items, and to the server's current_page by each load-more.
     */
    private int currentPager = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_xrecyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Creates the presenter only when none exists, then attaches this view before the refresh
        // in onResume can report back.
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off here, and refreshes come from onResume and from the host.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; only showMoreData moves the counter, to the server's
                // current_page, so a failed request leaves it as is.
                presenter.loadMore(currentPager + 1);
            }
        });
        commonListAdapter = new MyCollectionAdapter();
        // The presenter receives the adapter together with the row's position and entity, exactly
        // as the adapter's callback supplies them.
        commonListAdapter.setOnDelListener((pos, entity) -> {
            presenter.removeFavorite(commonListAdapter, pos, entity);
        });
        mRecyclerView.setAdapter(commonListAdapter);
        footer = ViewHelper.createFooter(mRecyclerView, "您收藏的会在这里");
        mRecyclerView.addFootView(footer);
        // Hidden at first, so nothing shows until a refresh reports an empty list.
        footer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes.
        presenter.refresh();
    }

    @Override
    public MyFavoritePresenter createPresenter() {
        return new MyFavoritePresenter();
    }

    @Override
    public void showError(String msg) {
        // TODO: 加载失败，有网络异常，和false的情况
        mRecyclerView.loadMoreComplete();
        ((MyHomePagerActivity) getActivity()).refreshComplete();
    }

    @Override
    public void showRefreshData(MyFavoriteListDataEntity favoriteListDataEntity) {
        // size() is called directly on this list, so getFavorite_list must return a list, even an
        // empty one.
        List<JsonObject> itemString = favoriteListDataEntity.getFavorite_list();
        if (itemString.size() == 0) {
            footer.setVisibility(View.VISIBLE);
            // An empty reply is still passed to addRefreshData and the list is redrawn, then the
            // hint shows and the host's refresh ends.
            commonListAdapter.addRefreshData(DataUtils.covertv3(itemString));
            commonListAdapter.notifyDataSetChanged();
            ((MyHomePagerActivity) getActivity()).refreshComplete();
            return;
        } else {
            footer.setVisibility(View.GONE);
        }
        // Items present: the counter returns to 0 and load-more is enabled, then disabled if next
        // is false. Example: a first page with next true means the next scroll requests page 1.
        currentPager = 0;
        mRecyclerView.setLoadingMoreEnabled(true);
        // On this path the fragment calls no notifyDataSetChanged of its own after handing the
        // rows to addRefreshData.
        commonListAdapter.addRefreshData(DataUtils.covertv3(itemString));
        if (!favoriteListDataEntity.getPagination().getNext()) {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        ((MyHomePagerActivity) getActivity()).refreshComplete();
    }

    @Override
    public void showMoreData(MyFavoriteListDataEntity favoriteListDataEntity) {
        List<JsonObject> itemString = favoriteListDataEntity.getFavorite_list();
        // Example: current_page 3 with next false appends the converted rows, stores 3 and
        // disables load-more.
        currentPager = favoriteListDataEntity.getPagination().getCurrent_page();
        commonListAdapter.addList(DataUtils.covertv3(itemString));
        if (!favoriteListDataEntity.getPagination().getNext()) {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        commonListAdapter.notifyDataSetChanged();
        // Stops the load-more spinner after the new rows are appended and the list is redrawn.
        mRecyclerView.loadMoreComplete();
    }

    /**
     * The host screen's pull-to-refresh shows the loading, so the fragment shows no dialog.
     */
    @Override
    public void showLoadingDialog() {
    }

    /**
     * Empty for the same reason as showLoadingDialog: there is no dialog to dismiss.
     */
    @Override
    public void dismissLoadingDialog() {
    }

    @Override
    public void doRefresh() {
        // The host calls this through RefreshCallback, and it runs the same reload as onResume.
        presenter.refresh();
    }
}
