/*
 * Lets the user choose coupons for one order and returns the choice to the caller as JSON under
 * "cardnos". luach packs a trade number, a count, the ids already selected and a show flag into
 * the intent, then starts this screen for a result with the given request code. onCreate reads
 * those extras and sets up the adapter. Only when the show flag is true does it attach a
 * presenter, which fetches the coupons available for the trade number and answers through
 * showData. The toolbar back button, hardware back and the adapter callback all finish through
 * completeSelected. A BindCardEvent on EventBus triggers a fresh fetch.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.ixronex.app.view.accountmodule.AddCouponActivity;
import com.ixronex.app.view.accountmodule.event.BindCardEvent;
import com.ixronex.app.view.membermodule.adapter.SelecteCouponAdapter;
import com.ixronex.app.view.membermodule.mvp.SelectCouponView;
import com.ixronex.app.view.membermodule.mvp.SelecteCouponPresenter;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponSelectedActivity extends BaseMvpActivity<SelectCouponView, SelecteCouponPresenter> implements SelectCouponView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_back)
    Button buttonBack;
    @BindView(R.id.textView_coupon_count)
    TextView textViewCouponCount;
    @BindView(R.id.relativeLayout_un_selected_all)
    RelativeLayout relativeLayoutUnSelectedAll;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * These keys are shared by luach and onCreate, so a key renamed in one place must be renamed
     * in the other.
     */
    private static final String INTENT_KEY_CARDS = "cards";
    private static final String INTENT_IS_SHOW= "cardShow";
    private static final String INTENT_KEY_NUM = "num";
    private static final String INTENT_KEY_TRADEO = "tradeno";
    private static final String INTENT_CODE = "code";
    /**
     * Read with a default of -1 when the extra is absent, then passed to the adapter as its ticket
     * count.
     */
    private int num;
    private String tradeno;
    private Dialog mDialog;
    private SelecteCouponAdapter commonListAdapter;
    private SelecteCouponPresenter selecteCouponPresenter;
    private ArrayList<String> selectedCard;
    private boolean cardShow;

    /**
     * The result reaches the caller's onActivityResult with code as the request code, which is why
     * the caller must be an Activity and not a plain Context.
     */
    public static void luach(Activity context,String tradeno,int code,int num,ArrayList<String> selectedCard,Boolean isShow){
        Intent intent =new Intent(context,CouponSelectedActivity.class);
        intent.putExtra(INTENT_KEY_TRADEO,tradeno);
        intent.putExtra(INTENT_KEY_NUM,num);
        intent.putStringArrayListExtra(INTENT_KEY_CARDS,selectedCard);
        intent.putExtra(INTENT_IS_SHOW,isShow);
        intent.putExtra(INTENT_CODE,code);
        context.startActivityForResult(intent,code);
    }
    @NonNull
    @Override
    public SelecteCouponPresenter createPresenter() {
        return new SelecteCouponPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_selected);
        tradeno=getIntent().getStringExtra(INTENT_KEY_TRADEO);
        ButterKnife.bind(this);
        num=getIntent().getIntExtra(INTENT_KEY_NUM,-1);
        selectedCard=getIntent().getStringArrayListExtra(INTENT_KEY_CARDS);
        // Defaults to true, so callers that omit the flag still load coupons.
        cardShow=getIntent().getBooleanExtra(INTENT_IS_SHOW,true);
        // initViews must run before the fetch below, because it creates mDialog and the adapter
        // that showDialog and showData use.
        initViews();
        // When the flag is false, no presenter exists and the list stays empty. onBindCardEvent
        // then also skips reloading because of its null check.
        if(cardShow){
            selecteCouponPresenter=createPresenter();
            setPresenter(selecteCouponPresenter);
            // The view is attached before the request is made, because the presenter reports
            // progress and data back through this activity.
            selecteCouponPresenter.attachView(this);
            selecteCouponPresenter.getAvailableCouponListUsecase(tradeno);
        }
        // Registered here and unregistered in onDestroy, so the two calls stay paired for the
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }

    private void showTipDialog() {
        Dialog tipDialog= DialogUtils.createCouponDetailDialog(this,"优惠券&兑换券规则"," -同一订单只能使用一张优惠券（不可与兑换券同时使用）\n  -同一订单可以使用多张兑换券（选择几个座位，使用几张兑换券）\n -优惠券&兑换券超过有效期无法使用支付订单 ");
        tipDialog.show();
    }

    @Override
    protected void initViews() {
        mDialog= DialogUtils.createMovieDialog(this);
        toolbar.setTitle("卡券");
        buttonBack.setOnClickListener(v ->{
            completeSelected();
        });
        toolbar.setRightText("添加优惠券");
        toolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCouponActivity.luach(CouponSelectedActivity.this);
            }
        });
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.header_color_2b));
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        commonListAdapter=new SelecteCouponAdapter();
        mRecyclerView.setAdapter(commonListAdapter);
        // The count and the preselected ids reach the adapter before any data arrive, so the first
        // bind can already mark earlier picks.
        commonListAdapter.setTicketCont(num);
        commonListAdapter.setSelectedCard(selectedCard);
        commonListAdapter.setCallback(()->completeSelected());
        // Clears every selection in the adapter without leaving the screen.
        relativeLayoutUnSelectedAll.setOnClickListener(view -> commonListAdapter.unSelectedAll());
    }

    /**
     * Serialises the adapter's current selection with Gson, for example an empty selection becomes
     * "[]". It always sets RESULT_OK, so leaving by back still counts as a confirmed selection.
     */
    private void completeSelected() {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("cardnos",new Gson().toJson(commonListAdapter.getSelectedCouponlist()));
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @Override
    public void showMessage(String msg) {
        snackbarMessage(msg);
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void dissmissDialog() {
        mDialog.dismiss();
    }

    @Override
    public void showData(AvailableCouponDataEntity couponDataEntity) {
        // The count is the size of the returned list. For example, three coupons produce the label
        // with " 3" shown in orange.
        textViewCouponCount.setText(Html.fromHtml("有<font color=#ff5900> "+couponDataEntity.getCouponlist().size()+"</font>卡券可用"));
        commonListAdapter.addData(couponDataEntity.getCouponlist());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that a hardware back returns the selection exactly as the
        // toolbar back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            completeSelected();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Subscribe
    public void onBindCardEvent(BindCardEvent event) {
        if (selecteCouponPresenter != null) {
            selecteCouponPresenter.getAvailableCouponListUsecase(tradeno);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
