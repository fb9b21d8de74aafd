/*
 * Shows a paged list of items from a FavoritePresenter built for the user id passed into
 * newInstance, converting the returned JSON objects with DataUtils.covertv3 before handing them to
 * CommonListAdapter. onViewCreated sets up the list and requests the first page. showRefreshData
 * replaces the list and resets currentPager, each load-more asks for the page after currentPager,
 * and showMoreData then sets the counter from the server's pagination. Refreshes can also be
 * started from outside through doRefresh.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.FavoriteListDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.common.adapter.CommonListAdapter;
import com.ixronex.app.view.membermodule.RefreshCallback;
import com.ixronex.app.view.membermodule.mvp.FavoritePresenter;
import com.ixronex.app.view.membermodule.mvp.FavoriteView;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public class ReleaseFragment extends MvpFragment<FavoriteView, FavoritePresenter> implements FavoriteView,RefreshCallback {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    /**
     * Argument key shared by newInstance, which stores the user id, and createPresenter, which
     * reads it back.
     */
    private static final String INTENT_KEY_USER_ID = "user_id";
    /**
     * The last known page number. It is 0 after a refresh, each load-more request asks for the
     * page after it, and it is then replaced by the server's current page. For example, after a refresh it
     * is 0, so the first load-more asks for page 1.
     */
    private int currentPager = 0;
    private CommonListAdapter commonListAdapter;

    /**
     * Instances should come from here: createPresenter reads the user id from the arguments this
     * sets, and a fragment built without them has no arguments to read.
     */
    public static ReleaseFragment newInstance(String userId) {
        ReleaseFragment releaseFragment = new ReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_USER_ID, userId);
        releaseFragment.setArguments(bundle);
        return releaseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_xrecyclerview, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);

        presenter.attachView(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Only load-more is used; refreshes come from onViewCreated or doRefresh, not from a pull
        // on the list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter only moves when a page arrives, so a failed request leaves it as is.
                presenter.loadMore(currentPager + 1);
            }
        });

        commonListAdapter = new CommonListAdapter();
        mRecyclerView.setAdapter(commonListAdapter);

        // Initial load; results arrive through showRefreshData.
        presenter.refresh();
    }

    @Override
    public FavoritePresenter createPresenter() {
        // Runs when Mosby or onViewCreated needs a presenter, so the arguments must already be set
        // by then.
        return new FavoritePresenter(getArguments().getString(INTENT_KEY_USER_ID));
    }

    @Override
    public void showError(String msg) {
        // Only the load-more footer is reset; the empty-state views keep whatever showRefreshData
        // last set.
        ToastUtils.showToast(getContext(), msg);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshData(FavoriteListDataEntity favoriteListDataEntity) {

        List<JsonObject> itemString = favoriteListDataEntity.getItemList();
        // The empty-state text is set only on this path, when the first page holds no items; any
        // non-empty page hides the views again.
        if(itemString.size()==0){
            textViewEmpty.setText("TA\u7684\u53d1\u5e03\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc");
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        }else{
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
        }
        // Reset so the next load-more asks for page 1.
        currentPager = 0;

        commonListAdapter.addRefreshData(DataUtils.covertv3(itemString));
        // True when the pagination has no next page, which makes XRecyclerView stop offering
        // load-more.
        boolean hasMore = favoriteListDataEntity.getPagination().getNext() ? false : true;
        mRecyclerView.setIsnomore(hasMore);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreData(FavoriteListDataEntity favoriteListDataEntity) {
        List<JsonObject> itemString = favoriteListDataEntity.getItemList();
        // Taken from the server instead of counted up, so the counter follows the page that
        // actually came back.
        currentPager = favoriteListDataEntity.getPagination().getCurrentPage();
        commonListAdapter.addList(DataUtils.covertv3(itemString));
        boolean hasMore = favoriteListDataEntity.getPagination().getNext() ? false : true;
        mRecyclerView.setIsnomore(hasMore);
        mRecyclerView.loadMoreComplete();

    }


    /**
     * Lets an outside caller through RefreshCallback reload the first page without recreating the
     * fragment.
     */
    @Override
    public void doRefresh() {
        presenter.refresh();
    }
}
