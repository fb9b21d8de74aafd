/*
 * Shows the likes tab of the message screen as a paged list, with pull-down refresh from a
 * PtrFrameLayout and load-more from the XRecyclerView. The fragment sends refresh("voteMsg") or
 * loadMore(currentPager) to CommentListPresenter. Results come back through showRefreshData,
 * showMoreData and showMessage. A refresh result replaces a null message list with an empty one,
 * stores the count in GlobalVariable, reports it to MyMessageActivity as tab 1, and fills
 * LikeItemAdapter after 500 ms. EventBus edit events apply here only when their position is 1.
 */
package com.ixronex.app.view.messagemodule.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.app.GlobalVariable;
import com.ixronex.app.model.entity.MovieCommentDetailsEntity;
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.ixronex.app.view.messagemodule.MyMessageActivity;
import com.ixronex.app.view.messagemodule.adapter.LikeItemAdapter;
import com.ixronex.app.view.messagemodule.entity.EditCancleEvent;
import com.ixronex.app.view.messagemodule.entity.WhichFragmentEvent;
import com.ixronex.app.view.messagemodule.mvp.CommentListPresenter;
import com.ixronex.app.view.messagemodule.mvp.CommentListView;
import com.ixronex.app.view.moviemodule.MovieCommentActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.viewpager.LazyFragmentPagerAdapter;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Same CommentListPresenter type as the comment tab, with its own instance; the request key
 * "voteMsg" selects this tab's data.
 */
public class LikeFragment extends MvpFragment<CommentListView, CommentListPresenter> implements CommentListView, LazyFragmentPagerAdapter.Laziable {


    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    /**
     * Built in onViewCreated and used by every callback and event handler, so those need the view
     * to exist first.
     */
    private LikeItemAdapter likeItemAdapter;
    private Dialog mDialog;
    /**
     * Equals 1 after each refresh result and grows by one per load-more result. onLoadMore passes
     * its current value to the presenter.
     */
    private int currentPager = 1;//初始化第1页
    /**
     * Schedules both the deferred list fill and the deferred dialog dismissal.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private MyMessageActivity activity;
    private MyMessageDataEntity data;
    private GlobalVariable globalVariable = GlobalVariable.getInstance();
    private RefreshHeader refreshHeader;

    public static Fragment newInstance() {
        LikeFragment likeFragment = new LikeFragment();
        return likeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_like, container, false);
        ButterKnife.bind(this, root);
        // Guards against EventBus's error on a second registration, since this can run again for
        // the same instance before onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps a presenter left over from an earlier view and attaches it to the new one.
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);

        likeItemAdapter = new LikeItemAdapter(getActivity(),presenter);
        // Deletion of the row at pos is delegated to the presenter, which receives the adapter so
        // it can update the list itself.
        likeItemAdapter.setOnDelListener((pos,entity)->{
            presenter.removeLikeItems(likeItemAdapter,pos,entity);
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Pull-down is left to layPtrFrame; this list only handles load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);

        //设置下拉刷新进度条样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置上拉加载更多进度条样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The presenter's answer returns through showMoreData or, on a message, through
                // showMessage.
                presenter.loadMore(currentPager);
            }
        });

        //下拉刷新
        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // A drag may start a refresh only when checkCanDoRefreshs allows it. Starting one hides
        // the empty state, empties the adapter and requests the likes again.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                textViewEmpty.setVisibility(View.GONE);
                imageViewLogo.setVisibility(View.GONE);
                likeItemAdapter.clearData();
                presenter.refresh("voteMsg");
            }
        });

        mRecyclerView.setAdapter(likeItemAdapter);

        // Created here from getContext, after the adapter is attached, and before the first
        // request below.
        mDialog = DialogUtils.createMovieDialog(getContext());
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        // The initial load uses the same steps as a pull refresh.
        likeItemAdapter.clearData();
        presenter.refresh("voteMsg");
    }

    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    /**
     * Returns true for an empty list. Otherwise the first child must sit at top 0, and then either
     * position 1 is the first fully visible item, or none is fully visible and position 0 is the
     * first partly visible one. Example: a first fully visible position of 0 gives false; 1 gives
     * true.
     */
    public boolean checkCanDoRefreshs() {
        int childCount = mRecyclerView.getChildCount();
        if (childCount == 0) {
            return true;
        }
        // 判断RecyclerView的第一个view是否已经置于屏幕的搅动
        View childAt = mRecyclerView.getChildAt(0);
        if (childAt.getTop() != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // 判断第一个元素是否完全显示
            int firstVisibleItemPosition = linearLayoutManager
                    .findFirstCompletelyVisibleItemPosition();
            // 如果第一个一完全显示
            if (firstVisibleItemPosition == 1) {
                return true;
            } else if (firstVisibleItemPosition == -1) {
                int firstVisibleItemPosition2 = linearLayoutManager
                        .findFirstVisibleItemPosition();
                return firstVisibleItemPosition2 == 0;
            } else {
                return false;
            }

        }
        // Only a LinearLayoutManager can allow the pull.
        return false;
    }

