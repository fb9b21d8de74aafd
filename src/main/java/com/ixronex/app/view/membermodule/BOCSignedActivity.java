/*
 * Collects the ID number, phone number, card expiry and an SMS signing code for a card contract,
 * hands each value to BOCSignedPresenter, and reacts to its callbacks. The card number, customer
 * name, trade number and amount arrive as Intent extras from luach. The first two go to the
 * presenter at once, and the rest are kept to forward to BocomCodeActivity after a successful
 * signing. The code button sends ID and phone to the presenter; a later showGetVerifyCodeSuccess
 * stores the returned entity and starts a 60-second countdown, and the confirm button passes the
 * typed code plus that entity's fields when requesting the contract. Text watchers format the ID
 * field and toggle delete icons, and a layout listener scrolls the form when the keyboard opens.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.bigkoo.pickerview.TimePickerView;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.model.entity.BocomContractCodeEntity;
import com.ixronex.app.model.entity.BocomContractEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.authmodule.BocAgreementActivity;
import com.ixronex.app.view.membermodule.mvp.BOCSignedPresenter;
import com.ixronex.app.view.membermodule.mvp.BOCSignedView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.Calendar;
import java.util.Date;

public class BOCSignedActivity extends BaseMvpActivity<BOCSignedView, BOCSignedPresenter> implements BOCSignedView {

    /**
     * Extra keys shared by luach and onCreate; each value must be written and read under the same
     * key.
     */
    private static final String INTENT_NAME = "name";
    private static final String INTENT_CARD_NUMBER = "number";
    private static final String INTENT_KEY_TRADEO = "tradeno";
    private static final String INTENT_AMOUNT = "amount";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_effective_time)
    TextView tvEffectiveTime;
    @BindView(R.id.textView_singed_number)
    TextView tvSingedNumber;
    @BindView(R.id.editText_singed_number)
    EditText etSingedNumber;
    @BindView(R.id.textView_sure)
    TextView tvSure;
    @BindView(R.id.editText_personal_id)
    EditText etPersonalId;
    @BindView(R.id.editText_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_allow)
    ImageView ivAllow;
    @BindView(R.id.textView_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_phone_number_delete)
    ImageView ivPhoneNumberDelete;
    @BindView(R.id.iv_personal_id_delete)
    ImageView ivPersonalIdDelete;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.buttom_containter)
    LinearLayout linearLayoutCheck;

    private TimePickerView pvTime;
    private BOCSignedPresenter bocSignedPresenter;
    /**
     * Starts true, so the confirm button works before the checkbox is touched; the ivAllow
     * listener flips it together with the button's clickability and background.
     */
    private boolean isAgreementChecked = true;
    /**
     * Set by the focus listeners and read by the layout listener to choose how far to scroll when
     * the keyboard appears.
     */
    private boolean editTextPhoneFocus = false;
    private boolean editTextSingedFocus = false;
    /**
     * Created in initViews and only used to delay the keyboard scroll by 10 ms.
     */
    private Handler handler;
    private String customerName;
    private String number;
    private String tradeno;
    private float amount;
    //申请接收验证码的流水号
    private BocomContractCodeEntity bocomContractCodeEntity;

    /**
     * The five arguments become the extras read back in onCreate; amount is stored as a float, so
     * onCreate must read it with getFloatExtra.
     */
    public static void luach(Context context, String name, String cardNum, String tradeno, float amount) {
        Intent intent = new Intent(context, BOCSignedActivity.class);
        intent.putExtra(INTENT_NAME, name);
        intent.putExtra(INTENT_CARD_NUMBER, cardNum);
        intent.putExtra(INTENT_KEY_TRADEO, tradeno);
        intent.putExtra(INTENT_AMOUNT, amount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boc_signed);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Extras are read before initViews runs, because initViews forwards number and
        // customerName to the presenter and formats number for display.
        customerName = getIntent().getStringExtra(INTENT_NAME);
        number = getIntent().getStringExtra(INTENT_CARD_NUMBER);
        tradeno = getIntent().getStringExtra(INTENT_KEY_TRADEO);
        amount = getIntent().getFloatExtra(INTENT_AMOUNT, 0.0F);
        // Binding must come before initViews, which dereferences the @BindView fields.
        ButterKnife.bind(this);
        bocSignedPresenter = createPresenter();
        setPresenter(bocSignedPresenter);
        bocSignedPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        handler = new Handler();
        toolbar.setTitle("完善银行卡信息");
        toolbar.setMainBackgroundColor(ResourcesManager.getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        bocSignedPresenter.setCardno(number);
        bocSignedPresenter.setCustomername(customerName);
        // Masks the middle of the card number by matching 16 digits as 4, 2, a hidden 6 and 4, so
        // 6222021234567890 shows as "6222  02**  ****  7890"; text the pattern does not match is
        // shown unchanged.
        tvCardNumber.setText(number.replaceAll("(\\d{4})(\\d{2})\\d{6}(\\d{4})", "$1  $2**  ****  $3"));
        tvEffectiveTime.setOnClickListener(v -> {
            // Closes the soft keyboard before the picker opens; with no focused view there is no
            // window token, so this step is skipped.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // Each tap builds a new picker instance.
            initTimePicker();
        });
        // Reformats the ID number into groups of 6, 8 and 4 characters and forces upper case.
        // beforeTextChanged snapshots the old length and space count, onTextChanged copies the new
        // text into sBuilder and flags a reformat, and afterTextChanged rewrites the field.
        etPersonalId.addTextChangedListener(new TextWatcher() {
            int onTextChangeLength;//文本变化后的长度
            int beforeChangeLength;//文本变化前的长度
            boolean isChanged;//文本是否发生了变化
            char[] tempChar;
            StringBuilder sBuilder = new StringBuilder();

            int location = 0;//表示当前鼠标光标的位置
            int spaceNumber = 0;//判断当前一共有几个空格

            int changedType = 0;//类型  0 不变化，1变短，2变长

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChangeLength = s.length();
                sBuilder.append(s.toString());
                // A reformat is flagged only when the length changed and the new text is longer
                // than 3 characters; otherwise, or if a flag is still pending, the else branch
                // clears it.
                if (onTextChangeLength != beforeChangeLength && (onTextChangeLength > 3 && !isChanged)) {
                    if (onTextChangeLength < beforeChangeLength) {
                        changedType = 1;
                        isChanged = true;
                    } else if (onTextChangeLength > beforeChangeLength) {
                        changedType = 2;
                        isChanged = true;
                    }
                } else {
                    changedType = 0;
                    isChanged = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                beforeChangeLength = s.length();
                // sBuilder is emptied here because onTextChanged appends to it; otherwise old and
                // new text would be concatenated.
                if (sBuilder.length() > 0) {
                    sBuilder.delete(0, sBuilder.length());
                }
                spaceNumber = 0;
                int length = s.length();
                // Counts the separators the text held before this edit. afterTextChanged compares
                // this with the new count to move the cursor.
                for (int i = 0; i < length; i++) {
                    if (s.charAt(i) == ' ') {
                        spaceNumber++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPersonalId == null) return;
                // The watcher detaches itself while calling setText, so the rewrite does not
                // re-enter these callbacks, and reattaches at the end.
                etPersonalId.removeTextChangedListener(this);
                if (s.length() > 0) {
                    ivPersonalIdDelete.setVisibility(View.VISIBLE);
                } else {
                    ivPersonalIdDelete.setVisibility(View.INVISIBLE);
                }
                if (isChanged) {//因为没有点击事件，所以只能通过获取文本长度的变化
                    location = etPersonalId.getSelectionEnd();
                    int index = 0;
                    // Strips every existing space so the groups are rebuilt from the raw
                    // characters.
                    while (index < sBuilder.length()) {
                        if (sBuilder.charAt(index) == ' ') {
                            sBuilder.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    index = 0;
                    int spaceNum = 0;
                    while (index < sBuilder.length()) {
                        // After the first insertion, later indexes shift by one, so 6 and 15 mark
                        // the starts of the second and third groups: 110101199001011234 becomes
                        // "110101 19900101 1234". A space is added only once the text extends past
                        // that index, so a seventh character gives "123456 7".
                        if ((index == 6 || index == 15)) {
                            sBuilder.insert(index, " ");
                            spaceNum++;
                        }
                        index++;
                    }
                    // Moves the cursor past newly added separators. Typing the seventh character
                    // gives spaceNum 1 against a previous spaceNumber of 0, so the cursor goes
                    // from 7 to 8 and stays after the typed character.
                    if (spaceNum > spaceNumber) {
                        location += (spaceNum - spaceNumber);
                    }

                    tempChar = new char[sBuilder.length()];
                    sBuilder.getChars(0, sBuilder.length(), tempChar, 0);
                    String str = sBuilder.toString();
                    if (str != null) {
                        // Upper-casing covers a letter such as a trailing x in the ID.
                        str = str.toUpperCase();
                    }
                    // Clamped because the cursor was read from the unformatted text, whose length
                    // can differ from the rebuilt string.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    etPersonalId.setText(str);
                    Editable etable = etPersonalId.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                } else {
                    // Edits not flagged for reformatting, such as short text or same-length
                    // replacements, are still upper-cased with the cursor kept in place.
                    String cardText = etPersonalId.getText().toString();
                    if (!TextUtils.isEmpty(cardText)) {
                        int position = etPersonalId.getSelectionEnd();
                        cardText = cardText.toUpperCase();
                        etPersonalId.setText(cardText);
                        Editable etable = etPersonalId.getText();
                        Selection.setSelection(etable, position);
                    }
                }
                etPersonalId.addTextChangedListener(this);
            }
        });
        // Clearing fires the watcher again, which hides the delete icon for the empty text.
        ivPersonalIdDelete.setOnClickListener(v -> etPersonalId.setText(""));
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is set INVISIBLE rather than GONE, so it keeps its layout space.
                if (s.length() > 0) {
                    ivPhoneNumberDelete.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneNumberDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        ivPhoneNumberDelete.setOnClickListener(v -> etPhoneNumber.setText(""));
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.d("edittext", "show   " + tvSure.getMeasuredHeight());
                    editTextPhoneFocus = true;
                } else {
                    editTextPhoneFocus = false;
                }
            }
        });
        // Detects the keyboard opening from layout passes and scrolls the form according to which
        // field has focus.
        etPhoneNumber.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Smallest gap seen so far, taken as the gap with no keyboard; starting at
            // Integer.MAX_VALUE makes the first pass set it.
            private int baseDifference = Integer.MAX_VALUE;
            private boolean keyboardShown = false;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView()
                        .getHeight();
                // If the visible frame ends above its lowest observed bottom, something (the soft
                // keyboard) covers the lower part of the window.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference < baseDifference) {
                    baseDifference = heightDifference;
                }
                boolean wasShown = keyboardShown;
                // Example: with a root height of 1920 and a baseline of 0, a visible bottom of
                // 1100 gives 820, so the keyboard counts as shown. Only the hidden-to-shown
                // transition scrolls, so further layout passes while it stays open do nothing.
                keyboardShown = heightDifference > baseDifference;
                if (keyboardShown && !wasShown) {//弹出
                    Log.d("edittext", "show   键盘弹出");
                    if (editTextPhoneFocus) {
                        // Scrolls 10 ms later rather than inside the layout callback; for the
                        // phone field, the scroll is the bottom container's height plus 15 dp.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollBy(0, linearLayoutCheck.getMeasuredHeight() + ScreenUtils.dip2px(BOCSignedActivity.this, 15));
                            }
                        }, 10);
                    } else if (editTextSingedFocus) {
                        // The signing-code field scrolls further, by the confirm button's height
                        // plus 70 dp.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollBy(0, tvSure.getMeasuredHeight() + ScreenUtils.dip2px(BOCSignedActivity.this, 70));
                            }
                        }, 10);
                    }
                }
            }
        });
        tvSingedNumber.setOnClickListener(v -> {
            // Spaces inserted by the ID watcher are removed before the number goes to the
            // presenter.
            bocSignedPresenter.setIdnumber(etPersonalId.getText().toString().replaceAll(" ", ""));
            bocSignedPresenter.setMobile(etPhoneNumber.getText().toString());
            bocSignedPresenter.getBocomContractCode();
        });
        etSingedNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.d("edittext", "show   " + tvSure.getMeasuredHeight());
                    editTextSingedFocus = true;
                } else {
                    editTextSingedFocus = false;
                }
            }
        });
        ivAllow.setOnClickListener(v -> {
            // Unchecking also makes the confirm button unclickable and swaps its background;
            // checking restores both.
            if (!isAgreementChecked) {
                ivAllow.setImageResource(R.mipmap.icon_box_checked);
                isAgreementChecked = true;
                tvSure.setClickable(true);
                tvSure.setBackgroundResource(R.drawable.bg_city_rectangle_selected);
            } else {
                ivAllow.setImageResource(R.mipmap.icon_box_unchecked);
                isAgreementChecked = false;
                tvSure.setClickable(false);
                tvSure.setBackgroundResource(R.drawable.bg_rectangle_unselected);
            }
        });
        tvAgreement.setOnClickListener(v -> {
            BocAgreementActivity.luach(BOCSignedActivity.this);
        });
        tvSure.setOnClickListener(v -> {
            bocSignedPresenter.setCode(etSingedNumber.getText().toString());
            // codesq and invoiceno come from the last successful code request; if none has
            // succeeded, the contract is requested without setting them.
            if (bocomContractCodeEntity != null) {
                bocSignedPresenter.setCodesq(bocomContractCodeEntity.getCodesq());
                bocSignedPresenter.setInvoiceno(bocomContractCodeEntity.getInvoiceno());
            }
            bocSignedPresenter.getBocomContract();
        });
    }

    @NonNull
    @Override
    public BOCSignedPresenter createPresenter() {
        return new BOCSignedPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    //1000毫秒=1秒
    private int time = 60;
    private WeakHandler weakHandler = new WeakHandler();
    /**
     * Countdown tick for the code button. Each run decrements time and then either reposts itself
     * one second later showing the remaining seconds or, at 0, restores the label and makes the
     * button clickable again. From 60, the first tick shows 59s and the button returns 60 seconds
     * after the request succeeded.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time == 0) {
                tvSingedNumber.setText("接收签约码");
                tvSingedNumber.setClickable(true);
            } else {
                tvSingedNumber.setText(time + "s后重试");
                weakHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public String getPhoneNumber() {
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getIdNumber() {
        // Returns the text as shown, including the separators the watcher inserted, unlike the
        // value sent from the code button, which has them stripped.
        return etPersonalId.getText().toString();
    }

    @Override
    public String getSignCode() {
        return etSingedNumber.getText().toString();
    }

    @Override
    public void showGetVerifyCodeSuccess(BocomContractCodeEntity data) {
        // Kept for the confirm button, which reads its codesq and invoiceno.
        bocomContractCodeEntity = data;
        time = 60;
        tvSingedNumber.setClickable(false);
        //这里验证码短信已发送成功
        ToastUtils.showToast(BOCSignedActivity.this, "发送成功，请注意查收");
        // Any pending tick is removed before the new one is posted, so a second success does not
        // leave two chains decrementing time together; the label first changes one second later.
        weakHandler.removeCallbacks(runnable);
        weakHandler.postDelayed(runnable, 1000);
        tvSingedNumber.setClickable(false);
    }

    @Override
    public void BOCSignedSuccess(BocomContractEntity data) {
        // On success, the next screen receives the trade number, card number and amount from the
        // launch extras; this activity stays on the back stack.
        if (data.isContractstatus()) {
            ToastUtils.showToast(BOCSignedActivity.this, "签约成功");
            BocomCodeActivity.luach(this, tradeno, number, amount);
        } else {
            ToastUtils.showToast(BOCSignedActivity.this, "签约失败");
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(BOCSignedActivity.this, msg);
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 is December.
        startDate.set(2017, 0, 31);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2035, 11, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This local time shadows the countdown field of the same name.
                String time = DateUtil.getYearMonth(date);
                String[] expiredate = time.split("/");
                tvEffectiveTime.setText(time);
                // The two slash-separated parts from DateUtil are swapped before reaching the
                // presenter, so a value A/B becomes BA.
                bocSignedPresenter.setExpiredate(expiredate[1] + expiredate[0]);
                Log.d("BOCSignedActivity", "^^^^++selectedDate^^^" + expiredate[0] + "  month " + expiredate[1] + " year ");
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .isCyclic(true)
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }
}
