/*
 * Runs the order confirmation step for a show ticket purchase: `luach` packs the show, session,
 * ticket, price and ID-card settings into intent extras, and `onCreate` reads them back, passes
 * the trade parameters to the presenter, builds the form and asks for the address list. The pay
 * button is enabled in one of two ways. Without delivery, the name and phone watchers enable it
 * once both fields pass. With or without delivery, a `SelectAddressEvent` also enables it. Address
 * state moves through EventBus: the presenter's list result posts a `SelectAddressEvent` for the
 * default or last-changed address, and change or delete events fetch the list again. Pressing pay
 * checks the ID cards, copies the form into the presenter and requests a trade number; on success
 * the order detail screen opens and this screen finishes.
 */
package com.ixronex.app.view.showmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.model.entity.ExpressfreeEntity;
import com.ixronex.app.model.entity.ShowIdcardEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;
import com.ixronex.app.utils.FormValidation;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.authmodule.AgreementActivity;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.membermodule.mvp.NeedPayPresenter;
import com.ixronex.app.view.showmodule.event.AddressChangeEvent;
import com.ixronex.app.view.showmodule.event.AddressDeleteEvent;
import com.ixronex.app.view.showmodule.event.SelectAddressEvent;
import com.ixronex.app.view.showmodule.mvp.ShowOrderConfrimPresenter;
import com.ixronex.app.view.showmodule.mvp.ShowOrderConfrimView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view the presenter calls back into; the presenter is created and attached in
 * `onCreate`, and every callback below assumes the bound views already exist.
 */
public class ShowOrderConfrimActivity extends BaseMvpActivity<ShowOrderConfrimView, ShowOrderConfrimPresenter> implements ShowOrderConfrimView {

    /**
     * Each key is written by `luach` and read back in `onCreate`, so the two must stay in step;
     * count is stored as a String and cardType as an int.
     */
    private static final String INTENT_KEY_DID = "did";
    private static final String INTENT_KEY_DPIID = "dpiid";//场次id
    private static final String INTENT_KEY_TICKETSID = "ticketsid";//票id
    private static final String INTENT_KEY_IMG = "img";//图片
    private static final String INTENT_KEY_NAME = "name";//名称
    private static final String INTENT_KEY_ADDRESS = "address";//地址
    private static final String INTENT_KEY_TIME = "time";//时间
    private static final String INTENT_KEY_COUNT = "count";//购买数量
    private static final String INTENT_KEY_FACE_PRICE = "facePrice";//票面价
    private static final String INTENT_KEY_DEAL_PRICE = "dealPrice";//卖价
    private static final String INTENT_KEY_ISEXPRESS = "isexpress";
    private static final String INTENT_KEY_RECEIVESTYLE = "receivestyle";//取票方式
    private static final String INTENT_KEY_DATEDESC = "dateDesc";//日期
    private static final String INTENT_KEY_PRICEDESC = "priceDesc";//价格
    private static final String INTENT_KEY_NEEDSFZ = "needSfz";//是否需要身份证
    private static final String INTENT_KEY_CARDTYPE = "cardType";//身份证填写类型

    String dateDesc;//日期
    String priceDesc;//价格
    private Dialog dialog;

    private String did;
    private String dpiId;
    private String ticketsId;
    private String img;
    private String name;
    private String address;
    private String time;
    private int buyCnt;//购买数量
    /**
     * Holds only the parsed deal price; `showExpressfree` adds the fee to it for display without
     * storing the sum.
     */
    private double payAmount;//总额
    private String facePrice;
    private String dealPrice;//卖价
    boolean isexpress;//是否支持配送
    private String receivestyle;
    private String needSfz;
    private int cardType;

    private String selectAddressId;//选中的地址addresslist.getId()
    /**
     * Stays null until an `AddressChangeEvent` arrives, and `showDefaultAddress` reads it only
     * while `addressChangeTag` is true, which that same handler sets.
     */
    private String usedAddressId;//地址变更后使用的地址id
    private boolean addressChangeTag;//地址变更后重新获取地址列表时为true
    private boolean tag;//默认选中判断

