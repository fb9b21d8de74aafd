/*
 * Builds the app's home screen and fills it with data that arrives through HomeFragmentPresenter,
 * using the Mosby MVP base class. onCreateView inflates a separate header view holding the banner,
 * function entries, product categories, movie and show strips and the two product grids.
 * onViewCreated adds that header on top of a two-column product list, wires the top bar and
 * pull-to-refresh, and starts the first requests. The presenter answers through the HomeItemView
 * show* callbacks, which refill adapters and show or hide sections. EventBus events for login,
 * logout, scans, city changes and web links reload data or open other screens.
 */
package com.ixronex.app.view.homemodule.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.app.R;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.entity.AdEntity;
import com.ixronex.app.entity.AdItemEntity;
import com.ixronex.app.event.IndexSortEvent;
import com.ixronex.app.event.LoginSuccessEvent;
import com.ixronex.app.event.LogoutEvent;
import com.ixronex.app.event.WebSkipAppEvent;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCateCategoryEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.HomeLayoutEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.PointValueCycleEntity;
import com.ixronex.app.model.entity.PointValueEntity;
import com.ixronex.app.model.entity.PointValueGetEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.UriUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.accountmodule.CardInfoActivity;
import com.ixronex.app.view.accountmodule.VipCardActivity;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.homemodule.adapter.ShowItemAdapter;
import com.ixronex.app.view.homemodule.adapter.HomeMallItemAdapter;
import com.ixronex.app.view.homemodule.adapter.HomeMovieItemAdapter;
import com.ixronex.app.view.homemodule.adapter.HomeProductCategoryItemAdapter;
import com.ixronex.app.view.homemodule.entity.HomeEvent;
import com.ixronex.app.view.homemodule.event.VersionEvent;
import com.ixronex.app.view.homemodule.listener.OnAdItemClickListener;
import com.ixronex.app.view.homemodule.mvp.HomeFragmentPresenter;
import com.ixronex.app.view.homemodule.mvp.HomeItemView;
import com.ixronex.app.view.membermodule.CateListActivity;
import com.ixronex.app.view.membermodule.MineActivity;
import com.ixronex.app.view.membermodule.MyShopDetailActivity;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.membermodule.StoreActivity;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.moviemodule.SelectCityActitity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.view.othermodule.ScanActivity;
import com.ixronex.app.view.othermodule.event.ScanEvent;
import com.ixronex.app.view.searchmodule.HomeSearchActivity;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.ixronex.app.view.showmodule.ShowListActivity;
import com.ixronex.app.widget.FrameAnimation;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.ScrollForeverTextView;
import com.ixronex.app.widget.dialog.TipsDialog;
import com.ixronex.app.widget.loopview.AdLoopView;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter drives this class only through the HomeItemView callbacks. onCreateView must run
 * before onViewCreated, because the header fields it assigns are used when the header is added and
 * when listeners are set.
 */
public class HomeFragment extends MvpFragment<HomeItemView, HomeFragmentPresenter> implements HomeItemView {

    /**
     * Banner type key that onResume and onHomeEvent pass to presenter.loderSlide.
     */
    private static final String TYPE = "HEADERPIC";
    /**
     * Created in onCreateView only when still null, so a view that is built again keeps the same
     * presenter and just attaches to it again.
     */
    protected HomeFragmentPresenter presenter;
    /**
     * Becomes true only when showNotice receives non-empty text. onResume uses it to show the
     * notice bar again, so closing the bar lasts only until the next resume.
     */
    private boolean hasNotice = false;

    /**
     * Handed to OnAdItemClickListener together with slideList, and set to null in onDestroy.
     */
    private HashMap<String, String> map = new HashMap<>();
    private AdLoopView adLoopView;
    private View header;
    private ScrollForeverTextView marqueeView;
    private ImageView imageViewClear;
    private RelativeLayout relativeLayoutMarqueeView;
    private MyPtrFrameLayout layPtrFrame;
    private LinearLayout linearLayoutMoveMore;//更多电影
    private LinearLayout linearLayoutShowMore;//更多演出
    private LinearLayout linearLayoutCateMore;//分类更多
    private LinearLayout linearLayoutCateMoreBottom;//分类更多
    private LinearLayout linearLayoutHotMore;//热门更多
    private LinearLayout linearLayoutHotMoreBottom;//热门更多
    /**
     * Built again from scratch on every shoWSlide call.
     */
    private List<AdItemEntity> items;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    private FrameAnimation frameAnimation;
    private ImageView ivLoading;
    private static final int REFRESH = 2;
    private static final int INIT = 1;

    private RecyclerView rlvCate;
    private RecyclerView rlvCateCategory;
    private RecyclerView rlvHot;
    private RelativeLayout rlvCateTitle;
    private RelativeLayout rlvHotTitle;

    private LinearLayout rlvCateWrapper;
    private LinearLayout rlvHotWrapper;

