/*
 * Shows a paged product list for one store category that can be filtered and sorted, with all
 * loading done through StorePresenter. onCreate reads the launch extras and builds the views, then
 * asks the presenter for categories, brands and page 1; results come back through the StoreView
 * callbacks showType, setBrandType, showRefreshData, showMoreData and showShopping. Picking a
 * category chip, picking a different sub-category row, clearing the search, tapping a sort tab or
 * pulling to refresh each sets pageNo to 1 and calls refresh with the shared fields name,
 * categoryId, subCategoryId, sortField and asc. Scrolling to the end increments pageNo and calls
 * loadMore instead, and delayed UI work goes through weakHandler, which onDestroy clears.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.homemodule.adapter.StoreCategoryItemAdapter;
import com.ixronex.app.view.membermodule.adapter.MyShopAdapter;
import com.ixronex.app.view.membermodule.adapter.StoreGoodTypeAdapter;
import com.ixronex.app.view.membermodule.mvp.StorePresenter;
import com.ixronex.app.view.membermodule.mvp.StoreView;
import com.ixronex.app.view.searchmodule.HomeSearchActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.SpacesItemDecoration;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own StoreView and as the click listener for the sub-category list (goodTypeAdapter),
 * so onItemClick below only handles sub-category rows.
 */
