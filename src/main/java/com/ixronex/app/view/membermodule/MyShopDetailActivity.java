/*
 * Shows one shop product's detail screen. The product id and cart count come from the launching
 * Intent. initViews asks the presenter for the product detail, its SKUs, its pictures and similar
 * products, and each callback fills its own views. showDetail builds a one-quantity cart record,
 * shopData, which the share action and the add-to-cart and buy buttons pass on together with the
 * SKU list, image and name saved by other callbacks. The cart badge is refreshed on every
 * onResume, and banner autoplay runs from onResume until onStop.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.GoodDetailEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodPicListEntity;
import com.ixronex.app.model.entity.GoodSkuEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.utils.AppUtil;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.HtmlUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.adapter.MallItemAdapter;
import com.ixronex.app.view.membermodule.mvp.MyShopDetailPresenter;
import com.ixronex.app.view.membermodule.mvp.MyShopDetailView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.ShareDialog;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyShopDetailActivity extends BaseMvpActivity<MyShopDetailView, MyShopDetailPresenter> implements MyShopDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_badgeview)
    TextView tvBadgeView;
    @BindView(R.id.tv_car_badgeview)
    TextView tvCarBadgeView;
    @BindView(R.id.simpleDraweeView_poster)
    SimpleDraweeView simpleDraweeViewPoster;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlv_consult)
    myXRecyclerView rlvGood;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_good_name)
    TextView textViewName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView textViewTime;
    @BindView(R.id.sdv_good)
    SimpleDraweeView simpleDraweeViewGood;
    @BindView(R.id.ll_shopping_car)
    LinearLayout llShoppingCar;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    public static final String CSS_STYLE = "<style>* {font-size:14px;line-height:16px;}p {color:#999999;}</style>";
    private MyShopDetailPresenter myShopDetailPresenter;
    private Dialog dialog;
    /**
     * Time the banner waits between slides, handed to setDelayTime in getGoodPicListSuccess.
     */
    private static int PAGER_TIME = 4000;
    private String img;
    private String name;
    private MallItemAdapter mallItemAdapter;
    private static final String INTENT_ID = "id";
    private static final String INTENT_SHOPPINGCOUNT = "shoppingCount";
    /**
     * Product id from the Intent; it is used for all four presenter requests and is passed to the
     * detail-purchase screen.
     */
    private int id;
    /**
     * SKU list saved by getSkuSuccess; it stays null until that callback delivers a non-null
     * entity.
     */
    private List<GoodSkuEntity.Baseinfo> datas;
    /**
     * Built by showDetail; while it is null, the share action does nothing.
     */
    private ShoppingDataEntity.Baseinfo shopData;
    /**
     * Starts as the launcher's value and is replaced with the entry count each time showShopping
     * runs.
     */
    private int shoppingCount;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    /**
     * Starts this screen with the product id and current cart count as extras; onCreate reads both
     * back.
     */
    public static void luach(Context context, int id, int shoppingCount) {
        Intent intent = new Intent(context, MyShopDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        intent.putExtra(INTENT_SHOPPINGCOUNT, shoppingCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_detail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // Missing extras fall back to 0, so requests would then be made for id 0.
        id = getIntent().getIntExtra(INTENT_ID, 0);
        shoppingCount = getIntent().getIntExtra(INTENT_SHOPPINGCOUNT, 0);
        // The view is attached before initViews because initViews issues requests at once, and
        // their callbacks come back through this view.
        if (myShopDetailPresenter == null) {
            myShopDetailPresenter = createPresenter();
        }
        setPresenter(myShopDetailPresenter);
        myShopDetailPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setRightImage(R.mipmap.icon_share);
        toolbar.setTitle("商品详情");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> onBackPressed());
        toolbar.setRightClick(view -> showShareDialog());
        // Created here so that showLoading and dismissLoading have a dialog to operate on.
        dialog = DialogUtils.createMovieDialog(this);
        ivShopping.setOnClickListener(view -> ShoppingActivity.luach(this));
        llShoppingCar.setOnClickListener(view -> ShoppingActivity.luach(this));
        llContact.setOnClickListener(view -> AppUtil.getInstance().callService(this));
        // Both buttons open the same screen with whatever SKU list, image, name, count and cart
        // record exist at the moment of the tap; fields whose callbacks have not yet arrived are
        // still null.
        tvAddCar.setOnClickListener(view -> ShopGoodDetailActivity.luach(this, datas, id, img, name, shoppingCount, shopData));
        tvBuy.setOnClickListener(view -> ShopGoodDetailActivity.luach(this, datas, id, img, name, shoppingCount, shopData));
        mallItemAdapter = new MallItemAdapter(this, false);
        rlvGood.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rlvGood.setAdapter(mallItemAdapter);
        // The four requests are independent, and no callback depends on another having arrived
        // first.
        myShopDetailPresenter.getGoodDetail(id);
        myShopDetailPresenter.getGoodSku(id);
        myShopDetailPresenter.getGoodPicList(id);
        myShopDetailPresenter.getSimilarityList(String.valueOf(id));

    }

    /**
     * Packs the product name, logo and a path built from the product id into a share payload; for
     * example, productId 42 gives a path ending in "?productId=42".
     */
    private void showShareDialog() {
        if (shopData != null) {
            ShareDataEntity shareDataEntity = new ShareDataEntity();
            shareDataEntity.setTitle(shopData.getProductName());
            shareDataEntity.setContent(shopData.getProductName());
            shareDataEntity.setImage(shopData.getLogo());
            shareDataEntity.setPath("pages/mallProductDetail/mallProductDetail?productId=" + shopData.getProductId());
            ShareDialog.show(this, shareDataEntity);
        }
    }

    @NonNull
    @Override
    public MyShopDetailPresenter createPresenter() {
        return new MyShopDetailPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showDetail(GoodDetailEntity entity) {
        // A fresh record is made on every detail callback, and its quantity is always 1, so later
        // actions treat it as a single unit of the shown SKU.
        shopData = new ShoppingDataEntity.Baseinfo();
        shopData.setLogo(entity.getLogo());
        shopData.setProductId(entity.getProductId());
        shopData.setQty(1);
        shopData.setNeedReceivedTime(entity.getNeedReceivedTime());
        shopData.setBirthdaytxt(entity.getBirthdaytxt());
        shopData.setProductName(entity.getName());
        shopData.setSkuName(entity.getAttrName());
        shopData.setSkuId(entity.getSkuId());

        // img is only assigned when a logo exists; otherwise the poster shows a bundled image and
        // img keeps its earlier value, null on first load.
        if (TextUtils.isEmpty(entity.getLogo())) {
            simpleDraweeViewPoster.setImageResource(R.mipmap.bg_moviedetail_headlogo);
        } else {
            img = entity.getLogo();
            ImageUtils.showUrlBlur(simpleDraweeViewPoster, img, 1, 50);
            ImageUtils.load(simpleDraweeViewGood, img);
        }
        name = entity.getName();
        textViewName.setText(name);
        // With both times present, the text becomes "start-end". With only a start time, it shows
        // just that. Without a start time, the text is left as it was, even if an end time exists.
        if (!TextUtils.isEmpty(entity.getOnSaleTime())) {
            String startTime = DateUtil.formatDate(DateUtil.parseDate(entity.getOnSaleTime()));
            if (!TextUtils.isEmpty(entity.getOffSaleTime())) {
                String endTime = DateUtil.formatDate(DateUtil.parseDate(entity.getOffSaleTime()));
                textViewTime.setText(String.format("%s-%s", startTime, endTime));
            } else {
                textViewTime.setText(startTime);
            }
        }
        if (!TextUtils.isEmpty(entity.getPriceDesc())) {
            tvPrice.setText("" + entity.getPriceDesc());
        }
        // The introduction is passed through HtmlUtils and loaded as UTF-8 HTML with no base URL,
        // so relative links in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, HtmlUtils.getNewContent(entity.getIntroduction()), "text/html", "utf-8", null);
    }

    @Override
    public void showGoodsRefreshData(GoodListEntity goodListEntity) {
        // Replaces the similar-products grid with the returned list.
        mallItemAdapter.refresh(goodListEntity.getProductList());

    }

    @Override
    public void getSkuSuccess(GoodSkuEntity entity) {
        // A null entity leaves any earlier SKU list in place.
        if (entity == null) {
            return;
        } else {
            datas = entity.getBaseinfo();
        }

    }

    @Override
    public void getGoodPicListSuccess(GoodPicListEntity goodPicListEntity) {
        List<GoodPicListEntity.Baseinfo> goodPicList = goodPicListEntity.getBaseinfo();
        List<String> logos = new ArrayList<>();
        // Each picture logo is turned into a Uri by ImageUtils, then into a string for the banner.
        for (GoodPicListEntity.Baseinfo goodPicEntity : goodPicList) {
            Uri uri = ImageUtils.getUri(goodPicEntity.getLogo());
            logos.add(uri.toString());
        }
        banner.setBannerStyle(1)
                .setBannerAnimation(Transformer.Default).setDelayTime(PAGER_TIME)
                .setImages(logos)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The banner hands back the items given to setImages, which are strings
                        // here, so the cast matches what was stored.
                        Glide.with(context).load((String) path).into(imageView);
                    }
                }).start();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(MyShopDetailActivity.this, msg);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        dialog.dismiss();
    }

    @Override
    public void showShopping(ShoppingDataEntity entity) {
        // The badge counts cart entries, not summed quantities; three entries show "3" whatever
        // their quantities, and zero entries hide the badge.
        if (entity.getBaseinfo().size() > 0) {
            tvCarBadgeView.setVisibility(View.VISIBLE);
            tvCarBadgeView.setText(String.valueOf(entity.getBaseinfo().size()));
        } else {
            tvCarBadgeView.setVisibility(View.GONE);
        }
        // Stored so that buttons tapped later pass the fresh count.
        shoppingCount = entity.getBaseinfo().size();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the cart on every resume updates the badge after the user comes back from the
        // cart or the purchase screen.
        myShopDetailPresenter.getShopping();
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void addCartSuccess(String text) {
        // Shows the server's text as the badge without changing shoppingCount; the next onResume
        // replaces the badge from the cart reload.
        tvCarBadgeView.setVisibility(View.VISIBLE);
        tvCarBadgeView.setText(text);
        ToastUtils.showToast(this, "加入购物车成功~");
    }

}
