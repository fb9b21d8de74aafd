/*
 * Drives the drama home tab: a header holding a banner carousel and a horizontal show row sits
 * above a two-column news list with pull-to-refresh and load-more. onCreateView inflates both
 * layouts, attaches the presenter, wires the views, then requests slides, shows and the first news
 * page, and the presenter answers through the HomeDramaView callbacks. The pageNo field links the
 * news callbacks to the next load-more request. A HomeEvent received on the EventBus reloads the
 * banner and shows, with registration made in onCreateView and removed in onDestroy.
 */
package com.ixronex.app.view.homemodule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixronex.app.R;
import com.ixronex.app.entity.AdEntity;
import com.ixronex.app.entity.AdItemEntity;
import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.adapter.ShowItemAdapter;
import com.ixronex.app.view.homemodule.adapter.NewsItemAdapter;
import com.ixronex.app.view.homemodule.entity.HomeEvent;
import com.ixronex.app.view.homemodule.listener.OnAdItemClickListener;
import com.ixronex.app.view.homemodule.mvp.HomeDramaPresenter;
import com.ixronex.app.view.homemodule.mvp.HomeDramaView;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.loopview.AdLoopView;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DramaFragment extends BaseHomeFragment<HomeDramaView, HomeDramaPresenter> implements HomeDramaView {

    /**
     * Sent unchanged to presenter.loadMore; a refresh result resets it to 1 and each load-more
     * result adds one, so a failed load-more leaves it as it was.
     */
    private int pageNo = 1;
    private myXRecyclerView rlvConsult;
    private RecyclerView rlvDrama;
    private List<SlideDataEntity.Slide> slideList;
    private AdLoopView adLoopView;
    /**
     * Handed to the banner click listener and cleared in onDestroy.
     */
    private HashMap<String, String> map = new HashMap<>();
    private ShowItemAdapter dramaItemAdapter;
    private NewsItemAdapter newsItemAdapter;
    private HomeDramaPresenter presenter;
    private List<AdItemEntity> items;
    private MyPtrFrameLayout layPtrFrame;
    private RefreshHeaderForMyFrameLayout refreshHeader;

    @Override
    public HomeDramaPresenter createPresenter() {
        return new HomeDramaPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_movie, container, false);
        View headView = inflater.inflate(R.layout.view_home_drama_head, container, false);
        // The cached presenter survives view recreation; setPresenter makes the Mosby base use
        // this same instance, and attachView runs before the loads below so their results can
        // reach this fragment.
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        initView(headView, view);
        // Three independent requests, each passing "drama": banner slides, the show row, and the
        // first news page.
        presenter.loadSlide("drama");
        presenter.refreshShowList();
        presenter.refresh("drama");
        LogTools.d("DramaFragmentTAG", "EventBus");

        // onCreateView can run again for the same fragment before onDestroy unregisters, so
        // registering twice is avoided here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * Reloads banner and shows only, so the news list and pageNo stay as they are.
     */
    @Subscribe
    public void onHomeEvent(HomeEvent homeEvent) {

        presenter.loadSlide("drama");
        presenter.refreshShowList();
    }

    private void initView(View headView, View view) {
        layPtrFrame = (MyPtrFrameLayout) view.findViewById(R.id.ptrFrameLayout);
        // Keeps horizontal drags, such as on the banner or show row, from starting a pull.
        layPtrFrame.disableWhenHorizontalMove(true);
        refreshHeader = new RefreshHeaderForMyFrameLayout(getActivity());
        // The header both draws the pull and receives its progress; refreshComplete on it later
        // ends a refresh.
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);

        layPtrFrame.setPtrHandler(new LayPtrHandler());

        adLoopView = (AdLoopView) headView.findViewById(R.id.adLoopView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adLoopView.getLayoutParams();
        // banner spans the screen width, height scaled to the width
        layoutParams.width = ScreenUtils.getScreenWidth();
        // For a 1080 px wide screen this gives (int)(1080 * 0.456) = 492 px, as the cast truncates
        // 492.48.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.456);
        adLoopView.setLayoutParams(layoutParams);

        rlvDrama = (RecyclerView) headView.findViewById(R.id.rlv_drama);
        rlvDrama.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dramaItemAdapter = new ShowItemAdapter(getContext());
        rlvDrama.setAdapter(dramaItemAdapter);


        rlvConsult = (myXRecyclerView) view.findViewById(R.id.rlv_consult);
        newsItemAdapter = new NewsItemAdapter(getActivity());
        // News items are laid out in two vertical staggered columns.
        rlvConsult.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rlvConsult.setLoadingMoreProgressStyle(7);
        // The head layout was inflated without attaching, so it becomes a list header and scrolls
        // together with the news.
        rlvConsult.addHeaderView(headView);
        rlvConsult.setAdapter(newsItemAdapter);
        rlvConsult.setLoadingListener(new LoadingListener());

    }

    @Override
    public void showError(String msg) {
        // Either a refresh or a load-more may have failed, so both the pull header and the
        // load-more footer are finished here.
        ToastUtils.showToast(getActivity(), msg);
        refreshHeader.refreshComplete(layPtrFrame);
        rlvConsult.loadMoreComplete();
    }

    @Override
    public void shoWSlide(SlideDataEntity slideDataEntity) {
        AdEntity adEntity = new AdEntity();
        // Rebuilt on every call; each slide is copied field by field, with actionkey becoming the
        // link and actionvalue the target.
        items = new ArrayList<>();
        slideList = slideDataEntity.getSlide();
        for (SlideDataEntity.Slide slide : slideList) {
            AdItemEntity adItemEntity = new AdItemEntity();
            adItemEntity.setDescText(slide.getTitle());
            adItemEntity.setImgUrl(slide.getImg());
            adItemEntity.setLink(slide.getActionkey());
            adItemEntity.setTarget(slide.getActionvalue());
            adItemEntity.setSummary(slide.getSummary());
            adItemEntity.setSmalllogo(slide.getSmalllogo());
            items.add(adItemEntity);
        }
        adEntity.setItems(items);
        // The banner takes its data as JSON, so the AdEntity is serialized with Gson, while the
        // click listener gets the raw slide list.
        adLoopView.refreshData(new Gson().toJson(adEntity));
        adLoopView.setOnClickListener(new OnAdItemClickListener(getActivity(), adLoopView, slideList, map));
    }

    @Override
    public void refreshShowList(ShowListEntity showListEntity) {

        // Scrolls back to the start first, so the replaced row is shown from its first item.
        rlvDrama.scrollToPosition(0);
        dramaItemAdapter.refresh(showListEntity.getDramalist());
    }

    @Override
    public void showNewsRefreshData(IndexNewsDataEntity newsDataEntity) {
        pageNo = 1;
        // Replaces the whole list, which is why the page counter restarts.
        newsItemAdapter.refresh(newsDataEntity.getNewslist());
        refreshHeader.refreshComplete(layPtrFrame);
    }

    @Override
    public void showNewsLoadMoreData(IndexNewsDataEntity newsDataEntity) {
        pageNo++;
        rlvConsult.loadMoreComplete();
        // Appends to the existing items instead of replacing them.
        newsItemAdapter.addList(newsDataEntity.getNewslist());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than when the view is destroyed keeps the subscription across
        // view recreation; the lists and map are then released.
        EventBus.getDefault().unregister(this);
        items = null;
        slideList = null;
        map = null;
    }

    /**
     * A refresh from the list reloads only the news, and load-more sends the current pageNo.
     */
    private class LoadingListener implements myXRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            presenter.refresh("drama");
        }

        @Override
        public void onLoadMore() {
            presenter.loadMore(pageNo, "drama");
        }
    }

    private class LayPtrHandler implements PtrHandler {
        // pull-to-refresh only when the list is empty or scrolled to the top
        @Override
        public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
            // With no children there is nothing scrolled; otherwise the topmost laid-out child
            // must sit exactly at the list's top edge.
            if (rlvConsult.getChildCount() == 0) {
                return true;
            }
            return rlvConsult.getChildAt(0).getTop() == 0;
        }

        @Override
        public void onRefreshBegin(MyPtrFrameLayout frame) {
            // When offline, no request is sent; the header is completed at once so the refresh
            // indicator does not stay up.
            if (!NetWorkUtil.isNetworkConnected(getContext())) {
                ToastUtils.showToast(getContext(), "没有网络啦,请检查网络连接");
                refreshHeader.refreshComplete(layPtrFrame);
                return;
            }
            // A pull refreshes the news only, not the banner or shows.
            presenter.refresh("drama");
        }
    }

}