    private RecyclerView rlvShow;
    private RecyclerView rlvMovie;
    private ShowItemAdapter showItemAdapter;
    private myXRecyclerView mRecyclerView;
    private HomeMallItemAdapter mallItemAdapter;
    private HomeMallItemAdapter hotItemAdapter;
    private HomeMallItemAdapter cateItemAdapter;
    private HomeMovieItemAdapter movieItemAdapter;
    private RefreshHeaderForMyFrameLayout refreshHeader;

    private LinearLayout rlvMallCategory;
    //专区
    private LinearLayout rlvTopFunc;
    private TextView tvFuncConpon;
    private TextView tvFuncCate;
    private TextView tvFuncKfc;
    private TextView tvFuncStarbuncks;
    private TextView tvSearch;
    private TextView tvLocation;
    private TextView emojiconTextViewNickname;//昵称
    private SimpleDraweeView simpleDraweeViewUserHeaderImage;//头像

    private RecyclerView rlvProductCategory;
    private HomeProductCategoryItemAdapter productCategoryAdapter;

    private RelativeLayout rlvMovieTitle;
    private RelativeLayout rlvShowTitle;

    private ImageView ivSign;
    private RelativeLayout lrViewApp;
    private ScrollForeverTextView marqueeViewApp;
    private ImageView imgViewClose;

    private String time;
    /**
     * Seven labels filled by showJiFenBase, one for each of the getters _$1 to _$7.
     */
    private String[] count = new String[7];
    private String curdate;

