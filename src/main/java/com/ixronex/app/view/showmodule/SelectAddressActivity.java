/*
 * Shows the user's delivery addresses so one can be picked, and reloads the list each time the
 * screen resumes. The presenter's results come back through showAddressList, which clears the
 * adapter and then fills it, or shows an empty state, after a 500 ms delay. Pull-to-refresh on the
 * outer frame asks for the list again, but only when checkCanDoRefreshs says the list is at its
 * top. The toolbar's right button opens AddAddressActivity. The screen listens on EventBus and
 * closes itself when a SelectAddressEvent or an AddressChangeEvent arrives.
 */
package com.ixronex.app.view.showmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.showmodule.adapter.SelectAddressItemAdapter;
import com.ixronex.app.view.showmodule.event.AddressChangeEvent;
import com.ixronex.app.view.showmodule.event.SelectAddressEvent;
import com.ixronex.app.view.showmodule.mvp.SelectAddressPresenter;
import com.ixronex.app.view.showmodule.mvp.SelectAddressView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectAddressActivity extends BaseMvpActivity<SelectAddressView, SelectAddressPresenter> implements
        SelectAddressView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecyclerview)
    myXRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    MyPtrFrameLayout layPtrFrame;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    private RefreshHeaderForMyFrameLayout refreshHeader;
    private Dialog dialog;
    private SelectAddressPresenter selectAddressPresenter;
    /**
     * One handler runs both the delayed dialog dismissal and the delayed list rendering, so
     * onDestroy can cancel both with a single call.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private SelectAddressItemAdapter selectAddressItemAdapter;
    private static final String INTENT_ID = "address_id";
    /**
     * Stays null when the screen was started through the no-argument luach, and is handed to the
     * adapter as is.
     */
    private String addressId;

    /**
     * Puts the id under INTENT_ID, which is the key onCreate reads back into addressId.
     */
    public static void luach(Context context, String id) {
        Intent starter = new Intent(context, SelectAddressActivity.class);
        starter.putExtra(INTENT_ID, id);
        context.startActivity(starter);
    }

    public static void luach(Context context) {
        Intent starter = new Intent(context, SelectAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dram_selectcinema);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; without the pair, the event
        // handlers would keep this activity reachable after it finishes.
        EventBus.getDefault().register(this);
        addressId = getIntent().getStringExtra(INTENT_ID);
        // The presenter is created and attached before initViews, because the pull-to-refresh
        // callback built there calls selectAddressPresenter.
        selectAddressPresenter = createPresenter();
        setPresenter(selectAddressPresenter);
        selectAddressPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        dialog = DialogUtils.createMovieDialog(this);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("选择收获地址");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> onBackPressed());
        toolbar.setRightText("添加");
        toolbar.setRightTextColorResources(R.color.black);
        toolbar.setRightClick(view -> AddAddressActivity.luach(this));
        selectAddressItemAdapter = new SelectAddressItemAdapter(this, addressId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull gestures belong to the surrounding MyPtrFrameLayout, so the list's own pull refresh
        // is turned off to keep the two from competing.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        refreshHeader = new RefreshHeaderForMyFrameLayout(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // The frame asks checkCanDoRefresh before it starts a pull, and onRefreshBegin reloads the
        // list; showAddressList later closes the header through refreshComplete.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(MyPtrFrameLayout frame) {
                selectAddressPresenter.getAddressList();
            }
        });
        mRecyclerView.setAdapter(selectAddressItemAdapter);
    }

    @Override
    public SelectAddressPresenter createPresenter() {
        return new SelectAddressPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);

    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        // The dismissal waits 500 ms, the same delay that showAddressList uses, so the dialog
        // stays up until about when the list appears.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 500);
    }

    @Override
    public void showAddressList(final ExpressAddressListEntity data) {
        // Old rows are cleared and the list is made visible at once; the real content is applied
        // after the delay.
        selectAddressItemAdapter.clearData();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both branches call refreshComplete and loadMoreComplete, so the pull header
                // closes whether or not any addresses came back.
                if (data.getAddresslist() == null || data.getAddresslist().size() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                    textViewEmpty.setText("暂无收货地址");
                    mRecyclerView.setVisibility(View.GONE);
                    refreshHeader.refreshComplete(layPtrFrame);
                    mRecyclerView.loadMoreComplete();
                    return;
                }
                selectAddressItemAdapter.refresh(data.getAddresslist());
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is first requested here rather than in onCreate, so it also reloads after the
        // user comes back from AddAddressActivity.
        selectAddressPresenter.getAddressList();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed runnables are dropped first, so none of them touches the dialog or the
        // views after the activity is destroyed.
        loadingWeakHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Pull-to-refresh is only allowed while the list is scrolled to its top.
    public boolean checkCanDoRefreshs() {
        // No children counts as the top. A first child whose top is not 0 means the list is
        // scrolled. After that, a first completely visible position of 1 allows the refresh, and
        // -1 (no item fully visible) allows it only if item 0 is the first visible one. Any other
        // position, 0 included, refuses it; for example, a first completely visible position of 3
        // returns false.
        final int childCount = mRecyclerView.getChildCount();
        if (childCount == 0) return true;
        final int firstVisibleTop = mRecyclerView.getChildAt(0).getTop();
        if (firstVisibleTop != 0) return false;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final int first = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (first == 1) {
                return true;
            } else if (first == -1) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }

    /**
     * Both events close the screen and return to whatever started it.
     */
    @Subscribe
    public void onSelectAddressEvent(SelectAddressEvent sEvent) {
        finish();
    }

    @Subscribe
    public void onAddressChangeEvent(AddressChangeEvent sEvent) {
        finish();
    }
}
