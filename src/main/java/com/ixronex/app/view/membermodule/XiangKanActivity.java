/*
 * Shows a paged list of movie entries under the title "想看" and loads it through an MVP presenter.
 * onCreate binds the views, creates the loading dialog, attaches the presenter and asks it for the
 * first page, then sets up the toolbar and the list. The presenter reports back through
 * showRefreshData for the first page and showMoreData for later pages. Both update the adapter and
 * the list's no-more state. currentPager holds the number of the last page shown and is handed
 * back to the presenter each time the list scrolls to its end.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.XiangKanEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.view.membermodule.adapter.XiangKanItemAdapter;
import com.ixronex.app.view.membermodule.mvp.XiangKanPresenter;
import com.ixronex.app.view.membermodule.mvp.XiangKanView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class XiangKanActivity extends BaseMvpActivity<XiangKanView, XiangKanPresenter> implements XiangKanView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    private XiangKanPresenter xiangKanPresenter;
    /**
     * Number of the last page shown. Set to 1 by each refresh result and raised by one for each
     * more-data result.
     */
    private int currentPager = 1;
    private List<XiangKanEntity.Movielist> movielist;
    private XiangKanItemAdapter xiangKanItemAdapter;
    private Dialog dialog;

    /**
     * Starts this screen from any context with no extras.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, XiangKanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangkan);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        dialog = DialogUtils.createMovieDialog(this);
        // A presenter is only created when none is set, and the same instance is then registered
        // and attached as the view.
        if (xiangKanPresenter == null) {
            xiangKanPresenter = createPresenter();
        }
        setPresenter(xiangKanPresenter);
        xiangKanPresenter.attachView(this);
        // Requests the first page; the result arrives in showRefreshData, or in showError on
        // failure.
        xiangKanPresenter.refresh();
        initViews();
        initData();
    }

    private void initData() {
        xiangKanItemAdapter = new XiangKanItemAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so onRefresh below stays empty and new rows come only from
        // load-more at the end of the list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Passes the page last shown as it stands; the presenter's answer comes back
                // through showMoreData.
                xiangKanPresenter.loadMore(currentPager);
            }
        });
        mRecyclerView.setAdapter(xiangKanItemAdapter);
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("想看");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRefreshData(XiangKanEntity en) {
        LogTools.d("XiangKanActivityTAG", "en===" + en.getXiangkanlist());
        movielist = en.getXiangkanlist();
        // The empty text and logo depend only on the pagination total, not on how many rows the
        // list holds.
        if (en.getPagination().getItem_total() == 0) {
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        } else {
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
        }
        currentPager = 1;
        xiangKanItemAdapter.refresh(movielist);
        // The value is true when the pagination says there is no next page, so setIsnomore
        // receives the inverse of isNext.
        boolean isNext = !en.getPagination().isNext();
        mRecyclerView.setIsnomore(isNext);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreData(XiangKanEntity en) {
        // Counted before the rows are added: after a refresh (page 1), the first more-data result
        // makes it 2.
        currentPager += 1;
        boolean isNext = !en.getPagination().isNext();
        mRecyclerView.setIsnomore(isNext);
        xiangKanItemAdapter.addData(en.getXiangkanlist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoadingDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @NonNull
    @Override
    public XiangKanPresenter createPresenter() {
        return new XiangKanPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Reports whether the list sits at its top. With no children it returns true. If the first
     * child is offset from the top it returns false. If the first completely visible position is 1
     * it returns true. If no item is completely visible (-1), it returns true only when the first
     * partly visible position is 0. Every other case returns false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }

        View firstChild = mRecyclerView.getChildAt(0);
        if (firstChild.getTop() != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisItemPos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (firstVisItemPos == 1) {
                return true;
            } else if (firstVisItemPos == -1) {//没有可见的item
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }


}
