/*
 * Order confirmation screen for either one product bought directly or a set of cart items, where
 * type "shopping" marks the cart case. Goods data arrives through intent extras from one of the
 * two luach launchers, and cart prices and quantities are summed into totalPrice and totalCount.
 * The presenter loads the address list into showDefaultAddress, which posts a SelectAddressEvent
 * for the default or the reselected address. onSelectAddressEvent, subscribed on EventBus, then
 * fills the address views, asks for the shipping fee and sets payTag. The pay button checks
 * address, agreement and delivery time before asking the presenter for a trade number, and
 * showTradeno then opens the order detail screen and closes this one.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.authmodule.AgreementActivity;
import com.ixronex.app.view.membermodule.adapter.OrderGoodsAdapter;
import com.ixronex.app.view.membermodule.dialog.DeliveryTimeDialog;
import com.ixronex.app.view.membermodule.mvp.NeedPayPresenter;
import com.ixronex.app.view.membermodule.mvp.ShopGoodOrderConfrimPresenter;
import com.ixronex.app.view.membermodule.mvp.ShopGoodOrderConfrimView;
import com.ixronex.app.view.showmodule.AddAddressActivity;
import com.ixronex.app.view.showmodule.SelectAddressActivity;
import com.ixronex.app.view.showmodule.event.AddressChangeEvent;
import com.ixronex.app.view.showmodule.event.AddressDeleteEvent;
import com.ixronex.app.view.showmodule.event.SelectAddressEvent;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopGoodOrderConfrimActivity extends BaseMvpActivity<ShopGoodOrderConfrimView, ShopGoodOrderConfrimPresenter> implements ShopGoodOrderConfrimView{
    @BindView(R.id.firm_order_toolbar)
    Toolbar toolbar;
    @BindView(R.id.sdv_icon)
    SimpleDraweeView sdvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_express_address)
    RelativeLayout viewAddAddress;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_expressfree)
    TextView tvExpressfree;
    @BindView(R.id.textview_amount_bottom)
    TextView tvAmountBottom;
    @BindView(R.id.iv_allow_check)
    ImageView ivAllow;
    @BindView(R.id.view_user_express_address)
    RelativeLayout viewUserExpressAddress;
    @BindView(R.id.textView_agreement)
    TextView tvAgreement;
    @BindView(R.id.textView_pay)
    TextView tvPay;
    @BindView(R.id.view_delivery_time)
    RelativeLayout viewDeliveryTime;
    @BindView(R.id.view_birthday_txt)
    RelativeLayout viewBirthdayTxt;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_birthday_txt)
    TextView tvBirthdayTxt;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Created and attached to this view in onCreate before initData, because initData already
     * calls getAddressList on it.
     */
    private ShopGoodOrderConfrimPresenter orderConfrimPresenter;

    private static final String INTENT_KEY_TYPE="type";//购物车结算类型为shopping
    private static final String INTENT_KEY_SHOPPING_INFO_LIST="good_order_infos";//购物车结算数据集合
    //商品数据
    private static final String INTENT_KEY_IMG = "img";
    private static final String INTENT_KEY_NAME = "name";
    private static final String INTENT_KEY_DESC = "desc";
    private static final String INTENT_KEY_SKUID= "skuId";
    private static final String INTENT_KEY_PRODUCTID="productId";
    private static final String INTENT_KEY_COUNT="count";
    /**
     * Only the single-product launcher sets this; the cart launcher leaves it out, so it reads as
     * 0.0 and the total is built from the list instead.
     */
    private static final String INTENT_KEY_TOTALPRICE ="totalPrice";
    private static final String INTENT_KEY_CARTITEMIDS="cartItemIds";

    private double payAmount;
    /**
     * Starts from the intent extra and gains sellPrice × qty for every cart item in initData; the
     * shipping fee is added to it only for display.
     */
    private double totalPrice;
    private int totalCount;

    /**
     * Starts true, so the agreement counts as accepted until the checkbox is tapped.
     */
    private boolean isAgreementChecked = true;
    private Dialog dialog;
    /**
     * Stays false until the first SelectAddressEvent is handled; the pay handler refuses to submit
     * while it is false.
     */
    private boolean payTag;
    /**
     * Set by AddressChangeEvent so the next address list is searched for usedAddressId instead of
     * the default address; cleared only when that id is found.
     */
    private boolean addressChangeTag;
    private String usedAddressId;

    /**
     * Set only in onSelectAddressEvent; its id and mobile are sent with the trade request.
     */
    private ExpressAddressListEntity.Addresslist addresslist;//快递
    /**
     * Handed to SelectAddressActivity each time it opens.
     */
    private String selectAddressId;
    /**
     * Set together by setDeliveryTime only when both are non-empty; stay null if no time was
     * picked and are sent that way.
     */
    private String deliverydate,deliveryhour;
    /**
     * True when any cart item carries needReceivedTime "Y"; then paying also requires a delivery
     * time.
     */
    private boolean isShowReceivedTime = false;
    private String type;
    private String img, name, desc;
    private int productId;
    private int skuId;
    private ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList;
    private String cartItemIds;
    /**
     * Result of the last scan in showDefaultAddress: true only if a matching address was found and
     * posted.
     */
    private boolean tag;
    /**
     * Created on the first tap of the delivery row and reused afterwards.
     */
    private DeliveryTimeDialog timeDialog;

    private boolean isShowBrithdayTxt = false;
    /**
     * Filled from the result for request code 10000; null until then and sent with the trade
     * request as it stands.
     */
    private String  birthdaytxt;

    /**
     * Single-product entry: passes display data, count and precomputed price but no item list, so
     * shoppingInfoList is null and initData adds nothing to the total.
     */
    public static void luach(Context context, String type,String img, String name, String desc
            , int productId,int skuId,int totalCount,double totalPrice,String cartItemIds) {
        Intent intent = new Intent(context, ShopGoodOrderConfrimActivity.class);
        intent.putExtra(INTENT_KEY_TYPE,type);
        intent.putExtra(INTENT_KEY_IMG, img);
        intent.putExtra(INTENT_KEY_NAME, name);
        intent.putExtra(INTENT_KEY_DESC, desc);
        intent.putExtra(INTENT_KEY_PRODUCTID,productId);
        intent.putExtra(INTENT_KEY_SKUID, skuId);
        intent.putExtra(INTENT_KEY_COUNT,totalCount);
        intent.putExtra(INTENT_KEY_TOTALPRICE,totalPrice);
        intent.putExtra(INTENT_KEY_CARTITEMIDS,cartItemIds);
        context.startActivity(intent);
    }
    /**
     * Cart entry: passes the item list as a Serializable extra but no count or price, so both
     * start at 0 and are summed from the list.
     */
    public static void luach(Context context, String type,int skuId,int productId,String cartItemIds, ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList) {
        Intent intent = new Intent(context, ShopGoodOrderConfrimActivity.class);
        intent.putExtra(INTENT_KEY_SHOPPING_INFO_LIST,shoppingInfoList);
        intent.putExtra(INTENT_KEY_TYPE,type);
        intent.putExtra(INTENT_KEY_SKUID,skuId);
        intent.putExtra(INTENT_KEY_PRODUCTID,productId);
        intent.putExtra(INTENT_KEY_CARTITEMIDS,cartItemIds);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_good_order_confrim);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // Registered for the activity's whole life so address events posted while
        // SelectAddressActivity is on top still reach it; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Loading dialog that the presenter shows and hides through showLoading and
        // dismissLoading.
        dialog = DialogUtils.createMovieDialog(this);

        orderConfrimPresenter = createPresenter();
        setPresenter(orderConfrimPresenter);
        orderConfrimPresenter.attachView(this);
        // Extras are read before initViews, which shows img, name and desc, and before initData,
        // which adds onto totalPrice and totalCount.
        Intent intent = getIntent();
        type = intent.getStringExtra(INTENT_KEY_TYPE);
        img = intent.getStringExtra(INTENT_KEY_IMG);
        name = intent.getStringExtra(INTENT_KEY_NAME);
        desc = intent.getStringExtra(INTENT_KEY_DESC);
        productId = intent.getIntExtra(INTENT_KEY_PRODUCTID,0);
        skuId = intent.getIntExtra(INTENT_KEY_SKUID, 0);
        totalCount = intent.getIntExtra(INTENT_KEY_COUNT, 0);
        totalPrice = intent.getDoubleExtra(INTENT_KEY_TOTALPRICE, 0.0);
        cartItemIds = intent.getStringExtra(INTENT_KEY_CARTITEMIDS);
        shoppingInfoList = (ArrayList<ShoppingDataEntity.Baseinfo>)intent.getSerializableExtra(INTENT_KEY_SHOPPING_INFO_LIST);

        initViews();
        initData();

    }

    /**
     * Starts the address request, fills the goods list and sums the cart, then shows the price and
     * the optional delivery-time and birthday rows.
     */
    private void initData() {
        orderConfrimPresenter.getAddressList();
        OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter();
        if (shoppingInfoList != null) {
            goodsAdapter.addData(shoppingInfoList);
        }
        mRecyclerView.setAdapter(goodsAdapter);
        // A null list, as in the single-product launch, is iterated as an empty one.
        for (ShoppingDataEntity.Baseinfo shoppingDataEntity : shoppingInfoList != null ? shoppingInfoList : new ArrayList<ShoppingDataEntity.Baseinfo>()) {
            double sellPrice = Double.valueOf(shoppingDataEntity.getSellPrice());
            int qty = shoppingDataEntity.getQty();
            // One item with the flag "Y" is enough to show the birthday row and the error text for
            // the whole order.
            if(!TextUtils.isEmpty(shoppingDataEntity.getBirthdaytxt())&&shoppingDataEntity.getBirthdaytxt().equals("Y")){
                isShowBrithdayTxt = true;
                tvError.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(shoppingDataEntity.getNeedReceivedTime())&&shoppingDataEntity.getNeedReceivedTime().equals("Y")){
                isShowReceivedTime = true;
            }
            // BigDecimal keeps the running sum in decimal: items 19.9 × 2 and 0.1 × 1 give 39.8,
            // then 39.9. The sum is turned back into a double after each item.
            totalPrice = BigDecimal.valueOf(totalPrice).add(BigDecimal.valueOf(sellPrice).multiply(BigDecimal.valueOf(qty))).doubleValue();
            totalCount+=qty;
        }

        // Printed with Double's toString, so a whole amount shows as e.g. "40.0" with no currency
        // formatting.
        tvPrice.setText(String.valueOf(totalPrice));
        viewDeliveryTime.setVisibility(isShowReceivedTime ? View.VISIBLE : View.GONE);
        viewBirthdayTxt.setVisibility(isShowBrithdayTxt?View.VISIBLE:View.GONE);
        viewDeliveryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the dialog and showing it only when hidden keeps repeated taps from
                // stacking dialogs.
                if(timeDialog == null){
                    timeDialog = new DeliveryTimeDialog(ShopGoodOrderConfrimActivity.this,ShopGoodOrderConfrimActivity.this);
                }
                if(!timeDialog.isShowing()){
                    timeDialog.show();
                }
            }
        });
        viewBirthdayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text on; onActivityResult reads a "birthdayTxt" extra for
                // request code 10000.
                BirthdayTxtActivity.luach(ShopGoodOrderConfrimActivity.this,tvBirthdayTxt.getText().toString());
            }
        });
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("订单确认");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The cart launch has no image, so the view keeps its placeholder.
        if (!TextUtils.isEmpty(img)) {
            sdvIcon.setImageURI(img);
        }
        tvName.setText(name);
        tvDesc.setText(desc);
        payAmount = totalPrice;
        // Opens address selection until showDefaultAddress sets this listener again; with an empty
        // list it is swapped for one that opens AddAddressActivity.
        viewAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAddressActivity.luach(ShopGoodOrderConfrimActivity.this, selectAddressId);
            }
        });
        viewUserExpressAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressActivity.luach(ShopGoodOrderConfrimActivity.this,selectAddressId);
            }
        });
        ivAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rechecking recolours the pay button only once an address is ready; unchecking
                // swaps only the icon, and the pay handler checks the flag again anyway.
                if (!isAgreementChecked) {
                    ivAllow.setImageResource(R.mipmap.icon_box_checked);
                    isAgreementChecked = true;
                    if (payTag) {//添加了地址之后按钮可点击
                        tvPay.setBackgroundResource(R.color.checked);
                    }
                } else {
                    ivAllow.setImageResource(R.mipmap.icon_box_unchecked);
                    isAgreementChecked = false;
                }
            }
        });
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AgreementActivity.luach(ShopGoodOrderConfrimActivity.this, "show");
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on only when Utils.isFastClick returns true for this view.
                if (Utils.isFastClick(view)) {
                    String remarks = etRemarks.getText().toString().trim();
                    // Checks run in order: address, then agreement, then delivery time; the first
                    // failure shows its toast and nothing is sent.
                    if (payTag && addresslist!=null) {
                        if (isAgreementChecked) {//判断是否同意
                            // Judged by the label text, which setDeliveryTime fills only when both
                            // date and hour are present.
                            if(isShowReceivedTime &&TextUtils.isEmpty(tvDeliveryTime.getText().toString())){
                                ToastUtils.showToast(ShopGoodOrderConfrimActivity.this,"请选择配送时间");
                            }else {
                                // The cart path identifies goods by cart item ids; the single path
                                // sends product, sku and count.
                                if(type.equals("shopping")){
                                    orderConfrimPresenter.getShopTradeno(cartItemIds,addresslist.getId(),remarks,addresslist.getMobile(),deliverydate,deliveryhour,birthdaytxt);
                                }else {
                                    orderConfrimPresenter.getGoodTradeno(productId,skuId, addresslist.getId(), totalCount,remarks,addresslist.getMobile(),deliverydate,deliveryhour,birthdaytxt);
                                }
                            }
                        } else {
                            ToastUtils.showToast(ShopGoodOrderConfrimActivity.this, "请勾选服务条款协议");
                        }
                    } else {
                        ToastUtils.showToast(ShopGoodOrderConfrimActivity.this, "请添加收货地址");
                    }
                }
            }
        });
    }

    @Override
    public ShopGoodOrderConfrimPresenter createPresenter() {
        return new ShopGoodOrderConfrimPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showExpressfree(String s) {
        // s must be a numeric string: Double.valueOf throws NumberFormatException otherwise. Fee
        // "10" with total 39.9 shows about 49.9, added as plain doubles with no BigDecimal
        // rounding.
        tvExpressfree.setText(String.format("%s", s));
        tvAmountBottom.setText(String.format("%s", Double.valueOf(s) + totalPrice));
    }

    @Override
    public void setDeliveryTime(String deliverydate, String deliveryhour) {
        // A partial selection is ignored and the label keeps its old value.
        if(TextUtils.isEmpty(deliverydate)||TextUtils.isEmpty(deliveryhour)){
            return;
        }
        // Shown as "date-hour", which also marks the time as chosen for the pay check.
        tvDeliveryTime.setText(deliverydate+"-"+deliveryhour);
        this.deliverydate = deliverydate;
        this.deliveryhour = deliveryhour;
        tvError.setVisibility(View.GONE);
    }

    @Override
    public void showTradeno(String msg) {
        OrderDeatailActivity.luach(ShopGoodOrderConfrimActivity.this,shoppingInfoList, msg, true);
        finish();
    }

    @Override
    public void showPayOrders() {
        NeedPayPresenter.showNeedPay(this);
    }

    @Override
    public void showDefaultAddress(ExpressAddressListEntity data) {
        // Picks the address to show from the loaded list; the choice reaches the screen only
        // through the posted SelectAddressEvent.
        final List<ExpressAddressListEntity.Addresslist> addresslist =data.getAddresslist();
        // With no addresses the add-address row opens AddAddressActivity, the address views stay
        // as they were, and payTag is not touched.
        if (addresslist == null || addresslist.size()==0){
            viewAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddAddressActivity.luach(ShopGoodOrderConfrimActivity.this);
                }
            });
            return;
        }
        // Example: usedAddressId "5" and ids [3, 5]. Index 0 misses and sets tag false, index 1
        // matches, clears the flag and posts. If no id matches, the flag stays set so the next
        // load searches again.
        if (addressChangeTag){//更改地址时 匹配返回的地址列表中是否含有上次的addressid
            for (int i=0;i<addresslist.size();i++){
                if (usedAddressId.equals(addresslist.get(i).getId())){
                    tag = true;
                    addressChangeTag =false;
                    // With EventBus's default posting mode this runs onSelectAddressEvent on the
                    // same thread before the loop breaks.
                    EventBus.getDefault().post(new SelectAddressEvent(addresslist.get(i)));
                    break;
                } else {
                    tag = false;
                    addressChangeTag =true;
                }
            }
        }else {
            for (int i=0;i<addresslist.size();i++){
                // The first address marked "Y" wins; if none is marked, the filled-address view is
                // hidden.
                if ("Y".equals(addresslist.get(i).getIsdefault())){
                    tag = true;
                    EventBus.getDefault().post(new SelectAddressEvent(addresslist.get(i)));//显示默认地址
                    break;
                } else {
                    tag = false;
                }
            }
            if (!tag){
                viewUserExpressAddress.setVisibility(View.GONE);
            }
        }
        // With a non-empty list the add-address row opens selection again, replacing any
        // AddAddressActivity listener set earlier.
        viewAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectAddressActivity.luach(ShopGoodOrderConfrimActivity.this,selectAddressId);
            }
        });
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A deletion only reloads the list; whether the default or usedAddressId is chosen depends on
     * addressChangeTag at that moment.
     */
    @Subscribe
    public void onAddressChangeEvent(AddressDeleteEvent event){
        orderConfrimPresenter.getAddressList();
    }
    @Subscribe
    public void onAddressChangeEvent(AddressChangeEvent event){
        addressChangeTag =true;
        usedAddressId = event.getAddressid();
        // Keeps the selection id and the id searched for after reload the same, so
        // SelectAddressActivity opens on the changed address.
        this.selectAddressId = this.usedAddressId = usedAddressId;
        orderConfrimPresenter.getAddressList();
    }

    @Subscribe
    public void onSelectAddressEvent(SelectAddressEvent event){
        ExpressAddressListEntity.Addresslist addresslist= event.getAddresslist();
        this.addresslist = addresslist;
        selectAddressId = addresslist.getId();
        viewAddAddress.setVisibility(View.GONE);
        viewUserExpressAddress.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(addresslist.getRealname())){
            // The label comes from a resource and the name is appended after one space.
            tvUserInfo.setText(String.format(getResources().getString( R.string.express_man) + " %s",addresslist.getRealname()));
        }
        if(!TextUtils.isEmpty(addresslist.getMobile())){
            tvUserPhone.setText(addresslist.getMobile());
        }
        tvUserAddress.setText(String.format(getResources().getString(R.string.express_address)+ " %s  %s  %s  %s",addresslist.getProvincename(), addresslist.getCityname(),addresslist.getCountyname(),addresslist.getAddress()));
        // The cart fee is asked for by cart item ids; the single-product fee by product and count.
        if(type.equals("shopping")){
            orderConfrimPresenter.getShopExpressfree(cartItemIds,addresslist.getProvincecode());
        }else {
            orderConfrimPresenter.getGoodExpressfree(productId,totalCount,addresslist.getProvincecode());
        }
        payTag = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10000 is handled; an empty or null text
        // clears the label, and birthdaytxt keeps that value.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {//祝福语输入返回
                birthdaytxt = data.getStringExtra("birthdayTxt");
                if(!TextUtils.isEmpty(birthdaytxt)) {
                    tvBirthdayTxt.setText(birthdaytxt);
                }else {
                    tvBirthdayTxt.setText("");
                }
            }
        }
    }
}
