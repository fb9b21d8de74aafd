/*
 * Shows the user's feedback entries in a list with pull-to-refresh, plus a button that opens
 * FeedBackCommitActivity and a toolbar icon that calls customer service. The screen follows MVP:
 * onCreate binds the views, creates and attaches a FeedBackPresenter, then sets up the toolbar and
 * the list. presenter.getFeedBack runs on every onResume and on each pull-refresh. Its results
 * come back through the FeedBackView methods getSuccess or showMsg, which fill the adapter or show
 * a toast and then end the refresh animation. checkCanDoRefreshs gates pulling so a refresh starts
 * only when the list sits at its top.
 */
package com.ixronex.app.view.othermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.FeedBackListDataEntity;
import com.ixronex.app.utils.AppUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.othermodule.adapter.FeedBackItemAdapter;
import com.ixronex.app.view.othermodule.mvp.FeedBackPresenter;
import com.ixronex.app.view.othermodule.mvp.FeedBackView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class FeedBackActivity extends BaseMvpActivity<FeedBackView,FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_commit)
    TextView textViewCommit;

    @BindView(R.id.textView_empty)
    TextView textViewEmpty;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    private RefreshHeader refreshHeader;
    private AppConfigManger appConfigManger =AppConfigManger.getInstance();

    private Dialog mDialog;
    private Dialog callDialog;

    private FeedBackItemAdapter feedBackItemAdapter;

    /**
     * The presenter is kept here with its concrete type as well as being handed to the base via
     * setPresenter, so later calls need no cast.
     */
    private FeedBackPresenter presenter;


    public static void luach(Context context){
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);

        // Binding must come before initViews and initData, which use the bound views. The
        // presenter is attached before the refresh handler or onResume can call it.
        ButterKnife.bind(this);

        presenter = (FeedBackPresenter) createPresenter();
        setPresenter(presenter);
        presenter.attachView(this);

        initViews();
        initData();
    }

    @Override
    @NonNull
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        // The loading dialog is created here, after onCreate's binding; showLoadingDialog skips
        // showing while it is still null.
        mDialog = DialogUtils.createMovieDialog(this);

        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("意见反馈");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v->{
            onBackPressed();
        });
        toolbar.setRightImage(R.mipmap.ic_contact);
        toolbar.setRightClick(v->{
            AppUtil.getInstance().callService(this);
        });

        textViewCommit.setOnClickListener(v->{
            FeedBackCommitActivity.luach(FeedBackActivity.this);
        });
    }

    private void initData(){
        feedBackItemAdapter = new FeedBackItemAdapter(this);
        LinearLayoutManager layoutManager =  new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // XRecyclerView's own pull-refresh and load-more are turned off so PtrFrameLayout alone
        // handles the pull. RefreshHeader is registered both as the header view and as a UI
        // handler so it follows the pull state.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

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
                // Old items are cleared before the request, so the list is empty while the reload
                // is in flight.
                feedBackItemAdapter.clearData();
                presenter.getFeedBack();
            }
        });
        mRecyclerView.setAdapter(feedBackItemAdapter);
    }

    @Override
    public void getSuccess(FeedBackListDataEntity data) {
        // The empty text and logo appear only when the item list is null; any non-null list, even
        // one with no items, hides them.
        if(data.getItemlist() == null){
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        }else {
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
        }
        feedBackItemAdapter.refresh(data.getItemlist());
        // refreshComplete is called in both getSuccess and showMsg so the header stops whether the
        // request succeeded or reported a message.
        refreshHeader.refreshComplete(layPtrFrame);
    }

    @Override
    public void showLoadingDialog() {
        if (mDialog == null) {
            return;
        }
        mDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(FeedBackActivity.this, msg);
        refreshHeader.refreshComplete(layPtrFrame);
    }

    /**
     * A pull is allowed when the list has no children. Otherwise the first child must sit exactly
     * at top 0; with a LinearLayoutManager the first completely visible position must then be 1.
     * When no item is fully visible (position -1, e.g. one tall item), a pull is allowed only if
     * position 0 is partly visible. For example, a first child at top 0 with position 2 fully
     * visible first returns false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        final int firstItemTop = mRecyclerView.getChildAt(0).getTop();
        if (firstItemTop != 0) {
            return false;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            if (position == 1) {
                return true;
            }
            if (position == -1) {
                return ((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means coming back from FeedBackCommitActivity or another
        // screen refetches the list, including on first launch right after onCreate.
        presenter.getFeedBack();
    }
}