    /**
     * Takes no arguments, so it attaches no Bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }
    /**
     * Inflates the header, binds its views, gives each horizontal or grid list its layout manager
     * and adapter, and sizes the banner. The header is not part of the returned layout;
     * onViewCreated attaches it to the list with addHeaderView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        header = inflater.inflate(R.layout.view_slider_header_new, container, false);
        relativeLayoutMarqueeView = (RelativeLayout) header.findViewById(R.id.relativeLayoutMarqueeView);
        imageViewClear = (ImageView) header.findViewById(R.id.imageView_clear);
        adLoopView = (AdLoopView) header.findViewById(R.id.adLoopView);
        //功能区
        rlvTopFunc = (LinearLayout) header.findViewById(R.id.rlv_top_func);
        tvFuncConpon = (TextView) header.findViewById(R.id.tv_func_conpon);
        tvFuncCate = (TextView) header.findViewById(R.id.tv_func_cate);
        tvFuncKfc = (TextView) header.findViewById(R.id.tv_func_kfc);
        tvFuncStarbuncks = (TextView) header.findViewById(R.id.tv_func_starbuncks);
        //商城产品分类
        rlvMallCategory = (LinearLayout) header.findViewById(R.id.rlv_mall_category);
        rlvProductCategory = (RecyclerView) header.findViewById(R.id.rlv_product_category);
        // Four equal columns of category entries, stacked vertically.
        rlvProductCategory.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        productCategoryAdapter = new HomeProductCategoryItemAdapter(getActivity());
        rlvProductCategory.setAdapter(productCategoryAdapter);


        //热门影片标题
        linearLayoutMoveMore = (LinearLayout) header.findViewById(R.id.ll_movie_more);
        rlvMovieTitle = (RelativeLayout) header.findViewById(R.id.rlv_movie_title);
        //热门影片
        rlvMovie = (RecyclerView) header.findViewById(R.id.rlv_movie);
        rlvMovie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        movieItemAdapter = new HomeMovieItemAdapter(getContext());
        rlvMovie.setAdapter(movieItemAdapter);

        //热门演出标题
        linearLayoutShowMore = (LinearLayout) header.findViewById(R.id.ll_show_more);
        rlvShowTitle = (RelativeLayout) header.findViewById(R.id.rlv_show_title);
        //热门演出
        rlvShow = (RecyclerView) header.findViewById(R.id.rlv_show);
        rlvShow.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        showItemAdapter = new ShowItemAdapter(getContext());
        rlvShow.setAdapter(showItemAdapter);

        //分类标题
        linearLayoutCateMore = (LinearLayout) header.findViewById(R.id.ll_cate_more);
        linearLayoutCateMoreBottom = (LinearLayout) header.findViewById(R.id.ll_cate_more_bottom);
        rlvCateTitle = (RelativeLayout) header.findViewById(R.id.rlv_cate_title);
        rlvCateWrapper = (LinearLayout) header.findViewById(R.id.rlv_cate_wrapper);
        rlvCate = (RecyclerView) header.findViewById(R.id.rlv_cate);
        rlvCateCategory = (RecyclerView) header.findViewById(R.id.rlv_cate_category);
        // Three columns, the same shape that rlvHot uses below.
        rlvCate.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        cateItemAdapter = new HomeMallItemAdapter(getContext(), R.layout.item_view_home_cate_list, false);
        rlvCate.setAdapter(cateItemAdapter);

        // This strip gets a layout manager but no adapter here; showCateCategory only scrolls it.
        rlvCateCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        //热门标题
        linearLayoutHotMore = (LinearLayout) header.findViewById(R.id.ll_hot_more);
        linearLayoutHotMoreBottom = (LinearLayout) header.findViewById(R.id.ll_hot_more_bottom);
        rlvHotTitle = (RelativeLayout) header.findViewById(R.id.rlv_hot_title);
        rlvHotWrapper = (LinearLayout) header.findViewById(R.id.rlv_hot_wrapper);
        rlvHot = (RecyclerView) header.findViewById(R.id.rlv_hot);
        rlvHot.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        hotItemAdapter = new HomeMallItemAdapter(getContext(), R.layout.item_view_home_cate_list, false);
        rlvHot.setAdapter(hotItemAdapter);

        // The cast holds only while adLoopView sits in a RelativeLayout in view_slider_header_new.
        // Any other parent throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adLoopView.getLayoutParams();
        // Height is screen width × 0.356, truncated. For example, 1080 px wide gives 384.48, so
        // 384 px.
        int height = (int) (ScreenUtils.getScreenWidth() * 0.356);
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = height;
        adLoopView.setLayoutParams(layoutParams);
        adLoopView.setItemLayout(R.layout.item_view_home_ad_new);

        //背景高度
        View bgView = header.findViewById(R.id.adBg);
        ViewGroup.LayoutParams bgLayoutParams = bgView.getLayoutParams();
        bgLayoutParams.height = height;
        // Must come after every header view above is found, since setListener calls
        // setOnClickListener on them. onResume calls it again so the handlers match the current
        // login state.
        setListener();
        // A second inflation that returns the main layout. The header built above stays detached
        // until onViewCreated.
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    /**
     * Binds the top bar, sets its click handlers, sets up the product list and pull-to-refresh,
     * and starts the first loads. It ends by creating the loading animation and registering for
     * events. The animation must exist before showBottomProduct, showError or onVersionEvent run.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivLoading = (ImageView) view.findViewById(R.id.imageView_loading);
        mRecyclerView = (myXRecyclerView) view.findViewById(R.id.recyclerview);
        ivSign = (ImageView) view.findViewById(R.id.imageView_sign);
        tvLocation = (TextView) view.findViewById(R.id.textView_home_location);

        //关闭
        imgViewClose = (ImageView) view.findViewById(R.id.imageView_clear);
        lrViewApp = (RelativeLayout) view.findViewById(R.id.rl_marqueeView_app);
        marqueeViewApp = (ScrollForeverTextView) view.findViewById(R.id.marqueeView_app);

        //头像昵称
        simpleDraweeViewUserHeaderImage = (SimpleDraweeView) view.findViewById(R.id.imageview_user_header_iamge);
        emojiconTextViewNickname = (TextView) view.findViewById(R.id.textview_title);

        // A logged-out user goes to login, a logged-in user to MineActivity.
        simpleDraweeViewUserHeaderImage.setOnClickListener(v -> {
            if (!MemberManger.getInstance().hasLogin()) {
                LoginOrRegActivity.luach(getActivity());
            } else {
                //        跳转到个人中心页面
                MineActivity.luach(getActivity());
            }
        });
        // Changes views only for a logged-out user. The logged-in look comes from showBaseInfo.
        showLoginStatus();
        //城市
        tvLocation.setText(appConfigManger.getLocationCity());
        LinearLayout linearLayoutHomeLocation = (LinearLayout) view.findViewById(R.id.linearLayout_home_location);
        linearLayoutHomeLocation.setOnClickListener(view1 -> {
            SelectCityActitity.luach(getContext(), 3);
        });

        tvSearch = (TextView) view.findViewById(R.id.tv_search);
        // Search, coupon, order and scan all send logged-out users to LoginOrRegActivity first.
        // The first three act only when Utils.isFastClick(v) returns true.
        tvSearch.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(getActivity());
                } else {
                    HomeSearchActivity.luach(getContext(), "movie", "home");
                }
            }
        });
        TextView tvConpon = (TextView) view.findViewById(R.id.tv_conpon);
        tvConpon.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(getActivity());
                } else {
                    VipCardActivity.luach(getActivity());
                }
            }
        });
        TextView tvOrder = (TextView) view.findViewById(R.id.tv_order);
        tvOrder.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(getActivity());
                } else {
                    // The stored user's auth_code is appended as a query parameter to the
                    // order-list page opened in AppWebViewActivity.
                    UserTable user = UserDaoImpl.getInstance().getUser();
                    AppWebViewActivity.luach(getActivity(), "https://wx.cinema.example/app/order/movie/list?auth_code=" + user.auth_code, "订单列表");
                }

            }
        });
        TextView tvScan = (TextView) view.findViewById(R.id.tv_scan);
        tvScan.setOnClickListener(v -> {
            if (!MemberManger.getInstance().hasLogin()) {
                LoginOrRegActivity.luach(getActivity());
            } else {
                // The scan result returns through onScanEvent.
                ScanActivity.luach(getActivity());
            }
        });
        // The GridLayoutManager set below replaces this one, so the product list ends up two
        // columns wide.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Both callbacks are empty. Pull refresh and load-more on this list are switched off
        // below, and refreshing goes through layPtrFrame.
        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
            }
        });
        mallItemAdapter = new HomeMallItemAdapter(getActivity(), false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mallItemAdapter);
        // First requests to the presenter. Their results come back later through the show*
        // callbacks.
        presenter.getUrgentNotice();
        presenter.getNoticeInfo();
        presenter.getBaseInfo();
        // The header becomes the first item of the list, so banner, sections and products scroll
        // together.
        mRecyclerView.addHeaderView(header);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);


        layPtrFrame = (MyPtrFrameLayout) view.findViewById(R.id.ptrFrameLayout);
        layPtrFrame.disableWhenHorizontalMove(true);
        // Stays hidden while the loading frames play in ivLoading. showBottomProduct or showError
        // makes it visible.
        layPtrFrame.setVisibility(View.INVISIBLE);
        refreshHeader = new RefreshHeaderForMyFrameLayout(getActivity());
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // checkCanDoRefreshs decides whether a pull may start. Without a network, the header is
        // finished at once; otherwise presenter.refresh runs and showBottomProduct completes the
        // header.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(MyPtrFrameLayout frame) {
                if (!NetWorkUtil.isNetworkConnected(getContext())) {
                    ToastUtils.showToast(getContext(), "没有网络啦,请检查网络连接");
                    refreshHeader.refreshComplete(layPtrFrame);
                } else {
                    presenter.refresh();
                }
            }
        });

        // Creates frameAnimation, which the product, error and version handlers pause.
        showAnimation();
        // Registering the same subscriber twice makes EventBus throw. onViewCreated can run again
        // while the fragment is still registered, because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Only the logged-out case is handled. It clears the avatar image, sets the no-user
     * placeholder, shows the nickname text and makes it open login. showBaseInfo undoes these
     * steps.
     */
    private void showLoginStatus() {
        if (!MemberManger.getInstance().hasLogin()) {
            emojiconTextViewNickname.setText("未登录");
            emojiconTextViewNickname.setVisibility(View.VISIBLE);
            simpleDraweeViewUserHeaderImage.setBackground(null);
            simpleDraweeViewUserHeaderImage.setImageDrawable(null);
            simpleDraweeViewUserHeaderImage.setBackgroundResource(R.mipmap.ico_peron_non);
            emojiconTextViewNickname.setOnClickListener(v -> {
                LoginOrRegActivity.luach(getActivity());
            });
        }
    }

