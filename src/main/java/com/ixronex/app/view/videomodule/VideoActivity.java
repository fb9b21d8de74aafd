/*
 * Shows one of three paged lists, chosen by the launch extra. Type 1 loads through refresh and
 * loadMore; types 2 and 3 load through refreshNews and loadMoreNews after a typeid is set on the
 * presenter. The presenter answers through showRefreshData or showMoreData. Refresh results are
 * applied 500 ms later through a WeakHandler, and currentPager counts the pages shown so the next
 * loadMore can ask for more. Type 3 adds a horizontal category strip with edge indicators and a
 * popup, and category picks arrive as EventBus events that change the presenter's category name
 * and reload. Pull-to-refresh exists only for types other than 3.
 */
package com.ixronex.app.view.videomodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.SceneListEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.common.adapter.CommonListAdapter;
import com.ixronex.app.view.videomodule.adapter.MovieNewsTypeAdapter;
import com.ixronex.app.view.videomodule.event.SelectNewsAndDismissEvent;
import com.ixronex.app.view.videomodule.event.SelectNewsEvent;
import com.ixronex.app.view.videomodule.mvp.VideoPresenter;
import com.ixronex.app.view.videomodule.mvp.VideoView;
import com.ixronex.app.view.videomodule.pop.MoreNewsTypePop;
import com.ixronex.app.widget.CenterLayoutManager;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.ViewHelper;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频列表
 */
public class VideoActivity extends BaseMvpActivity<VideoView, VideoPresenter> implements VideoView {

    /**
     * Pull-to-refresh container. It is looked up only when type is not 3 and stays null otherwise.
     */
    private PtrFrameLayout layPtrFrame;

    /**
     * Starts the screen with type as an extra. A type other than 1, 2 or 3 gets no title and no
     * initial load.
     */
    public static void luach(Context context, int type) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * 适配器
     */
    private CommonListAdapter commonListAdapter;
    private MovieNewsTypeAdapter movieNewsTypeAdapter;

    /**
     * 标题 底部 view
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_departline)
    View mDepartline;

    /**
     * 刷新view
     */
    @BindView(R.id.xRecyclerView)
    myXRecyclerView mRecyclerView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * 加载dialog
     */
    private Dialog dialog;
    /**
     * Runs the delayed refresh fills and dialog dismissals. onDestroy clears its pending posts.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    /**
     * 空view
     */
    private View emptyView;

    /**
     * 需要传递过来的type字段
     * 1: 视频
     * 2: 新闻列表
     * 3: 影单
     */
    private int type;


    /**
     * 当前页
     */
    private int currentPager = 1;
    /**
     * 第一个view的位置
     */
    private int firstVisibleItemPosition;
    /**
     * 最后一个view的位置
     */
    private int lastVisibleItemPosition;
    /**
     * Created in initViews together with layPtrFrame, and only when type is not 3.
     */
    private RefreshHeader refreshHeader;
    //当前选中的
    private int selectPosition = 0;
    @BindView(R.id.image_more)
    ImageView ivMore;
    @BindView(R.id.iv_transparent_left)
    ImageView ivLeft;
    @BindView(R.id.iv_transparent_right)
    ImageView ivRight;
    @BindView(R.id.relativeLayout_menu)
    RelativeLayout relativeLayoutMenu;

