/*
 * Drives the movie tab of the home screen: a looping banner, a horizontal movie strip and a
 * two-column news feed. The banner and the strip are inflated as a header of the news list, so all
 * three scroll together. onCreateView wires the views, attaches itself to a HomeMoviePresenter and
 * asks for slides, movies and the first news page; the presenter answers through the HomeMovieView
 * callbacks below. Pull-to-refresh and load-more both call back into the presenter, and pageNo
 * carries the paging state between those requests and their results. EventBus events reload the
 * header data or update a single news item.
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
import com.ixronex.app.event.NewsDetailEvent;
import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.adapter.MovieItemAdapter;
import com.ixronex.app.view.homemodule.adapter.NewsItemAdapter;
import com.ixronex.app.view.homemodule.entity.HomeEvent;
import com.ixronex.app.view.homemodule.listener.OnAdItemClickListener;
import com.ixronex.app.view.homemodule.mvp.HomeMoviePresenter;
import com.ixronex.app.view.homemodule.mvp.HomeMovieView;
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
import org.greenrobot.eventbus.ThreadMode;

public class MovieFragment extends BaseHomeFragment<HomeMovieView, HomeMoviePresenter> implements HomeMovieView {

    /**
     * Created once and reused if onCreateView runs again for the same fragment instance.
     */
    private HomeMoviePresenter presenter;
    private AdLoopView adLoopView;
    private com.ixronex.app.widget.myXRecyclerView rlvConsult;
    private RecyclerView rlvMovie;
    private MyPtrFrameLayout layPtrFrame;
    private RefreshHeaderForMyFrameLayout refreshHeader;
    private MovieItemAdapter movieItemAdapter;
    private NewsItemAdapter newsItemAdapter;
    /**
     * Reset to 1 by each news refresh and raised by each load-more result, so the first load-more
     * sends 1, the next sends 2, and so on.
     */
    private int pageNo = 1;
    /**
     * Rebuilt on every slide result in the same order as slideList, which the click listener
     * relies on when it reads both lists with the same position.
     */
    private List<AdItemEntity> items;
    private List<SlideDataEntity.Slide> slideList;
    /**
     * Passed by reference to the banner click listener, which clears and refills it for each
     * analytics event.
     */
    private HashMap<String, String> map = new HashMap<>();//友盟埋点

    @Override
    public HomeMoviePresenter createPresenter() {
        return new HomeMoviePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_movie, container, false);
        View headView = inflater.inflate(R.layout.view_home_movie_head, container, false);
        // Guarded so a recreated view keeps the existing presenter instead of getting a new one.
        if(presenter == null){
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        // initView must run before the loads start, because every result callback writes into the
        // views and adapters it creates.
        initView(headView, view);
        presenter.loadSlide("movie");
        presenter.refreshMovieList();
        presenter.refresh("movie");
        LogTools.d("MovieFragmentTAG", "EventBus");
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // onCreateView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Reloads only the banner and the movie strip; the news feed is left as it is.
     */
    @Subscribe
    public void onHomeEvent(HomeEvent event) {
        presenter.loadSlide("movie");
        presenter.refreshMovieList();
    }

    private void initView(View headView, View view) {
        layPtrFrame = view.findViewById(R.id.ptrFrameLayout);
        layPtrFrame.disableWhenHorizontalMove(true);
        refreshHeader = new RefreshHeaderForMyFrameLayout(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new LayPtrHandler());
        adLoopView = headView.findViewById(R.id.adLoopView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adLoopView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Keeps the banner at 0.456 of the screen width; for example, 1080 px wide gives 492 px
        // high, because the int cast drops the .48 of 492.48.
        layoutParams.height = (int)(ScreenUtils.getScreenWidth() * 0.456);
        adLoopView.setLayoutParams(layoutParams);
        rlvMovie = headView.findViewById(R.id.rlv_movie);
        rlvMovie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        movieItemAdapter = new MovieItemAdapter(getContext());
        rlvMovie.setAdapter(movieItemAdapter);
        rlvConsult = view.findViewById(R.id.rlv_consult);
        newsItemAdapter = new NewsItemAdapter(getActivity());
        rlvConsult.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rlvConsult.setLoadingMoreProgressStyle(7);
        // The head view becomes the first row of the news list, so the banner and the movie strip
        // scroll away with the feed.
        rlvConsult.addHeaderView(headView);
        rlvConsult.setAdapter(newsItemAdapter);
        rlvConsult.setLoadingListener(new LoadingListener());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        refreshHeader.refreshComplete(layPtrFrame);
        rlvConsult.loadMoreComplete();
    }

    @Override
    public void shoWSlide(SlideDataEntity slideDataEntity) {
        AdEntity adEntity = new AdEntity();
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
        adLoopView.refreshData(new Gson().toJson(adEntity));
        adLoopView.setOnClickListener(new OnAdItemClickListener(getActivity(), adLoopView, slideList, map));
    }

    @Override
    public void showRefreshMovieList(MovieListDataEntity movieListDataEntity) {
        // Scrolling back first makes the new list start at its first movie rather than at the old
        // offset.
        rlvMovie.scrollToPosition(0);
        movieItemAdapter.refresh(movieListDataEntity.getMovielist());
    }

    @Override
    public void showNewsRefreshData(IndexNewsDataEntity newsDataEntity) {
        pageNo = 1;
        newsItemAdapter.refresh(newsDataEntity.getNewslist());
        // Closes the header that onRefreshBegin left open.
        refreshHeader.refreshComplete(layPtrFrame);
    }

    @Override
    public void showNewsLoadMoreData(IndexNewsDataEntity newsDataEntity) {
        // Raised only after a page arrives, so a failed load-more asks for the same page number
        // again.
        pageNo++;
        rlvConsult.loadMoreComplete();
        newsItemAdapter.addList(newsDataEntity.getNewslist());
    }

    /**
     * Delivered on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemDataRefreshEvent(NewsDetailEvent newsDetailEvent) {
        newsItemAdapter.updateItem(newsDetailEvent.isLove());

    }

    /**
     * Decides when a pull may start and what it does; the header stays open until a news result or
     * an error closes it.
     */
    private class LayPtrHandler implements PtrHandler {

        @Override
        public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
            // Counts the attached child views, not the data items; a list with none may always
            // refresh.
            int itemCount = rlvConsult.getChildCount();
            if (itemCount == 0) { //  当没有数据时,   是可以刷新的
                return true;
            }
            //第一个元素的位置为0则说明已经到达顶端（可以下拉刷新）
            int top = rlvConsult.getChildAt(0).getTop();
            // Allows a refresh only when the first attached child sits exactly at the top; for
            // example, a top of -40 after scrolling returns false.
            if (top == 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onRefreshBegin(MyPtrFrameLayout frame) {
            // When offline, the header is closed at once, because no result callback will arrive
            // to close it.
            if (!NetWorkUtil.isNetworkConnected(getContext())) {
                ToastUtils.showToast(getContext(),"没有网络啦,请检查网络连接");
                refreshHeader.refreshComplete(layPtrFrame);
            }else{
                presenter.refresh("movie");
            }
        }
    }

    /**
     * The list's own refresh and load-more hooks; onRefresh asks for the same news refresh as the
     * pull gesture.
     */
    private class LoadingListener implements myXRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            presenter.refresh("movie");
        }

        @Override
        public void onLoadMore() {
            presenter.loadMore(pageNo, "movie");
        }
    }

    /**
     * Drops the slide data and the tracking map, and unregisters from EventBus so no events reach
     * this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        items = null;
        slideList = null;
        map = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);                                            //总线注销
        }
    }
}
