/*
 * Shows a paged, vertical list of movie entries that a presenter loads, with a message and logo
 * when the list is empty. onCreate builds the loading dialog, attaches the presenter and asks it
 * for the first page, then sets up the toolbar and the list. The presenter answers through the
 * view callbacks. showRefreshData replaces the adapter's rows and resets the page counter to 1.
 * showMoreData appends rows and advances the counter, which the list's load-more listener passes
 * back to loadMore. The pagination's next flag decides whether the list keeps offering further
 * loads.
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
import com.ixronex.app.model.entity.KanGuoDataEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.view.membermodule.adapter.KanGuoItemAdapter;
import com.ixronex.app.view.membermodule.mvp.KanGuoPresenter;
import com.ixronex.app.view.membermodule.mvp.KanGuoView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class KanGuoActivity extends BaseMvpActivity<KanGuoView,KanGuoPresenter> implements KanGuoView {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Page count the list currently holds: a refresh sets it to 1, each showMoreData adds one, and
     * onLoadMore passes it unchanged to loadMore; the presenter decides which page that value
     * fetches.
     */
    private int currentPager=1;

    /**
     * Holds only the rows from the latest refresh; pages appended later go straight to the adapter
     * and are not added here.
     */
    private List<KanGuoDataEntity.MovieList> movielist;
    private Dialog dialog;
    private KanGuoPresenter kanGuoPresenter;
    private KanGuoItemAdapter kanGuoItemAdapter;
    /**
     * Opens this screen with a plain explicit intent and no extras or flags.
     */
    public static void luach(Context context)
    {
        Intent intent = new  Intent(context, KanGuoActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangkan);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // Built before the presenter starts so that showLoadingDialog already has a dialog to
        // show.
        dialog= DialogUtils.createMovieDialog(this);
        // On a newly created activity the field is still null, so a presenter is made here.
        if(kanGuoPresenter==null)
        {
            kanGuoPresenter=createPresenter();
        }
        setPresenter(kanGuoPresenter);
        // Attached before refresh() so the presenter has a view to deliver its callbacks to.
        kanGuoPresenter.attachView(this);
        // The first page is requested before initViews and initData run, and the adapter is only
        // assigned inside initData.
        kanGuoPresenter.refresh();
        initViews();
        initData();
    }

    private void initData() {
        kanGuoItemAdapter=new KanGuoItemAdapter(this);
        LinearLayoutManager  layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is switched off, so onRefresh below stays empty and only load-more
        // reaches the presenter.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                kanGuoPresenter.loadMore(currentPager);
            }
        });
        mRecyclerView.setAdapter(kanGuoItemAdapter);
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(getString(R.string.kanguo));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRefreshData(KanGuoDataEntity entity) {
        LogTools.d("KanGuoActivityTAG","en==="+entity.getKanguolist());
        movielist=entity.getKanguolist();
        // An item total of zero shows the empty text and logo; any other total hides them, so a
        // later non-empty refresh clears the empty state.
        if(entity.getPagination().getItem_total()==0)
        {
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        }else {
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
        }
        currentPager=1;
        // b is the inverse of isNext: when the server reports no next page, b is true and the list
        // stops offering load-more.
        boolean b = entity.getPagination().isNext() ? false : true;
        kanGuoItemAdapter.refresh(movielist);
        mRecyclerView.setIsnomore(b);
        // Ends any load-more indicator that was pending when this refresh arrived.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreData(KanGuoDataEntity entity) {
        // Advanced before the rows are appended: after the first extra page arrives, the counter
        // goes from 1 to 2 and the next onLoadMore sends 2.
        currentPager++;
        boolean b = entity.getPagination().isNext() ? false : true;
        mRecyclerView.setIsnomore(b);
        kanGuoItemAdapter.addData(entity.getKanguolist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoadingDialog() {
        if(dialog!=null)
        {
            dialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Checks only isShowing and relies on the dialog created in onCreate.
        if(dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    @Override
    @NonNull
    public KanGuoPresenter createPresenter() {
        return new KanGuoPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
    }


    /**
     * 判断列表是否滑到顶部
     */
    public boolean checkCanDoRefreshs() {
        // An empty list has nothing scrolled away, so it counts as being at the top.
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        View scrollerChild = mRecyclerView.getChildAt(0);
        if (scrollerChild != null) {
            // The first attached child must sit exactly at the list's top edge before positions
            // are examined.
            int mScrollOffset = scrollerChild.getTop();
            if (mScrollOffset == 0) {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //完全可见的第一个位置
                    int firstVisibleItemPosition = linearManager
                            .findFirstCompletelyVisibleItemPosition();
                    // True only when the first fully visible position is 1; any other position
                    // except -1 falls through to false.
                    if (firstVisibleItemPosition == 1) {
                        return true;
                    } else if (firstVisibleItemPosition == -1) {//没有完全可见的位置
                        // -1 means no item is fully visible, for example one item taller than the
                        // list; the result is true only if that item is at position 0.
                        firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                        return firstVisibleItemPosition != 0 ? false : true;//一个条目占满
                    }
                }
            }
        }
        // Reached for a non-zero offset, a non-linear layout manager or any unmatched position.
        return false;
    }
}
