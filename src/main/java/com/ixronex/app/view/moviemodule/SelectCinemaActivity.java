/*
 * Lists the cinemas showing one movie, with a country filter grid and an ad banner above the list.
 * The movie name and id come in through the launch intent. The id goes into the presenter along
 * with city and location values from the app config. The presenter calls back into the view
 * methods here. Refresh results replace the list after a short delay, load-more results are
 * appended, and the filter's country code is resent with every refresh and load-more.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.CountryListEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.BannerUtils;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.moviemodule.adapter.GridViewAdapter;
import com.ixronex.app.view.moviemodule.adapter.SelectCinemaItemAdapter;
import com.ixronex.app.view.moviemodule.mvp.SelectCinemaPresenter;
import com.ixronex.app.view.moviemodule.mvp.SelectCinemaView;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.BannerWebViewActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectCinemaActivity extends BaseMvpActivity<SelectCinemaView, SelectCinemaPresenter> implements SelectCinemaView {
    private static final String INTENT_MOVIENAME = "moviename";
    private static final String INTENT_MOVIEID = "movieid";
    private String movieName;
    private String movieId;
    @BindView(R.id.mRecyclerview)
    myXRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    MyPtrFrameLayout layPtrFrame;
    SelectCinemaPresenter selectCinemaPresenter;
    @BindView(R.id.imageView_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.view_country)
    View viewCountry;

    @BindView(R.id.countryGridView)
    NoScrolllGridView countryGridView;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    private int currentPager = 1;
    private SelectCinemaItemAdapter selectCinemaItemAdapter;
    private Dialog dialog;
    private RefreshHeaderForMyFrameLayout refreshHeader;
    private Banner banner;
    private ArrayList<String> countryData = new ArrayList<>();
    ArrayList<String> countrycodes = new ArrayList<>();
    GridViewAdapter gridViewAdapter;
    boolean isCountryOpen;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    String playdate = "";
    String countrycode = "";
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private List<CinemaDataEntity.Cinemalist> cinemalist;
    private String type = "cinemalist";

    /**
     * Starts this screen, passing the title shown in the bar and the movie id used for the
     * presenter, the adapter and the search screen.
     */
    public static void luach(Context context, String name, String movieid) {
        Intent intent = new Intent(context, SelectCinemaActivity.class);
        intent.putExtra(INTENT_MOVIENAME, name);
        intent.putExtra(INTENT_MOVIEID, movieid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcinema);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        movieName = getIntent().getStringExtra(INTENT_MOVIENAME);
        movieId = getIntent().getStringExtra(INTENT_MOVIEID);

        // The presenter must be built after movieId is read, because createPresenter passes
        // movieId to its constructor.
        if (this.selectCinemaPresenter == null) {
            selectCinemaPresenter = createPresenter();
        }
        setPresenter(selectCinemaPresenter);
        selectCinemaPresenter.attachView(this);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        dialog = DialogUtils.createMovieDialog(this);
        tvBarTitle.setText(movieName);
        ivBack.setOnClickListener(v -> onBackPressed());
        // Toggles the country panel. Opening it reuses a single GridViewAdapter, so the
        // highlighted position survives closing and reopening. The item listener is set again on
        // each open.
        ivRight.setOnClickListener(v -> {
            if (!isCountryOpen) {
                ivRight.setImageResource(R.mipmap.ico_selectlocation);
                linearLayout.setVisibility(View.VISIBLE);
                if (gridViewAdapter == null) {
                    gridViewAdapter = new GridViewAdapter(this, countryData);
                }
                countryGridView.setAdapter(gridViewAdapter);
                countryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        gridViewAdapter.setDatePosition(position);
                        ivRight.setImageResource(R.mipmap.ico_unselectlocation);
                        linearLayout.setVisibility(View.GONE);
                        isCountryOpen = false;
                        // countrycodes and countryData are filled in step by showCountryDate, so
                        // the same position picks the name shown and the code sent.
                        countrycode = countrycodes.get(position);
                        selectCinemaPresenter.refresh(playdate, countrycode);
                    }
                });
                isCountryOpen = true;
            } else {
                ivRight.setImageResource(R.mipmap.ico_unselectlocation);
                linearLayout.setVisibility(View.GONE);
                isCountryOpen = false;
            }
        });
        // Tapping outside the grid only closes the panel and leaves the current countrycode
        // unchanged.
        viewCountry.setOnClickListener(v -> {
            ivRight.setImageResource(R.mipmap.ico_unselectlocation);
            linearLayout.setVisibility(View.GONE);
            isCountryOpen = false;
        });
        ivSearch.setOnClickListener(view -> SearchCinemaActivity.luach(this, movieId));
    }

    /**
     * Sets up the list and both pull-to-refresh mechanisms, then asks only for the ad and the
     * country list. The first cinema page is requested by onResume, which runs after onCreate.
     */
    private void initData() {

        selectCinemaItemAdapter = new SelectCinemaItemAdapter(this,movieId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new myXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request keeps later load-more calls counting from the
                // first page. showRefreshData also resets it once the data is shown.
                currentPager = 1;
                selectCinemaPresenter.refresh(playdate, countrycode);
            }

            @Override
            public void onLoadMore() {
                // currentPager is the number of pages already shown. After a refresh it is 1, and
                // each successful showMoreData raises it by one.
                selectCinemaPresenter.loadMore(playdate, countrycode, currentPager);
            }

        });
        mRecyclerView.addHeaderView(getHeaderView());
        refreshHeader = new RefreshHeaderForMyFrameLayout(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        // The outer frame's pull gesture only starts when checkCanDoRefreshs reports that the list
        // is scrolled to its top.
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(MyPtrFrameLayout frame) {
                selectCinemaPresenter.refresh(playdate, countrycode);
            }
        });
        mRecyclerView.setAdapter(selectCinemaItemAdapter);
        selectCinemaPresenter.getAd(type);
        selectCinemaPresenter.countryDate();

    }

    /**
     * Inflates the ad header and keeps the Banner reference that showAd fills later. The parent is
     * passed only for layout params, since attachToRoot is false.
     */
    public View getHeaderView() {
        View head = LayoutInflater.from(this).inflate(R.layout.item_ad_top, mRecyclerView, false);
        banner = (Banner) head.findViewById(R.id.banner);
        return head;
    }

    @Override
    public SelectCinemaPresenter createPresenter() {
        return new SelectCinemaPresenter(appConfigManger.getCityCode(), movieId, appConfigManger.getLatitude(), appConfigManger.getLontitude());
    }

    /**
     * Ends both the pull header and the load-more footer, so neither indicator keeps spinning
     * after a failed request.
     */
    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshData(CinemaDataEntity cinemaDataEntity) {

        mRecyclerView.refreshComplete();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        selectCinemaItemAdapter.clearData();
        cinemalist = cinemaDataEntity.getCinemalist();
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cinemaDataEntity.getPagination().getItem_total()==0){
                    textViewEmpty.setVisibility(View.VISIBLE);
                    imageViewLogo.setVisibility(View.VISIBLE);
                }
                currentPager = 1;
                selectCinemaItemAdapter.refresh(cinemalist);
                // The pagination's next flag decides whether the list still offers load-more. For
                // example, next == false marks it as having no more pages.
                boolean isnomore = !cinemaDataEntity.getPagination().isNext();
                mRecyclerView.setIsnomore(isnomore);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);
    }

    @Override
    public void showMoreData(CinemaDataEntity cinemaDataEntity) {
        currentPager++;
        cinemalist.addAll(cinemaDataEntity.getCinemalist());
        boolean isnomore = !cinemaDataEntity.getPagination().isNext();
        mRecyclerView.setIsnomore(isnomore);
        selectCinemaItemAdapter.addData(cinemaDataEntity.getCinemalist());
        mRecyclerView.loadMoreComplete();

    }

    @Override
    public void showCountryDate(CountryListEntity countryListEntity) {
        for (int i = 0; i < countryListEntity.getCountylist().size(); i++) {
            countryData.add(countryListEntity.getCountylist().get(i).getName());
            countrycodes.add(countryListEntity.getCountylist().get(i).getId() + "");
        }
        countrycodes.add(0, "");
        countryData.add(0, "附近");
    }

    @Override
    public void showAd(SlideDataEntity data) {
        // With no slides the banner is hidden, so the list header takes no visible space.
        List<SlideDataEntity.Slide> slide = data.getSlide();
        if (slide.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerUtils.updateBanner(banner, slide, 0);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    String link = slide.get(position).getActionkey();
                    String target = slide.get(position).getActionvalue();
                    String descText = slide.get(position).getTitle();
                    String summary = slide.get(position).getSummary();
                    String smalllogo = slide.get(position).getSmalllogo();

                    // The action key is matched by substring in a fixed order, and the first match
                    // wins. A key containing both "news" and "link" opens the news detail. Keys
                    // matching none of the five do nothing. For news, scene and goods, the action
                    // value must parse as a number, or parseInt/parseLong throws
                    // NumberFormatException.
                    if (link.contains("news")) {
                        NewsDetailActivity.luach(SelectCinemaActivity.this, Integer.parseInt(target));
                    } else if (link.contains("scene")) {
                        VideoDetailActivity.luach(SelectCinemaActivity.this, Integer.parseInt(target));
                    } else if (link.contains("goods")) {
                        GoodsDetailActivity.luach(SelectCinemaActivity.this, Long.parseLong(target));
                    } else if (link.contains("webview")) {
                        // Web targets containing these two paths open only for a logged-in member.
                        // Otherwise MemberManger.active() is called and no page opens.
                        if (target.contains("virtual/auth") || target.contains("pay/bocom/first")) {
                            if (!MemberManger.getInstance().hasLogin()) {
                                MemberManger.getInstance().active();
                            } else {
                                BannerWebViewActivity.luach(SelectCinemaActivity.this, target, descText, summary, smalllogo);
                            }
                        } else {
                            BannerWebViewActivity.luach(SelectCinemaActivity.this, target, descText, summary, smalllogo);
                        }
                    } else if (link.contains("link")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showLoading() {
        dialog.show();

    }

    @Override
    public void dismissLoading() {
        // The dismissal is delayed by the same 500 ms as the list update in showRefreshData.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 500);
    }
    /**
     * Returns true when the list is empty. If the first child's top is not 0, it returns false.
     * Otherwise the linear manager decides: true if the first fully visible position is 1, or if
     * nothing is fully visible and position 0 is visible. Any other case returns false.
     */
    public boolean checkCanDoRefreshs() {
        if (this.mRecyclerView.getChildCount() == 0) {
            return true;
        }
        View firstView = this.mRecyclerView.getChildAt(0);
        int top = firstView.getTop();
        if (top != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = this.mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int mFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (mFirstVisibleItemPosition == 1) {
                return true;
            } else if (mFirstVisibleItemPosition == RecyclerView.NO_POSITION) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }
        }
        return false;
    }

    /**
     * Banner image loader that casts each path to String and parses it as a Uri. The image views
     * it creates are Fresco SimpleDraweeViews, which load from that Uri.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Uri uri = Uri.parse((String) path);
            imageView.setImageURI(uri);
        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);

            return simpleDraweeView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list with the current date and country filter every time the screen returns
        // to the foreground, including the first show after onCreate.
        selectCinemaPresenter.refresh(playdate, countrycode);
    }

}