public class StoreActivity extends BaseMvpActivity<StoreView, StorePresenter> implements StoreView, BaseQuickAdapter.OnItemClickListener {
    private static final String INTENT_KEY_CATEGORY_ID = "category_id";
    private static final String INTENT_KEY_NAME = "name";
    private static final String INTENT_KEY_PRODUCT_ID = "product_id";
    private static final String INTENT_KEY_TYPE = "type";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_search_warp)
    LinearLayout llSearchWarp;
    @BindView(R.id.rcl_brand)
    RecyclerView rclBrand;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.ll_sold)
    LinearLayout llSold;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_badgeview)
    TextView tvBadgeView;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    private StorePresenter myShopPresenter;
    private MyShopAdapter myShopAdapter;
    private RefreshHeader refreshHeader;
    private Dialog dialog;
    /**
     * Posts the 500 ms delayed list fill and dialog dismiss, and lets onDestroy cancel whatever is
     * still pending.
     */
    private WeakHandler weakHandler = new WeakHandler();
    /**
     * One-based page index: reset to 1 before every refresh and incremented before every loadMore.
     */
    private int pageNo;
    private int lastVisibleItemPosition;
    private int firstVisibleItemPosition;
    /**
     * Cart item count from the last showShopping call, passed on to myShopAdapter.
     */
    private int shoppingCount = 0;
    private StoreCategoryItemAdapter storeCategoryItemAdapter;
    private StoreGoodTypeAdapter goodTypeAdapter;
    /**
     * Filled by setBrandType: brand lists keyed by group name, plus allBrandList with every
     * group's brands appended in order.
     */
    private Map<String, List<GoodBrandTypeDataEntity.Baseinfo.BrandData>> brandMap = new HashMap<>();
    private List<GoodBrandTypeDataEntity.Baseinfo.BrandData> allBrandList = new ArrayList<>();
    private String categoryId;
    private String productId;
    private String subCategoryId;
    /**
     * Search keyword sent with every refresh; it starts as an empty string and the search-close
     * button sets it to null.
     */
    private String name = "";
    /**
     * Name of the selected sub-category row, compared in onItemClick so that tapping the row
     * already selected does not reload.
     */
    private String subCategoryName;
    private String sortField;
    /**
     * Sort direction for sortField, true meaning ascending; initSortType resets it to true and
     * clears sortField.
     */
    private boolean asc = true;
    /**
     * While true, tapping the sold or price tab flips asc instead of resetting it to true.
     */
    private boolean isPreItem = true;
    private String goodsType;

    /**
     * Launch for a whole category: type becomes the title, and with no product id the category
     * chip row is shown.
     */
    public static void luach(Context context, String list_id, String type) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(INTENT_KEY_TYPE, type);
        intent.putExtra(INTENT_KEY_CATEGORY_ID, list_id);
        context.startActivity(intent);
    }

    /**
     * Launch for a product within a category: because a product id is set, showTopLay hides the
     * category chip row.
     */
    public static void luach(Context context, String list_id, String product_id, String name) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(INTENT_KEY_NAME, name);
        intent.putExtra(INTENT_KEY_CATEGORY_ID, list_id);
        intent.putExtra(INTENT_KEY_PRODUCT_ID, product_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        myShopPresenter = createPresenter();
        setPresenter(myShopPresenter);
        myShopPresenter.attachView(this);
        // Extras are read before initViews because showTopLay there decides the chip row and title
        // from productId and goodsType.
        categoryId = getIntent().getStringExtra(INTENT_KEY_CATEGORY_ID);
        productId = getIntent().getStringExtra(INTENT_KEY_PRODUCT_ID);
        goodsType = getIntent().getStringExtra(INTENT_KEY_TYPE);
        initViews();
        // The category and brand requests start before the first page; their results arrive
        // separately through showType and setBrandType.
        myShopPresenter.getType();
        myShopPresenter.getBrandType();
        // subCategoryName starts as the "all" label, which matches the first row that showSubType
        // builds, so tapping that row first does not reload.
        pageNo = 1;
        subCategoryName = getString(R.string.all);
        myShopPresenter.refresh(name, categoryId, productId, subCategoryId, sortField, asc, pageNo);
    }

    @Override
    protected void initViews() {
        showTopLay();
        ivBack.setOnClickListener(v -> finish());
        // Loading dialog shown by showLoading and dismissed by dismissLoading or onDestroy.
        dialog = DialogUtils.createMovieDialog(this);
        ivSearchClose.setOnClickListener(v -> {
            name = null;
            llSearch.setVisibility(View.GONE);
            tvSearchHint.setVisibility(View.VISIBLE);
            // Clearing the search keyword keeps the current category, sub-category and sort, and
            // starts again from the first page.
            pageNo = 1;
            myShopPresenter.refresh(name, categoryId, subCategoryId, sortField, asc, pageNo);
        });
        // The search bar opens HomeSearchActivity with an empty keyword instead of editing the
        // text here.
        llSearchWarp.setOnClickListener(v -> HomeSearchActivity.luach(StoreActivity.this, ""));
        rclBrand.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        storeCategoryItemAdapter = new StoreCategoryItemAdapter(this);
        rclBrand.setAdapter(storeCategoryItemAdapter);
        // Choosing a category chip resets the sub-category to "all", rebuilds the sub-category
        // list for that chip and reloads page 1.
        storeCategoryItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            storeCategoryItemAdapter.setSelected(position);
            HomeCategoryEntity.Baseinfo entity = (HomeCategoryEntity.Baseinfo) storeCategoryItemAdapter.getData().get(position);
            categoryId = entity.getCategoryId();
            subCategoryId = "";
            subCategoryName = getString(R.string.all);
            showSubType(entity);
            pageNo = 1;
            myShopPresenter.refresh(name, categoryId, subCategoryId, sortField, asc, pageNo);
        });
        recyclerviewType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodTypeAdapter = new StoreGoodTypeAdapter(this, null);
        recyclerviewType.setAdapter(goodTypeAdapter);
        goodTypeAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is handled by the surrounding PtrFrameLayout, so the list's own refresh
        // is turned off and its onRefresh is left empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        int space = ScreenUtils.dip2px(this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request, and loadMore receives only the page
                // number.
                pageNo++;
                myShopPresenter.loadMore(pageNo);
            }
        });
        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Gates the pull gesture so that it starts only when the list is scrolled to the
                // top; see checkCanDoRefreshs.
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                myShopPresenter.refresh(name, categoryId, subCategoryId, sortField, asc, pageNo);
            }
        });
        myShopAdapter = new MyShopAdapter(this);
        mRecyclerView.setAdapter(myShopAdapter);
        ivShopping.setOnClickListener(v -> ShoppingActivity.luach(StoreActivity.this));
        // The default tab clears the sub-category id and the sort through initSortType, then
        // reloads page 1.
        llDefault.setOnClickListener(v -> {
            pageNo = 1;
            initSortType();
            myShopPresenter.refresh(name, categoryId, subCategoryId, sortField, asc, pageNo);
        });
        llSold.setOnClickListener(v -> {
            sortField = "sold";
            // Example: with asc true and isPreItem true, the first tap gives asc false and the
            // down arrow, and a second tap gives asc true and the up arrow.
            if (isPreItem) {
                asc = !asc;
            } else {
                asc = true;
            }
            tvSold.setTextColor(getResources().getColor(R.color.red_status_bar));
            tvDefault.setTextColor(getResources().getColor(R.color.black_03));
            tvPrice.setTextColor(getResources().getColor(R.color.black_03));
            // Only one sort tab shows a direction arrow; the other tab goes back to the neutral
            // icon and the default tab is greyed out.
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
            tvSold.setCompoundDrawablesWithIntrinsicBounds(0, 0, asc ? R.mipmap.icon_sort_up : R.mipmap.icon_sort_down, 0);
            pageNo = 1;
            myShopPresenter.refresh(name, categoryId, subCategoryId, sortField, asc, pageNo);
        });
        llPrice.setOnClickListener(v -> {
            // Same toggling rules as the sold tab, applied to price.
            sortField = "price";
            if (isPreItem) {
                asc = !asc;
            } else {
                asc = true;
            }
            tvPrice.setTextColor(getResources().getColor(R.color.red_status_bar));
            tvSold.setTextColor(getResources().getColor(R.color.black_03));
            tvDefault.setTextColor(getResources().getColor(R.color.black_03));
            tvSold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, asc ? R.mipmap.icon_sort_up : R.mipmap.icon_sort_down, 0);
            pageNo = 1;
            myShopPresenter.refresh(name, categoryId, subCategoryId, sortField, asc, pageNo);
        });
    }

    /**
     * The chip row is hidden when a product id was passed in; otherwise it is shown, and a
     * non-empty type replaces the title text.
     */
    private void showTopLay() {
        if (TextUtils.isEmpty(productId)) {
            rclBrand.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsType)) {
                textViewTitle.setText(goodsType);
            }
        } else {
            rclBrand.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the list back to the default order: it highlights the default tab, resets both arrows
     * and clears subCategoryId, sortField and asc. Callers reload afterwards.
     */
    private void initSortType() {
        subCategoryId = null;
        sortField = null;
        asc = true;
        tvDefault.setTextColor(getResources().getColor(R.color.red_status_bar));
        tvSold.setTextColor(getResources().getColor(R.color.black_03));
        tvPrice.setTextColor(getResources().getColor(R.color.black_03));
        tvSold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
    }

    @Override
    public StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Returns true when the list is empty, or when the first child's top is exactly 0 and the
     * first fully visible position is 0 or 1. It also returns true when no item is fully visible
     * but the first visible position is 0, and returns false in every other case.
     */
    public boolean checkCanDoRefreshs() {
        boolean canDoRefresh = false;
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        } else {
            int offsetToRefresh = 0;
            // Example: if the first child is scrolled up by 10 px, its top is -10, which is not 0,
            // so the pull is refused before the positions are checked.
            int top = mRecyclerView.getChildAt(0).getTop();
            if (top != offsetToRefresh) {
                return false;
            }
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 1) {
                    return true;
                } else if (firstVisibleItem == RecyclerView.NO_POSITION) {
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        return true;
                    }
                } else if (firstVisibleItem == 0) {
                    return true;
                }
            } else {
                canDoRefresh = false;
            }
        }
        return canDoRefresh;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cart badge is refreshed after returning from
        // ShoppingActivity.
        myShopPresenter.getShopping();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed posts so that the list fill and the dialog dismiss do not run
        // after the activity is destroyed.
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showType(HomeCategoryEntity entity) {
        // Assumes a non-empty category list: when categoryId is empty or not found, element 0 is
        // used and an empty list would throw.
        List<HomeCategoryEntity.Baseinfo> categoryEntity = entity.getData();
        HomeCategoryEntity.Baseinfo selectCategory = null;
        // Moves the category passed at launch to the front of the list returned by getData, so it
        // is shown first and its sub-categories are loaded.
        if (!TextUtils.isEmpty(categoryId)) {
            for (int i = 0; i < categoryEntity.size(); i++) {
                if (categoryEntity.get(i).getCategoryId().equals(categoryId)) {
                    selectCategory = categoryEntity.get(i);
                    // Removing and then breaking right away keeps the loop index valid after the
                    // list shrinks.
                    categoryEntity.remove(i);
                    break;
                }
            }
            if (selectCategory != null) {
                categoryEntity.add(0, selectCategory);
            } else {
                selectCategory = categoryEntity.get(0);
            }
        } else {
            selectCategory = categoryEntity.get(0);
        }
        // The chips are loaded from entity.getData(), and the sub-category list is built for
        // selectCategory.
        storeCategoryItemAdapter.setNewData(entity.getData());
        showSubType(selectCategory);
    }

    /**
     * Builds the sub-category rows with a synthetic "all" entry (empty category id) first,
     * followed by the category's own sub-categories, and selects row 0.
     */
    private void showSubType(HomeCategoryEntity.Baseinfo entity) {
        HomeCategoryEntity.SubCategory info = new HomeCategoryEntity.SubCategory();
        info.setName(getString(R.string.all));
        info.setCategoryId("");
        List<HomeCategoryEntity.SubCategory> baseInfoList = new ArrayList<>();
        baseInfoList.add(info);
        for (HomeCategoryEntity.SubCategory data : entity.getSubCategoryList()) {
            baseInfoList.add(data);
        }
        goodTypeAdapter.setSelectd(0);
        goodTypeAdapter.setNewData(baseInfoList);
    }

    @Override
    public void showRefreshData(GoodListEntity data) {
        // Old items are cleared at once, and the new page or the empty state appears only 500 ms
        // later through weakHandler.
        myShopAdapter.clearData();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        weakHandler.postDelayed(() -> {
            // A null or empty product list shows the empty text and logo and hides the list; both
            // branches still end the pull and load-more indicators.
            if (data.getProductList() == null || data.getProductList().size() == 0) {
                textViewEmpty.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
                textViewEmpty.setText("暂无商品");
                mRecyclerView.setVisibility(View.GONE);
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            } else {
                myShopAdapter.refresh(data.getProductList());
                refreshHeader.refreshComplete(layPtrFrame);
                mRecyclerView.loadMoreComplete();
            }
        }, 500);
    }

    @Override
    public void showMoreData(GoodListEntity data) {
        // Appends the next page to the rows already shown; pull-to-refresh is not ended here.
        myShopAdapter.addData(data.getProductList());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showShopping(ShoppingDataEntity data) {
        // The badge shows the number of entries in getBaseinfo and is hidden when that number is
        // 0.
        if (data.getBaseinfo().size() > 0) {
            tvBadgeView.setVisibility(View.VISIBLE);
            shoppingCount = data.getBaseinfo().size();
            tvBadgeView.setText(String.valueOf(data.getBaseinfo().size()));
        } else {
            tvBadgeView.setVisibility(View.GONE);
            shoppingCount = 0;
        }
        // The adapter gets the count even when it is 0.
        myShopAdapter.setCount(shoppingCount);
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The dismiss is posted 500 ms later, and only if the dialog is showing at the time of
        // this call.
        if (dialog.isShowing()) {
            weakHandler.postDelayed(() -> dialog.dismiss(), 500);
        }
    }

    @Override
    public void setBrandType(GoodBrandTypeDataEntity entity) {
        // A null entity or a null list leaves the stored brands unchanged; groups with an empty
        // name or a null brand list are skipped below.
        if (entity == null || entity.getBaseinfo() == null) {
            return;
        }
        List<GoodBrandTypeDataEntity.Baseinfo> baseinfo = entity.getBaseinfo();
        for (GoodBrandTypeDataEntity.Baseinfo dataEntity : baseinfo) {
            // A repeated group name replaces its map entry, but its brands are still appended to
            // allBrandList, and later calls keep appending.
            if (!TextUtils.isEmpty(dataEntity.getName()) && dataEntity.getBrandList() != null) {
                brandMap.put(dataEntity.getName(), dataEntity.getBrandList());
                allBrandList.addAll(dataEntity.getBrandList());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // This local name shadows the search-keyword field, which is why the refresh below passes
        // this.name.
        String name = ((HomeCategoryEntity.SubCategory) goodTypeAdapter.getData().get(position)).getName();
        // Nothing reloads when the tapped row has the same name as the current sub-category;
        // otherwise the sort is reset, the row's id becomes subCategoryId and page 1 is requested.
        if (!name.equals(subCategoryName)) {
            initSortType();
            subCategoryName = ((HomeCategoryEntity.SubCategory) goodTypeAdapter.getData().get(position)).getName();
            subCategoryId = ((HomeCategoryEntity.SubCategory) goodTypeAdapter.getData().get(position)).getId();
            pageNo = 1;
            goodTypeAdapter.setSelectd(position);
            myShopPresenter.refresh(this.name, categoryId, subCategoryId, sortField, asc, pageNo);
        }
        // Evaluated after the block above, where subCategoryName may just have been set to the
        // tapped row's name.
        isPreItem = name.equals(subCategoryName);
    }
}
