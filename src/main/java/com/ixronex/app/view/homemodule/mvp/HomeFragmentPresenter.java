/*
 * Drives the home screen: each public method configures one long-lived use case, runs it with a
 * DefaultSubscriber, and hands the result to a matching HomeItemView callback. Error responses go
 * to checkErrorEntity, and in some loaders also to showError or a tip dialog. Authenticated
 * requests copy auth_code from the cached userTable, which is read in the constructor and again
 * only in refreshUserTable, so a login change is seen only after that refresh. refresh starts with
 * loadHomeLayout, whose layout string decides which movie, show, category and product loads
 * follow, and index paging shares indexListUseCase between getIndexList and loadMore.
 */
package com.ixronex.app.view.homemodule.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.coupon.CouponBindUsecase;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.index.IndexListUseCase;
import com.ixronex.app.domain.usecase.member.CateProductListUsecase;
import com.ixronex.app.domain.usecase.member.HomeBottomGoodListUsecase;
import com.ixronex.app.domain.usecase.member.HomeCateCategoryUsecase;
import com.ixronex.app.domain.usecase.member.HomeCateProductListUsecase;
import com.ixronex.app.domain.usecase.member.HomeHotProductListUsecase;
import com.ixronex.app.domain.usecase.member.HomeLayoutUsecase;
import com.ixronex.app.domain.usecase.member.HomeProductCategoryUsecase;
import com.ixronex.app.domain.usecase.member.MemberMineInfoUsecase;
import com.ixronex.app.domain.usecase.movie.GetFurtureMovieListUsecase;
import com.ixronex.app.domain.usecase.movie.GetHotMovieListUsecase;
import com.ixronex.app.domain.usecase.other.GetNoticeInfoUsecase;
import com.ixronex.app.domain.usecase.other.UrgentNoticeUsecase;
import com.ixronex.app.domain.usecase.show.GetShowListUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.EmptyDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCateCategoryEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.HomeLayoutEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.model.entity.UrgentNoticeDataEntity;

/**
 * Typed to HomeItemView, so getView() returns the callbacks that every loader below reports to.
 */
public class HomeFragmentPresenter extends BasePresenter<HomeItemView> {

    /**
     * Each use case is created once per presenter and reused, so values set through its setters
     * stay in place for later executions until they are overwritten.
     */
    private MemberMineInfoUsecase memberMineInfoUsecase = new MemberMineInfoUsecase();
    private AdUseCase adUseCase = new AdUseCase();

    private CouponBindUsecase couponBindUsecase = new CouponBindUsecase();

    private HomeBottomGoodListUsecase bottomProductUseCase = new HomeBottomGoodListUsecase();
    private HomeHotProductListUsecase hotProductUseCase = new HomeHotProductListUsecase();
    private HomeCateProductListUsecase indexCateProductUseCase = new HomeCateProductListUsecase();
    private CateProductListUsecase cateProductUseCase = new CateProductListUsecase();
    private HomeCateCategoryUsecase cateCategoryUseCase = new HomeCateCategoryUsecase();
    private HomeProductCategoryUsecase productCategoryUseCase = new HomeProductCategoryUsecase();
    private HomeLayoutUsecase homeLayoutUsecase = new HomeLayoutUsecase();
    private IndexListUseCase indexListUseCase = new IndexListUseCase();

    private UrgentNoticeUsecase urgentNoticeUsecase = new UrgentNoticeUsecase();

    private GetHotMovieListUsecase getHotMovieListUsecase = new GetHotMovieListUsecase();
    private GetFurtureMovieListUsecase getFurtureMovieListUsecase = new GetFurtureMovieListUsecase();

    private GetShowListUsecase getShowListUsecase = new GetShowListUsecase();

    private GetNoticeInfoUsecase getNoticeUsecase = new GetNoticeInfoUsecase();
    private String auth_code;
    /**
     * Supplies the city code sent by the slide, hot movie and show list requests.
     */
    private AppConfigManger appConfigManger;
    /**
     * Cached copy of the locally stored user, or null when none is stored; while it is null the
     * loaders skip setting auth_code.
     */
    private UserTable userTable;

