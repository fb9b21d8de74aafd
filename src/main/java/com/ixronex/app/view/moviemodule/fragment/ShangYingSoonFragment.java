/*
 * Shows a paged vertical movie list with a banner header, driven by a ShangYingSoonPresenter
 * through the ShangYingSoonView callbacks. onViewCreated wires the list, the outer pull-to-refresh
 * frame and the adapter, then asks the presenter for the "movielist" banner and the first page.
 * The presenter answers through showAd, showRefreshData, showMoreData or showMessage. currentPager
 * is shared state: the load-more listener passes it to the presenter, a successful refresh resets
 * it to 1 and each page of more data increments it. Pull-to-refresh belongs to the PtrFrameLayout,
 * because the list's own pull refresh is switched off.
 */
package com.ixronex.app.view.moviemodule.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.BannerUtils;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.moviemodule.adapter.ShangYingSoonAdapter;
import com.ixronex.app.view.moviemodule.mvp.ShangYingSoonPresenter;
import com.ixronex.app.view.moviemodule.mvp.ShangYingSoonView;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.BannerWebViewActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.SpacesItemDecoration;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ShangYingSoonFragment extends MvpFragment<ShangYingSoonView, ShangYingSoonPresenter> implements ShangYingSoonView {
    private ShangYingSoonPresenter shangYingSoonPresenter;
    /**
     * Count of pages shown so far; it is reset to 1 after a non-empty refresh and incremented by
     * showMoreData, so after one load-more it is 2.
     */
    private int currentPager = 1;
    /**
     * Built in onViewCreated, so showLoading and dismissLoading depend on the view having been
     * created first.
     */
    private Dialog dialog;
    private ShangYingSoonAdapter shangYingSoonAdapter;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    /**
     * Set by getHeaderView and filled or hidden by showAd.
     */
    private Banner banner;

    public static Fragment newInstance() {
        return new ShangYingSoonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xrecyclerview_with_head, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        dialog = DialogUtils.createMovieDialog(getActivity());
        // The presenter is created, registered and attached here by hand, so the listeners below
        // can call shangYingSoonPresenter directly.
        shangYingSoonPresenter = createPresenter();
        setPresenter(shangYingSoonPresenter);
        shangYingSoonPresenter.attachView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //关闭下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        // A 1dp gap between items, converted to pixels for the screen density.
        int space = ScreenUtils.dip2px(getActivity(), 1);
        mRecyclerView.addHeaderView(getHeaderView());
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));

        // Only load-more does work; onRefresh stays empty because pull refresh on the list is
        // disabled above.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //关闭下拉刷新
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                shangYingSoonPresenter.loadMore(currentPager);
            }
        });
        //下拉刷新
        refreshHeader = new RefreshHeader(getActivity());
        // The RefreshHeader serves as both the drawn header and the UI handler, so it follows the
        // pull; refreshComplete on it ends the pull state.
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            // A pull starts only when checkCanDoRefreshs says the list is at its top, so dragging
            // down mid-list scrolls the list instead.
            @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                shangYingSoonPresenter.refresh();
            }
        });

        // The adapter holds the presenter, so item actions can call it without going through the
        // fragment.
        shangYingSoonAdapter = new ShangYingSoonAdapter(getContext(), shangYingSoonPresenter);
        mRecyclerView.setAdapter(shangYingSoonAdapter);
        // The banner and the first page are requested together, and their replies may arrive in
        // either order.
        shangYingSoonPresenter.getAd("movielist");
        shangYingSoonPresenter.refresh();
    }

    /**
     * 设置头部视图
     *
     * @return view
     */
    public View getHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_top, mRecyclerView, false);
        banner = (Banner) view.findViewById(R.id.banner);
        return view;
    }

    @Override public ShangYingSoonPresenter createPresenter() {
        return new ShangYingSoonPresenter();
    }

    @Override public void showError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void refreshState(String action, boolean isCheck, int position) {
        shangYingSoonAdapter.refreshXkState(position, isCheck);
    }


    private RefreshHeader refreshHeader;
    @BindView(R.id.ptrFrameLayout) PtrFrameLayout layPtrFrame;
    private WeakHandler loadingWeakHandler = new WeakHandler();
    /**
     * Clears the adapter and shows the list at once, then after 500 ms either shows the empty
     * state or fills the adapter; both branches end the pull and load-more states so no spinner is
     * left running.
     */
    @Override public void showRefreshData(final MovieListDataEntity data) {
        shangYingSoonAdapter.clearData();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override public void run() {
                // A null list and an empty list are treated alike: the list is hidden and the
                // empty text and logo appear.
                if (data.getMovielist() == null || data.getMovielist().size() == 0) {
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                    textViewEmpty.setText("暂无热映电影");
                    mRecyclerView.setVisibility(View.GONE);
                    refreshHeader.refreshComplete(layPtrFrame);
                    mRecyclerView.loadMoreComplete();
                    return;
                }
                //成功
                currentPager = 1;
                shangYingSoonAdapter.refresh(data.getMovielist());
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);

    }

    /**
     * Appends one page and ends only the load-more state, not the pull state.
     */
    @Override public void showMoreData(MovieListDataEntity data) {
        currentPager++;
        shangYingSoonAdapter.addData(data.getMovielist());
        mRecyclerView.loadMoreComplete();
    }

    /**
     * An empty slide list hides the banner; otherwise the banner is shown and each click is routed
     * by the slide's action key.
     */
    @Override public void showAd(SlideDataEntity data) {
        final List<SlideDataEntity.Slide> slide = data.getSlide();
        if (slide.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            // The delay argument works out to 0 * 1000 = 0.
            BannerUtils.updateBanner(banner, slide, 0 * 1000L);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override public void OnBannerClick(int position) {
                    String link = slide.get(position).getActionkey();
                    String target = slide.get(position).getActionvalue();
                    String descText = slide.get(position).getTitle();
                    String summary = slide.get(position).getSummary();
                    String smalllogo = slide.get(position).getSmalllogo();
                    // Keys are matched by substring in this order, so the first match wins and a
                    // key matching none does nothing; news and scene targets are parsed as int and
                    // goods targets as long.
                    if (link.contains("news")) {
                        NewsDetailActivity.luach(getActivity(), Integer.parseInt(target));
                    } else if (link.contains("scene")) {
                        VideoDetailActivity.luach(getActivity(), Integer.parseInt(target));
                    } else if (link.contains("goods")) {
                        GoodsDetailActivity.luach(getActivity(), Long.parseLong(target));
                    } else if (link.contains("webview")) {
                        // Web targets with these two paths need a login: without one,
                        // MemberManger.active() is called and the page is not opened.
                        if (target.contains("virtual/auth") ||
                            target.contains("pay/bocom/first")) {
                            if (!MemberManger.getInstance().hasLogin()) {
                                MemberManger.getInstance().active();
                            } else {
                                BannerWebViewActivity.luach(getActivity(), target, descText, summary,
                                    smalllogo);
                            }
                        } else {
                            BannerWebViewActivity.luach(getActivity(), target, descText, summary,
                                smalllogo);
                        }
                    } else if (link.contains("link")) {
                        // Opens the target URI with the system VIEW action in a new task.
                        Intent intent =
                            new Intent("android.intent.action.VIEW", Uri.parse(target));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both the pull and load-more states too, so a failed request doesn't leave a spinner
     * running.
     */
    @Override public void showMessage(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override public void showLoading() {
       dialog.show();
    }

    @Override public void dismissLoading() {
        // Dismissal waits 500 ms, the same delay showRefreshData uses before filling the list.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override public void run() {
                dialog.dismiss();
            }
        }, 500);

    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true when the list has no child views, or when the first child's top is exactly 0
     * and the first fully visible position is 0. Any other case returns false, including a
     * non-linear layout manager; for example, a first child at top -40 gives false.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        View firstChild = mRecyclerView.getChildAt(0);
        int spaceTop = firstChild.getTop();
        if (spaceTop != 0) {
            return false;
        } else {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstCompletelyVisibleItemPosition =
                    ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
