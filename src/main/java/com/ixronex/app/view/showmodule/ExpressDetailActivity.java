/*
 * Shows the shipment tracking entries for one trade number in a vertical list. luach passes the
 * number as an extra, onCreate reads it and attaches an ExpressDetailPresenter, and initViews asks
 * that presenter for the details. The presenter replies through showExpreeDetail, which loads the
 * list into the adapter, or through showMessage, which shows a toast.
 */
package com.ixronex.app.view.showmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ExpressDetailDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.mvp.ExpressDetailPresenter;
import com.ixronex.app.view.membermodule.mvp.ExpressDetailView;
import com.ixronex.app.view.showmodule.adapter.ExpressItemAdapter;

public class ExpressDetailActivity extends BaseMvpActivity<ExpressDetailView,ExpressDetailPresenter> implements ExpressDetailView {
    private static final String INTENT_KEY_TRADENO = "tradeno";
    private ExpressDetailPresenter mPresenter;
    private String tradeno;
    private ExpressItemAdapter mAdapter;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.rl_express_detail)
    RelativeLayout rlExpressDetail;

    public static void luach(Context context,String tradeno){
        Intent intent = new Intent(context,ExpressDetailActivity.class);
        intent.putExtra(INTENT_KEY_TRADENO,tradeno);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_detail);
        // Read before initViews, because that method sends the request with tradeno.
        tradeno=getIntent().getStringExtra(INTENT_KEY_TRADENO);
        getWindow().setWindowAnimations(R.style.DialogDownAnim);
        ButterKnife.bind(this);
        // mPresenter is always null at this point in a fresh instance, so a new presenter is
        // created here.
        if(mPresenter==null){
            mPresenter=createPresenter();
        }
        setPresenter(mPresenter);
        mPresenter.attachView(this);
        initViews();
    }

    @Override
    @NonNull
    public ExpressDetailPresenter createPresenter() {
        return new ExpressDetailPresenter();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows only appear once showExpreeDetail calls
        // setNewData.
        mAdapter = new ExpressItemAdapter(R.layout.item_view_expresss,null);
        rvContent.setAdapter(mAdapter);
        // Tapping the outer layout closes the screen.
        rlExpressDetail.setOnClickListener(v -> finish());
        // Must come after attachView in onCreate so the presenter has a view to call back.
        mPresenter.getExpressDetail(tradeno);
    }

    /**
     * A null entity is ignored and leaves the current list unchanged.
     */
    @Override
    public void showExpreeDetail(ExpressDetailDataEntity entity) {
        if(entity==null){
            return;
        }
        mAdapter.setNewData(entity.getExpressinfolist());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this,msg);
    }
}
