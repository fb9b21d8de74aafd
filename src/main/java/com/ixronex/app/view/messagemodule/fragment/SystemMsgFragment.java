/*
 * Shows the system-message list in a pull-to-refresh frame, with paging on scroll, using
 * CommentListPresenter with message type "sysMsg". On view creation it wires the adapter, the
 * refresh header and the load-more listener, then asks the presenter for the first page. The
 * presenter answers through showRefreshData, showMoreData, showMessage and the dialog methods.
 * currentPager is the shared paging state: it is reset to 1 when a first page lands and raised
 * after each further page. Swipe deletes and EventBus edit events both act on the same adapter.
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
import com.ixronex.app.view.messagemodule.adapter.SystemMsgItemAdapter;
import com.ixronex.app.view.messagemodule.entity.EditCancleEvent;
import com.ixronex.app.view.messagemodule.entity.WhichFragmentEvent;
import com.ixronex.app.view.messagemodule.mvp.CommentListPresenter;
import com.ixronex.app.view.messagemodule.mvp.CommentListView;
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

public class SystemMsgFragment extends MvpFragment<CommentListView, CommentListPresenter> implements CommentListView, LazyFragmentPagerAdapter.Laziable  {

    /**
     * Next page number loadMore asks for. refresh fetches the first page as page 0, so after a
     * refresh this is 1, and showMoreData raises it after each page it receives.
     */
    private int currentPager = 1;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    private RefreshHeader refreshHeader;

    private SystemMsgItemAdapter systemMsgItemAdapter;

    @BindView(R.id.textView_empty)
    TextView textViewEmpty;

    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    private Dialog mDialog;

    private GlobalVariable globalVariable = GlobalVariable.getInstance();

    /**
     * Set in showRefreshData from getActivity(), and the cast there requires the host to be a
     * MyMessageActivity.
     */
    private MyMessageActivity activity;

    /**
     * Posts the delayed list update and the delayed dialog dismissal.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    public static Fragment newInstance() {
        return new SystemMsgFragment() ;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_like, container, false);
        ButterKnife.bind(this,rootView);
        // The guard keeps a recreated view from registering the same fragment twice. Unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the presenter if none exists and attaches this view before the first refresh
        // below, so that refresh's callbacks can reach it.
        if(presenter == null){
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);

        systemMsgItemAdapter = new SystemMsgItemAdapter();
        systemMsgItemAdapter.setOnDelListener(new SystemMsgItemAdapter.onSwipeListener() {
            @Override
            public void onRemoveItem(int pos, MyMessageDataEntity.Msg_Inf msg_inf) {
                // The row stays until the server answers. The presenter then removes its message.
                presenter.removeSystemItems(systemMsgItemAdapter,pos,msg_inf);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is handled by the PtrFrameLayout header, so the XRecyclerView only
        // drives loading more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for currentPager without raising it. Only showMoreData raises it, so a
                // failed load asks for the same page again on the next scroll.
                presenter.loadMore(currentPager);
            }
        });
        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame starts a pull only when checkCanDoRefreshs judges the list to be at
                // its top.
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing first leaves the list empty while the first page loads.
                systemMsgItemAdapter.clearData();
                presenter.refresh("sysMsg");
            }
        });
        mRecyclerView.setAdapter(systemMsgItemAdapter);
        // The dialog that showDialog opens while a refresh runs.
        mDialog = DialogUtils.createMovieDialog(getContext());
        systemMsgItemAdapter.clearData();

        // Initial load, on the same path as a pull-to-refresh.
        presenter.refresh("sysMsg");
    }

    @Override
    public void showRefreshData(MyMessageDataEntity data) {
        // Hides the empty state first, so a non-empty result shows no leftover placeholder.
        imageViewLogo.setVisibility(View.GONE);
        textViewEmpty.setVisibility(View.GONE);
        // An absent message list counts as an empty one.
        if (data.getMsg_list() == null) {
            data.setMsg_list(new ArrayList<>());
        }
        // The count goes to the global variable and to the activity with index 2, the same index
        // the EventBus handlers below check.
        globalVariable.setSysSize(data.getMsg_list().size());
        activity = (MyMessageActivity) getActivity();
        activity.callBackSize(data.getMsg_list().size(),2);
        // The list update runs 500 ms later, the same delay dissmissDialog waits before closing
        // the dialog.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On an empty page the placeholder text and logo are shown, and the list is still
                // refreshed so old rows are cleared.
                if (data.getMsg_list().size() == 0 || data.getMsg_list() == null){
                    SystemMsgFragment.this.textViewEmpty.setVisibility(View.VISIBLE);
                    SystemMsgFragment.this.imageViewLogo.setVisibility(View.VISIBLE);
                    SystemMsgFragment.this.textViewEmpty.setText("我收到的系统消息会出现在这里！");
                }
                // Reset so that the first load-more after any refresh asks for page 1.
                currentPager = 1 ;
                systemMsgItemAdapter.refresh(data.getMsg_list());
                // isNext false marks the last page and stops further load-more calls. Example: a
                // first page with isNext true gives isnomore false, so scrolling down calls
                // loadMore(1).
                boolean isnomore = !data.getPagination().isNext();
                mRecyclerView.setIsnomore(isnomore);
                // Stops both indicators, because this page may follow either a pull or the initial
                // load.
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }

        },500);
    }

    @Override
    public void showMoreData(MyMessageDataEntity data) {
        // Example: after a refresh currentPager is 1 and loadMore asks for page 1. This reply
        // makes it 2, so the next scroll asks for page 2.
        currentPager = currentPager + 1;
        boolean isnomore = !data.getPagination().isNext();
        mRecyclerView.setIsnomore(isnomore);
        // Appends the page instead of replacing the list.
        systemMsgItemAdapter.addData(data.getMsg_list());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        // Errors from any request land here. Stopping both indicators keeps a failed refresh or
        // load-more from spinning on.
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
        if (mDialog.isShowing()){
            // Closes the dialog after the same 500 ms delay as the list update in showRefreshData.
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                }
            },500);
        }
    }
    @Override
    public void showMovieComment(MovieCommentDetailsEntity movieCommentDetailsEntity, int mainId) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("json", "onResume: SystemMsgFragemnt");
    }
    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    /**
     * Decides whether a pull may start. An empty list always may. Otherwise the first child's top
     * must be 0, and then either the first fully visible position is 1, or no item is fully
     * visible (-1) and the first partly visible position is 0. Example: top 0 with first fully
     * visible position 1 gives true, while position 3 gives false. Any other layout manager gives
     * false.
     */
    public boolean checkCanDoRefreshs(){
        // Counts the laid-out child views, despite the variable's name.
        int firstItem = mRecyclerView.getChildCount();
        if (firstItem == 0){
            return true;
        }
        int top = mRecyclerView.getChildAt(0).getTop();
        if (top != 0){
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager){
            int position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (position == 1){
                return true;
            }else if (position == -1){
                int position1 = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (position1 == 0){
                    return true;
                }else {
                    return false;
                }
            }else {
                return false;
            }

        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EditCancleEvent event){
        // Only events for index 2, the index this fragment reports to the activity, reach its
        // adapter, and the event's flag goes to deleteAllItems.
        if (event.getFragmentPosition() == 2){
            systemMsgItemAdapter.deleteAllItems(event.getCanEdit());
        }
    }

    @Subscribe
    public void onEvent(WhichFragmentEvent event){
        // Same index check for this event, which passes isCannot instead.
        if (event.getPosition() == 2){
            systemMsgItemAdapter.deleteAllItems(event.isCannot());
        }
    }
}
