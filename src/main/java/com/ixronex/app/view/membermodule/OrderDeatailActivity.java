/*
 * Drives the order payment screen: it asks the presenter for coupons, payment methods and the
 * order, renders the order according to its type code, lets the user choose a payment channel,
 * balance and coupons, and passes the chosen combination to the presenter. Each order reply goes
 * to showOrderInfo, which rebuilds selectedCard, isVipCntEnough, radioButtonControl and the row
 * click listeners. It then posts an OrderEvent that this activity receives itself through
 * EventBus: the first load starts the payment countdown, and later loads refresh the balance row.
 * A one-second Runnable on weakHandler counts the remaining seconds down and asks the server again
 * at zero. Coupon and promotion screens report back through onActivityResult and EventBus events,
 * which call modifyOrder or loadOrder, so the whole render runs again.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.event.OrderEvent;
import com.ixronex.app.event.WeChatPayEvent;
import com.ixronex.app.event.YouhuiH5Event;
import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.ixronex.app.model.entity.BocomPayEntity;
import com.ixronex.app.model.entity.OrderBaseItemEntity;
import com.ixronex.app.model.entity.OrderDetailDataEntity;
import com.ixronex.app.model.entity.OrderPayMethodEntity;
import com.ixronex.app.model.entity.RemainingDataEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.ixronex.app.model.entity.SpactivityDetailEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.accountmodule.PayPasswordSettingActivity;
import com.ixronex.app.view.accountmodule.event.BindCardEvent;
import com.ixronex.app.view.accountmodule.event.PaySuccessEvent;
import com.ixronex.app.view.membermodule.adapter.OrderGoodsAdapter;
import com.ixronex.app.view.membermodule.event.CancelYouHuiEvent;
import com.ixronex.app.view.membermodule.mvp.OrderDetailPresenter;
import com.ixronex.app.view.membermodule.mvp.OrderDetailView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.OrderAomuntDeatilDialog;
import com.ixronex.app.widget.RadioButtonControl;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;
import com.ixronex.app.widget.iosdiolog.MesIOSDialog;
import com.ixronex.app.widget.iosdiolog.TipIOSNoTitleDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrderDetailView for OrderDetailPresenter. Every view callback below writes to widgets
 * bound by ButterKnife in onCreate, so those callbacks depend on bind having run first.
 */
public class OrderDeatailActivity extends BaseMvpActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {

