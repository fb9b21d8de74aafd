/*
 * Shows a paged list in an XRecyclerView, backed by AiGuoPresenter. onCreate creates the presenter
 * if needed, attaches it and asks it to refresh, then sets up the toolbar and the list. The first
 * page comes back through showRefreshData, which resets the page counter, replaces the adapter
 * contents and shows or hides the empty placeholder. Scrolling to the end calls loadMore with the
 * current counter, and showMoreData appends the next page and advances the counter. Both result
 * callbacks use the adapter that initData creates.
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
import com.ixronex.app.model.entity.AiGuoDataEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.view.membermodule.adapter.AiGuoItemAdapter;
import com.ixronex.app.view.membermodule.mvp.AiGuoPresenter;
import com.ixronex.app.view.membermodule.mvp.AiGuoView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class AiGuoActivity extends BaseMvpActivity<AiGuoView,AiGuoPresenter> implements AiGuoView{


    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    private AiGuoItemAdapter aiGuoItemAdapter;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;


    /**
     * The page counter is set to 1 by each refresh and grows by one with each load-more result.
     * loadMore receives it before that increment: after a refresh it sends 1, and the reply raises
     * it to 2.
     */
    private int currentPager = 1;

    /**
     * The activity keeps this reference and also hands it to the base class through setPresenter.
     */
    private  AiGuoPresenter aiGuoPresenter;

    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;

    /**
     * Starts the screen with no extras; everything it shows comes from the presenter.
     */
    public static void luach(Context context){
        Intent intent = new Intent(context, AiGuoActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in onCreate before the presenter is asked for data, so the loading callbacks have a
     * dialog to show.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangkan);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        dialog = DialogUtils.createMovieDialog(this);
        // createPresenter runs only if no presenter is held yet, so an existing instance is
        // reused.
        if(aiGuoPresenter==null){
            aiGuoPresenter = createPresenter();
        }

        // The presenter is registered and attached before refresh(), so it has a view to report
        // to.
        setPresenter(aiGuoPresenter);
        aiGuoPresenter.attachView(this);
        aiGuoPresenter.refresh();
        initViews();
        initData();
    }

    private void initData() {
        aiGuoItemAdapter = new AiGuoItemAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off, so the only full refresh is the one started in onCreate; the
        // empty onRefresh below relies on this.
        mRecyclerView.setPullRefreshEnabled(false);  //这里可以关闭刷新(默认开启)
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7); //上拉效果
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Passes the counter as it stands; showMoreData advances it when the page arrives.
                aiGuoPresenter.loadMore(currentPager);
            }
        });
        mRecyclerView.setAdapter(aiGuoItemAdapter);

    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(getString(R.string.aiguo));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> onBackPressed());
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRefreshData(AiGuoDataEntity entity) {
        LogTools.d("XiangKanActivityTAG","en==="+entity.getLovelist());
        List<AiGuoDataEntity.LoveList> xiangKanEntities = entity.getLovelist();
        // A total of 0 shows the empty text and logo. The adapter is still refreshed with whatever
        // list came back.
        if(entity.getPagination().getItem_total()==0){
          textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        }else{
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);

        }
        // Resetting here makes the next load-more continue from the first page even if earlier
        // pages had been loaded.
        currentPager = 1;
        aiGuoItemAdapter.refresh(xiangKanEntities);
        // When the server reports no next page, the list is told there is nothing more, so it
        // stops calling onLoadMore.
        boolean isnomore = !entity.getPagination().isNext();
        mRecyclerView.setIsnomore(isnomore);
        // Ends the list's loading-more state, in case a refresh arrives while a load-more is
        // showing.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreData(AiGuoDataEntity entity) {

        // The counter is advanced before the new items are appended.
        currentPager++;
       boolean isnomore = !entity.getPagination().isNext();
        mRecyclerView.setIsnomore(isnomore);
        aiGuoItemAdapter.addData(entity.getLovelist());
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
        // Unlike showLoadingDialog, this has no null check and relies on onCreate having built the
        // dialog. It dismisses only a showing dialog, so extra calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    @NonNull
    public AiGuoPresenter createPresenter() {
        return new AiGuoPresenter();
    }


    /**
     * 设置状态栏颜色
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

    }



    /**
     * Reports whether the list sits at its top. No children gives true, and a first child with a
     * nonzero top gives false. With a LinearLayoutManager, a first fully visible position of 1
     * gives true. If no item is fully visible (-1), the answer is true only when position 0 is
     * partly visible. Any other case, including a first fully visible position of 0, falls through
     * to false.
     */
    public boolean checkCanDoRefreshs() {
        int count = mRecyclerView.getChildCount();
        if (count == 0) {
            return true;
        }
        int top = mRecyclerView.getChildAt(0).getTop();
        if (top != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstPos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();

            if(firstPos==1)
            {
                return true;
            }
            if (firstPos == -1) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }

}
