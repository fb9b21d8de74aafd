/*
 * Shows the products of one category as a horizontal strip of sub-categories above a paged
 * vertical product list. onCreate reads the launch extras, wires the views, then asks
 * StorePresenter for the category tree, the brand groups and page 1; the presenter answers through
 * the StoreView callbacks below. pageNo, subCategoryId, sortField and asc together form the list
 * query: pull-to-refresh and a sub-category change reset pageNo to 1 and refresh, while load-more
 * increments it. weakHandler delays list and dialog updates by 500 ms, and onDestroy clears any
 * that are still pending.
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
import com.ixronex.app.view.homemodule.adapter.CateCategoryItemAdapter;
import com.ixronex.app.view.membermodule.adapter.MyShopAdapter;
import com.ixronex.app.view.membermodule.mvp.StorePresenter;
import com.ixronex.app.view.membermodule.mvp.StoreView;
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
 * Acts as the presenter's view callback and as the click listener for the sub-category strip.
 */
public class CateListActivity extends BaseMvpActivity<StoreView, StorePresenter> implements StoreView, BaseQuickAdapter.OnItemClickListener {
    private static final String INTENT_KEY_CATEGORY_ID = "category_id";
    private static final String INTENT_KEY_PRODUCT_ID = "product_id";
    private static final String INTENT_KEY_TYPE = "type";
    private static final String INTENT_KEY_NAME = "name";
    private Dialog dialog;
    private String categoryId, subCategoryId;
    private String subCategoryName;
    /**
     * Holds the 500 ms delayed runnables posted by showRefreshData and dismissLoading.
     */
    private WeakHandler weakHandler = new WeakHandler();
    private int shoppingCount = 0;
    private String goodsType;
    /**
     * brandMap is keyed by brand group name, and allBrandList collects every brand of every group;
     * setBrandType is the only place either is filled.
     */
    private Map<String, List<GoodBrandTypeDataEntity.Baseinfo.BrandData>> brandMap = new HashMap<>();
    private List<GoodBrandTypeDataEntity.Baseinfo.BrandData> allBrandList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.textView_title)
    TextView textViewTitle;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    private RefreshHeader refreshHeader;
    private StorePresenter myShopPresenter;
    private MyShopAdapter myShopAdapter;
    private CateCategoryItemAdapter goodTypeAdapter;
    /**
     * name starts as an empty string, so when the name extra is missing the query gets "" rather
     * than null; productId may stay null.
     */
    private String name = "", productId;
    private String sortField;
    private boolean asc = true;
    /**
     * Page numbers start at 1: onCreate, onRefreshBegin and onItemClick set 1, and onLoadMore adds
     * one before each request.
     */
    private int pageNo;
    private int lastVisibleItemPosition, firstVisibleItemPosition;
    private boolean isPreItem = true;

    /**
     * Launches with a category and a type but no name or product, so name stays "" and productId
     * stays null in the new activity.
     */
    public static void luach(Context context, String categoryId, String type) {
        Intent luach = new Intent(context, CateListActivity.class);
        // With CLEAR_TOP, an existing instance of this activity in the task has the activities
        // above it cleared instead of gaining another copy on top.
        luach.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        luach.putExtra(INTENT_KEY_TYPE, type);
        luach.putExtra(INTENT_KEY_CATEGORY_ID, categoryId);
        context.startActivity(luach);
    }

    /**
     * Launches with a category, a product id and a search name; goodsType is then null.
     */
    public static void luach(Context context, String categoryId, String productId, String name) {
        Intent luach = new Intent(context, CateListActivity.class);
        luach.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        luach.putExtra(INTENT_KEY_NAME, name);
        luach.putExtra(INTENT_KEY_CATEGORY_ID, categoryId);
        luach.putExtra(INTENT_KEY_PRODUCT_ID, productId);
        context.startActivity(luach);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cate);
        ButterKnife.bind(this);
        // The presenter is created, registered with the base class and attached before any of the
        // presenter calls below, because its results come back through this view.
        myShopPresenter = createPresenter();
        setPresenter(myShopPresenter);
        myShopPresenter.attachView(this);
        categoryId = getIntent().getStringExtra(INTENT_KEY_CATEGORY_ID);
        productId = getIntent().getStringExtra(INTENT_KEY_PRODUCT_ID);
        String nameExtra = getIntent().getStringExtra(INTENT_KEY_NAME);
        // Keeps the "" default when no name extra was supplied.
        if (nameExtra != null) {
            name = nameExtra;
        }
        goodsType = getIntent().getStringExtra(INTENT_KEY_TYPE);
        // Views and adapters are built before the presenter requests, so the callbacks always find
        // an adapter to fill.
        initViews();
        myShopPresenter.getType();
        myShopPresenter.getBrandType();
        pageNo = 1;
        // Starts equal to the label of the synthetic first strip entry from showSubType, so
        // tapping that entry at first does not trigger a refresh.
        subCategoryName = getString(R.string.all);
        myShopPresenter.refresh(name, categoryId, productId, subCategoryId, sortField, asc, pageNo);
    }

    @Override
    protected void initViews() {
        // The title is a fixed string whatever category is shown.
        textViewTitle.setText("蛋糕西点");
        ivBack.setOnClickListener(v -> finish());
        dialog = DialogUtils.createMovieDialog(this);
        recyclerviewType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodTypeAdapter = new CateCategoryItemAdapter(this);
        recyclerviewType.setAdapter(goodTypeAdapter);
        goodTypeAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // XRecyclerView's own pull refresh is off; PtrFrameLayout handles pull-to-refresh and the
        // list only drives load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        int space1 = ScreenUtils.dip2px(this, 1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(space1));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageNo++;
                // Only the page number is passed here; the filters are not resent.
                myShopPresenter.loadMore(pageNo);
            }
        });
        refreshHeader = new RefreshHeader(CateListActivity.this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull gesture starts a refresh only while the list is at its top.
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh always restarts from page 1 with the current filters.
                pageNo = 1;
                myShopPresenter.refresh(name, categoryId, subCategoryId, sortField, asc, pageNo);
            }
        });
        myShopAdapter = new MyShopAdapter(this);
        mRecyclerView.setAdapter(myShopAdapter);
    }

    /**
     * Clears the sub-category and sort choice and restores ascending order, ahead of a
     * sub-category switch.
     */
    private void initSortType() {
        subCategoryId = null;
        sortField = null;
        asc = true;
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
     * Reports whether the list is scrolled to its top. An empty list counts as top; a first child
     * whose top is not 0 is partly scrolled, so false. Otherwise the first completely visible
     * position decides: 0 or 1 gives true and 3 gives false. NO_POSITION, where no item fits fully
     * on screen, gives true only when the first partly visible item is position 0.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        int top = mRecyclerView.getChildAt(0).getTop();
        if (top != 0) {
            return false;
        }
        RecyclerView.LayoutManager mRecyclerViewLayoutManager = mRecyclerView.getLayoutManager();
        if (mRecyclerViewLayoutManager instanceof LinearLayoutManager) {
            int index = ((LinearLayoutManager) mRecyclerViewLayoutManager).findFirstCompletelyVisibleItemPosition();
            if (index == 1) {
                return true;
            }
            if (index == RecyclerView.NO_POSITION) {
                return ((LinearLayoutManager) mRecyclerViewLayoutManager).findFirstVisibleItemPosition() == 0;
            } else if (index == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart each time the activity returns to the foreground, so the count shown by
        // the adapter stays current.
        myShopPresenter.getShopping();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so no delayed update touches views after
        // destruction.
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
        // A dialog still showing at destruction is dismissed here.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(CateListActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showType(HomeCategoryEntity entity) {
        List<HomeCategoryEntity.Baseinfo> categoryEntity = entity.getData();
        HomeCategoryEntity.Baseinfo selectCategory = null;
        for (int i = 0; i < categoryEntity.size(); i++) {
            if (categoryEntity.get(i).getCategoryId().equals(categoryId)) {
                selectCategory = categoryEntity.get(i);
                // The loop breaks right after removing the entry, so shifting indexes never skip
                // an element.
                categoryEntity.remove(i);
                break;
            }
        }
        if (selectCategory == null) {
            return;
        }
        categoryEntity.add(0, selectCategory);
        showSubType(selectCategory);
    }

    /**
     * Prepends a synthetic entry labelled with the "all" string and an empty category id ahead of
     * the real sub-categories, then selects position 0 so that entry is highlighted.
     */
    private void showSubType(HomeCategoryEntity.Baseinfo entity) {
        HomeCategoryEntity.SubCategory info = new HomeCategoryEntity.SubCategory();
        info.setName(getString(R.string.all));
        info.setCategoryId("");
        List<HomeCategoryEntity.SubCategory> baseInfoList = new ArrayList<>();
        baseInfoList.add(info);
        baseInfoList.addAll(entity.getSubCategoryList());
        goodTypeAdapter.setSelected(0);
        goodTypeAdapter.setNewData(baseInfoList);
    }

    @Override
    public void showRefreshData(GoodListEntity data) {
        // The old items are cleared at once, and the new ones or the empty message appear 500 ms
        // later.
        myShopAdapter.clearData();
        textViewEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        weakHandler.postDelayed(() -> {
            // A null or empty product list hides the list and shows the empty message; both
            // branches end the refresh and load-more indicators.
            if (data.getProductList() == null || data.getProductList().size() == 0) {
                textViewEmpty.setVisibility(View.VISIBLE);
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
        // Appends the next page, then ends the load-more indicator so another load can start.
        myShopAdapter.addData(data.getProductList());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showShopping(ShoppingDataEntity data) {
        // An empty response resets the count to zero.
        shoppingCount = data.getBaseinfo().size();
        // The adapter receives the count of cart entries from the latest response.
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
        // Dismissal waits the same 500 ms as the delayed list update in showRefreshData.
        if (dialog.isShowing()) {
            weakHandler.postDelayed(() -> dialog.dismiss(), 500);
        }
    }

    @Override
    public void setBrandType(GoodBrandTypeDataEntity entity) {
        // A null response or null group list leaves both brand collections unchanged.
        if (entity == null || entity.getBaseinfo() == null) {
            return;
        }
        List<GoodBrandTypeDataEntity.Baseinfo> baseinfo = entity.getBaseinfo();
        for (GoodBrandTypeDataEntity.Baseinfo dataEntity : baseinfo) {
            // Groups with an empty name or a null brand list are skipped.
            if (TextUtils.isEmpty(dataEntity.getName()) || dataEntity.getBrandList() == null) {
                continue;
            }
            // put replaces an earlier group with the same name, while addAll appends, so a
            // repeated name adds its brands to allBrandList again.
            brandMap.put(dataEntity.getName(), dataEntity.getBrandList());
            allBrandList.addAll(dataEntity.getBrandList());
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // This local name shadows the field, which is why the refresh below passes this.name.
        String name = ((HomeCategoryEntity.SubCategory) goodTypeAdapter.getData().get(i)).getName();
        if (!name.equals(subCategoryName)) {
            initSortType();
            subCategoryName = ((HomeCategoryEntity.SubCategory) goodTypeAdapter.getData().get(i)).getName();
            subCategoryId = ((HomeCategoryEntity.SubCategory) goodTypeAdapter.getData().get(i)).getId();
            pageNo = 1;
            goodTypeAdapter.setSelected(i);
            myShopPresenter.refresh(this.name, categoryId, subCategoryId, sortField, asc, pageNo);
        }
        this.isPreItem = name.equals(subCategoryName) ? true : false;
    }
}