    /**
     * Click handlers that depend on login state are bound from the state at call time. Logged out,
     * the movie and show "more" rows and three function entries only call MemberManger.active();
     * logged in, they open their screens. The cate and hot handlers do their own login check, so
     * they are bound the same way in both cases.
     */
    private void setListener() {
        if (!MemberManger.getInstance().hasLogin()) {
            linearLayoutMoveMore.setOnClickListener(v -> {
                MemberManger.getInstance().active();
            });
            linearLayoutShowMore.setOnClickListener(v -> {
                MemberManger.getInstance().active();
            });
            tvFuncConpon.setOnClickListener(v -> {
                MemberManger.getInstance().active();
            });
            tvFuncKfc.setOnClickListener(v -> {
                MemberManger.getInstance().active();
            });
            tvFuncStarbuncks.setOnClickListener(v -> {
                MemberManger.getInstance().active();
            });
        } else {
            linearLayoutMoveMore.setOnClickListener(v -> {
                BuyTicketActivity.luach(getActivity(), 0);
            });
            linearLayoutShowMore.setOnClickListener(v -> {
                ShowListActivity.luach(getActivity());
            });
            tvFuncConpon.setOnClickListener(v -> {
                AppWebViewActivity.luach(getActivity(), UriUtils.getLifeIndexUrl(), "生活优惠券");
            });
            tvFuncKfc.setOnClickListener(v -> {
                // The two web entries below open only when Utils.isFastClick(v) returns true; the
                // coupon entry above has no such check.
                if (Utils.isFastClick(v)) {
                    AppWebViewActivity.luach(getActivity(), UriUtils.getKFCIndexUrl(), "KFC");
                }
            });
            tvFuncStarbuncks.setOnClickListener(v -> {
                if (Utils.isFastClick(v)) {
                    AppWebViewActivity.luach(getActivity(), UriUtils.getXBKIndexUrl(), "星巴克");
                }
            });
        }


        // One listener is shared by the function entry and both "more" rows of the cake section.
        tvFuncCate.setOnClickListener(cateOnClickListener);
        linearLayoutCateMore.setOnClickListener(cateOnClickListener);
        linearLayoutCateMoreBottom.setOnClickListener(cateOnClickListener);

        linearLayoutHotMore.setOnClickListener(hotOnClickListener);
        linearLayoutHotMoreBottom.setOnClickListener(hotOnClickListener);
    }