    @Override
    public void showRefreshData(MyMessageDataEntity data) {
        // 收起下拉组件

        this.data = data;
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);

        // An absent message list counts as an empty one.
        if (data.getMsg_list() == null) {
            // The entity itself is changed, so the size calls below and the deferred block all see
            // a non-null list.
            data.setMsg_list(new ArrayList<>());
        }
        globalVariable.setVoteSize(data.getMsg_list().size());
        activity = (MyMessageActivity)getActivity();
        // Tab index 1 marks the count as likes; the comment tab reports with 0.
        activity.callBackSize(data.getMsg_list().size(),1);

        // After 500 ms the block shows the empty state if there are no likes, resets the page
        // counter, replaces the adapter contents and closes both indicators.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (data.getMsg_list().size() == 0 || data.getMsg_list() == null) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                }
                currentPager = 1;
                likeItemAdapter.refresh(data.getMsg_list());
                //判断整体数据是否加载完毕
                boolean isMore = !data.getPagination().isNext();
                mRecyclerView.setIsnomore(isMore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);
    }

    @Override
    public void showMoreData(MyMessageDataEntity data) {
        // Counted before appending, so a refresh followed by this result leaves the counter at 2.
        currentPager++;

        //判断整体数据是否加载完毕
        boolean isMore = !data.getPagination().isNext();
        mRecyclerView.setIsnomore(isMore);
        likeItemAdapter.addData(data.getMsg_list());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMessage(String msg) {
        // Shown as a long toast. Both indicators are then stopped so neither stays active.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showDialog() {
        if (mDialog != null){
            mDialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        // Dismissal waits 500 ms and is scheduled only while the dialog is visible.
        if (mDialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                public void run() {
                    mDialog.dismiss();
                }
            }, 500);
        }
    }

    @Override
    public void showMovieComment(MovieCommentDetailsEntity movieCommentDetailsEntity, int mainId) {
        // Opens the comment screen for the fetched comment, tagged "moviecomment", with mainId.
        MovieCommentActivity.luach(getActivity(), movieCommentDetailsEntity.getMoviecomment(),"moviecomment",mainId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs each resume under the "json" tag.
        Log.i("json", "onResume: LikeFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription that onCreateView began, which spans any view recreation.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EditCancleEvent event){
        // Only events for tab 1 reach this adapter.
        if (event.getFragmentPosition() == 1){
            likeItemAdapter.deleteAllItems(event.getCanEdit());
        }
    }

    @Subscribe
    public void onEvent(WhichFragmentEvent event){
        // Applies the same position-1 filter to the tab-switch event and forwards its isCannot
        // flag.
        if (event.getPosition() == 1){
            likeItemAdapter.deleteAllItems(event.isCannot());
        }
    }
}