    /**
     * Set on each showOrderInfo from vipuseamount: true when the loaded order already has a
     * positive balance amount applied.
     */
    boolean hasUsedVIP;
    /**
     * Latest order passed to showOrderInfo, and null until the first load. confirmPay returns
     * early while it is null, but pay, setDiamondLayoutStatus, showDetailDialog and paySuccess
     * dereference it without a check, so they rely on a load having finished.
     */
    OrderDetailDataEntity orderDetailDataEntity;
    @BindView(R.id.textView_tradeno)
    TextView textViewTradeno;
    @BindView(R.id.textView_tradeno_top)
    TextView textViewTradenoTop;
    @BindView(R.id.textView_movie_name)
    TextView textViewMovieName;
    @BindView(R.id.textview_movie_time)
    TextView tvMovieTime;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_pay)
    TextView textViewPay;
    /**
     * Display string of the amount due. For D, G, MS and the fallback type it is reformatted with
     * the 0.## pattern, so an amount of 35.0 is shown as 35. onLoadOrderEvent writes the bottom
     * total from it again.
     */
    String orderAmount;
    @BindView(R.id.radioButton_wechat)
    RadioButton radioButtonWechat;
    @BindView(R.id.relativeLayout_wechat)
    RelativeLayout relativeLayoutWechat;

    @BindView(R.id.relativeLayout_alipay)
    RelativeLayout relativeLayoutAlipay;

    @BindView(R.id.imageView_wx)
    ImageView imageViewWx;
    @BindView(R.id.imageView_alipay)
    ImageView imageViewAlipay;

    @BindView(R.id.radioButton_alipay)
    RadioButton radioButtonaAlipay;  //支付宝
    /**
     * Created in onCreate through createPresenter and attached to this view before any request is
     * made.
     */
    OrderDetailPresenter orderDetailPresenter;
    @BindView(R.id.textView_cinema)
    TextView textViewCinema;
    @BindView(R.id.textView_position)
    TextView textViewPosition;
    @BindView(R.id.textview_amount_bottom)
    TextView textviewAmountBottom;
    @BindView(R.id.textview_amount_tip)
    TextView textviewAmountTip;
    @BindView(R.id.textView_amount_deatil)
    TextView textViewAmountDeatil;
    /**
     * Amount detail popup. showDetailDialog replaces it on each call, and payFail, showMessage,
     * showNoPayPassword and paySuccess dismiss it when it exists.
     */
    private OrderAomuntDeatilDialog orderAomuntDeatilDialog;
    /**
     * Groups the channel radio buttons and is rebuilt on every showOrderInfo. radioButtonVip is
     * added only in the branches that set isVipCntEnough to true. pay and pwdPay ask it for the
     * selected button.
     */
    private RadioButtonControl radioButtonControl;
    /**
     * True when the balance can settle the order by itself. For S, G and MS orders that means the
     * amount is zero; for D and fallback orders it means vipcardbalance / 100 reaches
     * movieTicketPrice. It decides whether the balance row acts as an exclusive choice or as a
     * toggle combined with a channel.
     */
    private boolean isVipCntEnough;

    @BindView(R.id.textView_vip_cnt)
    TextView textViewMemberdmNum;

    @BindView(R.id.textView_vip_cnt2)
    TextView textView_vip_cnt2;

    @BindView(R.id.iv_vip)
    ImageView imageViewDiamonds;
    @BindView(R.id.relativeLayout_vip)
    RelativeLayout relativeLayoutDiamonds;
    @BindView(R.id.radioButton_vip)
    RadioButton radioButtonVip;

    /**
     * Copy of radioButtonVip's checked state. The toggle listeners flip the button against this
     * recorded state and then store the new one.
     */
    private boolean isVIPCheck;
    /**
     * Seconds left to pay. showReamin sets it and runnable decrements it once per second.
     */
    int remaining;
    /**
     * Order number from the launch intent. It is given to the presenter and to the coupon, card
     * and password screens.
     */
    String tradeno;
    /**
     * Loading dialog that showLoading and dismissLoading toggle.
     */
    private Dialog dialog;
    private String password = "";
    /**
     * Promotion id read from the order's spactivity in the fallback branch of showOrderInfo, then
     * forwarded to the coupon screen.
     */
    int spid;
    /**
     * Intent extra keys written by both luach overloads and read back in onCreate.
     */
    private static final String INTENT_KEY_SHOPPING_INFO_LIST = "good_order_infos";

    private static final String INTENT_KEY_TRADEO = "tradeno";
    private static final String INTENT_KEY_IS_GOOD = "isGood";
    /**
     * Goods rows for the RecyclerView. They come from the intent, or, in the G/MS branch, from the
     * order's buy items when the intent carried none.
     */
    private ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList;
    /**
     * Chooses between the goods layout and the movie remark in initData.
     */
    private boolean isGood;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private OrderGoodsAdapter goodsAdapter;


    /**
     * Starts the screen for an order without passing a goods list. onCreate then reads a null
     * list, which initData and the G/MS branch of showOrderInfo handle.
     */
    public static void luach(Context context, String tradeno, boolean isGood) {

        Intent intent = new Intent(context, OrderDeatailActivity.class);
        intent.putExtra(INTENT_KEY_TRADEO, tradeno);
        intent.putExtra(INTENT_KEY_IS_GOOD, isGood);
        context.startActivity(intent);
    }


    /**
     * Same as the overload above, but it also puts the goods list in as a Serializable extra,
     * which onCreate casts back to ArrayList of Baseinfo.
     */
    public static void luach(Context context, ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList,
                             String tradeno, boolean isGood) {

        Intent intent = new Intent(context, OrderDeatailActivity.class);
        intent.putExtra(INTENT_KEY_SHOPPING_INFO_LIST, shoppingInfoList);
        intent.putExtra(INTENT_KEY_TRADEO, tradeno);
        intent.putExtra(INTENT_KEY_IS_GOOD, isGood);
        context.startActivity(intent);
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loading dialog built once and reused by showLoading and dismissLoading.
        dialog = DialogUtils.createMovieDialog(this);

        orderDetailPresenter = createPresenter();
        setPresenter(orderDetailPresenter);
        orderDetailPresenter.attachView(this);
        // Null when the screen was started through the three-argument luach; initData and the G/MS
        // branch fill in for that case.
        shoppingInfoList = (ArrayList<ShoppingDataEntity.Baseinfo>)
                getIntent().getSerializableExtra(INTENT_KEY_SHOPPING_INFO_LIST);
        tradeno = getIntent().getStringExtra(INTENT_KEY_TRADEO);
        isGood = getIntent().getBooleanExtra(INTENT_KEY_IS_GOOD,false);
        // The trade number is handed to the presenter before the three requests below are fired.
        orderDetailPresenter.setTradeno(tradeno);
        orderDetailPresenter.getAvailableCouponListUsecase();
        orderDetailPresenter.getPaytMethod();
        orderDetailPresenter.loadOrder();
        // initViews runs after the requests are fired. It creates tipIOSNoTitleDialog, which
        // showReamin uses when the order has expired.
        initViews();

        initData();
    }


    /**
     * For goods orders with a list, shows the goods RecyclerView and hides llOrderData; without a
     * list it does the reverse. For example, a three-argument launch keeps llOrderData visible
     * until the G/MS branch supplies buy items and calls this again. Other orders only get the
     * movie remark text.
     */
    private void initData() {

        goodsAdapter  = new OrderGoodsAdapter();
        if (isGood){
            if (shoppingInfoList!=null){
                mRecyclerView.setVisibility(View.VISIBLE);
                llOrderData.setVisibility(View.GONE);
                goodsAdapter.addData(shoppingInfoList);
                mRecyclerView.setAdapter(goodsAdapter);
            }else {
                mRecyclerView.setVisibility(View.GONE);
                llOrderData.setVisibility(View.VISIBLE);
            }
            tvRemark.setText(getString(R.string.order_remark_goods));
        }else {
            tvRemark.setText(getString(R.string.order_remark_movie));
        }
    }


    @Override
    public void onBackPressed() {
        showCancelOrder();
    }

    /**
     * Coupon summary text, written by showCouponCount and showCouponCountError.
     */
    @BindView(R.id.textView_cards)
    TextView tvCardsCnt;

    /**
     * Selected coupon count, written in onActivityResult from the returned coupon list.
     */
    @BindView(R.id.textView_cards_select)
    TextView tvCardsCount;
    /**
     * Coupon row. Its click listener is replaced by showCouponCount, onLoadOrderEvent and the VIP
     * toggles of the G/MS and fallback branches, each opening AvailableYouHuiActivity with
     * different arguments. The D branch hides it.
     */
    @BindView(R.id.ll_order_coupon)
    RelativeLayout avbilityYouHui;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Countdown text that runnable writes each second; showReamin writes the expiry message into
     * it.
     */
    @BindView(R.id.tv_rest_time)
    TextView tvRestTime;
    /**
     * Promotion count text from showSpactivityList. showCouponCount reads it back to decide
     * whether to add a comma before the coupon count.
     */
    @BindView(R.id.textView_youhui)
    TextView tvYouhuiCnt;


    /**
     * Set when a promotion page reports success and cleared by CancelYouHuiEvent. While it is
     * true, showCouponCount leaves the coupon row alone and onLoadOrderEvent disables the balance
     * option.
     */
    private boolean h5SuccessTag;

    @Override
    protected void initViews() {
        tipIOSNoTitleDialog = new TipIOSNoTitleDialog(this).createDialog();
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setTitle("订单支付");
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelOrder();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);


        textViewPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmPay runs only when Utils.isFastClick returns true for this view.
                if (Utils.isFastClick(v)) {
                    confirmPay();
                }
            }
        });

        // Every change to the VIP radio runs setDiamondLayoutStatus again, which refreshes the
        // balance text and rebinds the balance row. That method reads orderDetailDataEntity and
        // selectedCard, so it assumes an order has already been loaded.
        radioButtonVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDiamondLayoutStatus();
            }
        });


    }

    /**
     * Does nothing until an order is loaded. A positive amount goes straight to pay. An amount of
     * zero or less first asks for confirmation: for example, coupons that cover the whole price
     * leave the amount at 0, and pay runs only after the right-hand button is tapped.
     */
    private void confirmPay() {

        if (orderDetailDataEntity == null || orderDetailDataEntity.getOrder() == null) {
            return;
        }
        if (orderDetailDataEntity.getOrder().getAmount() > 0) {
            pay();
        } else {
            CommIOSDialog commIOSDialog = new CommIOSDialog(this);

            commIOSDialog.setMessage("确定支付订单？");
            commIOSDialog.setTitle("提示");
            commIOSDialog.setRightText("确定");
            commIOSDialog.setLeftText("取消");
            commIOSDialog.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay();
                    commIOSDialog.dismiss();
                }
            });
            commIOSDialog.setLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commIOSDialog.dismiss();
                }
            });
            commIOSDialog.show();
        }

    }

    /**
     * The confirm button asks the presenter to remove the order and finishes the screen at once,
     * without waiting for the presenter's result. The cancel button only closes the dialog.
     */
    private void showCancelOrder() {
        final MesIOSDialog dialog = new MesIOSDialog(this);
        dialog.setRightText("确定");
        dialog.setLeftText("取消");
        dialog.setMessage("确定要取消订单吗？");
        dialog.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                orderDetailPresenter.removeOrder();
                finish();
            }
        });
        dialog.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Purchase quantity for G, MS and fallback orders, forwarded to the coupon screen.
     */
    int number = 0;
    /**
     * Card numbers of the applied items, rebuilt on every showOrderInfo; which item types count
     * depends on the branch. When it is non-empty, pay routes through pwdPay.
     */
    ArrayList<String> selectedCard;
    /**
     * Main-thread handler that runs the countdown. showReamin and onStop remove the pending
     * runnable from it.
     */
    Handler weakHandler = new Handler();
    /**
     * Counts showOrderInfo renders. The first render leaves it at 1, skips the detail popup and
     * posts event code 3. Every later render opens the popup and posts code 1.
     */
    int firstInitLord = 0;
    /**
     * Counts deliveries of OrderEvent code 3, so onLoadOrderEvent starts the countdown and
     * refreshes the balance row just once, on the first delivery.
     */
    private int remainFlag = 0;
    /**
     * Order mobile number, forwarded to the coupon screen.
     */
    String mobile;

    /**
     * When youhuiEntity is set, recomputes h5SuccessTag by comparing its spid with the order's
     * promotion. It then closes any popup that is showing and builds a new amount detail popup;
     * that popup's confirm button dismisses it and runs confirmPay.
     */
    private void showDetailDialog() {
        if(youhuiEntity != null){
            h5SuccessTag = orderDetailDataEntity.getOrder().getSpactivity().getSpid() == youhuiEntity.getSpid();
        }
        if (orderAomuntDeatilDialog != null) {
            if (orderAomuntDeatilDialog.isShowing()) {
                orderAomuntDeatilDialog.dismiss();
            }
        }
        if (h5SuccessTag) {
            orderAomuntDeatilDialog = new OrderAomuntDeatilDialog(this, seatCnt, orderDetailDataEntity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderAomuntDeatilDialog.dismiss();
                    confirmPay();
                }
            });
            orderAomuntDeatilDialog.show();
        } else {
            orderAomuntDeatilDialog = new OrderAomuntDeatilDialog(this, seatCnt,
                    orderDetailDataEntity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderAomuntDeatilDialog.dismiss();
                    confirmPay();
                }
            });
            orderAomuntDeatilDialog.show();
        }

    }

    /**
     * Chooses between pwdPay and a direct channel call. pwdPay is used for a zero amount with the
     * balance unchecked, for a checked and visible VIP radio, or when any coupon card is applied.
     * Otherwise the selected channel is called directly. For example, amount 20, VIP unchecked, no
     * cards and WeChat selected leads to wechatPay.
     */
    private void pay() {

        Log.d("double", "pay");

        if (orderDetailDataEntity.getOrder().getAmount() == 0 && !radioButtonVip.isChecked()) {
            pwdPay();
        } else {
            if (radioButtonVip.getVisibility() == View.VISIBLE && radioButtonVip.isChecked()) {
                pwdPay();
            } else {

                if (selectedCard.size() > 0) {
                    pwdPay();
                } else {
                    RadioButton radioButton = radioButtonControl.getSelectedButton();
                    if (radioButton == radioButtonaAlipay) {
                        // The boolean passed to every presenter payment call is false only for D
                        // orders.
                        orderDetailPresenter.alipayPay(this, !"D".equals(ordertype));
                    } else if (radioButton == radioButtonWechat) {
                        orderDetailPresenter.wechatPay(!"D".equals(ordertype));
                    } else if (radioButton == radioButtonYinLianPay) {
                        orderDetailPresenter.yinLianPay(this, !"D".equals(ordertype));
                    }
                }
            }
        }
    }


    /**
     * Settles orders that involve the balance, coupons or a zero amount. The outer branch depends
     * on whether the balance can cover the order, and the inner branches depend on the selected
     * channel.
     */
    private void pwdPay() {
        // True for a zero amount with at least one card applied. For example, amount 0 with one
        // card gives true, and each channel branch then calls zeroPay instead of its channel.
        boolean isZeroPay = orderDetailDataEntity.getOrder().getAmount() == 0 && selectedCard.size() > 0;
        // When the balance can cover the order, radioButtonVip belongs to radioButtonControl, so
        // it can be the selected button and leads to vipPay.
        if (isVipCntEnough) {
            RadioButton radioButton = radioButtonControl.getSelectedButton();
            if (radioButton == radioButtonVip) {
                orderDetailPresenter.vipPay(!"D".equals(ordertype));
            } else if (radioButton == radioButtonaAlipay) {
                if (isZeroPay) {
                    orderDetailPresenter.zeroPay(!"D".equals(ordertype));
                } else {
                    orderDetailPresenter.alipayPay(this, !"D".equals(ordertype));
                }
            } else if (radioButton == radioButtonWechat) {
                if (isZeroPay) {
                    orderDetailPresenter.zeroPay(!"D".equals(ordertype));
                } else {
                    orderDetailPresenter.wechatPay(!"D".equals(ordertype));
                }
            } else if (radioButton == radioButtonYinLianPay) {
                if (isZeroPay) {
                    orderDetailPresenter.zeroPay(!"D".equals(ordertype));
                } else {
                    orderDetailPresenter.yinLianPay(this, !"D".equals(ordertype));
                }
            }
        } else {
            // Otherwise the balance is an add-on. A VIP radio that is both checked and visible
            // turns each channel call into vipAliPay, vipWechatPay or vipYinLianPay;
            // getVipPaymethod reports the same channel together with vipPay.
            boolean isVipCheck = radioButtonVip.isChecked() && radioButtonVip.getVisibility() == View.VISIBLE;


            RadioButton radioButton = radioButtonControl.getSelectedButton();
            if (radioButton == radioButtonaAlipay) {
                if (!isVipCheck) {
                    if (isZeroPay) {
                        orderDetailPresenter.zeroPay(!"D".equals(ordertype));
                    } else {
                        orderDetailPresenter.alipayPay(this, !"D".equals(ordertype));
                    }
                } else {
                    orderDetailPresenter.vipAliPay(this, !"D".equals(ordertype));
                }
            } else if (radioButton == radioButtonWechat) {
                if (!isVipCheck) {
                    if (isZeroPay) {
                        orderDetailPresenter.zeroPay(!"D".equals(ordertype));
                    } else {
                        orderDetailPresenter.wechatPay(!"D".equals(ordertype));
                    }
                } else {
                    orderDetailPresenter.vipWechatPay(!"D".equals(ordertype));
                }
            } else if (radioButton == radioButtonYinLianPay) {
                if (!isVipCheck) {
                    if (isZeroPay) {
                        orderDetailPresenter.zeroPay(!"D".equals(ordertype));
                    } else {
                        orderDetailPresenter.yinLianPay(this, !"D".equals(ordertype));
                    }
                } else {
                    orderDetailPresenter.vipYinLianPay(this, !"D".equals(ordertype));
                }
            }
        }
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }


    /**
     * Order type code from the last loaded order. showOrderInfo branches on S, D, G or MS, and
     * anything else; the payment calls and onLoadOrderEvent test it for D.
     */
    String ordertype;


    /**
     * Amount of the item whose type is N, compared with vipcardbalance / 100 to set isVipCntEnough
     * for D and fallback orders. It keeps its previous value (0 on the first load) when no N item
     * exists, and then even a zero balance passes the check.
     */
    private float movieTicketPrice;
    /**
     * When it is non-null, showDetailDialog compares its spid with the order's promotion to set
     * h5SuccessTag.
     */
    private SpactivitieListDataEntity.Spactivities youhuiEntity;
    /**
     * True when the order reports a positive vipcardbalance. It controls whether the VIP radio is
     * enabled and whether the balance row gets a click action.
     */
    private boolean canDiamondPay;
    /**
     * Adds up price times quantity over the buy items, parsing each price string as a float. For
     * example, ("12.5", 2) and ("3", 1) give 28.0, and an empty list gives 0. The S branch shows
     * the result in the price slot.
     */
    private float getOriginalAmount(OrderDetailDataEntity orderDetailDataEntity) {
        float price = 0;
        for (int i = 0; i < orderDetailDataEntity.getOrder().getBuyItemList().size(); i++) {
            ShoppingDataEntity.Baseinfo baseinfo = orderDetailDataEntity.getOrder().getBuyItemList().get(i);
            price += Float.parseFloat(baseinfo.getPrice()) * baseinfo.getQty();
        }
        return price;
    }

    /**
     * 展示订单详情
     *
     * @param _orderDetailDataEntity
     */
    @Override
    public void showOrderInfo(OrderDetailDataEntity _orderDetailDataEntity) {
        // Every branch below stores the order, fills the header, rebuilds selectedCard and the
        // radio group, rebinds the row listeners, and finally posts an OrderEvent for
        // onLoadOrderEvent.
        ordertype = _orderDetailDataEntity.getOrder().getOrdertype();
        final OrderDetailDataEntity.Order order = _orderDetailDataEntity.getOrder();
        // Quantity that the amount detail popup receives as seatCnt.
        seatCnt = _orderDetailDataEntity.getOrder().getQuantity();
        // S orders show mobile number, trade number, an express label and optional birthday,
        // remark and delivery rows.
        if ("S".equals(ordertype)) {
            this.orderDetailDataEntity = _orderDetailDataEntity;
            textViewTradenoTop.setVisibility(View.GONE);
            textViewTradeno.setVisibility(View.VISIBLE);
            rlCount.setVisibility(View.VISIBLE);
            textViewMovieName.setMaxLines(2);
            textViewMovieName.setEllipsize(TextUtils.TruncateAt.END);
            textViewMovieName.setText(_orderDetailDataEntity.getOrder().getOrdertitle());
            tvMovieTime.setText("手机号：" + _orderDetailDataEntity.getOrder().getMobile());
            textViewCinema.setText("订单号：" + _orderDetailDataEntity.getOrder().getTradeno());

            tvExpress.setVisibility(View.VISIBLE);
            tvExpress.setText("普通快递");
            // The price slot shows the original sum from getOriginalAmount, while the bottom total
            // shows the amount reported by the server.
            tvPrice.setText("" + getOriginalAmount(_orderDetailDataEntity));
            tvCount.setText("x" + _orderDetailDataEntity.getOrder().getQuantity());
            orderAmount = "" + _orderDetailDataEntity.getOrder().getAmount();
            textviewAmountBottom.setText(orderAmount + "");
            String deliveryhour = order.getDeliveryhour();
            String deliverydate = order.getDeliverydate();
            String birthdaytxt = order.getBirthdaytxt();
            String remarkTxt = order.getMemberRemark();

            // The info block appears when delivery date and hour are both set, or when remark or
            // birthday text exists. Each row below then has its own condition; for example, a
            // remark alone shows the block with only the remark row.
            if ((!TextUtils.isEmpty(deliveryhour) && !TextUtils.isEmpty(deliverydate))|| (!TextUtils.isEmpty(remarkTxt) || !TextUtils.isEmpty(birthdaytxt))){
                llBirthdayInfo.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(birthdaytxt)) {
                llBirthdayTxt.setVisibility(View.VISIBLE);
                tvBirthdayTxt.setText(birthdaytxt);
            }

            if (!TextUtils.isEmpty(remarkTxt)) {
                llRemarkTxt.setVisibility(View.VISIBLE);
                tvRemarkTxt.setText(remarkTxt);
            }

            if (!TextUtils.isEmpty(deliveryhour) && !TextUtils.isEmpty(deliverydate)) {
                llDeliveryHour.setVisibility(View.VISIBLE);
                tvDeliveryHour.setText(String.format("%s %s",deliverydate,deliveryhour));
            }

            if (!TextUtils.isEmpty(birthdaytxt)){
                llBirthdayTxt.setVisibility(View.VISIBLE);
                tvBirthdayTxt.setText(birthdaytxt);
            }


            // On the first render firstInitLord becomes 1 and the popup is skipped. Later renders,
            // triggered by coupon or promotion changes that reload the order, open the amount
            // detail popup automatically.
            firstInitLord++;
            canDiamondPay = _orderDetailDataEntity.getOrder().getVipcardbalance() > 0;
            Log.d("OrderDetailActivity", "本场次贵宾卡是否可用 " + canDiamondPay);
            if (firstInitLord != 1) {
                showDetailDialog();
            }
            // The listener is set again on every render and replaces the previous one.
            textViewAmountDeatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailDialog();
                }
            });
            // For S orders, items of type E or N are skipped; every other item adds its card
            // number.
            List<OrderBaseItemEntity> itemList = _orderDetailDataEntity.getOrder().getItemList();
            selectedCard = new ArrayList<>();
            for (OrderBaseItemEntity orderBaseItemEntity : itemList) {
                if (!"E".equals(orderBaseItemEntity.getItemtype()) && !"N".equals(orderBaseItemEntity.getItemtype())) {
                    selectedCard.add(orderBaseItemEntity.getCardno());
                }
            }

            // With no cards applied, the VIP radio follows canDiamondPay. With cards applied, this
            // branch leaves its enabled state unchanged.
            if (selectedCard.size() == 0) {
                if (canDiamondPay) {
                    radioButtonVip.setEnabled(true);
                } else {
                    radioButtonVip.setEnabled(false);
                }
            }

            // A zero amount lets the balance act as an exclusive channel, so radioButtonVip joins
            // the group. Otherwise it stays outside the group and gets its own toggle listener.
            if (_orderDetailDataEntity.getOrder().getAmount() == 0) {
                isVipCntEnough = true;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat, radioButtonVip,radioButtonYinLianPay});
            } else {
                isVipCntEnough = false;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat,radioButtonYinLianPay});
                // Flips the radio against isVIPCheck rather than against the button's current
                // state, then records the result.
                radioButtonVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVIPCheck) {
                            radioButtonVip.setChecked(false);
                        } else {
                            radioButtonVip.setChecked(true);
                        }
                        isVIPCheck = radioButtonVip.isChecked();
                    }
                });

            }

            // Seeds isVIPCheck from the radio before the row listeners rely on it.
            isVIPCheck = radioButtonVip.isChecked();
            // When the balance is enough, tapping the row selects it exclusively and clears all
            // three channels. Otherwise the tap toggles it and leaves the channels as they are.
            relativeLayoutDiamonds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonVip.isChecked()) {
                            radioButtonaAlipay.setChecked(false);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                            radioButtonVip.setChecked(true);
                        }
                    } else {
                        radioButtonVip.setChecked(!radioButtonVip.isChecked());
                    }
                    isVIPCheck = radioButtonVip.isChecked();
                }
            });

            // Selecting a channel clears the other two channels but leaves the VIP radio
            // untouched, so the balance and a channel can both be checked when the balance is not
            // enough.
            relativeLayoutAlipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    }
                }
            });
            relativeLayoutWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonWechat.isChecked()) {
                            radioButtonWechat.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        radioButtonWechat.setChecked(true);
                        radioButtonaAlipay.setChecked(false);
                        radioButtonYinLianPay.setChecked(false);
                    }
                }
            });
            relativeLayoutYinLianPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonYinLianPay.isChecked()) {
                            radioButtonYinLianPay.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonWechat.setChecked(false);
                        }
                    } else {
                        radioButtonYinLianPay.setChecked(true);
                        radioButtonWechat.setChecked(false);
                        radioButtonaAlipay.setChecked(false);
                    }
                }
            });

            // A balance already applied to the order shows as a checked VIP radio. When the
            // balance is exclusive, the channel radios are cleared as well.
            if (_orderDetailDataEntity.getOrder().getVipuseamount() > 0) {
                hasUsedVIP = true;
                if (isVipCntEnough) {
                    radioButtonVip.setChecked(true);
                    radioButtonWechat.setChecked(false);
                    radioButtonaAlipay.setChecked(false);
                    radioButtonYinLianPay.setChecked(false);
                } else {
                    radioButtonVip.setChecked(true);
                    isVIPCheck = radioButtonVip.isChecked();
                }
            } else {
                hasUsedVIP = false;
            }
            // On the first render, code 3 makes onLoadOrderEvent start the countdown. On later
            // renders, code 1 refreshes the balance row. EventBus delivers the event to this
            // activity's subscriber, which was registered in onCreate.
            OrderEvent orderEvent = new OrderEvent();
            if (firstInitLord == 1) {
                Log.d("snow", "send event pre");
                orderEvent.setEventCode(3);
            } else {
                orderEvent.setEventCode(1);
            }
            Log.d("snow", "send event");
            EventBus.getDefault().post(orderEvent);
        }else if ("D".equals(ordertype)) {
            this.orderDetailDataEntity = _orderDetailDataEntity;
            avbilityYouHui.setVisibility(View.GONE);
            textViewTradenoTop.setVisibility(View.GONE);
            textViewTradeno.setVisibility(View.VISIBLE);
            rlCount.setVisibility(View.VISIBLE);
            textViewMovieName.setMaxLines(2);
            textViewMovieName.setEllipsize(TextUtils.TruncateAt.END);
            textViewMovieName.setText(_orderDetailDataEntity.getOrder().getOrdertitle());

            DecimalFormat format = new DecimalFormat("0.##");
            tvMovieTime.setText(_orderDetailDataEntity.getOrder().getPlaytime());
            textViewCinema.setText(_orderDetailDataEntity.getOrder().getVenuesname());
            // An empty seat description hides the position line; otherwise the line shows it.
            if (TextUtils.isEmpty(_orderDetailDataEntity.getOrder().getSeatdesc())) {
                textViewPosition.setVisibility(View.GONE);
            } else {
                textViewPosition.setVisibility(View.VISIBLE);
                textViewPosition.setText(_orderDetailDataEntity.getOrder().getSeatdesc());
            }
            if (!TextUtils.isEmpty(_orderDetailDataEntity.getOrder().getReceivingstyledesc())) {
                tvExpress.setVisibility(View.VISIBLE);
                tvExpress.setText(_orderDetailDataEntity.getOrder().getReceivingstyledesc());
            }
            // A missing or non-numeric dealprice or faceprice makes parseDouble throw, which
            // aborts the rest of the render.
            tvPrice.setText(format.format(Double.parseDouble(_orderDetailDataEntity.getOrder().getDealprice())));
            tvCount.setText("x" + _orderDetailDataEntity.getOrder().getQuantity());

            textViewTradeno.setText(format.format(Double.parseDouble(_orderDetailDataEntity.getOrder().getFaceprice())) + "元票面x" + _orderDetailDataEntity.getOrder().getQuantity() + "张");

            // The amount goes through a string and a Double so it can be reformatted. For example,
            // 35.0 becomes "35.0", then 35.0, and finally "35".
            orderAmount = "" + _orderDetailDataEntity.getOrder().getAmount();
            Double showPirce = Double.parseDouble(orderAmount);
            orderAmount = "" + format.format(showPirce);

            textviewAmountBottom.setText(orderAmount + "");

            firstInitLord++;
            canDiamondPay = _orderDetailDataEntity.getOrder().getVipcardbalance() > 0;
            Log.d("OrderDetailActivity", "本场次贵宾卡是否可用 " + canDiamondPay);
            if (firstInitLord != 1) {
                showDetailDialog();
            }
            textViewAmountDeatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailDialog();
                }
            });
            // An item of type N supplies movieTicketPrice, items of type E are skipped, and every
            // other item adds its card number.
            List<OrderBaseItemEntity> itemList = _orderDetailDataEntity.getOrder().getItemList();
            selectedCard = new ArrayList<>();
            for (OrderBaseItemEntity orderBaseItemEntity : itemList) {
                if (!"N".equals(orderBaseItemEntity.getItemtype())) {
                    if (!"E".equals(orderBaseItemEntity.getItemtype())) {
                        selectedCard.add(orderBaseItemEntity.getCardno());
                    }
                } else {
                    movieTicketPrice = orderBaseItemEntity.getAmount();
                }
            }
            // Unlike the S branch, any applied card disables the VIP radio here.
            if (selectedCard.size() == 0) {
                if (canDiamondPay) {
                    radioButtonVip.setEnabled(true);
                } else {
                    radioButtonVip.setEnabled(false);
                }
            } else {
                radioButtonVip.setEnabled(false);
            }


            // Example: a vipcardbalance of 3000 gives 30, which covers a movieTicketPrice of 28,
            // so the balance becomes an exclusive choice. A balance of 2000 gives 20, so the
            // balance becomes an add-on toggle.
            if (_orderDetailDataEntity.getOrder().getVipcardbalance() / 100 >= movieTicketPrice) {
                isVipCntEnough = true;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat, radioButtonVip,radioButtonYinLianPay});
            } else {
                isVipCntEnough = false;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat,radioButtonYinLianPay});
                radioButtonVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVIPCheck) {
                            radioButtonVip.setChecked(false);
                        } else {
                            radioButtonVip.setChecked(true);
                        }
                        isVIPCheck = radioButtonVip.isChecked();
                    }
                });

            }

            isVIPCheck = radioButtonVip.isChecked();
            // Same exclusive-or-toggle behaviour as in the S branch.
            relativeLayoutDiamonds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonVip.isChecked()) {
                            radioButtonaAlipay.setChecked(false);
                            radioButtonWechat.setChecked(false);
                            radioButtonVip.setChecked(true);
                        }
                    } else {
                        radioButtonVip.setChecked(!radioButtonVip.isChecked());
                    }
                    isVIPCheck = radioButtonVip.isChecked();
                }
            });

            relativeLayoutAlipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    }
                }
            });
            relativeLayoutWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonWechat.isChecked()) {
                            radioButtonWechat.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        radioButtonWechat.setChecked(true);
                        radioButtonaAlipay.setChecked(false);
                        radioButtonYinLianPay.setChecked(false);
                    }
                }
            });
            relativeLayoutYinLianPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonYinLianPay.isChecked()) {
                            radioButtonYinLianPay.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonWechat.setChecked(false);
                        }
                    } else {
                        radioButtonYinLianPay.setChecked(true);
                        radioButtonWechat.setChecked(false);
                        radioButtonaAlipay.setChecked(false);
                    }
                }
            });

            // A balance already applied to the order is shown checked. In the exclusive case, the
            // Alipay and WeChat radios are cleared.
            if (_orderDetailDataEntity.getOrder().getVipuseamount() > 0) {
                hasUsedVIP = true;
                if (isVipCntEnough) {
                    radioButtonVip.setChecked(true);
                    radioButtonWechat.setChecked(false);
                    radioButtonaAlipay.setChecked(false);
                } else {
                    radioButtonVip.setChecked(true);
                    isVIPCheck = radioButtonVip.isChecked();
                }
            } else {
                hasUsedVIP = false;
            }
            // Posts code 3 or code 1 in the same way as the S branch.
            OrderEvent orderEvent = new OrderEvent();
            if (firstInitLord == 1) {
                Log.d("snow", "send event pre");
                orderEvent.setEventCode(3);
            } else {
                orderEvent.setEventCode(1);
            }
            Log.d("snow", "send event");
            EventBus.getDefault().post(orderEvent);

        } else if ("G".equals(ordertype) || "MS".equals(ordertype)) {

            // When the screen was started without a goods list, the order's buy items fill it and
            // initData rebuilds the list view. Later renders skip this because the list is no
            // longer null.
            if (shoppingInfoList == null) {
                shoppingInfoList = _orderDetailDataEntity.getOrder().getBuyItemList();
                initData();
            }
            textViewMovieName.setText(_orderDetailDataEntity.getOrder().getOrdertitle());
            // Shows the expiry date when one is set; otherwise the time line is hidden.
            if (!TextUtils.isEmpty(_orderDetailDataEntity.getOrder().getExpirydate())) {
                tvMovieTime.setText("有效期至: " + _orderDetailDataEntity.getOrder().getExpirydate());
            } else {
                tvMovieTime.setVisibility(View.GONE);
            }

            textViewCinema.setText("购买数量: " + _orderDetailDataEntity.getOrder().getQuantity());
            this.orderDetailDataEntity = _orderDetailDataEntity;
            textViewTradeno.setVisibility(View.GONE);
            textViewPosition.setVisibility(View.GONE);
            textViewTradenoTop.setVisibility(View.VISIBLE);
            textViewTradenoTop.setText(_orderDetailDataEntity.getOrder().getTradeno());
            mobile = _orderDetailDataEntity.getOrder().getMobile();


            orderAmount = "" + _orderDetailDataEntity.getOrder().getAmount();
            Double moviePirce = Double.parseDouble(orderAmount);
            DecimalFormat format = new DecimalFormat("0.##");
            orderAmount = "" + format.format(moviePirce);
            textviewAmountBottom.setText(orderAmount + "");
            Log.d("OrderDetailActivity", "获取订单详情的次数firstInitLord  " + firstInitLord);
            firstInitLord++;
            canDiamondPay = _orderDetailDataEntity.getOrder().getVipcardbalance() > 0;
            Log.d("OrderDetailActivity", "本场次钻石是否可用 " + canDiamondPay);
            if (firstInitLord != 1) {
                showDetailDialog();
            }
            textViewAmountDeatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailDialog();
                }
            });

            // Quantity saved for the coupon screen launches.
            number = _orderDetailDataEntity.getOrder().getQuantity();
            final List<OrderBaseItemEntity> itemList = _orderDetailDataEntity.getOrder().getItemList();
            // The balance is offered only for a single-item order with a positive balance. For
            // example, two items disable the VIP radio whatever the balance is.
            if (itemList.size() == 1) {
                if (canDiamondPay) {
                    radioButtonVip.setEnabled(true);
                } else {
                    radioButtonVip.setEnabled(false);
                }
            } else {
                radioButtonVip.setEnabled(false);
            }
            selectedCard = new ArrayList<>();
            // Here only type N is excluded: E items count as cards too, and the N item sets
            // movieTicketPrice.
            for (OrderBaseItemEntity orderBaseItemEntity : itemList) {
                if (!"N".equals(orderBaseItemEntity.getItemtype())) {
                    selectedCard.add(orderBaseItemEntity.getCardno());
                } else {
                    movieTicketPrice = orderBaseItemEntity.getAmount();
                }
            }


            // A zero amount makes the balance exclusive and adds it to the group, as in the S
            // branch.
            if (_orderDetailDataEntity.getOrder().getAmount() == 0) {
                isVipCntEnough = true;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat,radioButtonYinLianPay, radioButtonVip});
            } else {
                isVipCntEnough = false;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat,radioButtonYinLianPay});
                // When the radio is being unchecked, this toggle also rebinds the coupon row to
                // open the coupon screen with 700, the quantity and the current cards. 700 is the
                // request value that onActivityResult handles.
                radioButtonVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVIPCheck) {
                            radioButtonVip.setChecked(false);
                            avbilityYouHui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AvailableYouHuiActivity.luach(OrderDeatailActivity.this, tradeno,
                                            700, number, selectedCard, true, mobile, spid);
                                }
                            });
                        } else {
                            radioButtonVip.setChecked(true);
                        }
                        isVIPCheck = radioButtonVip.isChecked();
                    }
                });

            }

            isVIPCheck = radioButtonVip.isChecked();
            // Like the other branches, but the balance can be chosen only when the order has
            // exactly one item; with more items a tap only updates isVIPCheck.
            relativeLayoutDiamonds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonVip.isChecked()) {
                            if (itemList.size() == 1) {
                                radioButtonaAlipay.setChecked(false);
                                radioButtonWechat.setChecked(false);
                                radioButtonVip.setChecked(true);
                            }
                        }
                    } else {
                        if (itemList.size() == 1) {
                            radioButtonVip.setChecked(!radioButtonVip.isChecked());
                        }

                    }
                    isVIPCheck = radioButtonVip.isChecked();
                }
            });

            relativeLayoutAlipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    }
                }
            });
            relativeLayoutWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonWechat.isChecked()) {
                            radioButtonWechat.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        radioButtonWechat.setChecked(true);
                        radioButtonaAlipay.setChecked(false);
                        radioButtonYinLianPay.setChecked(false);
                    }
                }
            });

            relativeLayoutYinLianPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonYinLianPay.isChecked()) {
                            radioButtonYinLianPay.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonWechat.setChecked(false);
                        }
                    } else {
                        radioButtonYinLianPay.setChecked(true);
                        radioButtonWechat.setChecked(false);
                        radioButtonaAlipay.setChecked(false);
                    }
                }
            });

            if (_orderDetailDataEntity.getOrder().getVipuseamount() > 0) {
                hasUsedVIP = true;
                if (isVipCntEnough) {
                    radioButtonVip.setChecked(true);
                    radioButtonWechat.setChecked(false);
                    radioButtonaAlipay.setChecked(false);
                } else {
                    radioButtonVip.setChecked(true);
                    isVIPCheck = radioButtonVip.isChecked();
                }
            } else {
                hasUsedVIP = false;
            }

            // Posts code 3 or code 1 in the same way as the other branches.
            OrderEvent orderEvent = new OrderEvent();
            if (firstInitLord == 1) {
                Log.d("snow", "send event pre");
                orderEvent.setEventCode(3);
            } else {
                orderEvent.setEventCode(1);
            }
            Log.d("snow", "send event");
            EventBus.getDefault().post(orderEvent);

        }else {
            // Any other type takes its header text from the descriptionjson fields. A missing key
            // throws JSONException, which is printed; the header fields after that key stay unset,
            // but the rest of the render continues.
            try {
                JSONObject jsonObject = new JSONObject(_orderDetailDataEntity.getOrder().getDescriptionjson());
                // Titles longer than 11 characters are cut to their first 10 plus "...". A
                // 12-character title shows 10 characters and the ellipsis, while an 11-character
                // title is shown whole.
                if (jsonObject.getString("影片").length() > 11) {
                    textViewMovieName.setText(jsonObject.getString("影片").substring(0, 10) + "...");
                } else {
                    textViewMovieName.setText(jsonObject.getString("影片"));
                }
                tvMovieTime.setText(jsonObject.getString("场次") + "(" + jsonObject.getString("版本") + ")");
                textViewCinema.setText(jsonObject.getString("影院") + " " + jsonObject.getString("影厅"));
                textViewPosition.setText(jsonObject.getString("影票"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            this.orderDetailDataEntity = _orderDetailDataEntity;
            textViewTradeno.setVisibility(View.GONE);
            textViewTradenoTop.setVisibility(View.VISIBLE);
            textViewTradenoTop.setText(_orderDetailDataEntity.getOrder().getTradeno());
            mobile = _orderDetailDataEntity.getOrder().getMobile();

            // spid is read from the order's promotion and later forwarded to every coupon screen
            // launch.
            spid = _orderDetailDataEntity.getOrder().getSpactivity().getSpid();

            orderAmount = "" + _orderDetailDataEntity.getOrder().getAmount();
            Double moviePirce = Double.parseDouble(orderAmount);
            DecimalFormat format = new DecimalFormat("0.##");
            orderAmount = "" + format.format(moviePirce);
            textviewAmountBottom.setText(orderAmount + "");
            Log.d("OrderDetailActivity", "获取订单详情的次数firstInitLord  " + firstInitLord);
            firstInitLord++;
            canDiamondPay = _orderDetailDataEntity.getOrder().getVipcardbalance() > 0;
            Log.d("OrderDetailActivity", "本场次钻石是否可用 " + canDiamondPay);
            if (firstInitLord != 1) {
                showDetailDialog();
            }
            textViewAmountDeatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailDialog();
                }
            });

            // Quantity saved for the coupon screen launches.
            number = _orderDetailDataEntity.getOrder().getQuantity();
            final List<OrderBaseItemEntity> itemList = _orderDetailDataEntity.getOrder().getItemList();
            // Same single-item rule as the G/MS branch.
            if (itemList.size() == 1) {
                if (canDiamondPay) {
                    radioButtonVip.setEnabled(true);
                } else {
                    radioButtonVip.setEnabled(false);
                }
            } else {
                radioButtonVip.setEnabled(false);
            }
            selectedCard = new ArrayList<>();
            // Only type N is excluded; it supplies movieTicketPrice for the balance check below.
            for (OrderBaseItemEntity orderBaseItemEntity : itemList) {
                if (!"N".equals(orderBaseItemEntity.getItemtype())) {
                    selectedCard.add(orderBaseItemEntity.getCardno());
                } else {
                    movieTicketPrice = orderBaseItemEntity.getAmount();
                }
            }


            // Same balance comparison as the D branch. For example, a balance of 1500 gives 15,
            // which does not cover a 28 ticket, so the balance becomes an add-on.
            if (_orderDetailDataEntity.getOrder().getVipcardbalance() / 100 >= movieTicketPrice) {
                isVipCntEnough = true;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat, radioButtonYinLianPay,radioButtonVip});
            } else {
                isVipCntEnough = false;
                radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonaAlipay, radioButtonWechat,radioButtonYinLianPay});
                // When unchecked, the VIP radio rebinds the coupon row with 700, the quantity and
                // the current cards.
                radioButtonVip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isVIPCheck) {
                            radioButtonVip.setChecked(false);
                            avbilityYouHui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AvailableYouHuiActivity.luach(OrderDeatailActivity.this, tradeno,
                                            700, number, selectedCard, true, mobile, spid);
                                }
                            });
                        } else {
                            radioButtonVip.setChecked(true);
                        }
                        isVIPCheck = radioButtonVip.isChecked();
                    }
                });

            }

            isVIPCheck = radioButtonVip.isChecked();
            // Single-item rule for the balance row, as in the G/MS branch.
            relativeLayoutDiamonds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonVip.isChecked()) {
                            if (itemList.size() == 1) {
                                radioButtonaAlipay.setChecked(false);
                                radioButtonWechat.setChecked(false);
                                radioButtonVip.setChecked(true);
                            }
                        }
                    } else {
                        if (itemList.size() == 1) {
                            radioButtonVip.setChecked(!radioButtonVip.isChecked());
                        }

                    }
                    isVIPCheck = radioButtonVip.isChecked();
                }
            });

            relativeLayoutAlipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        if (!radioButtonaAlipay.isChecked()) {
                            radioButtonaAlipay.setChecked(true);
                            radioButtonWechat.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    }
                }
            });
            relativeLayoutWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonWechat.isChecked()) {
                            radioButtonWechat.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonYinLianPay.setChecked(false);
                        }
                    } else {
                        radioButtonWechat.setChecked(true);
                        radioButtonaAlipay.setChecked(false);
                        radioButtonYinLianPay.setChecked(false);
                    }
                }
            });

            relativeLayoutYinLianPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVipCntEnough) {
                        if (!radioButtonYinLianPay.isChecked()) {
                            radioButtonYinLianPay.setChecked(true);
                            radioButtonaAlipay.setChecked(false);
                            radioButtonWechat.setChecked(false);
                        }
                    } else {
                        radioButtonYinLianPay.setChecked(true);
                        radioButtonWechat.setChecked(false);
                        radioButtonaAlipay.setChecked(false);
                    }
                }
            });

            // A balance already applied to the order is shown checked, and in the exclusive case
            // all three channels are cleared.
            if (_orderDetailDataEntity.getOrder().getVipuseamount() > 0) {
                hasUsedVIP = true;
                if (isVipCntEnough) {
                    radioButtonVip.setChecked(true);
                    radioButtonWechat.setChecked(false);
                    radioButtonaAlipay.setChecked(false);
                    radioButtonYinLianPay.setChecked(false);
                } else {
                    radioButtonVip.setChecked(true);
                    isVIPCheck = radioButtonVip.isChecked();
                }
            } else {
                hasUsedVIP = false;
            }

            // Posts code 3 or code 1 in the same way as the other branches.
            OrderEvent orderEvent = new OrderEvent();
            if (firstInitLord == 1) {
                Log.d("snow", "send event pre");
                orderEvent.setEventCode(3);
            } else {
                orderEvent.setEventCode(1);
            }
            Log.d("snow", "send event");
            EventBus.getDefault().post(orderEvent);
        }


    }


    /**
     * Refreshes the balance label and the VIP radio's enabled state, then rebinds the balance row,
     * replacing the listener that showOrderInfo set. It runs when the VIP radio changes and from
     * onLoadOrderEvent.
     */
    private void setDiamondLayoutStatus() {
        Double moviePirce = Double.parseDouble("" + orderDetailDataEntity.getOrder().getVipcardbalance());
        DecimalFormat format = new DecimalFormat("0.##");
        // The balance is divided by 100 and formatted with 0.##; for example, 2550 shows as 25.5
        // followed by the unit suffix.
        String money = format.format((moviePirce / 100.0));
        textViewMemberdmNum.setText(money + "片");
        orderDetailDataEntity.getOrder().getItemList();

        // With no cards applied, the radio follows canDiamondPay. S orders with cards keep their
        // current state, and any other order with cards gets the radio disabled.
        if (selectedCard.size() == 0) {
            if (canDiamondPay) {
                radioButtonVip.setEnabled(true);
            } else {
                radioButtonVip.setEnabled(false);
            }
        } else if ("S".equals(ordertype)) {

        } else {
            radioButtonVip.setEnabled(false);
        }


        // With a balance, the label is shown and the row is bound. D orders may pick or toggle the
        // balance with any number of items; other types require exactly one item.
        if (canDiamondPay) {
            textViewMemberdmNum.setVisibility(View.VISIBLE);
            textView_vip_cnt2.setVisibility(View.VISIBLE);
            relativeLayoutDiamonds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<OrderBaseItemEntity> itemList = orderDetailDataEntity.getOrder().getItemList();
                    if (isVipCntEnough) {
                        if ("D".equals(ordertype)) {
                            if (!radioButtonVip.isChecked()) {
                                radioButtonaAlipay.setChecked(false);
                                radioButtonWechat.setChecked(false);
                                radioButtonYinLianPay.setChecked(false);
                                radioButtonVip.setChecked(true);
                            }

                        } else {
                            if (!radioButtonVip.isChecked()) {
                                if (itemList.size() == 1) {

                                    radioButtonaAlipay.setChecked(false);
                                    radioButtonWechat.setChecked(false);
                                    radioButtonYinLianPay.setChecked(false);
                                    radioButtonVip.setChecked(true);
                                }
                            }

                        }
                    } else {
                        if ("D".equals(ordertype)) {
                            radioButtonVip.setChecked(!radioButtonVip.isChecked());
                        } else {
                            if (itemList.size() == 1) {

                                radioButtonVip.setChecked(!radioButtonVip.isChecked());
                            }
                        }

                    }
                    isVIPCheck = radioButtonVip.isChecked();
                }
            });

        } else {
            // Without a balance, the row gets no click action.
            relativeLayoutDiamonds.setOnClickListener(null);

        }

    }

    /**
     * Quantity from the last order, passed into the amount detail popup.
     */
    private int seatCnt;
    @Override
    public void showSpactivityList(SpactivitieListDataEntity _spactivityListEntity) {
        // The text written here is read by showCouponCount, so the coupon label depends on which
        // of the two replies arrives first. A count of zero leaves the label empty, so no comma is
        // added before the coupon count.
        int YouhuiCnt = _spactivityListEntity.getSpactivities().size();
        if (YouhuiCnt == 0) {
            tvYouhuiCnt.setText("");
        } else {

            tvYouhuiCnt.setText(YouhuiCnt + "个优惠活动 ");
        }


    }


    @Override
    public void showReamin(RemainingDataEntity remainingDataEntity) {
        // Posting code 2 makes onLoadOrderEvent request the promotion list for non-D orders, so
        // every remaining-time reply also refreshes the promotions.
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setEventCode(2);
        EventBus.getDefault().post(orderEvent);
        remaining = remainingDataEntity.getRemaining();
        Log.d("showReamin", remaining + "-------------");
        // Zero remaining seconds means the order has expired. The expiry dialog is shown, and its
        // button closes the screen.
        if (remaining == 0) {
            tvRestTime.setText("订单过期");
            tipIOSNoTitleDialog.setMessage("订单过期");
            tipIOSNoTitleDialog.setOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipIOSNoTitleDialog.dismiss();
                    finish();
                }
            });
            tipIOSNoTitleDialog.show();

        } else {
            // Removing any pending tick before posting keeps a single countdown chain when
            // showReamin is called while a countdown is already running.
            weakHandler.removeCallbacks(runnable);
            weakHandler.post(runnable);
        }
    }

    /**
     * Expiry dialog created in initViews and used by showReamin.
     */
    TipIOSNoTitleDialog tipIOSNoTitleDialog;
    /**
     * 刷新剩余支付时间
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // The tick decrements before it displays. For example, a reply of 126 first shows 2
            // minutes 5 seconds, because 125 = 2*60 + 5.
            remaining = remaining - 1;
            if (remaining <= 0) {
                // The countdown stops at zero; the server's remaining time decides whether the
                // order has expired.
                orderDetailPresenter.getRemainTime();
                return;
            }
            long m = remaining / 60;
            long s = remaining % 60;
            tvRestTime.setText(String.format("请在%d分%d秒内完成支付", m, s));
            // Schedules the next tick one second later. The chain stops when it reaches zero or
            // when onStop removes it.
            weakHandler.postDelayed(this, 1000);

        }
    };

    @Override
    public void paySuccess() {
        // Opens PaySuccessActivity for the trade number in either branch. It then dismisses the
        // popup, broadcasts PaySuccessEvent(true) to other subscribers and finishes.
        if ("M".equals(ordertype) || "G".equals(ordertype) || "MS".equals(ordertype)) {
            PaySuccessActivity.luach(this, orderDetailDataEntity.getOrder().getTradeno());
        } else {
            PaySuccessActivity.luach(this, orderDetailDataEntity.getOrder().getTradeno());
        }
        if (orderAomuntDeatilDialog != null) {
            orderAomuntDeatilDialog.dismiss();
        }
        EventBus.getDefault().post(new PaySuccessEvent(true));
        finish();

    }

    @Override
    public void bocomPaySuccess(BocomPayEntity data) {
        // A card under contract goes to password entry if the stored user has a payment password,
        // and to the set-password prompt if not. A card not under contract goes to card binding
        // together with the order amount.
        if (data.getPayparams().isContractStatus()){
            if (UserDaoImpl.getInstance().getUser().isHaspaypass()){
                SecondTrafficPayPasswordActivity.luach(this,tradeno);
            }else {
                showNoPayPassword();
            }
        }else {
            TrafficBindCardActivity.luach(this,tradeno,orderDetailDataEntity.getOrder().getAmount());
        }
    }

    @Override
    public void payFail(String msg) {
        // Shows the failure message and dismisses the amount popup if it exists. The screen stays
        // open so the user can try again.
        ToastUtils.showToast(this, msg);
        if (orderAomuntDeatilDialog != null) {
            orderAomuntDeatilDialog.dismiss();
        }

    }

    @Override
    public void showMessage(String errorMsg) {
        // Shows the message as a toast and dismisses the amount popup if it exists.
        ToastUtils.showToast(this, errorMsg);
        if (orderAomuntDeatilDialog != null) {
            orderAomuntDeatilDialog.dismiss();
        }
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
    public void showNoPayPassword() {
        // Offers to open PayPasswordSettingActivity, and also dismisses the amount popup if it
        // exists.
        CommIOSDialog commIOSDialog = new CommIOSDialog(this);
        commIOSDialog.setTitle("提示");
        commIOSDialog.setRightText("去设置");
        commIOSDialog.setLeftText("取消");
        commIOSDialog.setMessage("您未设置支付密码！");
        commIOSDialog.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commIOSDialog.dismiss();
                PayPasswordSettingActivity.luach(OrderDeatailActivity.this);
            }
        });
        commIOSDialog.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commIOSDialog.dismiss();
            }
        });
        commIOSDialog.show();
        if (orderAomuntDeatilDialog != null) {
            orderAomuntDeatilDialog.dismiss();

        }
    }

    @Override
    public void showPayMethod(OrderPayMethodEntity data) {
        // Shows the channels listed in paymethod.outer in server order: each visible row is placed
        // below the previous one, and the first one listed is pre-checked. For example, [aliPay,
        // unionAppPay] shows Alipay checked on top with the union row beneath it. Null data, a
        // null paymethod or a null list leave the layout unchanged.
        if (data != null) {
            OrderPayMethodEntity.Paymethod paymethod = data.getPaymethod();
            if (paymethod == null) {
                return;
            }
            List<OrderPayMethodEntity.Paymethod.PayDesc> list = paymethod.getOuter();
            if (list == null) {
                return;
            }
            int lastLayout =-1;
            for (OrderPayMethodEntity.Paymethod.PayDesc _payDesc : list) {
                String type = _payDesc.getPaymethod();
                String desc = _payDesc.getDesc();
                if (type.equals("wxPay")) {
                    relativeLayoutWechat.setVisibility(View.VISIBLE);
                    if (lastLayout != -1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutWechat.getLayoutParams();
                        params.addRule(RelativeLayout.BELOW,lastLayout);
                        relativeLayoutWechat.setLayoutParams(params);
                    } else {
                        radioButtonWechat.setChecked(true);
                    }
                    lastLayout = R.id.relativeLayout_wechat;

                }

                if (type.equals("aliPay")) {
                    relativeLayoutAlipay.setVisibility(View.VISIBLE);
                    if (lastLayout != -1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutAlipay.getLayoutParams();
                        params.addRule(RelativeLayout.BELOW,lastLayout);
                        relativeLayoutAlipay.setLayoutParams(params);
                    } else {
                        radioButtonaAlipay.setChecked(true);
                    }
                    lastLayout = R.id.relativeLayout_alipay;

                }

                if (type.equals("unionAppPay")) {
                    relativeLayoutYinLianPay.setVisibility(View.VISIBLE);
                    // Only the union channel carries a description, and it is shown when
                    // non-empty.
                    if (!TextUtils.isEmpty(desc)){
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText(desc);
                    }

                    if (lastLayout != -1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutYinLianPay.getLayoutParams();
                        params.addRule(RelativeLayout.BELOW,lastLayout);
                        relativeLayoutYinLianPay.setLayoutParams(params);
                    } else {
                        radioButtonYinLianPay.setChecked(true);
                    }
                    lastLayout = R.id.relativeLayout_yinlian;

                }
            }

        }
    }

    /**
     * Views of the third channel, which showPayMethod, pay and the row listeners use.
     */
    @BindView(R.id.imageView_yinlian)
    ImageView imageViewYinLianPay;

    @BindView(R.id.radioButton_yinlian)
    RadioButton radioButtonYinLianPay;

    @BindView(R.id.relativeLayout_yinlian)
    RelativeLayout relativeLayoutYinLianPay;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    public void showCouponCount(int cnt) {
        // The coupon label combines with the promotion label. For example, with promotions shown
        // and cnt 3 it reads ",3张优惠券"; with no promotions and cnt 0 it reads 无可用优惠.
        Log.d("OrderDeatailActivity","可用优惠券数量" + cnt);
        String youhuiCnt = tvYouhuiCnt.getText().toString().trim();

        if (cnt == 0) {
            if (TextUtils.isEmpty(youhuiCnt)) {
                tvCardsCnt.setText("无可用优惠");
            }else{
                tvCardsCnt.setText("");
            }
        } else {
            if (TextUtils.isEmpty(youhuiCnt)) {
                tvCardsCnt.setText(cnt + "张优惠券");
            } else {
                tvCardsCnt.setText("," + cnt + "张优惠券");
            }
        }

        // After a promotion succeeds, the coupon row keeps the listener set by onLoadOrderEvent.
        // Otherwise, while the balance is unchecked, the row opens the coupon screen: with no
        // coupons it passes 400, zero quantity and an empty list; with coupons it passes 700, the
        // quantity and selectedCard.
        if(h5SuccessTag){
            return;
        }else {
            if (!radioButtonVip.isChecked()) {
                if (cnt == 0) {
                    avbilityYouHui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AvailableYouHuiActivity.luach(OrderDeatailActivity.this, tradeno,
                                    400, 0, new ArrayList<String>(), true, mobile, spid);

                        }
                    });
                } else {
                    avbilityYouHui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            AvailableYouHuiActivity.luach(OrderDeatailActivity.this, tradeno,
                                    700, number, selectedCard, true, mobile, spid);
                        }
                    });
                }
            }
        }

    }

    @Override
    public void showCouponCountError() {
        // On a failed coupon request, the label falls back to the no-discount text.
        tvCardsCnt.setText("无可用优惠");
    }

    @Override
    public void showPayPasswordError() {
        // Reports a wrong payment password and offers to open PayPasswordSettingActivity.
        CommIOSDialog commIOSDialog = new CommIOSDialog(this);
        commIOSDialog.setTitle("提示");
        commIOSDialog.setRightText("去设置");
        commIOSDialog.setLeftText("取消");
        commIOSDialog.setMessage("您的支付密码错误");
        commIOSDialog.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commIOSDialog.dismiss();
                PayPasswordSettingActivity.luach(OrderDeatailActivity.this);
            }
        });
        commIOSDialog.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commIOSDialog.dismiss();
            }
        });
        commIOSDialog.show();
    }

    @Override
    public void setSpactivityDetail(SpactivityDetailEntity spactivityDetailEntity) {
        Log.d("snow", "update--------");
        // Ignores the returned detail and reloads the order, so the full render runs again with
        // the promotion applied.
        orderDetailPresenter.loadOrder();
    }

    @Override
    public String getVipPaymethod() {
        // Builds the combined method string from whichever channel radio is checked, testing
        // Alipay, then WeChat, then union. For example, WeChat checked gives "wxPay,vipPay", and
        // nothing checked gives "vipPay".
        if (radioButtonaAlipay.isChecked()) {
            return "aliPay,vipPay";

        } else if (radioButtonWechat.isChecked()) {
            return "wxPay,vipPay";

        }else if (radioButtonYinLianPay.isChecked()) {
            return "unionAppPay,vipPay";

        }else {
            return "vipPay";

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown while the screen is hidden. onResume asks for the remaining time
        // again, which restarts it.
        weakHandler.removeCallbacks(runnable);
    }

    /**
     * Optional info rows that the S branch of showOrderInfo reveals.
     */
    @BindView(R.id.ll_birthday_info)
    LinearLayout llBirthdayInfo;
    @BindView(R.id.ll_delivery_hour)
    LinearLayout llDeliveryHour;
    @BindView(R.id.ll_birthday_txt)
    LinearLayout llBirthdayTxt;
    @BindView(R.id.ll_remark_txt)
    LinearLayout llRemarkTxt;

    @BindView(R.id.tv_birthday_txt)
    TextView tvBirthdayTxt;
    @BindView(R.id.tv_delivery_hour)
    TextView tvDeliveryHour;
    @BindView(R.id.tv_remark_txt)
    TextView tvRemarkTxt;
    @BindView(R.id.tv_express)
    TextView tvExpress;

    @Subscribe
    public void onBindCardEvent(BindCardEvent event) {

        // After a card is bound, the available coupon list is requested again.
        orderDetailPresenter.getAvailableCouponListUsecase();
    }

    @Subscribe
    public void onEvent(WeChatPayEvent event) {
        // Maps the WeChat result code: 0 means success, -2 means the user cancelled, and anything
        // else is reported as a failure.
        switch (event.getErrorCode()) {
            case 0:
                paySuccess();
                break;
            case -2:
                payFail("您已取消支付");
                break;
            default:
                payFail("支付失败");
                break;
        }
    }

    @Subscribe
    public void onLoadOrderEvent(OrderEvent event) {
        // Handles the events that showOrderInfo and showReamin post to this activity. Code 1
        // refreshes the balance row after a reload, code 2 loads promotions, and code 3 starts the
        // countdown once.
        switch (event.getEventCode()) {
            case 1:
                Log.d("snow", "订单加载完成-钻石卡是否显示");
                setDiamondLayoutStatus();
                Log.d("snow","是否享受优惠" + h5SuccessTag);
                // With a promotion applied, the balance is disabled and its row left with no click
                // action, the coupon row opens the coupon screen in its 400 form, and the bottom
                // total is reset from orderAmount.
                if(h5SuccessTag){
                    Log.d("snow","优惠券不可用");
                    Log.d("snow","余额不可用");
                    radioButtonVip.setEnabled(false);
                    relativeLayoutDiamonds.setOnClickListener(null);
                    avbilityYouHui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AvailableYouHuiActivity.luach(OrderDeatailActivity.this, tradeno,
                                    400, 0, new ArrayList<String>(), true, mobile, spid);
                        }
                    });
                    textviewAmountBottom.setText(orderAmount);

                }
                break;
            case 2:
                // D orders have no promotion list.
                if (!"D".equals(ordertype)) {
                    orderDetailPresenter.getSpactivityList();
                }

                break;
            case 3:
                Log.d("showReamin","remainFlag = " + remainFlag);

                // Only the first code 3 counts, so later first-render events do not start a second
                // countdown.
                remainFlag++;
                if (remainFlag == 1) {
                    setDiamondLayoutStatus();
                    Log.d("showReamin","time");
                    orderDetailPresenter.getRemainTime();
                }
                break;
        }

    }

    private boolean isFirst = true;
    @Subscribe
    public void onYouhuiH5SuccessEvent(YouhuiH5Event event) {
        // Code 1 marks the promotion as applied, reloads the order and reopens the coupon screen.
        // Code 2 fetches the promotion detail, whose reply reloads the order, and reopens the
        // coupon screen after 100 ms.
        switch (event.getEventCode()) {
            case 1:
                h5SuccessTag = true;
                Log.d("snow","优惠活动成功，重新取订单信息");
                orderDetailPresenter.loadOrder();
                AvailableYouHuiActivity.luach(OrderDeatailActivity.this, tradeno, 700, number, selectedCard, true, mobile, spid);
                break;

            case 2:
                Log.d("youhui","优惠活动主动回退");
                orderDetailPresenter.getSpactivityDetail(event.getSpid()+"");
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AvailableYouHuiActivity.luach(OrderDeatailActivity.this, tradeno, 700, number, selectedCard, true, mobile, spid);
                    }
                },100);
                break;
        }

    }

    @Subscribe
    public void onYouhuiCancelEvent(CancelYouHuiEvent event) {
        // Clears the promotion flag and modifies the order with an empty card list, which removes
        // the applied coupons.
        h5SuccessTag = false;
        orderDetailPresenter.modifyOrder("");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refreshes the base info and asks for the remaining time, which restarts the
        // countdown that onStop stopped.
        orderDetailPresenter.updateBaseInfo();
        orderDetailPresenter.getRemainTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate, so events are no longer delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result code goes straight to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 700) {
                Bundle bundle = data.getExtras();
                String cardnos = bundle.getString("cardnos");
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<AvailableCouponDataEntity.Couponlist>>() {
                }.getType();
                // The coupon screen returns the chosen coupons as JSON. A null or empty list
                // clears the selected count and, through updateOrder, removes the coupons.
                List<AvailableCouponDataEntity.Couponlist> couponlist = gson.fromJson(cardnos, type);
                if (couponlist != null && couponlist.size() > 0) {
                    tvCardsCount.setText(String.format("(已选%d张)", couponlist.size()));
                    Log.d("card use", "use");
                } else {
                    Log.d("card use", "not   use");
                    tvCardsCount.setText("");
                }

                // Choosing coupons unchecks the balance before the order is modified.
                radioButtonVip.setChecked(false);
                updateOrder(couponlist);
            }

            // This is read for every OK result, including the 700 coupon result; when no
            // pay_result extra is present, TextUtils.isEmpty skips the handling.
            Bundle bundle = data.getExtras();
            String result = bundle.getString("pay_result");
            /* 处理返回值
             * "success" - payment succeed
             * "fail"    - payment failed
             * "cancel"  - user canceld
             */
            if (!TextUtils.isEmpty(result)) {
                // The result is matched case-insensitively against success, fail and cancel. Only
                // success calls paySuccess, which finishes the screen.
                if (result.equalsIgnoreCase("success")) {
                    if (data.hasExtra("result_data")) {
                        String rawData = bundle.getString("result_data");
                        try {
                            JSONObject resultJson = new JSONObject(rawData);
                            resultJson.getString("sign");
                            resultJson.getString("data");

                        } catch (JSONException e) {
                        }
                    }
                    ToastUtils.showToast(this, "支付成功！");
                    paySuccess();
                } else if (result.equalsIgnoreCase("fail")) {
                    ToastUtils.showToast(this, "支付失败！");
                } else if (result.equalsIgnoreCase("cancel")) {
                    ToastUtils.showToast(this, "用户取消了支付");
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Joins the card numbers with commas for modifyOrder. For example, cards A1 and B2 give
     * "A1,B2". A null or empty list sends an empty string.
     */
    private void updateOrder(List<AvailableCouponDataEntity.Couponlist> couponlist) {
        if (couponlist == null || couponlist.size() == 0) {
            orderDetailPresenter.modifyOrder("");

        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (AvailableCouponDataEntity.Couponlist couponlist1 : couponlist) {
                stringBuffer.append(couponlist1.getCardno());
                stringBuffer.append(",");
            }
            // Drops the trailing comma left by the loop.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            orderDetailPresenter.modifyOrder(stringBuffer.toString());
        }
    }


    /**
     * Order summary layout that initData shows when no goods list is available.
     */
    @BindView(R.id.ll_order_data)
    LinearLayout llOrderData;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens a cancel confirmation. Its confirm button removes the order and
        // finishes, and returning true marks the key as handled; other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final MesIOSDialog dialog = new MesIOSDialog(this);
            dialog.setRightText("确定");
            dialog.setLeftText("看一看");
            dialog.setMessage("确定要取消这笔订单吗");
            dialog.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    orderDetailPresenter.removeOrder();
                    finish();
                }
            });

            dialog.setLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
