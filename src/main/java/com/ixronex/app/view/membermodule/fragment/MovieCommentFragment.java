/*
 * Lists a user's movie reviews, with the user id given through newInstance's arguments and read
 * when the presenter is created. The first page loads in onViewCreated. Load-more requests the
 * page after the last one shown. doRefresh lets another component reload the list.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.BaseMovieCommentEntity;
import com.ixronex.app.model.entity.PersonalMovieCommentDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.RefreshCallback;
import com.ixronex.app.view.membermodule.adapter.UserPagerMcAdapter;
import com.ixronex.app.view.membermodule.mvp.MovieCommentPresenter;
import com.ixronex.app.view.membermodule.mvp.MovieCommentView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MovieCommentFragment extends MvpFragment<MovieCommentView, MovieCommentPresenter> implements MovieCommentView, RefreshCallback {

    private static final String INTENT_KEY_USER_ID = "user_id";
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * 0 means only the first page is shown; it is replaced by the server's current page after each
     * append.
     */
    private int currentPager = 0;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;

    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    private List<BaseMovieCommentEntity> moviecomment_list = new ArrayList<>();
    private UserPagerMcAdapter userPagerMcAdapter;

    public MovieCommentFragment() {
    }

    /**
     * Stores the user id in the arguments bundle, which createPresenter reads; an instance built
     * through the public constructor without arguments cannot create its presenter.
     */
    public static MovieCommentFragment newInstance(String userId) {
        MovieCommentFragment favoriteFragment = new MovieCommentFragment();
        Bundle extras = new Bundle();
        extras.putString(INTENT_KEY_USER_ID, userId);
        favoriteFragment.setArguments(extras);
        return favoriteFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_xrecyclerview, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(layoutManager.VERTICAL);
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
                // Example: after a refresh currentPager is 0, so page 1 is requested; once a
                // response reports current page 1, the next request is for page 2.
                presenter.loadMore(currentPager + 1);
            }
        });
        userPagerMcAdapter = new UserPagerMcAdapter(getContext());
        mRecyclerView.setAdapter(userPagerMcAdapter);
        presenter.refresh();
    }

    /**
     * Runs from onViewCreated only when no presenter exists yet, so the arguments must be set by
     * then.
     */
    @Override
    public MovieCommentPresenter createPresenter() {
        String userId = getArguments().getString(INTENT_KEY_USER_ID);
        return new MovieCommentPresenter(userId);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(getContext(), msg);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshData(PersonalMovieCommentDataEntity personalMovieCommentDataEntity) {
        // The entity's list must be non-null. The adapter is refreshed even when the list is
        // empty.
        moviecomment_list = personalMovieCommentDataEntity.getMoviecomment_list();
        if (moviecomment_list.size() == 0) {
            userPagerMcAdapter.refresh(moviecomment_list);
            textViewEmpty.setText("TA的影评会出现在这里");
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        } else {
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            userPagerMcAdapter.refresh(moviecomment_list);
        }
        // Resetting to 0 makes the next load-more ask for page 1 again, whatever pages were shown
        // before.
        currentPager = 0;
        boolean hasMore = !personalMovieCommentDataEntity.getPagination().isNext();
        mRecyclerView.setIsnomore(hasMore);
        mRecyclerView.loadMoreComplete();


    }

    /**
     * Unlike the refresh path, this does not touch the placeholder; it appends the page and takes
     * the page counter from the response.
     */
    @Override
    public void showMoreData(PersonalMovieCommentDataEntity personalMovieCommentDataEntity) {


        currentPager = personalMovieCommentDataEntity.getPagination().getCurrent_page();
        userPagerMcAdapter.addData(personalMovieCommentDataEntity.getMoviecomment_list());
        boolean hasMore = !personalMovieCommentDataEntity.getPagination().isNext();
        mRecyclerView.setIsnomore(hasMore);
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Called through RefreshCallback to reload from the first page, with the result arriving in
     * showRefreshData.
     */
    @Override
    public void doRefresh() {
        presenter.refresh();
    }
}
