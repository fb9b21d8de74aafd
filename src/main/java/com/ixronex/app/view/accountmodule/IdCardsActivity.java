/*
 * Shows the user's list of ID cards and lets one be chosen, deleted or added. Data comes from
 * IdcardListPresenter, which is attached in onCreate and asked to refresh on each onResume, on a
 * pull of layPtrFrame, after an AddIdcardEvent and after a delete. Its results come back through
 * the IdcardListView callbacks, which fill IdcardAdapter. EventBus brings item actions in: a
 * CheckIdcardEvent updates selectData and the confirm button, and a DelIdcardEvent opens a confirm
 * dialog. Pressing the confirm button posts a SelectIdcardEvent carrying selectData and closes the
 * screen.
 */
package com.ixronex.app.view.accountmodule;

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
import com.ixronex.app.model.entity.IdcardDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.adapter.IdcardAdapter;
import com.ixronex.app.view.accountmodule.event.AddIdcardEvent;
import com.ixronex.app.view.accountmodule.event.CheckIdcardEvent;
import com.ixronex.app.view.accountmodule.event.DelIdcardEvent;
import com.ixronex.app.view.accountmodule.event.SelectIdcardEvent;
import com.ixronex.app.view.accountmodule.mvp.IdcardListPresenter;
import com.ixronex.app.view.accountmodule.mvp.IdcardListView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IdCardsActivity extends BaseMvpActivity<IdcardListView,IdcardListPresenter> implements IdcardListView {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.imageView_back)
    ImageView ivBack;

    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    /**
     * Serves as both the header view and a UI handler of layPtrFrame; calling refreshComplete on
     * it ends a pull.
     */
    private RefreshHeader refreshHeader;
    private Dialog dialog;
    /**
     * Created in initData, so onResume and the event handlers rely on onCreate having run first.
     */
    private IdcardAdapter couponAdapter;
    /**
     * Page number passed to loadMore. A non-empty refresh sets it to 1, and each showMoreData
     * raises it by one.
     */
    private int currentPager = 1;

    /**
     * Runs the 500 ms delayed work of showRefreshData and dissmissDialog.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    /**
     * Starts this screen from any Context with no extras.
     */
    public static void luach(Context context){
        Intent intent = new Intent(context,IdCardsActivity.class);
        context.startActivity(intent);

    }

    /**
     * The card that is chosen now, or null; only onIdCardSelect changes it, and the confirm button
     * sends it out.
     */
    private IdcardDataEntity.IdcardInfo selectData;

    /**
     * Built once in onCreate and also handed to setPresenter; the rest of the class calls this
     * field.
     */
    private IdcardListPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_list);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // EventBus throws if an already registered subscriber registers again, so the isRegistered
        // check guards against that.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Binding must come before initViews and initData, because both use the bound views.
        ButterKnife.bind(this);
        if(presenter==null){
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears old rows before reloading. This also runs right after onCreate, so the first load
        // of the list starts here.
        couponAdapter.clearData();
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        couponAdapter = new IdcardAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        // The recycler's own pull refresh and load more are turned off; pulling to refresh is
        // handled by layPtrFrame instead.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            // Left empty because pull refresh is disabled on the recycler.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                presenter.loadMore(currentPager);
            }
        });

        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // checkCanDoRefreshs decides whether a pull may start; onRefreshBegin empties the list and
        // asks for a reload.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                couponAdapter.clearData();
                presenter.refresh();
            }
        });

        mRecyclerView.setAdapter(couponAdapter);

        // Posts whatever selectData holds at the moment of the click, then closes the screen.
        tvAgree.setOnClickListener(view -> {
            SelectIdcardEvent event = new SelectIdcardEvent(selectData);
            EventBus.getDefault().post(event);
            finish();
        });
    }



    @Override
    protected void initViews() {
        ivBack.setOnClickListener(view -> onBackPressed());
        tvAddCard.setOnClickListener(view -> AddIdCardActivity.luach(this));
        // Loading dialog that showDialog and dissmissDialog show and hide.
        dialog = DialogUtils.createMovieDialog(this);
    }

    /**
     * Reloads the list whenever an AddIdcardEvent arrives, even while this screen is not in front.
     */
    @Subscribe
    public void onIdCardAddSuccess(AddIdcardEvent event){
        presenter.refresh();
    }

    @Subscribe
    public void onIdCardDel(DelIdcardEvent event){
        // Nothing is deleted unless the right button is pressed. After a delete, showDelete
        // reloads the list. A chosen card that is deleted is chosen no more.
        CommIOSDialog commIOSDialog = new CommIOSDialog(this);
        commIOSDialog.setMessage("确定要删除该观影人吗？");
        commIOSDialog.setTitle("提示");
        commIOSDialog.setRightText("确定");
        commIOSDialog.setLeftText("取消");
        commIOSDialog.setRightClick(view -> {
            if (selectData != null && selectData.getId().equals(event.id)) {
                selectData.setChecked(false);
                // Going through onIdCardSelect with the unchecked item takes its else branch,
                // which sets selectData to null and greys and disables the confirm button.
                onIdCardSelect(new CheckIdcardEvent(selectData));
                couponAdapter.notifyDataSetChanged();
            }
            // The delete is sent only after the selection is cleared; the list reload follows
            // later through showDelete.
            presenter.delete(event.id);
            commIOSDialog.dismiss();
        });
        commIOSDialog.setLeftClick(view -> {
            //关闭dialog
            commIOSDialog.dismiss();
        });
        commIOSDialog.show();
    }

    /**
     * Also called directly from onIdCardDel. A checked item becomes the selection and turns the
     * button on with red styling; an unchecked one clears the selection and turns the button off
     * with gray styling.
     */
    @Subscribe
    public void onIdCardSelect(CheckIdcardEvent event){
        if(event.selectData.isChecked()){
            selectData = event.selectData;
            tvAgree.setEnabled(true);
            tvAgree.setTextColor(getResources().getColor(R.color.white));
            tvAgree.setBackgroundResource(R.drawable.bg_round_button_red8dp);
        }else {
            selectData = null;
            tvAgree.setEnabled(false);
            tvAgree.setTextColor(getResources().getColor(R.color.gray_666));
            tvAgree.setBackgroundResource(R.drawable.bg_round_button_gray8dp);
        }
    }

    @Override
    public void showDelete() {
        presenter.refresh();
    }

    @Override
    public void showRefreshData(IdcardDataEntity data) {
        // The result is applied 500 ms later. A null or empty list empties the adapter, closes
        // the header and leaves currentPager unchanged.
        loadingWeakHandler.postDelayed(() -> {
            if(data.getReallist()==null||data.getReallist().size()==0){
                couponAdapter.clearData();
                refreshHeader.refreshComplete(layPtrFrame);
            }else {
                // Paging restarts from 1 and the no-more flag is cleared, so loading more can go
                // on after a fresh list.
                currentPager = 1;
                couponAdapter.refresh(data.getReallist());
                mRecyclerView.setIsnomore(false);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        },500);

    }

    @Override
    public void showMoreData(IdcardDataEntity data) {
        // The counter rises before the rows are appended, so after a refresh followed by one extra
        // page it goes from 1 to 2; rows are added to the list, not swapped in.
        currentPager++;
        mRecyclerView.setIsnomore(false);
        couponAdapter.addData(data.getReallist());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showDialog() {
        if (dialog != null)
            dialog.show();
    }

    @Override
    public void dissmissDialog() {
        // A dialog is dismissed only if it is showing, and only after the same 500 ms delay that
        // showRefreshData uses.
        if (dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }
    }

    @Override
    public IdcardListPresenter createPresenter() {
        return new IdcardListPresenter();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    public boolean checkCanDoRefreshs() {
        // An empty list can always be pulled.
        if (mRecyclerView.getChildCount() == 0)
            return true;
        int top = mRecyclerView.getChildAt(0).getTop();
        // A first child whose top is not 0, for example -12 after a small scroll, means the list
        // is not at its top.
        if (top != 0)
            return false;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // at top when item 1 is fully shown, or nothing is fully shown but item 0 is visible
            if (firstPosition == 1) {
                return true;
            }
            if (firstPosition == -1) {
                return linearLayoutManager.findFirstVisibleItemPosition() == 0;
            }
        }
        // Once children exist, a layout manager other than LinearLayoutManager never allows a
        // pull.
        return false;
    }

}
