/*
 * Shows a purchase sheet for one product and turns the chosen SKU and quantity into either a cart
 * addition or an order. The launcher packs the SKU list, a cart-entry template, the product id,
 * image, name and current cart count into the intent; onCreate unpacks them, attaches the
 * presenter and builds the views. Choosing a SKU (the first one by default) resets the quantity to
 * 1 and loads that SKU's name, purchase limit, id and price, which the minus and plus buttons and
 * the total price then use. "Next" completes shopData and opens the order confirmation page. "Add"
 * asks the presenter to add the SKU to the cart, and on success addCartSuccess updates the badge
 * and closes the sheet.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ixronex.app.model.entity.GoodSkuEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.adapter.ShopGoodDetailItemAdapter;
import com.ixronex.app.view.membermodule.mvp.ShopGoodDetailPresenter;
import com.ixronex.app.view.membermodule.mvp.ShopGoodDetailView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodDetailActivity extends BaseMvpActivity<ShopGoodDetailView, ShopGoodDetailPresenter> implements ShopGoodDetailView, BaseQuickAdapter.OnItemClickListener {
    /**
     * SKU list from the intent; its indexes match the adapter positions passed to onItemClick.
     */
    private List<GoodSkuEntity.Baseinfo> datas;
    /**
     * skuId, maxCount, sellPrice and desc always describe the currently selected SKU, set by
     * initRecycler and onItemClick.
     */
    private int skuId;
    private ShopGoodDetailPresenter presenter;
    private int productId;
    private String img;
    private String name;
    private int shoppingCount;
    private static final String INTENT_KEY_DATAS = "datas";
    private static final String INTENT_KEY_PRODUCTID = "productId";
    private static final String INTENT_KEY_IMG = "img";
    private static final String INTENT_KEY_NAME = "name";
    private static final String INTENT_KEY_SHOPPINGCOUNT = "shoppingCount";
    private static final String INTENT_KEY_SHOP_DATA = "shopData";
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_buy_max)
    TextView tvBuyMax;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.rl_good_detail)
    RelativeLayout rlGoodDetail;
    @BindView(R.id.ll_good_detail)
    LinearLayout llGoodDetail;
    @BindView(R.id.tv_badgeview)
    TextView tvBadgeView;

    private ShopGoodDetailItemAdapter mAdapter;
    /**
     * Quantity starts at 1 and goes back to 1 whenever another SKU is chosen.
     */
    private int count =1;
    private int maxCount;
    /**
     * Kept as a string and parsed with Double.parseDouble each time the total is computed, so a
     * non-numeric price throws NumberFormatException.
     */
    private String sellPrice;
    private Double totalPrice;
    private DecimalFormat format;
    private ShoppingDataEntity.Baseinfo shopData;
    private String desc;


    /**
     * The list is cast to Serializable, so the caller must pass a serializable list such as
     * ArrayList or the cast throws ClassCastException.
     */
    public static void luach(Context context, List<GoodSkuEntity.Baseinfo> data, int productId, String img, String name, int shoppingCount, ShoppingDataEntity.Baseinfo shopData) {
        Intent intent = new Intent(context, ShopGoodDetailActivity.class);
        intent.putExtra(INTENT_KEY_DATAS, (Serializable) data);
        intent.putExtra(INTENT_KEY_SHOP_DATA, shopData);
        intent.putExtra(INTENT_KEY_PRODUCTID, productId);
        intent.putExtra(INTENT_KEY_IMG, img);
        intent.putExtra(INTENT_KEY_NAME, name);
        intent.putExtra(INTENT_KEY_SHOPPINGCOUNT, shoppingCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_good_detail);
        datas = (List<GoodSkuEntity.Baseinfo>) getIntent().getSerializableExtra(INTENT_KEY_DATAS);
        shopData = (ShoppingDataEntity.Baseinfo) getIntent().getSerializableExtra(INTENT_KEY_SHOP_DATA);
        shopData.setSellPrice(sellPrice);
        productId = getIntent().getIntExtra(INTENT_KEY_PRODUCTID, 0);
        img = getIntent().getStringExtra(INTENT_KEY_IMG);
        name = getIntent().getStringExtra(INTENT_KEY_NAME);
        shoppingCount = getIntent().getIntExtra(INTENT_KEY_SHOPPINGCOUNT, 0);
        // Slides the sheet in with the DialogDownAnim window animation.
        getWindow().setWindowAnimations(R.style.DialogDownAnim);
        ButterKnife.bind(this);
        presenter = createPresenter();
        setPresenter(presenter);
        presenter.attachView(this);
        initViews();
    }

    @NonNull
    @Override
    public ShopGoodDetailPresenter createPresenter() {
        return new ShopGoodDetailPresenter();
    }

    @Override
    protected void initViews() {
        sdvLogo.setImageURI(ImageUtils.getUri(img));
        // "0.##" drops trailing zeros: 2 × 9.90 shows "19.8" and 3 × 5.00 shows "15".
        format = new DecimalFormat("0.##");
        // The cart badge shows only when the cart already holds items.
        if (shoppingCount == 0) {
            tvBadgeView.setVisibility(View.GONE);
        } else {
            tvBadgeView.setVisibility(View.VISIBLE);
            tvBadgeView.setText(String.format("%d", shoppingCount));
        }
        initRecycler();
        setListener();
    }

    private void setListener() {
        // The outer layout is the area around the sheet; tapping it closes the page.
        rlGoodDetail.setOnClickListener(v -> {
            finish();
        });
        // Swallow clicks on the content so they don't reach the outer layout, which closes the page
        llGoodDetail.setOnClickListener(v -> {

        });
        // Fills the template with the chosen quantity, price and SKU name and sends it as a
        // one-item list; finish() means going back from the confirmation page skips this sheet.
        tvNext.setOnClickListener(v -> {
            ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList = new ArrayList<>();
            shopData.setQty(count);
            shopData.setSellPrice(sellPrice);
            shopData.setSkuName(desc);
            shoppingInfoList.add(shopData);
            ShopGoodOrderConfrimActivity.luach(this, "good", skuId, productId, "", shoppingInfoList);
            finish();
        });
        ivLess.setOnClickListener(v -> {
            if (count <= maxCount) {
                // Decrements only above 1, so the quantity never drops below 1.
                if (count > 1) {
                    count--;
                    tvCount.setText(String.valueOf(count));
                    totalPrice = count * Double.parseDouble(sellPrice);
                    tvTotalPrice.setText(String.format("%s", format.format(totalPrice)));
                }
            }
        });
        ivPlus.setOnClickListener(v -> {
            // Increments only while below the limit: with maxCount 3, count goes 1→2→3 and then
            // stops, and with a limit of 1 or 0 the plus button does nothing.
            if (count < maxCount) {
                if (count > 0) {
                    count++;
                    tvCount.setText(String.valueOf(count));
                    totalPrice = count * Double.parseDouble(sellPrice);
                    tvTotalPrice.setText(String.format("%s", format.format(totalPrice)));
                }
            }
        });
        ivClose.setOnClickListener(v -> onBackPressed());
        tvAdd.setOnClickListener(v -> {
            // The result arrives through addCartSuccess or showError.
            presenter.addCart(skuId, count);
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvItem.setLayoutManager(manager);
        mAdapter = new ShopGoodDetailItemAdapter(this, R.layout.item_view_shop_good, datas);
        rvItem.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // finish() only schedules the close, so initViews still goes on to setListener after an
        // empty list.
        if (datas.size() < 1) {
            ToastUtils.showToast(this, "暂无商品");
            finish();
        } else {
            // The first SKU is the default selection until the user taps another row.
            desc = datas.get(0).getName();
            tvCount.setText(String.valueOf(count));
            maxCount = datas.get(0).getMaxBuy();
            // buy_max_remark is a format string with one slot, filled with the purchase limit.
            tvBuyMax.setText(String.format(getString(R.string.buy_max_remark), maxCount));
            skuId = datas.get(0).getSkuId();
            sellPrice = datas.get(0).getSellPrice();
            totalPrice = count * Double.parseDouble(sellPrice);
            tvTotalPrice.setText(String.format("%s", format.format(totalPrice)));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Tells the adapter which position was tapped, then reloads every per-SKU field from that
        // entry; with a price of "12.5" the total reads "12.5" because count is back to 1.
        mAdapter.refresh(i);
        count = 1;
        desc = datas.get(i).getName();
        tvCount.setText(String.valueOf(count));
        maxCount = datas.get(i).getMaxBuy();
        tvBuyMax.setText(String.format(getString(R.string.buy_max_remark), maxCount));
        skuId = datas.get(i).getSkuId();
        sellPrice = datas.get(i).getSellPrice();
        totalPrice = count * Double.parseDouble(sellPrice);
        tvTotalPrice.setText(String.format("%s", format.format(totalPrice)));

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addCartSuccess(String s) {
        // Shows the presenter's string as-is on the badge, replacing the count from the intent.
        tvBadgeView.setVisibility(View.VISIBLE);
        tvBadgeView.setText(s);
        ToastUtils.showToast(this, "加入购物车成功~");
        finish();
    }
}
