/*
 * Shows the full, paged result list for one search category, chosen by the "type" extra: movie,
 * cinema, mall, or show for any other value. The "content" extra is passed to the presenter.
 * onCreate reads both extras, builds and attaches the presenter, then initViews sets the title and
 * adapter for that category and starts the first refresh. Pulling down on the PtrFrameLayout
 * reloads from page 0, and reaching the bottom of the XRecyclerView requests the next page. The
 * presenter answers through the show* callbacks, which fill the adapter and close both the pull
 * header and the load-more footer.
 */
package com.ixronex.app.view.searchmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.moviemodule.adapter.SelectCinemaItemAdapter;
import com.ixronex.app.view.moviemodule.adapter.ShangYingNowAdapter;
import com.ixronex.app.view.searchmodule.adapter.MallListAdapter;
import com.ixronex.app.view.searchmodule.mvp.SearchAllPresenter;
import com.ixronex.app.view.searchmodule.mvp.SearchAllView;
import com.ixronex.app.view.showmodule.adapter.ShowListAdapter;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

//搜索页跳转到全部
public class SearchAllActivity extends BaseMvpActivity<SearchAllView, SearchAllPresenter> implements SearchAllView {

    /**
     * Extra keys shared by luach, which writes them, and onCreate, which reads them back.
     */
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_CONTENT = "content";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.recyclerView_searchall)
    XRecyclerView xRecyclerView;

    private RefreshHeader refreshHeader;
    private Dialog movieDialog;

    private ShangYingNowAdapter shangYingNowAdapter;
    private SelectCinemaItemAdapter selectCinemaItemAdapter;
    private ShowListAdapter showListAdapter;
    private MallListAdapter mallListAdapter;

    private SearchAllPresenter searchAllPresenter;

    private String type;
    private String content;
    /**
     * Zero-based page index. A refresh resets it to 0, and each load-more increments it before the
     * request, so the first load-more asks for page 1, the next for page 2, and so on.
     */
    private int currentPager = 0;
    /**
     * Holds the list from the last non-empty cinema refresh, and cinema load-mores append to it.
     * It stays unassigned until such a refresh arrives.
     */
    private List<CinemaDataEntity.Cinemalist> cinemalist;

    /**
     * Builds an explicit intent carrying both extras. Any type other than "movie", "cinema" or
     * "mall" is handled as shows.
     */
    public static void luach(Context context, String type, String content) {
        Intent intent = new Intent(context, SearchAllActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_CONTENT, content);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public SearchAllPresenter createPresenter() {
        // Reads the content field at call time, so the presenter gets the search text only when
        // this runs after onCreate has read the extras.
        return new SearchAllPresenter(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchall);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);

        // Shown and hidden by showLoading and dismissLoading.
        movieDialog = DialogUtils.createMovieDialog(this);

        Intent intent = getIntent();
        type = intent.getStringExtra(INTENT_TYPE);
        content = intent.getStringExtra(INTENT_CONTENT);

        // The presenter is set and attached before initViews because initViews immediately
        // triggers a refresh whose results come back through this view.
        if (null == searchAllPresenter) {
            searchAllPresenter = createPresenter();
        }
        setPresenter(searchAllPresenter);
        searchAllPresenter.attachView(this);

        // type must be non-null here, as every branch in initViews calls equals on it.
        initViews();
    }

    @Override
    protected void initViews() {

        // The same four-way branch on type repeats for the refresh, load-more and adapter setup
        // below, so a new category has to be added in all four places.
        if (type.equals("movie")) {
            toolbar.setTitle("全部电影");
        } else if (type.equals("cinema")) {
            toolbar.setTitle("全部影院");
        } else if (type.equals("mall")) {
            toolbar.setTitle("全部商品");
        } else {
            toolbar.setTitle("全部演出");
        }

        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The header is registered both as the header view and as a UI handler so it follows the
        // pull gesture. Each refresh callback later closes it with refreshComplete.
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the page here means the next load-more after a pull-down asks for page
                // 1 again.
                currentPager = 0;
                if (type.equals("movie")) {
                    searchAllPresenter.refreshMovie(); //下拉刷新电影
                } else if (type.equals("cinema")) {
                    searchAllPresenter.refreshCinema();
                } else if (type.equals("mall")) {
                    searchAllPresenter.refreshMall();  //下拉刷新商品
                } else {
                    searchAllPresenter.refreshShow();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // Pull-down is handled by the surrounding PtrFrameLayout, so only the load-more footer of
        // XRecyclerView is used, which is why onRefresh below does nothing.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (type.equals("movie")) {
                    currentPager++;
                    searchAllPresenter.loadMoreMovie(currentPager);
                } else if (type.equals("cinema")) {
                    currentPager++;
                    searchAllPresenter.loadMoreCinema(currentPager);
                } else if (type.equals("mall")) {
                    currentPager++;
                    searchAllPresenter.loadMoreMall(currentPager);
                } else {
                    currentPager++;
                    searchAllPresenter.loadMoreShow(currentPager);
                }
            }
        });

        // Only the adapter for the chosen type is created and the other three fields stay null.
        // Each show callback therefore depends on the presenter reporting only the category
        // matching type.
        if (type.equals("movie")) {
            shangYingNowAdapter = new ShangYingNowAdapter(this);
            xRecyclerView.setAdapter(shangYingNowAdapter);

            searchAllPresenter.refreshMovie();
        } else if (type.equals("cinema")) {
            selectCinemaItemAdapter = new SelectCinemaItemAdapter(this, "");
            xRecyclerView.setAdapter(selectCinemaItemAdapter);

            searchAllPresenter.refreshCinema();
        } else if (type.equals("mall")) {
            mallListAdapter = new MallListAdapter(this);
            xRecyclerView.setAdapter(mallListAdapter);

            searchAllPresenter.refreshMall();

        } else {
            showListAdapter = new ShowListAdapter(this);
            xRecyclerView.setAdapter(showListAdapter);

            searchAllPresenter.refreshShow();
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showRefreshMovieData(MovieListDataEntity movieListDataEntity) {
        // An empty or null movie list leaves the previous items on screen. Both indicators are
        // still closed below.
        if (null != movieListDataEntity.getMovielist()) {
            List<MovieListDataEntity.Movielist> movielists = movieListDataEntity.getMovielist();
            if (movielists.size() > 0) {
                shangYingNowAdapter.refresh(movielists);
            }
        }
        // Both the pull header and the load-more footer are closed because this callback serves
        // the initial load, a pull-down and any footer still spinning.
        refreshHeader.refreshComplete(layPtrFrame);

        xRecyclerView.loadMoreComplete(); //加载完成
    }

    @Override
    public void showMoreMovieData(MovieListDataEntity movieListDataEntity) {
        // Appends the next page. An empty page adds nothing, but the footer is still reset so
        // load-more can fire again.
        if (null != movieListDataEntity.getMovielist() && movieListDataEntity.getMovielist().size() > 0) {
            shangYingNowAdapter.addData(movieListDataEntity.getMovielist());
        }

        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshCinemaData(CinemaDataEntity cinemaDataEntity) {
        if (null != cinemaDataEntity.getCinemalist() && cinemaDataEntity.getCinemalist().size() > 0) {
            // The same list reference is kept here and given to the adapter.
            cinemalist = cinemaDataEntity.getCinemalist();
            selectCinemaItemAdapter.refresh(cinemaDataEntity.getCinemalist());
        }
        refreshHeader.refreshComplete(layPtrFrame);

        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreCinemaData(CinemaDataEntity cinemaDataEntity) {
        if (null != cinemaDataEntity.getCinemalist() && cinemaDataEntity.getCinemalist().size() > 0) {
            // Keeps cinemalist in step with the items appended to the adapter.
            cinemalist.addAll(cinemaDataEntity.getCinemalist());
            selectCinemaItemAdapter.addData(cinemaDataEntity.getCinemalist());
        }

        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshShowData(ShowListEntity showListEntity) {
        if (null != showListEntity.getDramalist() && showListEntity.getDramalist().size() > 0) {
            // As with movies, an empty result keeps the old items while both indicators are
            // closed.
            showListAdapter.refresh(showListEntity.getDramalist());
        }
        refreshHeader.refreshComplete(layPtrFrame);

        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreShowData(ShowListEntity showListEntity) {
        if (null != showListEntity.getDramalist() && showListEntity.getDramalist().size() > 0) {
            // An empty show page leaves the list unchanged and only ends the footer.
            showListAdapter.addData(showListEntity.getDramalist());
        }

        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showRefreshMallData(GoodListEntity goodListEntity) {
        if (null != goodListEntity.getProductList() && goodListEntity.getProductList().size() > 0) {
            // Product results replace the list only when non-empty.
            mallListAdapter.refresh(goodListEntity.getProductList());
        }
        refreshHeader.refreshComplete(layPtrFrame);
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showMoreMallData(GoodListEntity goodListEntity) {
        if (null != goodListEntity.getProductList() && goodListEntity.getProductList().size() > 0) {
            // Appends the next product page when it has items.
            mallListAdapter.addData(goodListEntity.getProductList());
        }

        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        // Paired with dismissLoading, both driven by the presenter around its requests.
        movieDialog.show();
    }

    @Override
    public void dismissLoading() {
        movieDialog.dismiss();
    }

    /**
     * 只有RecyclerView滚动到顶部时，
     * 才允许下拉刷新
     */
    public boolean checkCanDoRefreshs() {
        // An empty list counts as being at the top, so a pull-down is allowed.
        int count = xRecyclerView.getChildCount();
        if (count == 0) {
            return true;
        }
        // A first child that is offset from the top means the list is scrolled, so the pull is
        // refused.
        View view = xRecyclerView.getChildAt(0);
        int top = view.getTop();
        if (top != 0) {
            return false;
        }
        //防止轻微移动
        RecyclerView.LayoutManager layoutManager = xRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // A first fully visible position of 1 allows the refresh. A value of -1 means no item
            // is fully visible, for example one item taller than the view; in that case the
            // refresh is allowed only when position 0 is the first partly visible item. Any other
            // value, including 0, falls through to false.
            int firstVisiblePos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (firstVisiblePos == 1) return true;
            if (firstVisiblePos == -1) {
                if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() != 0) return false;
                else return true;
            }
        }
        return false;
    }

}
