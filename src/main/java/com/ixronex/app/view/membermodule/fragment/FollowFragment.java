/*
 * Displays the signed-in user's follow list as a paged XRecyclerView hosted by
 * MyHomePagerActivity, with a presenter fetching the pages. The presenter refreshes on every
 * resume and whenever the host calls doRefresh. showRefreshData replaces the rows and resets the
 * page counter, and load-more asks for the next page, which showMoreData appends. Load-more is
 * turned off when the server reports no next page and turned on again by each refresh that has
 * data. Refresh results and errors call the host's refreshComplete, so the host must be a
 * MyHomePagerActivity or the cast fails.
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
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.ixronex.app.view.membermodule.MyHomePagerActivity;
import com.ixronex.app.view.membermodule.RefreshCallback;
import com.ixronex.app.view.membermodule.adapter.FollowsAdapter;
import com.ixronex.app.view.membermodule.mvp.FollowPresenter;
import com.ixronex.app.view.membermodule.mvp.FollowView;
import com.ixronex.app.widget.ViewHelper;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FollowFragment extends MvpFragment<FollowView, FollowPresenter> implements FollowView, RefreshCallback{
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private FollowsAdapter followsAdapter;
    /**
     * Hint row added below the list, made visible only when a refresh returns no follows.
     */
    private View footer;

    public static FollowFragment newInstance(){
        return new FollowFragment();
    }
    /**
     * Number of the last page loaded. Refresh sets it to 0, so the first load-more requests page 0
     * + 1 = 1.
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
        // Creates the presenter only if none exists yet, then attaches this view so the refresh in
        // onResume has a view to report to.
        if(presenter == null){
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off in this list, so refreshes come only from onResume and from the
        // host.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter only moves when showMoreData takes the page number the server
                // reports, so a failed request leaves it as is.
                presenter.loadMore(currentPager + 1);
            }
        });
        followsAdapter = new FollowsAdapter();
        mRecyclerView.setAdapter(followsAdapter);
         footer = ViewHelper.createFooter(mRecyclerView, "您关注的人会在这里");
        mRecyclerView.addFootView(footer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, replacing the current rows.
        presenter.refresh();
    }

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    public void showError(String msg) {
        // Stops both the load-more spinner and the host's refresh indicator, whichever is running.
        // The message is not shown.
        mRecyclerView.loadMoreComplete();
        ((MyHomePagerActivity)getActivity()).refreshComplete();
    }

    @Override
    public void showRefreshData(FollowListDataEntity followListDataEntity) {
        // A null or empty list clears the adapter's rows, shows the hint and ends the host's
        // refresh indicator.
        if(followListDataEntity.getFollow_list()==null||followListDataEntity.getFollow_list().size()==0){
            followsAdapter.clear();
            followsAdapter.notifyDataSetChanged();
            footer.setVisibility(View.VISIBLE);
            ((MyHomePagerActivity)getActivity()).refreshComplete();
            return;
        } else {
            footer.setVisibility(View.GONE);
        }
        // Data is present, so paging starts over and load-more is enabled, then disabled again if
        // the server reports no next page. Example: a first page with next true keeps load-more
        // on, and the next scroll requests page 1.
        currentPager = 0;
        mRecyclerView.setLoadingMoreEnabled(true);
        followsAdapter.clear();
        followsAdapter.addList(followListDataEntity.getFollow_list());
        if (!followListDataEntity.getPagination().getNext()) {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        followsAdapter.notifyDataSetChanged();
        ((MyHomePagerActivity)getActivity()).refreshComplete();
    }

    @Override
    public void showMoreData(FollowListDataEntity followListDataEntity) {
        // Example: a reply with current_page 2 and next false appends its rows, stores 2 and
        // disables load-more.
        currentPager = followListDataEntity.getPagination().getCurrent_page();
        followsAdapter.addList(followListDataEntity.getFollow_list());
        if (!followListDataEntity.getPagination().getNext()) {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        followsAdapter.notifyDataSetChanged();
        // Ends the load-more spinner only after the new rows are in place.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void doRefresh() {
        // Called by the host through RefreshCallback and runs the same reload as onResume.
        presenter.refresh();
    }
}
