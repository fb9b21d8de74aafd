/*
 * Shows a paged list of comments loaded by MyCommentPresenter, with pull-to-refresh from a
 * PtrFrameLayout and load-more from an XRecyclerView. The presenter drives the screen back through
 * the MyCommentView methods: showRefreshData replaces the list and resets the page counter,
 * showMoreData appends a page and advances it, and showMessage stops both spinners after showing a
 * message. A toolbar button toggles an edit mode kept in canEdit and passes the new state to the
 * adapter. A swipe removal goes from the adapter to the presenter. Views are bound and the
 * presenter attached before initData, because initData starts the first refresh.
 */
package com.ixronex.app.view.messagemodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.MovieCommentDetailsEntity;
import com.ixronex.app.model.entity.MyCommentDataEntity;
import com.ixronex.app.view.messagemodule.adapter.MyCommentItemAdapter;
import com.ixronex.app.view.messagemodule.mvp.MyCommentPresenter;
import com.ixronex.app.view.messagemodule.mvp.MyCommentView;
import com.ixronex.app.view.moviemodule.MovieCommentActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MyCommentActivity extends BaseMvpActivity<MyCommentView, MyCommentPresenter> implements MyCommentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    private MyCommentItemAdapter myCommentItemAdapter;
    private MyCommentPresenter myCommentPresenter;
    /**
     * Page counter handed to the presenter on load-more; set back to 1 when a refresh lands and
     * raised by one per appended page.
     */
    private int currentPager = 1;
    private Dialog dialog;
    /**
     * Runs the 500 ms delayed list update and the delayed dialog dismissal.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private RefreshHeader refreshHeader;
    private MyCommentDataEntity data;
    /**
     * True while the toolbar button offers to enter edit mode, false while it offers to cancel.
     */
    private boolean canEdit = true;

    /**
     * The intent carries no extras, so everything shown is fetched by the presenter after
     * creation.
     */
    public static void luach(Context context) {
        Intent starter = new Intent(context, MyCommentActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // An existing presenter is reused; it must be attached before initData, which calls
        // refresh() straight away.
        if (myCommentPresenter == null) {
            myCommentPresenter = createPresenter();
        }
        setPresenter(myCommentPresenter);
        myCommentPresenter.attachView(this);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setTitle(R.string.aiguo);
        toolbar.setRightTextColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The loading dialog is created before initData starts the first request, which may call
        // showDialog.
        dialog = DialogUtils.createMovieDialog(this);
    }

    private void initData() {

        myCommentItemAdapter = new MyCommentItemAdapter(this, myCommentPresenter);
        // A swipe removal hands the adapter, the position and the entry to the presenter's removal
        // call.
        myCommentItemAdapter.setOnDelListener(new MyCommentItemAdapter.onSwipeListener() {
            @Override
            public void onRemoveItem(int pos, MyCommentDataEntity.Comment_list entity) {
                //删除我的评论
                myCommentPresenter.removeMySendCommentItems(myCommentItemAdapter,pos,entity);

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // 下拉刷新开关
        mRecyclerView.setPullRefreshEnabled(false);
        // Pulling is handled by the PtrFrameLayout below, so only XRecyclerView's load-more is
        // used.
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Only onLoadMore does work: it passes the current page counter, and showMoreData advances
        // the counter when the page arrives.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                myCommentPresenter.loadMore(currentPager);
            }
        });
        // The same RefreshHeader is both the frame's header view and its UI handler, so it
        // animates the pull and is later given refreshComplete.
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);

        // A pull starts only when checkCanDoRefreshs agrees. It then hides the empty views, clears
        // the list and asks for fresh data, the same steps the first load runs below.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                textViewEmpty.setVisibility(View.GONE);
                imageViewLogo.setVisibility(View.GONE);
                myCommentItemAdapter.clearData();
                myCommentPresenter.refresh();
            }
        });

        mRecyclerView.setAdapter(myCommentItemAdapter);
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        myCommentItemAdapter.clearData();
        myCommentPresenter.refresh();
    }

    // Pull-to-refresh is allowed only while the list is scrolled to its top
    public boolean checkCanDoRefreshs() {
        // With no child views a pull is allowed; otherwise the first child must sit exactly at the
        // top edge.
        int count = mRecyclerView.getChildCount();
        if (count == 0) {
            return true;
        } else {
            int offset = mRecyclerView.getChildAt(0).getTop();
            if (offset != 0) {
                return false;
            }
        }

        // A first fully visible position of 1 counts as being at the top. When no item is fully
        // visible (-1), the first partly visible position must be 0. Any other result, 0 included,
        // returns false, as does a layout manager that is not linear.
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();

            if (first == 1) {
                return true;
            } else if (first == -1) {
                int f = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (f == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showRefreshData(final MyCommentDataEntity data) {
        // The toolbar listener is set at once, but the list itself is swapped only after 500 ms,
        // inside the posted runnable.
        this.data = data;
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        if(data.getPagination().getItem_total()==0){
            //无数据的情况
            toolbar.setRightClick(null);
        }else {
            // Each tap flips canEdit and passes the new edit state to the adapter. From canEdit
            // true, a tap shows the cancel label, sets canEdit to false and calls
            // deleteAllItems(true).
            toolbar.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canEdit){
                        setToolbarCancle();
                    }else {
                        setToolbarEdit();
                    }
                    myCommentItemAdapter.deleteAllItems(!canEdit);
                }
            });
        }
        // After 500 ms the empty views reappear if the total is zero, and the page counter resets
        // to 1. The list is then replaced, and load-more is marked finished when pagination
        // reports no next page. Both spinners stop last.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (data.getPagination().getItem_total() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                }
                currentPager = 1;
                myCommentItemAdapter.refresh(data.getComment_list());
                boolean b = !data.getPagination().isNext();
                mRecyclerView.setIsnomore(b);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500L);
    }

    @Override
    public void showMoreData(MyCommentDataEntity data) {
        // The counter advances before appending. After a refresh currentPager is 1, so the first
        // appended page makes it 2 and the next onLoadMore passes 2.
        currentPager++;
        boolean b = !data.getPagination().isNext();
        mRecyclerView.setIsnomore(b);
        myCommentItemAdapter.addData(data.getComment_list());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMovieComment(MovieCommentDetailsEntity movieCommentDetailsEntity, int commentId) {
        MovieCommentActivity.luach(this, movieCommentDetailsEntity.getMoviecomment(), "moviecomment", commentId);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // Both spinners are stopped here as well, so a request that ends with a message does not
        // leave them running.
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        // Dismissal waits the same 500 ms as the list update in showRefreshData; if the dialog is
        // not showing, nothing is posted.
        if (dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 500L);
        }
    }

    @Override
    public MyCommentPresenter createPresenter() {
        return new MyCommentPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the cancel label; canEdit false means edit mode is on.
     */
    public void setToolbarCancle() {
        toolbar.setRightText("取消");
        canEdit = false;
    }

    public void setToolbarEdit(){
        toolbar.setRightText("编辑");
        canEdit = true;
    }
}