    /**
     * Sticky, so the most recent IndexSortEvent is delivered as soon as this fragment registers,
     * even if it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIndexSortShow(IndexSortEvent sortEvent) {
        String sort = sortEvent.getSort();
        // A missing or empty sort falls back to movie, drama, mall in that order.
        if (TextUtils.isEmpty(sort))
            sort = "movie,drama,mall";
        LogTools.d("HomeFragmentTAG", "sort=" + sort);
        String[] split = sort.split(",");
        ArrayList<MvpFragment> fragmentList = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (String str :
                split) {
            // Each token adds one fragment and its title in the order given, so "mall,movie"
            // yields MallFragment then MovieFragment. Unknown tokens match no case and are
            // skipped.
            switch (str) {
                case "movie":
                    fragmentList.add(new MovieFragment());
                    titles.add("电影");
                    continue;
                case "drama":
                    fragmentList.add(new DramaFragment());
                    titles.add("演出");
                    continue;
                case "mall":
                    fragmentList.add(new MallFragment());
                    titles.add("商城");
                    continue;
            }
        }
    }

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * No threadMode is given, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void onScanEvent(ScanEvent event) {
        String scanCode = event.getScanString();
        if (!TextUtils.isEmpty(scanCode)) {
            // Strips the fixed coupon prefix to leave the card code. For example, the prefix
            // followed by "ABC123" becomes "ABC123". A string without the prefix is passed on
            // whole.
            scanCode = scanCode.replace("http://wx.cinema.example/coupon/", "");
            CardInfoActivity.luach(getActivity(), scanCode);
        }
    }

    /**
     * Uses none of the entity's fields. It only switches the avatar to the logged-in placeholder,
     * hides the nickname text and removes the login tap that showLoginStatus set.
     */
    @Override
    public void showBaseInfo(MemberDataEntity memberDataEntity) {
        simpleDraweeViewUserHeaderImage.setBackground(null);
        simpleDraweeViewUserHeaderImage.setBackgroundResource(R.mipmap.ico_peron_logo);
        emojiconTextViewNickname.setVisibility(View.GONE);
        emojiconTextViewNickname.setOnClickListener(null);
    }

    /**
     * Reloads the user record, then the member info, then the home data, in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        presenter.refreshUserTable();
        presenter.getBaseInfo();
        presenter.refresh();
    }

    /**
     * Reloads the user record and restores the logged-out look before refreshing. No member info
     * is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginoutEvent(LogoutEvent event) {
        presenter.refreshUserTable();
        showLoginStatus();
        presenter.refresh();
    }

    /**
     * The product result ends the first load: it reveals layPtrFrame, pauses the loading frames
     * and completes any pull in progress.
     */
    @Override
    public void showBottomProduct(GoodListEntity data) {
        layPtrFrame.setVisibility(View.VISIBLE);
        // Pausing is skipped when the animation is already paused. The same guard appears in
        // showError and onVersionEvent.
        if (!frameAnimation.isPause()) {
            frameAnimation.pauseAnimation();
        }
        mallItemAdapter.refresh(data.getProductList());
        mRecyclerView.setIsnomore(false);
        refreshHeader.refreshComplete(layPtrFrame);
    }

    /**
     * Each refill below first scrolls to position 0, so new data is shown from its first item.
     */
    @Override
    public void showProductCategory(HomeCategoryEntity dataEntity) {
        rlvProductCategory.scrollToPosition(0);
        productCategoryAdapter.refresh(dataEntity.getData());
    }

    @Override
    public void showHotProduct(GoodListEntity productList) {
        rlvHot.scrollToPosition(0);
        hotItemAdapter.refresh(productList.getProductList());
    }

    @Override
    public void showCateProduct(GoodListEntity productList) {
        rlvCate.scrollToPosition(0);
        cateItemAdapter.refresh(productList.getProductList());
    }

    /**
     * Only the scroll position is reset; the entity is not bound to any adapter.
     */
    @Override
    public void showCateCategory(HomeCateCategoryEntity dataEntity) {
        rlvCateCategory.scrollToPosition(0);
    }

