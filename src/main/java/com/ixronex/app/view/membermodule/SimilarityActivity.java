/*
 * Shows one product passed in by the launcher at the top and a grid of similar products below it,
 * filled by the presenter. luach puts the ProductList into the Intent. onCreate binds the views
 * and runs initViews, which reads that product back and fills the header. Only then does it attach
 * the presenter and ask it for the list by product id. The presenter answers through
 * showMallSimilarity, which hands the product list to the grid adapter, and through showError,
 * which shows a short toast.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodListEntity.ProductList;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.homemodule.adapter.MallSimilarityItemAdapter;
import com.ixronex.app.view.membermodule.mvp.SimilarityPresenter;
import com.ixronex.app.view.membermodule.mvp.SimilarityView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

public class SimilarityActivity extends BaseMvpActivity<SimilarityView,SimilarityPresenter> implements SimilarityView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlv_similarity)
    GridView rlvSimilarity;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    private SimilarityPresenter presenter;
    private MallSimilarityItemAdapter similarityItemAdapter;
    private ProductList product;
    private static final String INTENT_KEY_GOODLISTENTITY ="GoodListEntity";

    /**
     * Starts this screen for the given product; ProductList goes in as a Serializable extra under
     * INTENT_KEY_GOODLISTENTITY and is read back with the same key in initViews.
     */
    public static void luach(Context context, ProductList product) {
        Intent intent =new Intent(context,SimilarityActivity.class);
        intent.putExtra(INTENT_KEY_GOODLISTENTITY,product);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similarity);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // The presenter is created once and kept in the field, so the same instance is registered
        // with the base class and attached to this view.
        if (presenter == null) {
            presenter=createPresenter();
        }
        initViews();
        setPresenter(presenter);
        presenter.attachView(this);
        // This must stay after initViews, because product is only assigned there; the id is sent
        // as its String.valueOf text.
        presenter.getSimilarityList(String.valueOf(product.getProductId()));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.look_similarity);
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> finish());
        // Every later use of product depends on luach having put this extra: the header, the click
        // listener and the request in onCreate. If it is missing, product stays null.
        product = (ProductList) getIntent().getSerializableExtra(INTENT_KEY_GOODLISTENTITY);

        similarityItemAdapter = new MallSimilarityItemAdapter(this);
        rlvSimilarity.setAdapter(similarityItemAdapter);

        // Tapping the recommend row opens MyShopDetailActivity for the current product's id.
        llRecommend.setOnClickListener(view -> {
            MyShopDetailActivity.luach(this,product.getProductId(),0);
        });
        ImageUtils.load(sdvLogo,product.getLogo());
        tvTitle.setText(product.getName());
        tvPrice.setText(product.getPriceDesc());

    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @NonNull
    @Override
    public SimilarityPresenter createPresenter() {
        return new SimilarityPresenter();
    }

    @Override
    public void showMallSimilarity(GoodListEntity data) {
        // Only the product list of the response reaches the grid; the rest of the GoodListEntity
        // is not used here.
        similarityItemAdapter.refresh(data.getProductList());
    }
}
