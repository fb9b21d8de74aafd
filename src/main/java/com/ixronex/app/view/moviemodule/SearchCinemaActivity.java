/*
 * Lets the user search cinemas for one movie and pages through the results, with a
 * SearchCinemaPresenter doing the loading. Search-button clicks and the keyboard's search action
 * pass the trimmed query to the presenter and call refreshSearch; pull-to-refresh also calls
 * refreshSearch, and scrolling to the end calls loadMore. The presenter reports back through
 * showLoading, showRefreshData, showMoreData, showError and dismissLoading. currentPager is shared
 * state between these calls: it is reset to 1 when a refresh is shown and grows by one for each
 * appended page.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.view.moviemodule.adapter.SelectCinemaItemAdapter;
import com.ixronex.app.view.moviemodule.mvp.SearchCinemaPresenter;
import com.ixronex.app.view.moviemodule.mvp.SearchCinemaView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class SearchCinemaActivity extends BaseMvpActivity<SearchCinemaView,SearchCinemaPresenter> implements SearchCinemaView{

    @BindView(R.id.imageView_back)
    ImageView imageViewBack;
    @BindView(R.id.textView_search)
    TextView textViewSearch;
    @BindView(R.id.imageView_delete)
    ImageView imageViewDelete;
    @BindView(R.id.editText_content)
    EditText editText;
    @BindView(R.id.mRecyclerview)
    myXRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    MyPtrFrameLayout layPtrFrame;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    private SearchCinemaPresenter searchCinemaPresenter;
    private RefreshHeaderForMyFrameLayout refreshHeader;
    private SelectCinemaItemAdapter selectCinemaItemAdapter;
    private List<CinemaDataEntity.Cinemalist> cinemalist;
    /**
     * Count of result pages currently shown; loadMore receives it and showMoreData increments it.
     */
    private int currentPager = 1;
    private Dialog dialog;
    /**
     * Runs the delayed list update and dialog dismissal; both use a 500 ms delay.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    private String content;
    private String movieId;

    private static final String INTENT_MOVIEID = "movieid";

    public static void luach(Context context,String movieid) {
        Intent i = new Intent(context,SearchCinemaActivity.class);
        i.putExtra(INTENT_MOVIEID,movieid);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cinema);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // movieId must be read before createPresenter, because the presenter constructor and the
        // adapter both take it.
        movieId = getIntent().getStringExtra(INTENT_MOVIEID);
        searchCinemaPresenter = createPresenter();
        setPresenter(searchCinemaPresenter);
        // The view is attached before initViews installs the listeners that call into the
        // presenter.
        searchCinemaPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        dialog = DialogUtils.createMovieDialog(SearchCinemaActivity.this);
        imageViewBack.setOnClickListener(view -> {
            onBackPressed();
        });

        textViewSearch.setOnClickListener(view -> {
            // The query is trimmed, so "  abc " is searched as "abc"; the keyboard is then hidden
            // and focus cleared.
            content = editText.getText().toString().trim();
            searchCinemaPresenter.setSearchValue(content);
            searchCinemaPresenter.refreshSearch();
            SoftInputUtil.hide(view);
            editText.clearFocus();
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; any other action returns
                // false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = editText.getText().toString().trim();
                    searchCinemaPresenter.setSearchValue(content);
                    searchCinemaPresenter.refreshSearch();
                    SoftInputUtil.hide(v);
                    editText.clearFocus();
                    return true;
                }
                return false;
            }
        });

        selectCinemaItemAdapter = new SelectCinemaItemAdapter(SearchCinemaActivity.this,movieId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchCinemaActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh comes from the surrounding MyPtrFrameLayout, so the list's own pull
        // refresh is turned off and onRefresh stays empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                searchCinemaPresenter.loadMore(currentPager);
            }
        });
        refreshHeader = new RefreshHeaderForMyFrameLayout(this);
        // The header is both the displayed view and a UI handler, so it can follow the pull state;
        // showRefreshData and showError end it through refreshComplete.
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(MyPtrFrameLayout frame) {
                searchCinemaPresenter.refreshSearch();
            }
            @Override
            public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }
        });
        mRecyclerView.setAdapter(selectCinemaItemAdapter);
    }

    @Override
    public SearchCinemaPresenter createPresenter() {
        // City code and coordinates come from the shared AppConfigManger singleton when the
        // presenter is built.
        return new SearchCinemaPresenter(
                appConfigManger.getCityCode(),
                movieId,
                appConfigManger.getLatitude(),
                appConfigManger.getLontitude());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(SearchCinemaActivity.this,getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        // Both the pull-refresh header and the load-more footer are completed here, so neither
        // indicator keeps spinning after a failure.
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshData(CinemaDataEntity cinemaDataEntity) {
        // The empty-state views are hidden and old rows cleared at once; the new rows appear only
        // after the 500 ms delay below.
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        selectCinemaItemAdapter.clearData();
        cinemalist = cinemaDataEntity.getCinemalist();
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Empty-state text and logo return only when the server reports zero items in
                // total.
                if (cinemaDataEntity.getPagination().getItem_total() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                }
                currentPager = 1;
                selectCinemaItemAdapter.refresh(cinemalist);
                // The flag is true when pagination has no next page, e.g. on the last page, which
                // stops further load-more requests.
                boolean hasMore = cinemaDataEntity.getPagination().isNext()? false:true;
                mRecyclerView.setIsnomore(hasMore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        },500);
    }

    @Override
    public void showMoreData(CinemaDataEntity cinemaDataEntity) {
        // Appends to cinemalist, which the last showRefreshData set; the adapter receives the same
        // new page through addData.
        currentPager++;
        cinemalist.addAll(cinemaDataEntity.getCinemalist());
        boolean hasMore = cinemaDataEntity.getPagination().isNext()? false:true;
        mRecyclerView.setIsnomore(hasMore);
        selectCinemaItemAdapter.addData(cinemaDataEntity.getCinemalist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        // Dismissal is delayed by the same 500 ms as the refreshed rows, not applied at once.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },500);
    }

    /**
     * 判断是否可以下拉刷新
     */
    public boolean checkCanDoRefreshs() {
        // An empty list always allows refresh; otherwise the first child must sit exactly at the
        // top. getChildAt(0) is null on an empty list, but it is only used after the count check.
        View child = mRecyclerView.getChildAt(0);
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        if (child.getTop() != 0) {
            return false;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Any layout manager other than LinearLayoutManager falls through to false.
        if (manager instanceof LinearLayoutManager) {
            int firseVisibleItem = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            //第一项出现认为可以刷新
            if (firseVisibleItem == 1) {
                return true;
            }
            // When no item is fully visible, e.g. one row taller than the list, refresh is allowed
            // only if the first partly visible position is 0.
            if (firseVisibleItem == RecyclerView.NO_POSITION) {
                return ((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }
}