    /**
     * A non-empty layout string shows each section whose key it contains and hides the rest. It
     * also hides the function row and search in every such case. A null entity or empty string
     * shows every section, including those two.
     */
    @Override
    public void showLayout(HomeLayoutEntity data) {
        if (data != null && !TextUtils.isEmpty(data.getLayout())) {
            String layout = data.getLayout();
            // Matching uses substring contains, not token split. For example, "movie,mall" shows
            // movie, the mall category and hot sections, and hides drama and cate.
            if (!layout.contains("movie")) {
                rlvMovieTitle.setVisibility(View.GONE);
                rlvMovie.setVisibility(View.GONE);
            } else {
                rlvMovieTitle.setVisibility(View.VISIBLE);
                rlvMovie.setVisibility(View.VISIBLE);
            }
            if (!layout.contains("drama")) {
                rlvShowTitle.setVisibility(View.GONE);
                rlvShow.setVisibility(View.GONE);
            } else {
                rlvShowTitle.setVisibility(View.VISIBLE);
                rlvShow.setVisibility(View.VISIBLE);
            }
            if (!layout.contains("cate")) {
                rlvCateTitle.setVisibility(View.GONE);
                rlvCateWrapper.setVisibility(View.GONE);
            } else {
                rlvCateTitle.setVisibility(View.VISIBLE);
                rlvCateWrapper.setVisibility(View.VISIBLE);
            }
            if (!layout.contains("mall")) {
                rlvMallCategory.setVisibility(View.GONE);
                rlvHotTitle.setVisibility(View.GONE);
                rlvHotWrapper.setVisibility(View.GONE);
            } else {
                rlvMallCategory.setVisibility(View.VISIBLE);
                rlvHotTitle.setVisibility(View.VISIBLE);
                rlvHotWrapper.setVisibility(View.VISIBLE);
            }
            rlvTopFunc.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);
        } else {
            rlvMovieTitle.setVisibility(View.VISIBLE);
            rlvMovie.setVisibility(View.VISIBLE);
            rlvShowTitle.setVisibility(View.VISIBLE);
            rlvShow.setVisibility(View.VISIBLE);
            rlvCateTitle.setVisibility(View.VISIBLE);
            rlvCateWrapper.setVisibility(View.VISIBLE);
            rlvMallCategory.setVisibility(View.VISIBLE);
            rlvHotTitle.setVisibility(View.VISIBLE);
            rlvHotWrapper.setVisibility(View.VISIBLE);
            rlvCateTitle.setVisibility(View.VISIBLE);
            rlvCateWrapper.setVisibility(View.VISIBLE);
            rlvMallCategory.setVisibility(View.VISIBLE);
            rlvHotTitle.setVisibility(View.VISIBLE);
            rlvHotWrapper.setVisibility(View.VISIBLE);
            rlvTopFunc.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreData(IndexDataEntity data) {

    }

    @Override
    public void showRefreshData(IndexDataEntity data) {
    }

    /**
     * The adapter gets the new movie list, whatever its size.
     */
    @Override
    public void showRefreshMovieList(MovieListDataEntity movieListDataEntity) {
        rlvMovie.scrollToPosition(0);
        movieItemAdapter.refresh(movieListDataEntity.getMovielist());
    }

    @Override
    public void showRefreshShowList(ShowListEntity showListEntity) {
        // An empty drama list clears the adapter instead of refreshing it with nothing.
        if (showListEntity.getDramalist().size() > 0) {
            rlvShow.scrollToPosition(0);
            showItemAdapter.refresh(showListEntity.getDramalist());
        } else {
            showItemAdapter.clear();
        }
    }

    /**
     * Stores the seven point labels, the period text and the current date from baseinfo, then
     * binds the sign button.
     */
    @Override
    public void showJiFenBase(PointValueEntity base) {
        // Each label is the getter's value with a fixed suffix appended.
        count[0] = base.getBaseinfo().get_$1() + "积分";
        count[1] = base.getBaseinfo().get_$2() + "积分";
        count[2] = base.getBaseinfo().get_$3() + "积分";
        count[3] = base.getBaseinfo().get_$4() + "积分";
        count[4] = base.getBaseinfo().get_$5() + "积分";
        count[5] = base.getBaseinfo().get_$6() + "积分";
        count[6] = base.getBaseinfo().get_$7() + "积分";
        // Start and end dates are joined with a full-width tilde.
        time = base.getBaseinfo().getStartdate() + "～" + base.getBaseinfo().getEnddate();
        //设置当前日期
        curdate = base.getBaseinfo().getCurdate();

        // The handler acts only for a logged-out user, calling MemberManger.active() after the
        // fast-click check passes.
        ivSign.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();
                    return;
                }
            }
        });
    }

    @Override
    public void shoeJiFenCycle(PointValueCycleEntity data, int type) {

    }

    @Override
    public void shoeJiFenGet(PointValueGetEntity data, int position) {

    }

    /**
     * Looks in productCategoryAdapter's current data for the first category whose name equals a
     * fixed label. If the categories have not loaded or none matches, the tap does nothing. A
     * match leads to login or to CateListActivity with that category's id and name.
     */
    private View.OnClickListener cateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HomeCategoryEntity.Baseinfo categoryEntity = null;
            List<HomeCategoryEntity.Baseinfo> category = productCategoryAdapter.getData();
            for (int i = 0; i < category.size(); i++) {
                if ("精美蛋糕".equals(category.get(i).getName())) {
                    categoryEntity = category.get(i);
                    break;
                }
            }
            if (categoryEntity != null) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(getActivity());
                } else {
                    CateListActivity.luach(getActivity(), categoryEntity.getCategoryId(), categoryEntity.getName());
                }

            }
        }
    };
    /**
     * Same search as cateOnClickListener but with a different fixed name, and a logged-in user
     * goes to StoreActivity instead.
     */
    private View.OnClickListener hotOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HomeCategoryEntity.Baseinfo categoryEntity = null;
            List<HomeCategoryEntity.Baseinfo> category = productCategoryAdapter.getData();
            for (int i = 0; i < category.size(); i++) {
                if ("家居日用".equals(category.get(i).getName())) {
                    categoryEntity = category.get(i);
                    break;
                }
            }
            if (categoryEntity != null) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(getActivity());
                } else {
                    StoreActivity.luach(getActivity(), categoryEntity.getCategoryId(), categoryEntity.getName());
                }

            }
        }
    };


    /**
     * Copies each slide into an AdItemEntity and hands the whole set to adLoopView as JSON. Both
     * the banner and its background are hidden when there are no slides.
     */
    @Override
    public void shoWSlide(SlideDataEntity slideDataEntity) {
        AdEntity adEntity = new AdEntity();
        items = new ArrayList<>();
        slideList = slideDataEntity.getSlide();
        for (SlideDataEntity.Slide pageBanner : slideList) {
            AdItemEntity item = new AdItemEntity();

            item.setDescText(pageBanner.getTitle());
            item.setImgUrl(pageBanner.getImg());
            // actionkey becomes the link and actionvalue the target, so the loop view keeps the
            // slide's action pair.
            item.setLink(pageBanner.getActionkey());
            item.setTarget(pageBanner.getActionvalue());
            item.setSummary(pageBanner.getSummary());
            item.setSmalllogo(pageBanner.getSmalllogo());
            items.add(item);

        }
        adEntity.setItems(items);
        // Gson serializes the AdEntity wrapper, and refreshData receives that JSON string rather
        // than the list.
        adLoopView.refreshData(new Gson().toJson(adEntity));
        // The click listener gets the raw slides, not the converted items, together with map.
        adLoopView.setOnClickListener(new OnAdItemClickListener(getActivity(), adLoopView, slideList, map));

        if (items.size() == 0) {
            View bgView = header.findViewById(R.id.adBg);
            bgView.setVisibility(View.GONE);
            adLoopView.setVisibility(View.GONE);
        } else {
            View bgView = header.findViewById(R.id.adBg);
            bgView.setVisibility(View.VISIBLE);
            adLoopView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaced on every shoWSlide and set to null in onDestroy.
     */
    private List<SlideDataEntity.Slide> slideList;

    /**
     * Returns early when the header is not built yet or the text is empty. Otherwise it shows the
     * notice bar in the header and records hasNotice.
     */
    @Override
    public void showNotice(final String notice) {
        if (header == null)
            return;
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        hasNotice = true;
        relativeLayoutMarqueeView.setVisibility(View.VISIBLE);
        marqueeView = (ScrollForeverTextView) header.findViewById(R.id.marqueeView);
        marqueeView.setText(notice);
        // Closing only hides the bar. hasNotice stays true, so onResume shows it again.
        imageViewClear.setOnClickListener(view -> {
            getView().findViewById(R.id.relativeLayoutMarqueeView).setVisibility(View.GONE);
        });
    }

    /**
     * Unlike showNotice, this bar lives in the main layout, and closing it sets no flag, so
     * onResume does not bring it back.
     */
    @Override
    public void showAppNotice(String notice) {
        if (TextUtils.isEmpty(notice))
            return;

        //设置文字
        marqueeViewApp.setText(notice);
        lrViewApp.setVisibility(View.VISIBLE);
        //关闭公告
        imgViewClose.setOnClickListener(view -> {
            lrViewApp.setVisibility(View.GONE);
        });

    }

    /**
     * Reveals the layout and stops the loading frames, like a successful product load, and shows
     * the message as a long toast.
     */
    @Override
    public void showError(String msg) {
        layPtrFrame.setVisibility(View.VISIBLE);
        if (!frameAnimation.isPause()) {
            frameAnimation.pauseAnimation();
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTipDialog(String msg) {
        TipsDialog tipDialog = new TipsDialog(getContext(), msg);
        tipDialog.show();
    }

    public void showAnimation() {
        // Frames come from getRes and play in ivLoading. The three listener callbacks below are
        // empty.
        frameAnimation = new FrameAnimation(ivLoading, getRes(), 80, true);
        frameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
    }

    /**
     * Reads the ani_loading array into plain resource ids. A 12-entry array gives 12 ids, and any
     * entry that is not a resource becomes -1.
     */
    private int[] getRes() {
        TypedArray ta = getResources().obtainTypedArray(R.array.ani_loading);
        int len = ta.length();
        int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            resId[i] = ta.getResourceId(i, -1);
        }
        // The TypedArray must be recycled after use, so it is recycled once the ids have been
        // copied out.
        ta.recycle();
        return resId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the header notice again if one arrived earlier. getView is null when there is no
        // view.
        if (getView() != null) {
            View view = getView().findViewById(R.id.relativeLayoutMarqueeView);
            if (view != null && hasNotice) {
                view.setVisibility(View.VISIBLE);
            }
        }
        // Points info is requested only for a logged-in user. Slides and home data are reloaded on
        // every resume, and setListener then rebinds handlers, since login may have changed while
        // the screen was away.
        if (MemberManger.getInstance().hasLogin())
            presenter.jiFenBase();
        presenter.loderSlide(TYPE);
        presenter.refresh();

        //根据登录状态设置点击事件
        setListener();
    }

    /**
     * Drops the banner data and map, and ends event delivery. The matching register happens in
     * onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        items = null;
        slideList = null;
        map = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * An empty list allows a pull. If the first child's top is not 0, the list is scrolled and the
     * pull is refused. Otherwise a pull is allowed only when no item is fully visible.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }

        int firstVisibleTop = mRecyclerView.getChildAt(0).getTop();
        if (firstVisibleTop != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the two-column list set in
        // onViewCreated takes this branch.
        if (layoutManager instanceof LinearLayoutManager) {
            int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            // -1 means no item is fully on screen. For example, a header taller than the list
            // whose top sits at 0 gives -1, so the pull may start. A fully visible first item
            // gives 0 and refuses it.
            if (firstItemPosition == -1) {
                return true;
            }
            return false;
        }
        return false;
    }


    /**
     * Runs on the posting thread. It shows the current city, then reloads the banner, movie list
     * and show list.
     */
    @Subscribe
    public void onHomeEvent(HomeEvent event) {
        tvLocation.setText(appConfigManger.getLocationCity());
        presenter.loderSlide(TYPE);
        presenter.refreshMovieList();
        presenter.refreshShowList();
    }

    /**
     * Stops the loading frames when a version event arrives, without revealing layPtrFrame.
     */
    @Subscribe
    public void onVersionEvent(VersionEvent event) {
        if (!frameAnimation.isPause()) {
            frameAnimation.pauseAnimation();
        }
    }

    /**
     * Routes an in-app link by substring checks in a fixed order, and the first match wins. The id
     * is the text after the last "/". For example, a URL ending in "movie/detail/42" opens
     * MovieDetailActivity with "42". A logged-out user only triggers MemberManger.active().
     */
    private void webSkipApp(String url) {
        LogTools.d("HomeFragmentTAG", "url=webSkipApp" + url);
        // Splitting happens before the empty check, and an empty url yields a single empty id.
        String[] split = url.split("/");
        String id = split[split.length - 1];
        if (!MemberManger.getInstance().hasLogin()) {
            MemberManger.getInstance().active();
        } else {
            LogTools.d("HomeFragmentTAG", "id=" + id);
            if (TextUtils.isEmpty(url)) {
                return;
            } else if (url.contains("movie/detail")) {
                //            电影详情
                MovieDetailActivity.luach(getActivity(), id);
            } else if (url.contains("drama/detail")) {
//                演出详情
                ShowDetailActivity.luach(getActivity(), id);
            } else if (url.contains("mall/detail")) {
//                商品详情
                MyShopDetailActivity.luach(getActivity(), Integer.parseInt(id), 0);
            } else if (url.contains("news/detail")) {
//                新闻详情
                NewsDetailActivity.luach(getActivity(), Integer.parseInt(id));
            } else if (url.contains("goods/detail")) {
                // The mall, news and goods branches parse the id with Integer.parseInt, so a
                // non-numeric last segment throws NumberFormatException.
                GoodsDetailActivity.luach(getActivity(), Integer.parseInt(id));
            } else if (url.contains("order/pay")) {
//             订单详情
                if (url.contains("movie") || url.contains("drama")) {
                    // Inside "order/pay", movie or drama passes false and mall or goods passes
                    // true. A URL matching neither opens nothing.
                    OrderDeatailActivity.luach(getActivity(), id, false);
                } else if (url.contains("mall") || url.contains("goods")) {
//                    商品订单
                    OrderDeatailActivity.luach(getActivity(), id, true);
                }
            } else if (url.contains("index")) {
//                个人中心
                MineActivity.luach(getActivity());
            }

        }
    }

    /**
     * Sticky, so a link posted before this fragment registered is still delivered on registration.
     */
    @Subscribe(sticky = true)
    public void onWebSkipAppEvent(WebSkipAppEvent event) {
        if (event == null || TextUtils.isEmpty(event.getUrl())) {
            return;
        }
        webSkipApp(event.getUrl());
        // Removing the sticky event after handling stops it from being delivered again when the
        // fragment registers next time.
        EventBus.getDefault().removeStickyEvent(event);
    }

}
