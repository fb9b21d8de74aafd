/*
 * Shows the list of films now showing, with an ad banner as a list header, and loads both through
 * ShangYingNowPresenter for the city code held in AppConfigManger. onViewCreated wires the list,
 * the pull-to-refresh frame and the presenter, then requests the "movielist" ads and calls
 * refresh. The presenter answers through showAd, showRefreshData, showMessage and the loading
 * callbacks. List results are applied half a second later on loadingWeakHandler, which also writes
 * the joined film ids back to AppConfigManger. A new refresh starts on a pull, which is allowed
 * only when the list sits at its top, or on a RefreshHotMovieEvent from EventBus.
 */
package com.ixronex.app.view.moviemodule.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.BannerUtils;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.moviemodule.adapter.ShangYingNowAdapter;
import com.ixronex.app.view.moviemodule.event.RefreshHotMovieEvent;
import com.ixronex.app.view.moviemodule.mvp.ShangYingNowPresenter;
import com.ixronex.app.view.moviemodule.mvp.ShangYingNowView;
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

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShangYingNowFragment extends MvpFragment<ShangYingNowView, ShangYingNowPresenter> implements ShangYingNowView {


    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @BindView(R.id.textView_empty)
    TextView textViewEmpty;

    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;

    /**
     * Image slider inside the list header. getHeaderView assigns it, so showAd works only after
     * onViewCreated has added the header.
     */
    private Banner banner;


    private ShangYingNowAdapter shangYingNowAdapter;

    /**
     * This is the same instance handed to MvpFragment through setPresenter, and every request in
     * this class goes through this field.
     */
    private ShangYingNowPresenter shangYingNowPresenter;
    private RefreshHeader refreshHeader;

    /**
     * Loading dialog built in onViewCreated, so showLoading must not run before that.
     */
    private Dialog dialog;

    private HashMap<String, String> map = new HashMap<>();

    //排期影片ID
    private String movieids;

    /**
     * Shared settings holder. The city code is read from it and the joined film ids are written
     * into it.
     */
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    /**
     * Delays both the display of results and the dismissal of the dialog by 500 ms, so the two
     * happen together.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();

    public static Fragment newInstance() {
        return new ShangYingNowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xrecyclerview_with_head, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy. EventBus rejects a second register of the same
        // object before that, so a recreated view skips it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        dialog = DialogUtils.createMovieDialog(getActivity());
        shangYingNowPresenter = createPresenter();
        setPresenter(shangYingNowPresenter);
        shangYingNowPresenter.attachView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        // The PtrFrameLayout drives pull-to-refresh, so the list's own pull header is turned off
        // to keep one gesture handler.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // This is 1 dp between rows, converted to pixels for the screen density. For example, 1 dp
        // becomes 3 px at density 3.0.
        int spacing = ScreenUtils.dip2px(getActivity(), 1.0F);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(spacing));

        // Added before the adapter is set. This call also fills banner for showAd.
        mRecyclerView.addHeaderView(getHeaderView());

        refreshHeader = new RefreshHeader(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);

        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull is accepted only when the list shows its very top.
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // This passes false, as on first load. Only a city change passes true.
                shangYingNowPresenter.refresh(false);
            }
        });

        shangYingNowAdapter = new ShangYingNowAdapter(getContext());
        mRecyclerView.setAdapter(shangYingNowAdapter);

        // The city code is passed in before the first request, so the ads and the list are loaded
        // for the current city.
        shangYingNowPresenter.setCityCode(appConfigManger.getCityCode());
        shangYingNowPresenter.getAd("movielist");
        shangYingNowPresenter.refresh(false);

    }


    public View getHeaderView() {
        // Inflated against the RecyclerView to get matching layout params but not attached to it.
        // XRecyclerView places it as a header row.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_top, mRecyclerView, false);
        banner = (Banner) headerView.findViewById(R.id.banner);
        return headerView;
    }


    @Override
    public ShangYingNowPresenter createPresenter() {
        return new ShangYingNowPresenter();
    }

    /**
     * 刷新显示
     */
    @Override
    public void showRefreshData(final MovieListDataEntity data, boolean isChanged) {
        // Old rows are cleared at once, while new ones appear 500 ms later, so the list is briefly
        // empty.
        shangYingNowAdapter.clearData();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null or empty film list falls through to the empty state below.
                if (data.getMovielist() != null && data.getMovielist().size() != 0) {
                    movieids = "";
                    for (int i = 0; i < data.getMovielist().size(); i++) {
                        // Each id gets a trailing separator. For example, ids 12 and 34 give
                        // "12|34|".
                        movieids += data.getMovielist().get(i).getId() + "|";
                    }
                    // Rewritten on every non-empty result. An empty result leaves the previously
                    // stored ids in place.
                    appConfigManger.setMovieIds(movieids);
                    Log.i("json", "now: " + movieids);
                    shangYingNowAdapter.refresh(data.getMovielist());
                    // Both branches stop the pull header and the list's load-more footer.
                    refreshHeader.refreshComplete(layPtrFrame);
                    mRecyclerView.loadMoreComplete();
                } else {
                    // In the empty state, the message and logo take the place of the hidden list.
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                    textViewEmpty.setText("暂无热映电影");
                    mRecyclerView.setVisibility(View.GONE);
                    refreshHeader.refreshComplete(layPtrFrame);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 500L);

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        // An error also ends a pull in progress, so the header does not stay in its refreshing
        // state.
        refreshHeader.refreshComplete(layPtrFrame);
    }

    @Override
    public void showAd(SlideDataEntity mData) {
        final List<SlideDataEntity.Slide> slide = mData.getSlide();
        // With no slides, the whole banner is hidden instead of leaving a blank area.
        if (slide.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerUtils.updateBanner(banner, slide, 0L);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // Reads the tapped slide at the index the banner reports.
                    String link = slide.get(i).getActionkey();
                    String target = slide.get(i).getActionvalue();
                    String descText = slide.get(i).getTitle();
                    String summary = slide.get(i).getSummary();
                    String smalllogo = slide.get(i).getSmalllogo();

                    // Keys are tested as substrings in this order, so a key that matches several
                    // goes to the first matching branch. A key that matches none does nothing.
                    if (link.contains("news")) {
                        // The target must be a decimal integer here and for scene, or parseInt
                        // throws NumberFormatException.
                        NewsDetailActivity.luach(getActivity(), Integer.parseInt(target));
                    } else if (link.contains("scene")) {
                        VideoDetailActivity.luach(getActivity(), Integer.parseInt(target));
                    } else if (link.contains("goods")) {
                        // Goods ids are parsed as long rather than int.
                        GoodsDetailActivity.luach(getActivity(), Long.parseLong(target));
                    } else if (link.contains("webview")) {
                        // 这两类网页需要先登录
                        if (target.contains("virtual/auth") || target.contains("pay/bocom/first")) {
                            // Without a login, this tap does not open the page, and
                            // MemberManger.active is called instead.
                            if (!MemberManger.getInstance().hasLogin()) {
                                MemberManger.getInstance().active();
                            } else {
                                BannerWebViewActivity.luach(getActivity(), target, descText, summary, smalllogo);
                            }
                        } else {
                            BannerWebViewActivity.luach(getActivity(), target, descText, summary, smalllogo);
                        }
                    } else if (link.contains("link")) {
                        // Any other URL is handed to the system, to be opened by whatever app
                        // handles it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                        // NEW_TASK lets the external handler start in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    }
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is shown at once, but dismissLoading waits 500 ms, matching the delay in
        // showRefreshData.
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.clear();
        // Balances the register in onCreateView, and after this, posted events no longer reach
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    public boolean checkCanDoRefreshs() {
        // No child views means nothing is scrolled, so a pull is allowed.
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        /**
         * 第一个条目的展示完整的情况下，top和HeadView的基准orientation.top相等
         * orientation.top 始终等于0即可
         */
        int top = mRecyclerView.getChildAt(0).getTop();
        // If the first child is offset from the list's top edge, the list is not resting at its
        // top.
        if (top != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Position 0 being fully visible confirms the real top, not a later row that happens
            // to sit at offset 0.
            int firstPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (firstPosition == 0) {
                return true;
            } else {
                return false;
            }
        }
        // Layout managers other than LinearLayoutManager never allow a pull.
        return false;
    }

    //城市切换通知
    @Subscribe
    public void onRefreshHotMovieEvent(RefreshHotMovieEvent event) {
        // The city code is read again because the event carries no data. The refresh that follows
        // is the only call here that passes true.
        shangYingNowPresenter.setCityCode(appConfigManger.getCityCode());
        shangYingNowPresenter.refresh(true);
    }

}
