/*
 * Shows a paged list of items for one tag, opened through the static launcher with a tag name and
 * id. onCreate wires up the presenter, passes it the tag id and asks for the first page. The
 * presenter answers through showRefreshData, showMoreData or showError. Pull-to-refresh is handled
 * by the surrounding PtrFrameLayout, while the list's own pager asks for more pages, with
 * currentPager tracking the last page loaded. Each callback ends the loading indicators it may
 * have started, so none stays spinning.
 */
package com.ixronex.app.view.searchmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.common.adapter.CommonListAdapter;
import com.ixronex.app.view.searchmodule.mvp.SearchPresenter;
import com.ixronex.app.view.searchmodule.mvp.SearchView;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter> implements SearchView {

    /**
     * These extra keys are shared by luach and onCreate; renaming one side alone makes onCreate
     * read null.
     */
    private static final String INTENT_KEY_TAG_NAME = "tag_name";
    private static final String INTENT_KEY_TAG_ID = "tag_id";


    /**
     * Starts the activity with the tag name, shown as the toolbar title, and the tag id, which
     * goes to the presenter; both are passed as string extras.
     */
    public static void luach(Context context, String tag_name, String tag_id) {

        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(INTENT_KEY_TAG_NAME, tag_name);
        intent.putExtra(INTENT_KEY_TAG_ID, tag_id);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    private SearchPresenter searchPresenter;
    private String tagId;
    private String tagName;
    private CommonListAdapter commonListAdapter;
    private PtrFrameLayout layPtrFrame;
    private RefreshHeader refreshHeader;
    /**
     * Zero after a refresh. onLoadMore requests currentPager plus one, and showMoreData then sets
     * it to the page number the server reports.
     */
    private int currentPager = 0;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.xRecyclerView)
    myXRecyclerView mRecyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_refresh);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // The presenter is created, set and attached before setTagId and refresh run, since its
        // results come back through this view.
        searchPresenter = createPresenter();
        this.setPresenter(searchPresenter);
        searchPresenter.attachView(this);
        tagName = getIntent().getStringExtra(INTENT_KEY_TAG_NAME);
        tagId = getIntent().getStringExtra(INTENT_KEY_TAG_ID);
        // The tag id is handed to the presenter before the first refresh so the initial request
        // carries it.
        searchPresenter.setTagId(tagId);
        // initViews must run before refresh because the result callbacks use the adapter, list and
        // refresh header created there.
        initViews();
        searchPresenter.refresh();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle(tagName);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        // The list's own pull-to-refresh is off; pulling is left to the PtrFrameLayout, whose
        // handler also calls refresh.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                searchPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                // Pre-increment: with currentPager at 0 after a refresh, the first load-more asks
                // for page 1.
                searchPresenter.loadMore(++currentPager);
            }
        });
        commonListAdapter = new CommonListAdapter();
        mRecyclerView.setAdapter(commonListAdapter);
        // The refresh header is registered both as the visible header and as a UI handler, so it
        // follows the frame's pull and release events and can later be ended through
        // refreshComplete.
        layPtrFrame = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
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
                searchPresenter.refresh();

            }
        });
    }

    /**
     * Decides whether a pull may start. It returns true when the list is empty. Otherwise it
     * returns true only when the first attached child's top is exactly 0 and the list cannot
     * scroll further up. For example, a first row showing at top 0 while earlier rows are still
     * scrollable above makes canScrollVertically(-1) true, so the pull is refused.
     */
    public boolean checkCanDoRefreshs() {
        boolean canDo = false;
        View firstChild;
        if (mRecyclerView.getChildCount() == 0) {// 没有item的时候也可以下拉刷新
            return true;
        }
        firstChild = mRecyclerView.getChildAt(0);
        final int top;
        top = firstChild.getTop();
        if (top == 0 && !mRecyclerView.canScrollVertically(-1)) {
            canDo = true;
        }
        return canDo;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }


    @Override
    public void showRefreshData(IndexDataEntity indexDataEntity) {
        // Reset so the next load-more asks for page 1 again.
        currentPager = 0;
        commonListAdapter.addRefreshData(DataUtils.covertv3(indexDataEntity.getItem_list()));
        // Uses the server's next flag: next false sets isnomore true, marking the list as having
        // no more pages to load.
        boolean isnomore = !indexDataEntity.getPagination().getNext();
        mRecyclerView.setIsnomore(isnomore);
        commonListAdapter.notifyDataSetChanged();
        // Both indicators are finished, since a refresh may come from the pull header or from the
        // list's onRefresh.
        mRecyclerView.loadMoreComplete();
        refreshHeader.refreshComplete(layPtrFrame);

    }

    @Override
    public void showMoreData(IndexDataEntity indexDataEntity) {
        // Takes the page number from the response rather than the local counter, so the counter
        // matches the page actually returned.
        currentPager = indexDataEntity.getPagination().getCurrent_page();
        boolean isnomore = !indexDataEntity.getPagination().getNext();
        mRecyclerView.setIsnomore(isnomore);
        // The new items go through addList, rather than addRefreshData as on a refresh, which
        // keeps the rows already shown.
        commonListAdapter.addList(DataUtils.covertv3(indexDataEntity.getItem_list()));
        commonListAdapter.notifyDataSetChanged();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showError(String msg) {
        // On failure the message is shown as a toast and both loading states end, with the list
        // left as it was.
        ToastUtils.showToast(this, msg);
        mRecyclerView.loadMoreComplete();
        refreshHeader.refreshComplete(layPtrFrame);
    }
}