    /**
     * Extra key shared by luach and onCreate.
     */
    private static final String INTENT_TYPE = "type";
    /**
     * This same instance is handed to setPresenter and attached in onCreate, and every list
     * request goes through it.
     */
    private VideoPresenter videoPresenter;

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_refresh);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);

        // Must be read before initViews, because the title, pull-to-refresh and category strip all
        // branch on it. A missing extra gives -1.
        type = getIntent().getIntExtra(INTENT_TYPE, -1);
        // Binding has to come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so that the two @Subscribe handlers below
        // receive category events.
        EventBus.getDefault().register(this);
        videoPresenter = createPresenter();
        setPresenter(videoPresenter);
        // The view is attached before the first request, so the callbacks can reach it.
        videoPresenter.attachView(this);

        initViews();
        if (type == 1) {
            videoPresenter.refresh();
        } else if (type == 2) {
            // Type 2 asks for typeid 2. Type 3 asks for typeid 1 with an empty category name, the
            // same value a 全部 pick sets later, and also shows the divider and the category menu.
            videoPresenter.setTypeid(2);
            videoPresenter.refreshNews();
        } else if (type == 3) {
            mDepartline.setVisibility(View.VISIBLE);
            relativeLayoutMenu.setVisibility(View.VISIBLE);
            videoPresenter.setTypeid(1);
            videoPresenter.setCatename("");
            videoPresenter.refreshNews();
        }
    }

    /**
     * 初始化view
     */
    @Override
    protected void initViews() {

        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        if (type == 1) {
            toolbar.setTitle(R.string.activity_video_title);
        } else if (type == 2) {
            toolbar.setTitle(R.string.activity_newslist_title);
        } else if (type == 3) {
            toolbar.setTitle(R.string.activity_moviebox_title);
        }
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created here, so showLoading and dismissLoading find a dialog once initViews has run.
        dialog = DialogUtils.createMovieDialog(this);

        //初始化rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list's own pull refresh is off, because refreshing goes through layPtrFrame; that is
        // why onRefresh stays empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // currentPager is the number of pages already shown and starts at 1, so the first
                // load-more passes 1. It only rises when showMoreData arrives, so a failed
                // load-more sends the same page count again.
                if (type == 1)
                    videoPresenter.loadMore(currentPager);
                else if (type == 2)
                    videoPresenter.loadMoreNews(currentPager);
                else if (type == 3)
                    videoPresenter.loadMoreNews(currentPager);
            }
        });
        commonListAdapter = new CommonListAdapter();
        mRecyclerView.setAdapter(commonListAdapter);

        // Type 3 has no pull-to-refresh header, so layPtrFrame and refreshHeader are set up only
        // for the other types.
        if (type != 3) {
            layPtrFrame = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
            refreshHeader = new RefreshHeader(this);
            layPtrFrame.setHeaderView(refreshHeader);
            layPtrFrame.addPtrUIHandler(refreshHeader);
            layPtrFrame.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull may start only when checkCanDoRefreshs reports the list is at its
                    // top.
                    return checkCanDoRefreshs();
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Each type re-requests from the same presenter method it used on first load.
                    if (type == 1)
                        videoPresenter.refresh();
                    else if (type == 2 || type == 3)
                        videoPresenter.refreshNews();
                }
            });
        }
        if (type == 3) {
            CenterLayoutManager layoutManagerCategory = new CenterLayoutManager(this);
            layoutManagerCategory.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerview.setLayoutManager(layoutManagerCategory);
            movieNewsTypeAdapter = new MovieNewsTypeAdapter();
            recyclerview.setAdapter(movieNewsTypeAdapter);

            // After each scroll, an edge indicator is hidden when the first (or last) partly
            // visible item is also fully visible, meaning nothing is clipped on that side. For
            // example, first visible 2 and first completely visible 3 means item 2 is cut off, so
            // ivLeft shows.
            recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.d("erer", "onScrolled");
                    //拿到第一个完全显示在屏幕上的view的位置
                    int   firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (firstCompletelyVisibleItemPosition == firstVisibleItemPosition) {
                        ivLeft.setVisibility(View.GONE);
                    } else {
                        ivLeft.setVisibility(View.VISIBLE);
                    }
                    //拿到最后一个完全显示在屏幕上的view的位置
                    int   lastCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (lastCompletelyVisibleItemPosition == lastVisibleItemPosition) {
                        ivRight.setVisibility(View.GONE);
                    } else {
                        ivRight.setVisibility(View.VISIBLE);
                    }
                }
            });
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is anchored to the divider and given selectPosition to mark the
                    // current category.
                    MoreNewsTypePop.show(VideoActivity.this, mDepartline, selectPosition);
                }
            });
        }
        //当数据为空时显示
        emptyView = ViewHelper.createEmptyView(mRecyclerView, "没有找到相关类容");
    }


    /**
     * Decides whether a pull may start. It returns true when the list has no children and false
     * when the first laid-out child's top is not 0. With a LinearLayoutManager it returns true
     * when the first completely visible position is 1, or when no item is fully visible but
     * position 0 is the first visible one. Every other case gives false.
     */
    public boolean checkCanDoRefreshs() {
        final int childCount = mRecyclerView.getChildCount();
        // check whether the first item is fully visible if using LinearLayoutManager
        if (childCount == 0) {
            return true;
        }
        // first we need to check whether the first item is visible
        // if not, return false directly
        final int firstVisibleChildTop = mRecyclerView.getChildAt(0).getTop();
        if (firstVisibleChildTop != 0) {
            return false;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // it's a LinearLayoutManager
            int firstCompletelyVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (firstCompletelyVisiblePosition == 1) {
                // if first item is fully visible, it can do refresh
                return true;
            }
            if (firstCompletelyVisiblePosition == RecyclerView.NO_POSITION) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    /**
     * 展示刷新数据
     */
    @Override
    public void showRefreshData(SceneListEntity data) {
        // The list is cleared at once, then filled 500 ms later, so it shows empty during the
        // delay.
        commonListAdapter.clearData();
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh starts paging over, so a following load-more passes 1 again.
                currentPager = 1;
                commonListAdapter.addRefreshData(DataUtils.covertv3(data.getScenelist()));
                // setIsnomore receives the negation of pagination next: next false gives true and
                // next true gives false.
                boolean hasMore = !data.getPagination().getNext();
                mRecyclerView.setIsnomore(hasMore);
                commonListAdapter.notifyDataSetChanged();
                mRecyclerView.loadMoreComplete();
                // Ends the pull animation using refreshHeader and layPtrFrame, which initViews
                // creates for types other than 3.
                refreshHeader.refreshComplete(layPtrFrame);
            }
        }, 500);
    }

    @Override
    public void showMoreData(SceneListEntity data) {
        // Incremented before the rows are appended, so after the first load-more currentPager is
        // 2.
        currentPager++;
        boolean hasMore = !data.getPagination().getNext();
        mRecyclerView.setIsnomore(hasMore);
        // Appends to the list instead of replacing it.
        commonListAdapter.addList(DataUtils.covertv3(data.getScenelist()));
        commonListAdapter.notifyDataSetChanged();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshData(IndexDataEntity data) {
        // Both branches do the same work, except the type 3 branch skips refreshComplete because
        // that type has no pull-to-refresh header.
        if (type == 3) {
            commonListAdapter.clearData();
            // Removed before the delay so an earlier empty notice does not sit above new results.
            // It is added back inside the runnable only when item_list is null or empty.
            mRecyclerView.removeHeaderView(emptyView);
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (data.getItem_list() == null || data.getItem_list().size() == 0) {
                        mRecyclerView.addHeaderView(emptyView);

                        currentPager = 1;
                        // In the empty case, item_list is still passed through covertv3 and the
                        // paging flag and load-more completion are still updated.
                        commonListAdapter.addRefreshData(DataUtils.covertv3(data.getItem_list()));
                        boolean hasMore = !data.getPagination().getNext();
                        mRecyclerView.setIsnomore(hasMore);
                        commonListAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                    } else {
                        currentPager = 1;
                        commonListAdapter.addRefreshData(DataUtils.covertv3(data.getItem_list()));
                        boolean hasMore = !data.getPagination().getNext();
                        mRecyclerView.setIsnomore(hasMore);
                        commonListAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }, 500);
        } else {
            commonListAdapter.clearData();
            mRecyclerView.removeHeaderView(emptyView);
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same fill as the type 3 branch, plus ending the pull animation in both
                    // outcomes.
                    if (data.getItem_list() == null || data.getItem_list().size() == 0) {
                        mRecyclerView.addHeaderView(emptyView);

                        currentPager = 1;
                        commonListAdapter.addRefreshData(DataUtils.covertv3(data.getItem_list()));
                        boolean hasMore = !data.getPagination().getNext();
                        mRecyclerView.setIsnomore(hasMore);
                        commonListAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        refreshHeader.refreshComplete(layPtrFrame);
                    } else {
                        currentPager = 1;
                        commonListAdapter.addRefreshData(DataUtils.covertv3(data.getItem_list()));
                        boolean hasMore = !data.getPagination().getNext();
                        mRecyclerView.setIsnomore(hasMore);
                        commonListAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        refreshHeader.refreshComplete(layPtrFrame);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void showMoreData(IndexDataEntity data) {
        currentPager++;
        boolean hasMore = !data.getPagination().getNext();
        mRecyclerView.setIsnomore(hasMore);

        // The converted item_list is appended, and currentPager has already grown even if this
        // page is empty.
        commonListAdapter.addList(DataUtils.covertv3(data.getItem_list()));
        commonListAdapter.notifyDataSetChanged();
        mRecyclerView.loadMoreComplete();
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
        // The dismiss waits 500 ms, the same delay as the refresh fills.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Drops pending fills and dismissals, so none of them runs against a destroyed activity.
        loadingWeakHandler.removeCallbacksAndMessages(null);
        // A showing dialog is dismissed here, because its delayed dismiss was just cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSelectNewTypeEvent(SelectNewsEvent event) {
        // selectPosition is kept so the popup opens on the chosen category, and the strip scrolls
        // that entry into view.
        selectPosition = event.getPosition();
        recyclerview.smoothScrollToPosition(event.getPosition());
        // The 全部 entry maps to an empty category name, the same value onCreate sets for type 3.
        if ("全部".equals(event.getNewsType())) {
            videoPresenter.setCatename("");
        } else
            videoPresenter.setCatename(event.getNewsType());
        // Reloads news for the newly set category name.
        videoPresenter.refreshNews();
    }

    @Subscribe
    public void onSelectNewsAndDismissEvent(SelectNewsAndDismissEvent event) {
        selectPosition = event.getPosition();
        // Only updates selectPosition and the strip's highlight. Unlike onSelectNewTypeEvent, it
        // neither scrolls nor reloads.
        movieNewsTypeAdapter.setSelectd(selectPosition, event.getNewsType());
    }

}
