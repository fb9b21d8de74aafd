/*
 * Runs the shop screen: a horizontal row of product types, a paged product list with
 * pull-to-refresh and load-more, a search bar, sort buttons for default, brand, sales and price, a
 * brand picker panel, a cart badge and a bottom navigation bar. onCreate binds the views, attaches
 * the presenter, asks it for the type list and brand data, and then starts the first refresh.
 * Every filter change follows the same steps: it updates the shared fields (name, categoryId,
 * brandID, sortField, asc), resets pageNo to 1 and calls refresh with all of them. The MyShopView
 * methods below receive the types, product pages, brand data and cart contents and update the
 * views.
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
import android.widget.RelativeLayout;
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
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.membermodule.adapter.BrandAdapter;
import com.ixronex.app.view.membermodule.adapter.GoodTypeAdapter;
import com.ixronex.app.view.membermodule.adapter.MyShopAdapter;
import com.ixronex.app.view.membermodule.dialog.TopLayoutDialog;
import com.ixronex.app.view.membermodule.mvp.MyShopPresenter;
import com.ixronex.app.view.membermodule.mvp.MyShopView;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.showmodule.ShowListActivity;
import com.ixronex.app.widget.CenterLayoutManager;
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

public class MyShopActivity extends BaseMvpActivity<MyShopView, MyShopPresenter> implements MyShopView, BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra key for the launch category; the launch name travels under the literal key
     * "name".
     */
    private static final String INTENT_KEY_CATEGORY_ID = "category_id";
    //选择品牌的弹框
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;
    //搜索框的View
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    //购物图标
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    //购物图标右上角的数量显示
    @BindView(R.id.tv_badgeview)
    TextView tvBadgeView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    //加载更多的商品列表
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;
    //品牌弹框中的 recyclerview
    @BindView(R.id.rlv_brand)
    RecyclerView rlvBrand;
    //当无法显示商品是，显示的图标
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    //当无法显示商品是，显示提示信息
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.iv_transparent_left)
    ImageView ivLeft;
    @BindView(R.id.iv_transparent_right)
    ImageView ivRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    //搜索框关闭的按钮
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.ll_search_warp)
    LinearLayout llSearchWarp;
    @BindView(R.id.imageView_mall_home)
    ImageView imageViewHome;
    @BindView(R.id.textView_mall_home)
    TextView textViewHome;
    @BindView(R.id.imageView_mall_show)
    ImageView imageViewShow;
    @BindView(R.id.textView_mall_show)
    TextView textViewShow;
    @BindView(R.id.imageView_mall_buy)
    ImageView imageViewBuy;
    @BindView(R.id.textView_mall_buy)
    TextView textViewBuy;
    @BindView(R.id.imageView_mall_mine)
    ImageView imageViewMine;
    @BindView(R.id.textView_mall_mine)
    TextView textViewMine;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    //默认排序按钮
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    //品牌排序按钮
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    //销量排序 按钮
    @BindView(R.id.ll_sold)
    LinearLayout llSold;
    //价格排序按钮
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Posts the delayed list display and the delayed dialog dismissal; onDestroy clears whatever
     * is still queued.
     */
    private WeakHandler weakHandler = new WeakHandler();
    private MyShopPresenter myShopPresenter;
    private GoodTypeAdapter goodTypeAdapter;
    private BrandAdapter brandAdapter;
    private MyShopAdapter myShopAdapter;
    /**
     * Current page of the product list: every refresh path sets it to 1, and only onLoadMore
     * increases it.
     */
    private int pageNo;
    private RefreshHeader refreshHeader;
    /**
     * Category filter sent with each refresh: null when the screen is launched without a category,
     * and the empty string after a tap on the "all" entry that showType prepends.
     */
    private String categoryId;
    private Dialog dialog;
    private int shoppingCount = 0;
    //每种商品数据对应的品牌列表，以商品名称为key
    private Map<String, List<GoodBrandTypeDataEntity.Baseinfo.BrandData>> brandMap = new HashMap<>();
    /**
     * Brands of every type joined into one list for the "all" case; setBrandType only appends to
     * it and never clears it.
     */
    private List<GoodBrandTypeDataEntity.Baseinfo.BrandData> allBrandList = new ArrayList<>();
    private String brandName;
    private String brandID;
    /**
     * Null for the default order, otherwise "sold" or "price"; sent together with asc.
     */
    private String sortField;
    /**
     * Search keyword: it starts as "", the close button sets it to null, and the search dialog can
     * set it to any string.
     */
    private String name = "";
    private boolean asc = true;
    private int firstVisibleItemPosition, lastVisibleItemPosition;
    /**
     * Decides whether a sort tap flips asc or resets it to true; onItemClick rewrites it after
     * each tap on a type.
     */
    private boolean isPreItem = true;

    /**
     * Opens the shop with no category, so categoryId stays null and brandName starts as the "all"
     * string.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, MyShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The name should match a type name as showType lists it, because onItemClick compares type
     * names against it and the brand panel uses it to look up brandMap.
     */
    public static void luach(Context context, String categoryId, String name) {
        Intent intent = new Intent(context, MyShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("name", name);
        intent.putExtra(INTENT_KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initViews uses them, and the presenter is attached before the
        // first request. categoryId is read before refresh so that the first page is already
        // filtered by the launch category.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        ButterKnife.bind(this);
        myShopPresenter = createPresenter();
        setPresenter(myShopPresenter);
        myShopPresenter.attachView(this);
        initViews();
        myShopPresenter.getType();
        myShopPresenter.getBrandType();
        pageNo = 1;
        categoryId = getIntent().getStringExtra(INTENT_KEY_CATEGORY_ID);
        // brandName holds the selected type's name, not a brand. Without a launch category it
        // starts as the "all" string, so the brand list first shows allBrandList; otherwise it
        // starts as the launch name. A tap on the already selected type only hides the brand panel.
        brandName = TextUtils.isEmpty(categoryId) ? getResources().getString(R.string.all) : getIntent().getStringExtra("name");
        myShopPresenter.refresh(name, categoryId, brandID, sortField, asc, pageNo);
    }

    @Override
    protected void initViews() {
        dialog = DialogUtils.createMovieDialog(this);
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the search hides the bar and reloads page 1, keeping the category,
                // brand and sort.
                name = null;
                llSearch.setVisibility(View.GONE);
                pageNo = 1;
                myShopPresenter.refresh(name, categoryId, brandID, sortField, asc, pageNo);
            }
        });
        llSearchWarp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopLayoutDialog topLayoutDialog = new TopLayoutDialog(MyShopActivity.this, name);
                topLayoutDialog.setSearchCallback(new TopLayoutDialog.SearchCallback() {
                    @Override
                    public void search(String name) {
                        // The keyword is stored even when it is empty, but only a non-empty
                        // keyword shows the bar and triggers a refresh; an empty search leaves the
                        // current list on screen.
                        MyShopActivity.this.name = name;
                        if (!TextUtils.isEmpty(name)) {
                            llSearch.setVisibility(View.VISIBLE);
                            tvSearch.setText(name);
                            pageNo = 1;
                            myShopPresenter.refresh(MyShopActivity.this.name, categoryId, brandID, sortField, asc, pageNo);
                        }
                    }
                });
                topLayoutDialog.show();
            }
        });


        CenterLayoutManager layoutManagerCategory = new CenterLayoutManager(this);
        layoutManagerCategory.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewType.setLayoutManager(layoutManagerCategory);

        goodTypeAdapter = new GoodTypeAdapter(R.layout.item_view_movie_news_type, null);
        recyclerviewType.setAdapter(goodTypeAdapter);

        // Shows an edge arrow only while the item at that edge is cut off. For example, if item 0
        // is partly visible and item 1 is the first fully visible one, 1 differs from 0 and the
        // left arrow appears.
        recyclerviewType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstCompletVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                firstVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstCompletVisiblePosition == firstVisibleItemPosition) {
                    ivLeft.setVisibility(View.GONE);
                } else {
                    ivLeft.setVisibility(View.VISIBLE);
                }

                int lastCompletVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (lastCompletVisibleItemPosition == lastVisibleItemPosition) {
                    ivRight.setVisibility(View.GONE);
                } else {
                    ivRight.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap on a type goes to this activity's onItemClick.
        goodTypeAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The list's own pull-to-refresh is turned off because the surrounding PtrFrameLayout
        // handles pulling; the list keeps only load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Gap of 1dp converted to pixels for the current screen density.
        int marginJan = ScreenUtils.dip2px(this, 1.0f);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(marginJan));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Only the page number is passed here; the filter fields are not resent with it.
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
                // Lets the frame start a pull only when the list is scrolled to its top.
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                myShopPresenter.refresh(name, categoryId, brandID, sortField, asc, pageNo);
            }
        });
        myShopAdapter = new MyShopAdapter(this);
        mRecyclerView.setAdapter(myShopAdapter);

        ivShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShoppingActivity.luach(MyShopActivity.this);
            }
        });

        // Default order clears the brand filter, sort field and direction, but keeps the search
        // keyword and category.
        llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                initSortType();
                myShopPresenter.refresh(name, categoryId, brandID, sortField, asc, pageNo);
            }
        });

        // Grays out the sales and price labels without clearing sortField, so the current order
        // stays in effect while a brand is picked. The list shown depends on the selected type:
        // the "all" string or an empty name shows allBrandList, any other name shows that name's
        // entry in brandMap.
        llBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSold.setTextColor(getResources().getColor(R.color.black_03));
                tvPrice.setTextColor(getResources().getColor(R.color.black_03));
                tvSold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
                showHideBrandDialog(true);
                if (TextUtils.isEmpty(brandName) || brandName.equals(getString(R.string.all))) {
                    brandAdapter.setNewData(allBrandList);
                } else {
                    brandAdapter.setNewData(brandMap.get(brandName));
                }
            }
        });

        // This adapter is created after the brand button's listener, which is fine because that
        // listener reads the field only when it is clicked.
        brandAdapter = new BrandAdapter(R.layout.item_brand);
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodBrandTypeDataEntity.Baseinfo.BrandData> data = brandAdapter.getData();
                GoodBrandTypeDataEntity.Baseinfo.BrandData brandData =  data.get(position);
                // The brand id is sent as a string; the sort, category and search settings are
                // kept.
                brandID = String.valueOf(brandData.getId());
                tvBrand.setText(brandData.getName());
                pageNo = 1;
                showHideBrandDialog(false);
                myShopPresenter.refresh(name, categoryId, brandID, sortField, asc, pageNo);
            }
        });

        rlvBrand.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlvBrand.setAdapter(brandAdapter);

        // A tap on the panel container hides it and leaves the filter as it is.
        rlBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHideBrandDialog(false);
            }
        });


        llSold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortField = "sold";
                // Each type tap leaves isPreItem true, so each tap here flips asc. Starting from
                // true, the first tap on sales sorts descending and shows the down icon. Switching
                // from sales to price also flips asc instead of resetting it.
                asc = isPreItem ? !asc : true;
                tvSold.setTextColor(getResources().getColor(R.color.checked));
                tvPrice.setTextColor(getResources().getColor(R.color.black_03));
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
                tvSold.setCompoundDrawablesWithIntrinsicBounds(0, 0, asc ? R.mipmap.icon_sort_up : R.mipmap.icon_sort_down, 0);
                pageNo = 1;
                showHideBrandDialog(false);
                myShopPresenter.refresh(name, categoryId, brandID, sortField, asc, pageNo);
            }
        });

        llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            // Same steps as the sales button, with the roles of the two labels swapped.
            sortField = "price";
            asc = isPreItem ? !asc : true;
            tvPrice.setTextColor(getResources().getColor(R.color.checked));
            tvSold.setTextColor(getResources().getColor(R.color.black_03));
            tvSold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, asc ? R.mipmap.icon_sort_up : R.mipmap.icon_sort_down, 0);
                pageNo = 1;
                showHideBrandDialog(false);
                myShopPresenter.refresh(name, categoryId, brandID, sortField, asc, pageNo);
            }
        });
        onEvent();
    }

    /**
     * Besides showing or hiding the panel, it switches the brand label's color and arrow icon to
     * match.
     */
    private void showHideBrandDialog(boolean isShow) {
        tvBrand.setTextColor(getResources().getColor(isShow ? R.color.checked :R.color.black_03));
        tvBrand.setCompoundDrawablesWithIntrinsicBounds(0, 0, isShow ? R.mipmap.icon_brand_select : R.mipmap.icon_brand_unselect, 0);
        rlBrand.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the brand filter together with the sort, and puts back the brand label's default
     * text; the caller is responsible for triggering the refresh.
     */
    private void initSortType() {
        brandID = null;
        sortField = null;
        asc = true;
        tvSold.setTextColor(getResources().getColor(R.color.black_03));
        tvPrice.setTextColor(getResources().getColor(R.color.black_03));
        tvSold.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_brand_def, 0);
        showHideBrandDialog(false);
        tvBrand.setText(getString(R.string.brand));
    }

    @Override
    public MyShopPresenter createPresenter() {
        return new MyShopPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }
    //只有列表位于顶部时才允许下拉刷新
    public boolean checkCanDoRefreshs() {
        // Tracing the checks: an empty list allows a pull, and a first child whose top edge is not
        // at 0 blocks it. First fully visible position 0 or 1 allows it; if no item is fully
        // visible (-1), the first partly visible position is used instead, and only 0 passes.
        if (mRecyclerView.getChildCount() == 0) {
            return true;
        }
        View firstChild = mRecyclerView.getChildAt(0);
        if (firstChild.getTop() != 0) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (firstCompletelyVisibleItemPosition == 1) {
                return true;
            }
            if (firstCompletelyVisibleItemPosition == -1) {
                firstCompletelyVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }
            if (firstCompletelyVisibleItemPosition == 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onResume() {
        // Reloads the cart contents every time the screen comes back, for example after returning
        // from the cart screen, so the badge stays current.
        super.onResume();
        myShopPresenter.getShopping();
    }

    @Override
    protected void onDestroy() {
        // Removing queued runnables keeps the delayed display and dismiss code from running
        // against a destroyed screen, and dismissing the dialog here keeps its window from
        // outliving the activity.
        super.onDestroy();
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
    public void showType(GoodTypeEntity entity) {
        GoodTypeEntity.Baseinfo baseinfo = new GoodTypeEntity().new Baseinfo();
        baseinfo.setName(getString(R.string.all));
        baseinfo.setCategoryId("");
        List<GoodTypeEntity.Baseinfo> typeList = new ArrayList<>();
        typeList.add(baseinfo);
        typeList.addAll(entity.getBaseinfo());
        goodTypeAdapter.setNewData(typeList);
    }

    @Override
    public void showRefreshData(final GoodListEntity data) {
        // The old items are cleared at once, but new data, the empty state and the end of the
        // refresh animation only appear 500 ms later, through weakHandler. That matches the delay
        // in dismissLoading.
        goodTypeAdapter.setSelectdid(categoryId);
        myShopAdapter.clearData();
        textViewEmpty.setVisibility(View.GONE);
        imageViewLogo.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null or empty product list hides the list and shows the logo with the
                // empty-state text instead.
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
            }
        }, 500);
    }

    @Override
    public void showMoreData(GoodListEntity data) {
        // Appends the next page to the items already shown and ends the load-more spinner; unlike
        // refresh, there is no empty-state check here.
        myShopAdapter.addData(data.getProductList());
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void showShopping(ShoppingDataEntity data) {
        // The badge shows the number of cart entries. With no entries it is hidden, and the
        // stored count is reset to zero before the adapter receives it.
        if (data.getBaseinfo().size() > 0) {
            tvBadgeView.setVisibility(View.VISIBLE);
            shoppingCount = data.getBaseinfo().size();
            tvBadgeView.setText(String.valueOf(data.getBaseinfo().size()));
        } else {
            tvBadgeView.setVisibility(View.GONE);
            shoppingCount = 0;
        }
        // The adapter also receives the count, which is 0 when the cart is empty.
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
        // Hides the dialog after the same 500 ms delay that showRefreshData uses, so the spinner
        // and the new list appear to finish together.
        if (dialog.isShowing()) {
            weakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }
    }

    @Override
    public void setBrandType(GoodBrandTypeDataEntity entity) {
        // Returns without changes when the response or its list is null.
        if (entity == null || entity.getBaseinfo() == null) {
            return;
        }
        List<GoodBrandTypeDataEntity.Baseinfo> baseinfo = entity.getBaseinfo();
        for (GoodBrandTypeDataEntity.Baseinfo dataEntity : baseinfo) {
            // Entries with an empty name or no brand list are skipped, so neither map gets a key
            // for them.
            if (!TextUtils.isEmpty(dataEntity.getName()) && dataEntity.getBrandList() != null) {
                brandMap.put(dataEntity.getName(), dataEntity.getBrandList());
                allBrandList.addAll(dataEntity.getBrandList());
            }
        }
    }

    @Override
    public void setBrandSelectCallback(GoodBrandTypeDataEntity.Baseinfo.BrandData brandData) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This local variable holds the tapped type's name, not its id, and it hides the field of
        // the same name; the field is assigned later through this.categoryId.
        String categoryId = goodTypeAdapter.getData().get(position).getName();
        if (!categoryId.equals(brandName)) {
            // Switching type clears the brand and sort first, because brands belong to a type and
            // the old brand id would not fit the new type.
            initSortType();
            brandName = goodTypeAdapter.getData().get(position).getName();
            this.categoryId = goodTypeAdapter.getData().get(position).getCategoryId();
            pageNo = 1;
            goodTypeAdapter.setSelectd(position);
            myShopPresenter.refresh(name, this.categoryId, brandID, sortField, asc, pageNo);
        } else {
            showHideBrandDialog(false);
        }
        // Both branches leave brandName equal to the tapped name, so isPreItem ends up true after
        // every tap on a type.
        isPreItem = categoryId.equals(brandName);
    }

    private void onEvent() {
        // Each bottom-bar icon and its label open the same screen and then finish this activity,
        // so the shop screen is not kept in the back stack.
        imageViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.luach(MyShopActivity.this);
                finish();
            }
        });
        textViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.luach(MyShopActivity.this);
                finish();
            }
        });
        imageViewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowListActivity.luach(MyShopActivity.this);
                finish();
            }
        });
        textViewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowListActivity.luach(MyShopActivity.this);
                finish();
            }
        });
        imageViewBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyTicketActivity.luach(MyShopActivity.this, 0);
                finish();
            }
        });
        textViewBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyTicketActivity.luach(MyShopActivity.this, 0);
                finish();
            }
        });
        imageViewMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineActivity.luach(MyShopActivity.this);
                finish();
            }
        });
        textViewMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineActivity.luach(MyShopActivity.this);
                finish();
            }
        });
    }
}