    /**
     * The config singleton and the current user are taken once here; the user is not read again
     * until refreshUserTable runs.
     */
    public HomeFragmentPresenter() {
        appConfigManger = AppConfigManger.getInstance();
        userTable = UserDaoImpl.getInstance().getUser();
    }

    /**
     * 绑定卡号
     */
    public void couponBind(String coupon){
        // The card password is always set, but auth_code only when a user is cached; otherwise the
        // use case sends whatever code it already holds, which is null after refreshUserTable
        // found no user.
        couponBindUsecase.setCardpass(coupon);
        if (userTable != null) {
            couponBindUsecase.setAuth_code(userTable.auth_code);
        }
        couponBindUsecase.execute(new DefaultSubscriber<EmptyDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                // After checkErrorEntity, the server's error description is shown in the tip
                // dialog; on success a fixed confirmation text is shown instead.
                getView().showTipDialog(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(EmptyDataEntity bind) {
                getView().showTipDialog("绑定成功");
            }
        });
    }


    public void loderSlide(String type){
        // getCityCode() returns a string that is parsed here, so a non-numeric city code throws
        // NumberFormatException before any request is made.
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        adUseCase.setType(type);
        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(SlideDataEntity slideDataEntity) {
                getView().shoWSlide(slideDataEntity);
            }
        });
    }

    /**
     * 获取首页底部商品
     */
    public void loadBottomProduct() {
        if (userTable != null) {
            bottomProductUseCase.setAuth_code(userTable.auth_code);
        }
        // Failures only reach checkErrorEntity and produce no view callback; the same pattern
        // holds for the hot, category and category-menu loaders below.
        bottomProductUseCase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().showBottomProduct(goodListEntity);
            }
        });
    }

    /**
     * 获取首页热门商品
     */
    public void loadHotProduct() {
        if (userTable != null) {
            hotProductUseCase.setAuth_code(userTable.auth_code);
        }
        hotProductUseCase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().showHotProduct(goodListEntity);
            }
        });
    }

    /**
     * 获取首页分类商品
     */
    public void loadCateProduct() {
        if (userTable != null) {
            indexCateProductUseCase.setAuth_code(userTable.auth_code);
        }
        // Unfiltered category products; reported through showCateProduct, the same callback as the
        // sub-category overload.
        indexCateProductUseCase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().showCateProduct(goodListEntity);
            }
        });
    }

    /**
     * 获取首页分类商品
     */
    public void loadCateProduct(String subCateId) {
        // Uses its own use case filtered by subCateId, yet reports through the same
        // showCateProduct callback as the unfiltered load, so the view cannot tell the two results
        // apart.
        if (userTable != null) {
            cateProductUseCase.setAuth_code(userTable.auth_code);
        }
        cateProductUseCase.setSubCategoryId(subCateId);
        cateProductUseCase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().showCateProduct(goodListEntity);
            }
        });
    }

    /**
     * 获取首页布局
     */
    public void loadHomeLayout() {
        if (userTable != null) {
            homeLayoutUsecase.setAuth_code(userTable.auth_code);
        }
        homeLayoutUsecase.execute(new DefaultSubscriber<HomeLayoutEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(HomeLayoutEntity homeLayoutEntity) {
                // showLayout runs before the null check, so the view must accept a null entity
                // here.
                getView().showLayout(homeLayoutEntity);
                // A null entity or empty layout loads all seven sections. Otherwise the layout
                // string is searched by substring: for example "movie,mall" triggers
                // refreshMovieList plus the product category, hot and bottom product loads, and
                // skips the show list and both cate loads.
                if (homeLayoutEntity == null || TextUtils.isEmpty(homeLayoutEntity.getLayout())) {
                    refreshMovieList();
                    refreshShowList();
                    loadProductCategory();
                    loadCateProduct();
                    loadCateCategory();
                    loadHotProduct();
                    loadBottomProduct();
                } else {
                    String layout = homeLayoutEntity.getLayout();
                    if (layout.contains("movie")) {
                        refreshMovieList();
                    }
                    if (layout.contains("drama")) {
                        refreshShowList();
                    }
                    // contains() is a substring test, so any layout token that includes "cate"
                    // also turns on these two loads.
                    if (layout.contains("cate")) {
                        loadCateProduct();
                        loadCateCategory();
                    }
                    if (layout.contains("mall")) {
                        loadProductCategory();
                        loadHotProduct();
                        loadBottomProduct();
                    } else {
                        // Without "mall" the bottom products are not requested; the view still
                        // gets a showBottomProduct callback, with an empty GoodListEntity.
                        getView().showBottomProduct(new GoodListEntity());
                    }
                }
            }
        });
    }

    /**
     * 获取首页分类menu
     */
    public void loadCateCategory() {
        if (userTable != null) {
            cateCategoryUseCase.setAuth_code(userTable.auth_code);
        }
        // Result goes to showCateCategory; loadProductCategory below uses a separate use case and
        // entity type for the mall categories.
        cateCategoryUseCase.execute(new DefaultSubscriber<HomeCateCategoryEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(HomeCateCategoryEntity goodListEntity) {
                getView().showCateCategory(goodListEntity);
            }
        });
    }

    /**
     * 获取首页商品分类
     */
    public void loadProductCategory() {
        if (userTable != null) {
            productCategoryUseCase.setAuth_code(userTable.auth_code);
        }
        productCategoryUseCase.execute(new DefaultSubscriber<HomeCategoryEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(HomeCategoryEntity goodListEntity) {
                getView().showProductCategory(goodListEntity);
            }
        });
    }


    /**
     * 推荐列表 加载更多
     */
    public void loadMore(int pager_no) {
        // The page number stays on the shared indexListUseCase. getIndexList() starts from a new
        // use case, so it requests the default first page.
        indexListUseCase.setPageNo(pager_no);
        indexListUseCase.execute(new DefaultSubscriber<IndexDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(IndexDataEntity indexDataEntity) {
                getView().showMoreData(indexDataEntity);
            }
        });
    }

    /**
     * 更新本地中的user信息
     */
    public void refreshUserTable() {
        // Re-reads the stored user. When none is stored, auth_code is cleared on ten use cases so
        // later requests carry no earlier user's code; when a user exists nothing is set here,
        // because each loader copies the code at its next run.
        userTable = UserDaoImpl.getInstance().getUser();
        if (userTable == null) {
            couponBindUsecase.setAuth_code(null);
            bottomProductUseCase.setAuth_code(null);
            hotProductUseCase.setAuth_code(null);
            indexCateProductUseCase.setAuth_code(null);
            cateProductUseCase.setAuth_code(null);
            homeLayoutUsecase.setAuth_code(null);
            cateCategoryUseCase.setAuth_code(null);
            productCategoryUseCase.setAuth_code(null);
            getHotMovieListUsecase.setAuth_code(null);
            getShowListUsecase.setAuth_code(null);
        }
    }


    /**
     * 获取基础信息
     */
    public void getBaseInfo() {
        // Without a cached user or with an empty auth_code the request is skipped and the view
        // gets no callback, which is also why refreshUserTable need not clear this use case.
        if (userTable == null || TextUtils.isEmpty(userTable.auth_code)) {
            return;
        }
        memberMineInfoUsecase.setAuth_code(userTable.auth_code);
        memberMineInfoUsecase.execute(new DefaultSubscriber<MemberDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                // Unlike most loaders, this error path calls showError directly and skips
                // checkErrorEntity.
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberDataEntity memberDataEntity) {
                getView().showBaseInfo(memberDataEntity);
                // After the fetched info is shown, MemberManger is asked to refresh the stored
                // user; only a failure from that step reaches the view.
                updateUseInfo();
            }
        });
    }


    private void updateUseInfo() {
        MemberManger.getInstance().updateUserInfo(new LoginCallBck() {
            @Override
            public void onSuccess() {
                // Success is only logged; the view has already been updated by getBaseInfo.
                Log.d("userinfo", "success mine page");
            }

            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }
        });
    }

    public void getUrgentNotice() {
        urgentNoticeUsecase.execute(new DefaultSubscriber<UrgentNoticeDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(UrgentNoticeDataEntity memberDataEntity) {
                // A null entity is ignored rather than passed to showNotice.
                if (memberDataEntity != null) {
                    getView().showNotice(memberDataEntity.getNotice());
                }
            }
        });
    }

    public void getNoticeInfo() {
        // Error responses are dropped with no callback; on success the notice text goes to
        // showAppNotice, a different callback from the urgent notice of getUrgentNotice.
        getNoticeUsecase.execute(new DefaultSubscriber<UrgentNoticeDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {

            }

            @Override
            public void onNext(UrgentNoticeDataEntity memberDataEntity) {
                getView().showAppNotice(memberDataEntity.getNotice());
            }
        });
    }


    public void getIndexList() {
        // The current instance is unsubscribed before being replaced, and later loadMore calls set
        // their page on the replacement.
        indexListUseCase.unsubscribe();
        indexListUseCase = new IndexListUseCase();
        indexListUseCase.execute(new DefaultSubscriber<IndexDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                // The error description is shown before checkErrorEntity runs.
                getView().showError(responseEntity.getError().getDesp());
                checkErrorEntity(responseEntity);
            }

            @Override
            public void onNext(IndexDataEntity entity) {
                getView().showRefreshData(entity);
            }
        });
    }

    /**
     * A full refresh goes only through loadHomeLayout, whose result then fans out to the section
     * loads.
     */
    public void refresh() {
        loadHomeLayout();
    }

    public void refreshMovieList() {
        if (userTable != null) {
            getHotMovieListUsecase.setAuth_code(userTable.auth_code);
        }
        // The city code is re-read from config on every call, with empty cinema id and play date
        // strings.
        getHotMovieListUsecase.setCitycode(appConfigManger.getCityCode());
        getHotMovieListUsecase.setCinemaid("");
        getHotMovieListUsecase.setPlaydate("");
        getHotMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity movieListDataEntity) {
                getView().showRefreshMovieList(movieListDataEntity);
            }
        });
    }

    public void refreshFuture() {
        // Requests page "0" with "10" per page and sends no auth_code; the result goes to the same
        // showRefreshMovieList callback used by refreshMovieList.
        getFurtureMovieListUsecase.setPer("10");
        getFurtureMovieListUsecase.setPage_no("0");
        getFurtureMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity movieListDataEntity) {
                getView().showRefreshMovieList(movieListDataEntity);
            }
        });
    }

    public void refreshShowList() {
        if (userTable != null) {
            getShowListUsecase.setAuth_code(userTable.auth_code);
        }
        // Every call sends the same fixed query: the configured city code, 10 items, page "0",
        // sorttype "3" and an empty category id.
        getShowListUsecase.setCitycode(appConfigManger.getCityCode());
        getShowListUsecase.setPer("10");
        getShowListUsecase.setPage_no("0");
        getShowListUsecase.setSorttype("3");
        getShowListUsecase.setCateid("");
        getShowListUsecase.execute(new DefaultSubscriber<ShowListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowListEntity data) {
                getView().showRefreshShowList(data);
            }
        });
    }

    public void jiFenBase() {
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        adUseCase.unsubscribe();
        // The field is read at detach time, so this stops whichever instance getIndexList created
        // last.
        indexListUseCase.unsubscribe();
        urgentNoticeUsecase.unsubscribe();
        getHotMovieListUsecase.unsubscribe();
        getFurtureMovieListUsecase.unsubscribe();
        getShowListUsecase.unsubscribe();
    }
}
