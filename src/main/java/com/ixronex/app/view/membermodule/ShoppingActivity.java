/*
 * Shows the user's shopping cart as a list, with pull-to-refresh, select-all, swipe-to-delete,
 * quantity edits and checkout. onCreate binds the views, builds the list and its listeners, then
 * asks the ShoppingPresenter for the cart; the presenter reports back through the ShoppingView
 * methods implemented here. The adapter and this screen are kept in step two ways: adapter
 * callbacks drive the select-all checkbox and presenter calls, and PriceChangeEvent posts on
 * EventBus keep the running total in allPrice. Checkout gathers the selected rows and opens the
 * order-confirm screen.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.toolbox.OnRecyclerItemClickListener;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.adapter.ShoppingAdapter;
import com.ixronex.app.view.membermodule.event.PriceChangeEvent;
import com.ixronex.app.view.membermodule.mvp.ShoppingPresenter;
import com.ixronex.app.view.membermodule.mvp.ShoppingView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.refresh.RefreshHeader;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingActivity extends BaseMvpActivity<ShoppingView, ShoppingPresenter> implements ShoppingView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout layPtrFrame;
    @BindView(R.id.cb_shopping)
    CheckBox cbShopping;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    private Dialog dialog;
    private ShoppingPresenter presenter;
    private ShoppingAdapter shoppingAdapter;
    private WeakHandler weakHandler = new WeakHandler();
    private RefreshHeader refreshHeader;

    /**
     * Starts this screen from any Context without extras; the cart is loaded in onCreate.
     */
    public static void luach(Context context){
        Intent intent = new Intent(context,ShoppingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Views are bound before initViews because every @BindView field is null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this);
        initViews();
        // The presenter exists and is attached before the first load, and the refresh and adapter
        // callbacks set up in initViews only use it later, after onCreate has finished.
        if (presenter == null)
            presenter = createPresenter();
        setPresenter(presenter);
        presenter.attachView(this);
        presenter.getShopping();

        // Registered last so price events start arriving once the adapter and total label are
        // ready; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.my_shopping_car);
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dialog = DialogUtils.createMovieDialog(this);

        LinearLayoutManager layoutManager  = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // XRecyclerView's own pull-refresh and load-more are off, so PtrFrameLayout alone handles
        // pull-to-refresh and simply reloads the whole cart.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingMoreEnabled(false);

        refreshHeader = new RefreshHeader(this);
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkCanDoRefreshs();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.getShopping();
            }
        });

        shoppingAdapter = new ShoppingAdapter(this);
        mRecyclerView.setAdapter(shoppingAdapter);
        shoppingAdapter.setOnSwipeListener(new ShoppingAdapter.onSwipeListener() {
            @Override
            public void onRemoveItem(int pos,ShoppingDataEntity.Baseinfo info) {
                // cartItemId is kept as a string and must parse as a decimal int, or parseInt
                // throws; pos is passed along so deleteShoppingSuccess can remove that row.
                presenter.deleteShopping(pos,Integer.parseInt(info.getCartItemId()));
            }

            @Override
            public void onCheckAllOrNone(boolean isAll) {
                // setChecked fires the checkbox listener below whenever the state changes, so this
                // also calls selectAll or selectNone on the adapter.
                cbShopping.setChecked(isAll);
            }

            @Override
            public void editShoppingCart(int cartItemId, int num) {
                presenter.editShopping(cartItemId,num);
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        cbShopping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                     shoppingAdapter.selectAll();
                }else {
                    shoppingAdapter.selectNone();
                }
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows whose cartItemId is among the selected ids are sent on. For example,
                // ids ["3","7"] build "3,7,", and substring drops the trailing comma to give
                // "3,7".
                List<String> ids =  shoppingAdapter.getIds();
                shoppingAdapter.getInfo();
                ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList = new ArrayList<>();
                String cartItemIds = "";
                if(ids.size()>0){
                    for (ShoppingDataEntity.Baseinfo shoppingInfo : shoppingAdapter.getInfos()) {
                        if(ids.contains(shoppingInfo.getCartItemId())){
                            shoppingInfoList.add(shoppingInfo);
                        }
                    }
                    for (int i = 0; i < ids.size(); i++) {
                        cartItemIds += ids.get(i);
                        cartItemIds += ",";
                    }
                }

                // With nothing selected, ids is empty, cartItemIds stays empty, and the user gets
                // a toast asking them to choose items before paying.
                if(!TextUtils.isEmpty(cartItemIds)&& shoppingInfoList.size()>0) {
                    ShopGoodOrderConfrimActivity.luach(ShoppingActivity.this, "shopping",0,0, cartItemIds.substring(0, cartItemIds.length() - 1), shoppingInfoList);
                }else {
                    ToastUtils.showToast(ShoppingActivity.this,"请选择商品后进行支付");
                }
            }
        });

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShopping(ShoppingDataEntity data) {
        // A non-empty result replaces the adapter's rows rather than appending, so a
        // pull-to-refresh never duplicates items.
        if(data.getBaseinfo().size()>0){
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            shoppingAdapter.clearData();
            shoppingAdapter.addData(data.getBaseinfo());
        }else {
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            shoppingAdapter.clearData();
        }
        // Both branches end the refresh and load-more states so the header stops spinning even
        // when the cart is empty.
        refreshHeader.refreshComplete(layPtrFrame);
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void deleteShoppingSuccess(int position) {
        shoppingAdapter.remove(position);
        // Unchecking select-all here fires the checkbox listener, which calls selectNone when the
        // box was checked.
        cbShopping.setChecked(false);
    }


    @Override
    public void showLoading() {
        if (dialog!=null)
            dialog.show();
    }

    @Override
    public void dismissLoading() {
        // Closing is delayed by 500 ms; onDestroy clears the handler so a pending dismiss does not
        // run after the screen is gone.
        if (dialog.isShowing()){
            weakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            },500);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Lets pull-to-refresh start only when the list is at its top. With no children it always
     * allows it, and if the first child's top is not at 0 the list is scrolled away from the top.
     * Otherwise the first fully visible position must be 1. If no item is fully visible, the first
     * partly visible position must be 0.
     */
    public boolean checkCanDoRefreshs() {
        if (mRecyclerView.getChildCount() == 0){
            return true;
        }
        int itemHeight = mRecyclerView.getChildAt(0).getTop();
        if (itemHeight != 0){
            return false;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int pos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (pos == 1)
                return true;
            else if (pos == RecyclerView.NO_POSITION){
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            }else {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (weakHandler!=null)
            weakHandler.removeCallbacksAndMessages(null);
        // Dismissed here as well, because a dialog left showing when its activity is destroyed
        // leaks its window.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public ShoppingPresenter createPresenter() {
        return new ShoppingPresenter();
    }

    /**
     * Running cart total, built only from PriceChangeEvent posts; it starts at 0 and is not reset
     * when the cart reloads.
     */
    private double allPrice;
    /**
     * Writes the given price directly, without rounding it or touching allPrice, so a later price
     * event overwrites it.
     */
    public void setPrice(double price) {
        tvTotalPrice.setText(String.format("%s",price));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void priceChangeEvent(PriceChangeEvent event) {
        if (event != null) {
            double price = event.getPrice();
            // "add", "subtract" and "delete" adjust the total by price, "all" replaces it, and
            // "none" zeroes it. Any other tag leaves it unchanged but still rounds and redisplays
            // it. For example, "all" with 30 followed by "subtract" with 12.5 gives 17.5.
            switch (event.getTag()) {
                case "add":
                    //总价增加
                    allPrice += price;
                    break;
                case "subtract":
                    //总价减少
                    allPrice -= price;
                    break;
                case "delete":
                    allPrice -= price;
                    break;
                case "all":
                    allPrice = price;
                    break;
                case "none":
                    allPrice = 0;
                    break;
            }
            // Rounded to cents, so summed decimal prices such as 19.9 three times show 59.7 and not
            // floating-point noise. %s prints the double as Double.toString does, so 12.5 shows as
            // "12.5" and 10 shows as "10.0".
            allPrice = BigDecimal.valueOf(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvTotalPrice.setText(String.format("%s",allPrice));
        }
    }
}