    /**
     * True while the current inputs allow paying; the agreement checkbox reads it to decide
     * whether re-checking should turn the pay button red again.
     */
    boolean payTag;//立即支付控件颜色控制用

    ShowOrderConfrimPresenter orderConfrimPresenter;
    @BindView(R.id.firm_order_toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_show_name)
    TextView tvShowName;
    @BindView(R.id.imageview_user_avatar)
    SimpleDraweeView ivLogo;
    @BindView(R.id.textview_address)
    TextView tvAddress;
    @BindView(R.id.textview_time)
    TextView tvTime;
    @BindView(R.id.tv_ticket_cnt)
    TextView tvTicketCnt;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_faceprice)
    TextView tvFaceprice;
    @BindView(R.id.tv_faceprice_cnt)
    TextView tvFacepriceCnt;
    @BindView(R.id.tv_express_type)
    TextView tvExpressType;//取票方式
    @BindView(R.id.tv_expressfree)
    TextView tvExpressfree;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.textview_amount_bottom)
    TextView tvAmountBottom;
    @BindView(R.id.textView_firmorder_notic)
    TextView tvNotic;
    @BindView(R.id.view_expressfree)
    RelativeLayout viewExpressfree;
    @BindView(R.id.view_express_address)
    RelativeLayout viewAddAddress;//添加快递条
    @BindView(R.id.view_user_express_address)
    RelativeLayout viewUserExpressAddress;//快递配送地址条
    @BindView(R.id.textView_pay)
    TextView tvPay;

    @BindView(R.id.view_username)
    RelativeLayout viewUsername;
    @BindView(R.id.view_user_phone)
    RelativeLayout viewUserPhone;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_phone)
    EditText edPhone;

    @BindView(R.id.ll_identity_list)
    LinearLayout llIdentityList;
    @BindView(R.id.ll_identity_info)
    LinearLayout llIdentityInfo;

    //用户名手机号是否为空
    boolean userNameIsEmpty = true;
    /**
     * Both start true so the pay button stays disabled until both watchers have seen acceptable
     * input; the phone flag stays true for any text `FormValidation.isMobile` rejects, not only
     * for empty text.
     */
    boolean userMobileIsEmpty = true;
    @BindView(R.id.iv_allow_check)
    ImageView ivAllow;//是否同意购票条款
    /**
     * Starts true, so a form that is filled without touching the checkbox can pay at once.
     */
    boolean isAgreementChecked = true;//是否同意购票条款
    @BindView(R.id.textView_agreement)
    TextView tvAgreement;//购票条款
    @BindView(R.id.textview_seat)
    TextView tvSeat;

    /**
     * @param context
     * @param dateDesc  日期
     * @param priceDesc 价格
     * @param needSfz   是否需要身份证
     * @param cardType  2 不填写 1 填写一份 0 每张票各填写一份
     */
    public static void luach(Context context, String did, String dpiId, String ticketsId, String img, String name, String address, String time,
                             String count, String facePrice, String dealPrice, boolean isexpress, String receivestyle,
                             String dateDesc, String priceDesc, String needSfz, int cardType) {
        // Count travels as text and is later parsed with `Integer.parseInt`, so callers must pass
        // a decimal integer such as "2"; `cardType` is an int extra that defaults to 2 when
        // absent.
        Intent intent = new Intent(context, ShowOrderConfrimActivity.class);
        intent.putExtra(INTENT_KEY_DID, did);
        intent.putExtra(INTENT_KEY_DPIID, dpiId);
        intent.putExtra(INTENT_KEY_TICKETSID, ticketsId);
        intent.putExtra(INTENT_KEY_IMG, img);
        intent.putExtra(INTENT_KEY_NAME, name);
        intent.putExtra(INTENT_KEY_ADDRESS, address);
        intent.putExtra(INTENT_KEY_TIME, time);
        intent.putExtra(INTENT_KEY_COUNT, count);
        intent.putExtra(INTENT_KEY_FACE_PRICE, facePrice);
        intent.putExtra(INTENT_KEY_DEAL_PRICE, dealPrice);
        intent.putExtra(INTENT_KEY_ISEXPRESS, isexpress);
        intent.putExtra(INTENT_KEY_RECEIVESTYLE, receivestyle);
        intent.putExtra(INTENT_KEY_DATEDESC, dateDesc);
        intent.putExtra(INTENT_KEY_PRICEDESC, priceDesc);
        intent.putExtra(INTENT_KEY_NEEDSFZ, needSfz);
        intent.putExtra(INTENT_KEY_CARDTYPE, cardType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_order_confrim);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);

        // Binding must happen before any `@BindView` field is touched in `initViews`,
        // `initIdentityList` or the callbacks; the EventBus registration here is paired with the
        // unregister in `onDestroy`.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        dialog = DialogUtils.createMovieDialog(this);
        //presenter绑定
        orderConfrimPresenter = createPresenter();
        setPresenter(orderConfrimPresenter);
        // The view is attached before `setTradeParams` and `getAddressList` run, so presenter
        // callbacks such as `showDefaultAddress` have a view to reach.
        orderConfrimPresenter.attachView(this);
        Intent intent = getIntent();
        did = intent.getStringExtra(INTENT_KEY_DID);
        dpiId = intent.getStringExtra(INTENT_KEY_DPIID);
        ticketsId = intent.getStringExtra(INTENT_KEY_TICKETSID);
        img = intent.getStringExtra(INTENT_KEY_IMG);
        name = intent.getStringExtra(INTENT_KEY_NAME);
        address = intent.getStringExtra(INTENT_KEY_ADDRESS);
        time = intent.getStringExtra(INTENT_KEY_TIME);
        // `parseInt` throws `NumberFormatException` when the extra is missing or is not integer
        // text, so the screen cannot open without a valid count.
        buyCnt = Integer.parseInt(intent.getStringExtra(INTENT_KEY_COUNT));
        facePrice = intent.getStringExtra(INTENT_KEY_FACE_PRICE);
        dealPrice = intent.getStringExtra(INTENT_KEY_DEAL_PRICE);
        isexpress = intent.getBooleanExtra(INTENT_KEY_ISEXPRESS, false);
        receivestyle = intent.getStringExtra(INTENT_KEY_RECEIVESTYLE);
        dateDesc = intent.getStringExtra(INTENT_KEY_DATEDESC);
        priceDesc = intent.getStringExtra(INTENT_KEY_PRICEDESC);
        needSfz = intent.getStringExtra(INTENT_KEY_NEEDSFZ);
        cardType = intent.getIntExtra(INTENT_KEY_CARDTYPE, 2);

        orderConfrimPresenter.setTradeParams(did, dpiId, ticketsId, time, buyCnt);
        // `initViews` runs before `initIdentityList`, so for `cardType` 2 the later `GONE`
        // overrides the `VISIBLE` that `initViews` sets when `needSfz` is "Y". `initData` runs
        // last because its result replaces click listeners that `initViews` installs.
        initViews();
        initIdentityList();
        initData();
    }

    private void initIdentityList() {
        // Only 0, 1 and 2 are handled; any other value adds no cards and leaves `llIdentityInfo`
        // as `initViews` left it. For example, `cardType` 0 with `buyCnt` 3 inflates three cards
        // labelled 1 to 3.
        if (cardType == 2) {
            //不需要填写身份信息
            llIdentityInfo.setVisibility(View.GONE);
        } else if (cardType == 1) {
            //只填写一份
            View view = LayoutInflater.from(ShowOrderConfrimActivity.this).inflate(R.layout.view_show_idcard, null);
            final EditText etName = (EditText) view.findViewById(R.id.et_name);
            final EditText etIdNumber = (EditText) view.findViewById(R.id.et_id_number);
            final ImageView ivNameNrror = (ImageView) view.findViewById(R.id.iv_name_error);
            final ImageView ivIdError = (ImageView) view.findViewById(R.id.iv_id_error);
            etName.addTextChangedListener(new EditTextChangeListener(etName, ivNameNrror));
            etName.setOnFocusChangeListener(new EditTextFocusChangeListener(etName, ivNameNrror));
            etIdNumber.addTextChangedListener(new EditTextChangeListener(etIdNumber, ivIdError));
            etIdNumber.setOnFocusChangeListener(new EditTextFocusChangeListener(etIdNumber, ivIdError));
            // `validateIdentity` and `getIdentityList` read fields by walking `llIdentityList`
            // children, so this container must hold only these ID cards.
            llIdentityList.addView(view);
        } else if (cardType == 0) {
            //通过buyCount循环
            for (int i = 0; i < buyCnt; i++) {
                View view = LayoutInflater.from(ShowOrderConfrimActivity.this).inflate(R.layout.view_show_idcard, null);
                TextView tvIndex = (TextView) view.findViewById(R.id.tvIndex);
                final EditText etName = (EditText) view.findViewById(R.id.et_name);
                final EditText etIdNumber = (EditText) view.findViewById(R.id.et_id_number);
                final ImageView ivNameNrror = (ImageView) view.findViewById(R.id.iv_name_error);
                final ImageView ivIdError = (ImageView) view.findViewById(R.id.iv_id_error);
                // The numbered label is shown only in per-ticket mode; the single-card branch
                // leaves `tvIndex` as the layout defines it.
                tvIndex.setText("观演人" + (i + 1));
                tvIndex.setVisibility(View.VISIBLE);
                etName.addTextChangedListener(new EditTextChangeListener(etName, ivNameNrror));
                etName.setOnFocusChangeListener(new EditTextFocusChangeListener(etName, ivNameNrror));
                etIdNumber.addTextChangedListener(new EditTextChangeListener(etIdNumber, ivIdError));
                etIdNumber.setOnFocusChangeListener(new EditTextFocusChangeListener(etIdNumber, ivIdError));
                llIdentityList.addView(view);
            }
        }

    }


    /**
     * Clears the error state that `validateIdentity` sets: on any edit, the hint goes back to gray
     * and the error icon is hidden.
     */
    private class EditTextChangeListener implements TextWatcher {

        EditText editText;
        ImageView ivError;

        EditTextChangeListener(EditText editText, ImageView ivError) {
            this.editText = editText;
            this.ivError = ivError;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            editText.setHintTextColor(getResources().getColor(R.color.color_gray));
            ivError.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Performs the same reset as the text watcher, but only when the field gains focus; losing
     * focus changes nothing.
     */
    private class EditTextFocusChangeListener implements View.OnFocusChangeListener {
        EditText editText;
        ImageView ivError;

        EditTextFocusChangeListener(EditText editText, ImageView ivError) {
            this.editText = editText;
            this.ivError = ivError;
        }

        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                editText.setHintTextColor(getResources().getColor(R.color.color_gray));
                ivError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否合法判断
     *
     * @return
     */
    final boolean validateIdentity() {
        List<ShowIdcardEntity> showIdcardEntityList = new ArrayList<>();
        // Checks only when `needSfz` is exactly "Y"; any other value returns true whatever the
        // cards hold. It stops at the first empty field, checking name before ID. For example, if
        // card 1 has a name but no ID, only card 1's ID is marked and card 2 is not examined. Only
        // emptiness is checked, not ID format.
        if (!TextUtils.isEmpty(needSfz) && (needSfz.equals("Y"))) {
            //姓名和身份证号不能为空
            int count = llIdentityList.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = llIdentityList.getChildAt(i);

                final EditText etName = (EditText) view.findViewById(R.id.et_name);
                final EditText etIdNumber = (EditText) view.findViewById(R.id.et_id_number);
                final ImageView ivNameNrror = (ImageView) view.findViewById(R.id.iv_name_error);
                final ImageView ivIdError = (ImageView) view.findViewById(R.id.iv_id_error);
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ivNameNrror.setVisibility(View.VISIBLE);
                    etName.setHintTextColor(getResources().getColor(R.color.color_pink2));
                    return false;
                } else if (TextUtils.isEmpty(etIdNumber.getText().toString())) {
                    ivIdError.setVisibility(View.VISIBLE);
                    etIdNumber.setHintTextColor(getResources().getColor(R.color.color_pink2));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns one entity per card in display order, empty strings included, and an empty list when
     * no cards were inflated (`cardType` 2).
     */
    final List<ShowIdcardEntity> getIdentityList() {
        List<ShowIdcardEntity> showIdcardEntityList = new ArrayList<>();
        int count = llIdentityList.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = llIdentityList.getChildAt(i);
            final EditText etName = (EditText) view.findViewById(R.id.et_name);
            final EditText etIdNumber = (EditText) view.findViewById(R.id.et_id_number);

            ShowIdcardEntity entity = new ShowIdcardEntity();
            entity.setName(etName.getText().toString());
            entity.setIdNumber(etIdNumber.getText().toString());
            showIdcardEntityList.add(entity);
        }
        return showIdcardEntityList;
    }


    private void initData() {
        // The ticket id is set before the list request; the result arrives in
        // `showDefaultAddress`.
        orderConfrimPresenter.setTicketsid(ticketsId);
        orderConfrimPresenter.getAddressList();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("订单确认");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());

        // With `buyCnt` 2 this shows "x2".
        tvTicketCnt.setText(String.format("x%d", buyCnt));

        //是否支持快递配送
        if (isexpress) {
            //无法输入用户名和手机号码
            viewExpressfree.setVisibility(View.VISIBLE);
            viewUsername.setVisibility(View.GONE);
            viewUserPhone.setVisibility(View.GONE);
            viewAddAddress.setVisibility(View.VISIBLE);
        } else {
            //可输入用户名和手机号
            viewExpressfree.setVisibility(View.GONE);
            viewUsername.setVisibility(View.VISIBLE);
            viewUserPhone.setVisibility(View.VISIBLE);
            viewAddAddress.setVisibility(View.GONE);

            edUsername.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any non-empty name counts, including whitespace.
                    if (TextUtils.isEmpty(charSequence)) {
                        userNameIsEmpty = true;
                    } else {
                        userNameIsEmpty = false;
                    }
                    // Both flags must be false. Each watcher re-evaluates both, so whichever field
                    // was edited last decides the button state.
                    if (userMobileIsEmpty || userNameIsEmpty) {
                        payTag = false;
                        tvPay.setBackgroundResource(R.color.gray_view);
                        tvPay.setOnClickListener(null);
                    } else {
                        payTag = true;
                        // When the agreement is unchecked, the button keeps its gray background
                        // even though the action is attached; `setClickable` below blocks the
                        // click.
                        if (isAgreementChecked) {
                            tvPay.setBackgroundResource(R.color.red_status_bar);
                            tvPay.setTextColor(getResources().getColor(R.color.white));
                        }
                        // The listener is rebuilt on every qualifying keystroke and reads the
                        // fields at click time, so edits made after enabling are included. It
                        // proceeds only when `Utils.isFastClick` returns true.
                        tvPay.setOnClickListener(view -> {
                            if (Utils.isFastClick(view)) {
                                boolean isValidate = validateIdentity();
                                if (!isValidate) {
                                    return;
                                }
                                // The emptiness check is repeated at click time because the
                                // listener stays attached until a watcher next fires.
                                if (!isexpress && (TextUtils.isEmpty(edUsername.getText().toString())
                                        || TextUtils.isEmpty(edPhone.getText().toString()))) {
                                    ToastUtils.showToast(ShowOrderConfrimActivity.this, "姓名或联系电话不能为空");
                                    return;
                                }
                                // All presenter setters must run before `getTradeno`, which sends
                                // the order built from them; the trade number comes back in
                                // `showTradeno`.
                                orderConfrimPresenter.setDatePriceDesc(dateDesc, priceDesc);
                                orderConfrimPresenter.setNameIdInfo(getIdentityList());
                                orderConfrimPresenter.setUserInfo(edUsername.getText().toString(),
                                        edPhone.getText().toString());
                                orderConfrimPresenter.getTradeno();
                            }
                        });
                        // This must come after `setOnClickListener`, which marks the view
                        // clickable; placed here, an unchecked agreement still leaves the button
                        // unclickable.
                        tvPay.setClickable(isAgreementChecked);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            edPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // A partly typed number fails `isMobile` and keeps the flag true, so the
                    // button enables only once the full number validates.
                    if (!FormValidation.isMobile(charSequence.toString())) {
                        userMobileIsEmpty = true;
                    } else {
                        userMobileIsEmpty = false;
                    }
                    if (userMobileIsEmpty || userNameIsEmpty) {
                        payTag = false;
                        tvPay.setBackgroundResource(R.color.gray_view);
                        tvPay.setOnClickListener(null);
                    } else {
                        payTag = true;
                        if (isAgreementChecked) {
                            tvPay.setBackgroundResource(R.color.red_status_bar);
                            tvPay.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Performs the same click action as the name watcher's, without an address
                        // id, since this branch exists only when delivery is off.
                        tvPay.setOnClickListener(view -> {
                            if (Utils.isFastClick(view)) {
                                boolean isValidate = validateIdentity();
                                if (!isValidate) {
                                    return;
                                }
                                if (!isexpress && (TextUtils.isEmpty(edUsername.getText().toString())
                                        || TextUtils.isEmpty(edPhone.getText().toString()))) {
                                    ToastUtils.showToast(ShowOrderConfrimActivity.this, "姓名或联系电话不能为空");
                                    return;
                                }
                                orderConfrimPresenter.setDatePriceDesc(dateDesc, priceDesc);
                                orderConfrimPresenter.setNameIdInfo(getIdentityList());
                                orderConfrimPresenter.setUserInfo(edUsername.getText().toString(),
                                        edPhone.getText().toString());
                                orderConfrimPresenter.getTradeno();
                            }
                        });
                        tvPay.setClickable(isAgreementChecked);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        //取票方式
        if (!TextUtils.isEmpty(receivestyle)) {
            // The pickup method text is shown as passed; a null or empty value hides the row.
            tvExpressType.setText(receivestyle);
            tvExpressType.setVisibility(View.VISIBLE);
        } else {
            tvExpressType.setVisibility(View.GONE);
        }

        // `parseDouble` throws on null or non-numeric `dealPrice`. The "0.##" pattern drops
        // trailing zeros: "99.90" shows as "99.9" and "100.00" as "100".
        Double moviePirce = Double.parseDouble(dealPrice);
        DecimalFormat format = new DecimalFormat("0.##");
        String money = format.format(moviePirce);
        tvPrice.setText("" + money);
        // Uses the same parsing and formatting as the deal price; for example, "180.00" becomes
        // "180元票面".
        Double facePirce = Double.parseDouble(facePrice);
        String faceMoney = format.format(facePirce);
        tvFaceprice.setText(String.format("%s元票面", faceMoney));
        tvFacepriceCnt.setText(String.format("%d张", buyCnt));

        if (!TextUtils.isEmpty(img))
            ivLogo.setImageURI(img);
        tvShowName.setText(name);
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.INVISIBLE);
        }

        tvTime.setText(time);
        // The total starts as the deal price exactly as passed in; `showExpressfree` later shows
        // it with the fee added.
        payAmount = moviePirce;
        tvAmountBottom.setText(String.format("%s", format.format(payAmount)));

        // Both bars open the address picker with the current selection id, which is null before
        // any address is chosen. `showDefaultAddress` may later replace the listener on
        // `viewAddAddress`.
        viewAddAddress.setOnClickListener(view -> {
            SelectAddressActivity.luach(this, selectAddressId);
        });
        viewUserExpressAddress.setOnClickListener(view -> {
            SelectAddressActivity.luach(this, selectAddressId);
        });


        // Checking restores the red, clickable button only if `payTag` says the inputs allow
        // paying. Unchecking grays the button and blocks clicks but leaves its listener in place,
        // so re-checking needs no rebuild.
        ivAllow.setOnClickListener(view -> {
            if (!isAgreementChecked) {
                ivAllow.setImageResource(R.mipmap.icon_box_checked);
                isAgreementChecked = true;
                if (payTag) {
                    tvPay.setClickable(true);
                    tvPay.setBackgroundResource(R.color.red_status_bar);
                    tvPay.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                ivAllow.setImageResource(R.mipmap.icon_box_unchecked);
                isAgreementChecked = false;
                tvPay.setClickable(false);
                tvPay.setBackgroundResource(R.color.gray_view);
            }
        });
        tvAgreement.setOnClickListener(view -> AgreementActivity.luach(ShowOrderConfrimActivity.this, "show"));

        // This only ever shows the ID section; `initIdentityList` runs afterwards and hides it
        // again for `cardType` 2.
        if (!TextUtils.isEmpty(needSfz) && (needSfz.equals("Y"))) {
            llIdentityInfo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ShowOrderConfrimPresenter createPresenter() {
        return new ShowOrderConfrimPresenter();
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
    public void showExpressfree(ExpressfreeEntity data) {
        // The fee is recomputed from `payAmount` on each call, so fees for successive addresses do
        // not pile up. For example, `payAmount` 120 and fee "10.00" show "10" and a total of
        // "130".
        Double expressfree = Double.parseDouble(data.getExpressfee());
        DecimalFormat format = new DecimalFormat("0.##");
        String money = format.format(expressfree);
        tvExpressfree.setText(String.format("%s", money));
        tvAmountBottom.setText(String.format("%s", format.format(payAmount + expressfree)));
    }


    @Override
    public void showTradeno(TradenoDataEntity data) {
        // Finishing removes the confirmation screen, so going back from the order detail screen
        // does not return here.
        OrderDeatailActivity.luach(ShowOrderConfrimActivity.this, data.getTradeno(), false);
        finish();
    }

    @Override
    public void showPayOrders() {
        NeedPayPresenter.showNeedPay(this);
    }

    @Override
    public void showDefaultAddress(ExpressAddressListEntity data) {
        List<ExpressAddressListEntity.Addresslist> addresslist = data.getAddresslist();
        // Handles both a null and an empty list. In delivery mode it clears the selection, shows
        // the add bar and disables pay. In either mode, the add bar now opens `AddAddressActivity`
        // instead of the picker.
        if (addresslist == null || addresslist.size() == 0) {
            //无地址数据,点击进入添加地址
            if (isexpress) {
                selectAddressId = null;
                viewUserExpressAddress.setVisibility(View.GONE);
                viewAddAddress.setVisibility(View.VISIBLE);
                payTag = false;
                tvPay.setBackgroundResource(R.color.gray_view);
                tvPay.setOnClickListener(null);
            }
            viewAddAddress.setOnClickListener(view -> {
                AddAddressActivity.luach(this);
            });
        } else {
            //有数据
            if (!addressChangeTag) {
                //没有地址变更通知,使用默认地址
                for (int i = 0; i < addresslist.size(); i++) {
                    // The first entry flagged "Y" wins. Posting `SelectAddressEvent` hands it to
                    // `onSelectAddressEvent`, which fills the bar and enables pay. `tag` ends
                    // false only when no entry is flagged.
                    if ("Y".equals(addresslist.get(i).getIsdefault())) {
                        tag = true;
                        EventBus.getDefault().post(new SelectAddressEvent(addresslist.get(i)));
                        break;
                    } else {
                        tag = false;
                    }
                }
                if (!tag) {
                    //没有默认地址,配送地址信息内容和配送框隐藏
                    viewUserExpressAddress.setVisibility(View.GONE);
                    if (isexpress) {
                        //有配送服务,有添加地址按钮,否则没有
                        viewAddAddress.setVisibility(View.VISIBLE);
                    } else {
                        viewAddAddress.setVisibility(View.GONE);
                    }
                }
            } else {
                for (int i = 0; i < addresslist.size(); i++) {
                    // `usedAddressId` is non-null here because `addressChangeTag` is set only
                    // together with it. A match clears the flag, so later refreshes go back to the
                    // default lookup; no match keeps it set, so the next refresh searches for the
                    // same id again.
                    if (usedAddressId.equals(addresslist.get(i).getId())) {
                        tag = true;
                        addressChangeTag = false;
                        EventBus.getDefault().post(new SelectAddressEvent(addresslist.get(i)));
                        break;
                    } else {
                        tag = false;
                        addressChangeTag = true;
                    }
                }
                if (!tag) {
                    //没有对应的地址,配送地址信息内容和配送框隐藏
                    viewUserExpressAddress.setVisibility(View.GONE);
                    if (isexpress) {
                        //有配送服务,有添加地址按钮,否则没有
                        viewAddAddress.setVisibility(View.VISIBLE);
                    } else {
                        viewAddAddress.setVisibility(View.GONE);
                    }
                }
            }
            //选取地址
            viewAddAddress.setOnClickListener(view -> {
                // Restores picker behavior for the add bar in case an earlier empty list had
                // switched it to `AddAddressActivity`.
                SelectAddressActivity.luach(this, selectAddressId);
            });
        }
    }


    @Override
    public void showLoading() {
        // The dialog is created in `onCreate` before the presenter can request loading.
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep delivering address events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAddressChangeEvent(AddressDeleteEvent event) {
        // Deletion re-fetches without touching `addressChangeTag`, so if no change is pending, the
        // default address is picked again.
        orderConfrimPresenter.getAddressList();
    }

    @Subscribe
    public void onAddressChangeEvent(AddressChangeEvent event) {
        // The flag and id are set before the fetch so that the result's changed-address branch
        // looks for this id; `selectAddressId` is updated too, so the picker preselects it.
        addressChangeTag = true;
        usedAddressId = event.getAddressid();
        selectAddressId = usedAddressId;
        orderConfrimPresenter.getAddressList();
    }

    @Subscribe
    public void onSelectAddressEvent(SelectAddressEvent event) {
        ExpressAddressListEntity.Addresslist addresslist = event.getAddresslist();
        // Storing the id here lets the next picker launch preselect this address and the
        // empty-list branch clear it.
        selectAddressId = addresslist.getId();
        viewAddAddress.setVisibility(View.GONE);
        tvUserInfo.setText(addresslist.getRealname() + "  " + addresslist.getMobile());
        tvUserAddress.setText(addresslist.getProvincename() + "  " + addresslist.getCityname() + "  " +
                addresslist.getCountyname() + "  " + addresslist.getAddress());
        // The delivery address bar and fee apply only when delivery is supported; the pay button
        // is enabled either way.
        if (isexpress) {
            viewUserExpressAddress.setVisibility(View.VISIBLE);
            //获取快递金额
            orderConfrimPresenter.setAreaCode(addresslist.getProvincecode(), addresslist.getCitycode(),
                    addresslist.getCountycode());
            // The fee result arrives asynchronously in `showExpressfree`.
            orderConfrimPresenter.getExpressfree();
        } else {
            viewUserExpressAddress.setVisibility(View.GONE);
        }
        payTag = true;
        if (isAgreementChecked) {
            tvPay.setBackgroundResource(R.color.red_status_bar);
            tvPay.setTextColor(getResources().getColor(R.color.white));
        }
        // In delivery mode this is the only place the pay button is enabled; the order carries
        // the address id captured here, and without delivery also the typed name and phone.
        tvPay.setOnClickListener(view -> {
            if (Utils.isFastClick(view)) {
                boolean isValidate = validateIdentity();
                if (!isValidate) {
                    return;
                }
                if (!isexpress && (TextUtils.isEmpty(edUsername.getText().toString())
                        || TextUtils.isEmpty(edPhone.getText().toString()))) {
                    ToastUtils.showToast(ShowOrderConfrimActivity.this, "姓名或联系电话不能为空");
                    return;
                }
                orderConfrimPresenter.setDatePriceDesc(dateDesc, priceDesc);
                orderConfrimPresenter.setNameIdInfo(getIdentityList());
                // The address captured from this event is used; a later `SelectAddressEvent`
                // replaces this listener with one carrying the new address.
                orderConfrimPresenter.setAddressId(addresslist.getId());
                if (!isexpress) {
                    orderConfrimPresenter.setUserInfo(edUsername.getText().toString(),
                            edPhone.getText().toString());
                }
                orderConfrimPresenter.getTradeno();
            }
        });
        // Set after attaching the listener so that an unchecked agreement still blocks the click.
        tvPay.setClickable(isAgreementChecked);
    }

}
