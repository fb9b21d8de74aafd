/*
 * Shows a shop screen: a category list on the left and, on the right, a pull-to-refresh product
 * list with a banner and a recommended-brand grid in its header. onCreate asks the presenter for
 * categories, slides, brands and the first product page, and the presenter answers through the
 * MyShop4Point2View callbacks, which fill the adapters built in initViews. categoryId, brandId and
 * pageNo hold the current filter and page and are passed on every refresh or load-more request.
 * Picking a category narrows the brand grid and clears the brand, and picking a brand resets the
 * list to page 1.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.entity.AdEntity;
import com.ixronex.app.entity.AdItemEntity;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.DensityUtil;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.homemodule.adapter.IndexMallItemAdapter;
import com.ixronex.app.view.homemodule.adapter.MallRecommendBrandAdapter;
import com.ixronex.app.view.homemodule.listener.OnAdItemClickListener;
import com.ixronex.app.view.membermodule.adapter.IndexGoodTypeAdapter;
import com.ixronex.app.view.membermodule.mvp.MyShop4Point2Presenter;
import com.ixronex.app.view.membermodule.mvp.MyShop4Point2View;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.showmodule.ShowListActivity;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.loopview.AdLoopView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShop4Point2Activity extends BaseMvpActivity<MyShop4Point2View, MyShop4Point2Presenter> implements MyShop4Point2View,
		BaseQuickAdapter.OnItemClickListener {
	@BindView(R.id.textView_mall_buy)
	TextView                    textViewBuy;
	@BindView(R.id.imageView_mall_buy)
	ImageView                   imageViewBuy;
	@BindView(R.id.textView_mall_home)
	TextView                    textViewHome;
	@BindView(R.id.imageView_mall_home)
	ImageView                   imageViewHome;
	@BindView(R.id.textView_mall_show)
	TextView                    textViewShow;
	@BindView(R.id.imageView_mall_show)
	ImageView                   imageViewShow;
	@BindView(R.id.textView_mall_mine)
	TextView                    textViewMine;
	@BindView(R.id.imageView_mall_mine)
	ImageView                   imageViewMine;
	@BindView(R.id.imageView_search)
	ImageView                   tv_search_warp;
	@BindView(R.id.tv_badgeview)
	TextView                    tvBadgeView;
	@BindView(R.id.rlv_consult)
	XRecyclerView               rlvGood;
    @BindView(R.id.iv_shopping)
	ImageView                   ivShopping;
    @BindView(R.id.rlv_type)
	RecyclerView rlvType;
	@BindView(R.id.ptrFrameLayout)
	MyPtrFrameLayout            layPtrFrame;

	@BindView(R.id.linearLayout)
	RelativeLayout             linearLayout;
	@BindView(R.id.rl_all_category)
	RelativeLayout             rlCategoryAll;
	@BindView(R.id.nsgv_category_all)
	GridView                   nsgvCategoryAll;
	RefreshHeaderForMyFrameLayout refreshHeader;
	private IndexMallItemAdapter            mallItemAdapter;
	private IndexGoodTypeAdapter          goodTypeAdapter;
	private List<AdItemEntity>               items;
	private List<SlideDataEntity.Slide>      slideList;
	private HashMap<String, String>          map            = new HashMap<>();
	private String                           categoryId;
	private String                           brandId;
	private Map<String, List<GoodBrandTypeDataEntity.Baseinfo.BrandData>> brandMap = new HashMap<>();
	private List<GoodBrandTypeDataEntity.Baseinfo.BrandData>              allBrandList = new ArrayList<>();
	private MallRecommendBrandAdapter                                     brandAdapter;   //推荐品牌展示
	private MallRecommendBrandAdapter                                     brandAdapterALl;
	private NoScrolllGridView                                             nsgvCategory;
	private AdLoopView                                                    adLoopView;
	private MyShop4Point2Presenter                                      myShopPresenter;
	private boolean isPreItem=true;
	private int     pageNo        = 1;

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP makes the launch reuse an instance already in the task by clearing
	 * the activities above it, rather than stacking a second copy.
	 */
	public static void luach(Context context){
		Intent intent = new Intent(context,MyShop4Point2Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_shop_4point2);
		ButterKnife.bind(this);
		this.myShopPresenter = createPresenter();
		setPresenter(this.myShopPresenter);
		this.myShopPresenter.attachView(this);
		this.myShopPresenter.getType();
		this.myShopPresenter.loadSlide();
		this.myShopPresenter.getBrandType();
		// categoryId is still null here, so the first page is requested with no category and an
		// empty brand.
		this.myShopPresenter.refresh(this.categoryId,"");
		initViews();
	}

	@Override
	protected void initViews(){
		this.tv_search_warp.setOnClickListener(v -> {
			StoreSearchActivity.luach(MyShop4Point2Activity.this);
		});
		this.ivShopping.setOnClickListener((v)->{
			ShoppingActivity.luach(this);
		});
		onEvent();
		// Sets up the left category list; this activity handles its item clicks in onItemClick.
		shopTypeInit();
		rightInit();
	}

	private void shopTypeInit(){
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		this.rlvType.setLayoutManager(layoutManager);
		this.goodTypeAdapter = new IndexGoodTypeAdapter(this,null);
		this.rlvType.setAdapter(this.goodTypeAdapter);
		this.goodTypeAdapter.setOnItemClickListener(this);
	}

	private void rightInit(){
		// The banner and brand grid live in a header view of the product list, so they scroll
		// together with the products.
		View headView = getLayoutInflater().inflate(R.layout.view_mall_head,this.linearLayout,false);
		bannerInit(headView);
		recommendInit(headView);
		this.refreshHeader = new RefreshHeaderForMyFrameLayout(this);
		this.layPtrFrame.disableWhenHorizontalMove(true);
		this.layPtrFrame.setHeaderView(refreshHeader);
		this.layPtrFrame.addPtrUIHandler(refreshHeader);
		this.layPtrFrame.setPtrHandler(new LayPtrHandler());
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		this.rlvGood.setLayoutManager(layoutManager);
		this.mallItemAdapter = new IndexMallItemAdapter(this);
		this.rlvGood.setAdapter(this.mallItemAdapter);
		this.rlvGood.setLoadingListener(new LoadingListener());
		this.rlvGood.addHeaderView(headView);
	}

	private void bannerInit(View headView){
		this.adLoopView = (AdLoopView) headView.findViewById(R.id.adLoopView);
		// Runs on every global layout so the banner follows the list width. For example, a width
		// of 1080 px gives a banner height of (int)(1080 * 0.456) = 492. The full-brand overlay's
		// top margin is that height plus 25 dp minus totalDy, so the overlay lines up with the
		// header's current scrolled position.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.adLoopView.getLayoutParams();
		this.rlvGood.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			layoutParams.width = this.rlvGood.getWidth();
			layoutParams.height = (int) (this.rlvGood.getWidth() * 0.456);
			adLoopView.setLayoutParams(layoutParams);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCategoryAll.getLayoutParams();
			params.topMargin = layoutParams.height + DensityUtil.dip2px(MyShop4Point2Activity.this,25) - totalDy;
			rlCategoryAll.setLayoutParams(params);
		});
		this.rlvGood.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView,int dx,int dy){
				// Running sum of vertical scroll, read by the layout listener above to shift the
				// overlay.
				totalDy = totalDy + dy;

			}
		});
	}
    private int totalDy = 0;

	private void recommendInit(View headView){
		this.nsgvCategory = (NoScrolllGridView) headView.findViewById(R.id.nsgv_category);
		headView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// Ignored while a pull-to-refresh is running.
				if(layPtrFrame.isRefreshing()) return;
				changeMoreCategoryVisibility(true);
			}
		});

		this.rlCategoryAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				changeMoreCategoryVisibility(false);
			}
		});

		findViewById(R.id.tv_more_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				changeMoreCategoryVisibility(false);
			}
		});

		// Two adapters of the same type: one for the short row in the header and one for the full
		// grid in the overlay.
		this.brandAdapter = new MallRecommendBrandAdapter(this,this);
		this.nsgvCategory.setAdapter(this.brandAdapter);
		this.brandAdapterALl = new MallRecommendBrandAdapter(this,this);
		this.nsgvCategoryAll.setAdapter(this.brandAdapterALl);
	}

	private void changeMoreCategoryVisibility(boolean isShow){
		if(isShow){
			this.rlCategoryAll.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the row's space, so the header does not change
			// height while the overlay is shown.
			this.nsgvCategory.setVisibility(View.INVISIBLE);
		}else{
			this.nsgvCategory.setVisibility(View.VISIBLE);
			this.rlCategoryAll.setVisibility(View.GONE);
		}
	}

	@Override
	public MyShop4Point2Presenter createPresenter(){
		return new MyShop4Point2Presenter();
	}

	@Override
	protected void setStatusBar(){
		StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
	}

	@Override
	protected void onResume(){
		super.onResume();
		// Reloads the cart on every resume so the badge reflects changes made on other screens.
		this.myShopPresenter.getShopping();
	}


	@Override
	protected void onDestroy(){
		super.onDestroy();
		this.items = null;
		this.slideList = null;
		if(this.map != null){
			this.map = null;
		}
	}

	@Override
	public void showType(GoodTypeEntity entity){
		// Puts a synthetic "all" entry with an empty category id at position 0.
		// refreshBrandAdapter treats an empty id as "every brand".
		GoodTypeEntity entityWarp = new GoodTypeEntity();
		GoodTypeEntity.Baseinfo baseinfo = entityWarp.new Baseinfo();
		baseinfo.setName(getString(R.string.all));
		baseinfo.setCategoryId("");
		List<GoodTypeEntity.Baseinfo> baseInfoList = new ArrayList<>();
		baseInfoList.add(baseinfo);
		baseInfoList.addAll(entity.getBaseinfo());
		this.goodTypeAdapter.setNewData(baseInfoList);
	}

	@Override
	public void refreshBrand(String brandId,int clickPotion){
		// Applies the brand to the current category from page 1. Both grids get the same selected
		// position, and the overlay is closed.
		this.pageNo = 1;
		this.brandId = brandId;
		this.myShopPresenter.refresh(this.categoryId,brandId);
		this.brandAdapter.setSelectPot(clickPotion);
		this.brandAdapterALl.setSelectPot(clickPotion);
		changeMoreCategoryVisibility(false);
	}

	@Override
	public void showError(String msg){
		Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showRefreshData(GoodListEntity entity){
		this.mallItemAdapter.refresh(entity.getProductList());
		// The list is marked as having no more pages when the pagination reports no next page,
		// which stops further load-more calls. Both refresh indicators are then completed.
		boolean nomore = !entity.getPagination().getNext();
		this.rlvGood.setIsnomore(nomore);
		this.rlvGood.refreshComplete();
		this.refreshHeader.refreshComplete(this.layPtrFrame);
	}

	@Override
	public void showMoreData(GoodListEntity data){
		// Appends the page to the end of the list. The no-more flag is set from the same
		// pagination field as on refresh.
		this.rlvGood.loadMoreComplete();
		this.rlvGood.setIsnomore(!data.getPagination().getNext());
		this.mallItemAdapter.addList(data.getProductList());
	}

	@Override
	public void showShopping(ShoppingDataEntity entity){
		// The badge shows the number of cart entries and is hidden when there are none.
		if(entity.getBaseinfo().size() > 0){
			this.tvBadgeView.setVisibility(View.VISIBLE);
			this.tvBadgeView.setText(String.valueOf(entity.getBaseinfo().size()));
		}else{
			this.tvBadgeView.setVisibility(View.GONE);
		}
	}

	@Override
	public void shoWSlide(SlideDataEntity slideDataEntity){
		// Converts each slide into an ad item and hands the set to the loop view as Gson JSON. The
		// raw slide list and map also go to the click listener.
		AdEntity adEntity = new AdEntity();
		items = new ArrayList<>();
		this.slideList = slideDataEntity.getSlide();
		for(SlideDataEntity.Slide slide : this.slideList){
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
		this.adLoopView.refreshData(new Gson().toJson(adEntity));
		this.adLoopView.setOnClickListener(new OnAdItemClickListener(this,this.adLoopView,this.slideList,map));
	}

	@Override
	public void setBrandType(GoodBrandTypeDataEntity entity){
		// Entries with an empty name or a null brand list are skipped. The others are stored by
		// name, and their brands are appended to allBrandList.
		if(entity == null || entity.getBaseinfo() == null) return;
		List<GoodBrandTypeDataEntity.Baseinfo> baseinfo = entity.getBaseinfo();
		for(GoodBrandTypeDataEntity.Baseinfo dataEntity : baseinfo){
			if(TextUtils.isEmpty(dataEntity.getName()) || dataEntity.getBrandList() == null) continue;
			this.brandMap.put(dataEntity.getName(),dataEntity.getBrandList());
			allBrandList.addAll(dataEntity.getBrandList());
		}
		setBrandData(allBrandList);
	}

	/**
	 * Shows at most 4 brands in the header row, while the overlay gets the whole list. For
	 * example, 6 brands give 4 in the row and 6 in the grid, both with 4 columns; 3 brands give 3
	 * columns in each.
	 */
	private void setBrandData(List<GoodBrandTypeDataEntity.Baseinfo.BrandData> brandDataList){
		if(brandDataList.size() > 4){
			brandAdapter.refresh(brandDataList.subList(0,4));
			nsgvCategory.setNumColumns(4);
			nsgvCategoryAll.setNumColumns(4);
		}else{
			brandAdapter.refresh(brandDataList);
			nsgvCategory.setNumColumns(brandDataList.size());
			nsgvCategoryAll.setNumColumns(brandDataList.size());
		}
		brandAdapterALl.refresh(brandDataList);
	}

	/**
	 * Each bottom-tab icon and its label open the same screen and finish this activity.
	 */
	private void onEvent(){
		this.imageViewHome.setOnClickListener(v -> {
			HomeActivity.luach(this);
			finish();
		});
		this.textViewHome.setOnClickListener(v -> {
			HomeActivity.luach(this);
			finish();
		});
		this.imageViewShow.setOnClickListener(v -> {
			ShowListActivity.luach(this);
			finish();
		});
		this.textViewShow.setOnClickListener(v -> {
			ShowListActivity.luach(this);
			finish();
		});
		this.imageViewBuy.setOnClickListener(v -> {
			BuyTicketActivity.luach(this,0);
			finish();
		});
		this.textViewBuy.setOnClickListener(v -> {
			BuyTicketActivity.luach(this,0);
			finish();
		});
		this.imageViewMine.setOnClickListener(v -> {
			MineActivity.luach(this);
			finish();
		});
		this.textViewMine.setOnClickListener(v -> {
			MineActivity.luach(this);
			finish();
		});
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter,View view,int position){
		String categoryId = goodTypeAdapter.getData().get(position).getCategoryId();
		if(!categoryId.equals(this.categoryId)){
			this.categoryId = goodTypeAdapter.getData().get(position).getCategoryId();
			pageNo = 1;
			this.goodTypeAdapter.setSelectd(position);
			// Must run before the presenter refresh, because it clears brandId, so the new
			// category is loaded with no brand filter.
			refreshBrandAdapter(this.categoryId);
			this.myShopPresenter.refresh(this.categoryId,brandId);
		}
		isPreItem= categoryId.equals(this.categoryId);
	}

	/**
	 * 品牌根据类别刷新
	 */
	private void refreshBrandAdapter(String categoryId){
		List<GoodBrandTypeDataEntity.Baseinfo.BrandData> brandTemp = new ArrayList<>();
		// An empty id shows every brand. Any other id keeps only brands whose category id, as a
		// string, equals it.
		if(categoryId.equals("")){
			brandTemp.addAll(allBrandList);
		}else{
			for(GoodBrandTypeDataEntity.Baseinfo.BrandData brandData : allBrandList){
				if(categoryId.equals(String.valueOf(brandData.getCategoryId()))){
					brandTemp.add(brandData);
				}
			}
		}
		brandId = "";
		setBrandData(brandTemp);
	}

	private class LayPtrHandler implements PtrHandler{
		/**
		 * Allows a pull only when the list is empty or its first laid-out child sits at the very
		 * top, so a pull in mid-list scrolls instead of refreshing.
		 */
		@Override
		public boolean checkCanDoRefresh(MyPtrFrameLayout frame,View content,View header){
			if(rlvGood.getChildCount() == 0) return true;
			int top = rlvGood.getChildAt(0).getTop();
			boolean ret = (top == 0);
			return ret;
		}

		@Override
		public void onRefreshBegin(MyPtrFrameLayout frame){
			// With no network, the header is completed at once so the refresh indicator does not
			// stay on screen. Otherwise page 1 is reloaded with the current filters.
			if(!NetWorkUtil.isNetworkConnected(MyShop4Point2Activity.this)){
				ToastUtils.showToast(MyShop4Point2Activity.this,"没有网络啦,请检查网络连接");
				refreshHeader.refreshComplete(layPtrFrame);
			}else{
				pageNo = 1;
				myShopPresenter.refresh(categoryId,brandId);
			}
		}
	}

    private class LoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            pageNo = 1;
            myShopPresenter.refresh(categoryId,brandId);
        }

        @Override
        public void onLoadMore() {
            // pageNo is incremented before the request, so the first load-more asks for page 2.
            ++pageNo;
            myShopPresenter.loadMore(pageNo,categoryId,brandId);
        }
    }
}
