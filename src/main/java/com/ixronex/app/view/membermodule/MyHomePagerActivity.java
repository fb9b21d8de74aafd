/*
 * Shows a member's home page: a collapsing header with avatar and nickname above two tabs,
 * favorites and follows, that cannot be swiped. On create it shows a loading dialog, attaches the
 * presenter and asks it for base info; the answer comes back through showBaseInfo or showError,
 * and both close that dialog. Tapping the avatar opens a camera-or-gallery picker through the
 * TakePhoto base class, and a successful pick hands the compressed image path to the presenter's
 * upload. The upload callbacks drive a separate progress dialog, and scrolling the app bar shrinks
 * and fades the avatar and the toolbar.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixronex.app.R;
import com.ixronex.app.base.TakePhotoActivity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.utils.DensityUtil;
import com.ixronex.app.utils.FileUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.MDStatusBarCompat;
import com.ixronex.app.utils.SdcardUtils;
import com.ixronex.app.view.common.adapter.CommonTabAdapter;
import com.ixronex.app.view.membermodule.fragment.FollowFragment;
import com.ixronex.app.view.membermodule.fragment.MyFavoriteFragment;
import com.ixronex.app.view.membermodule.mvp.MyHomePagerPresenter;
import com.ixronex.app.view.membermodule.mvp.MyHomePagerView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.NoScrollViewPager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 个人首页
 */

public class MyHomePagerActivity extends TakePhotoActivity<MyHomePagerView, MyHomePagerPresenter> implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, MyHomePagerView {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageview_user_skin)
    SimpleDraweeView imageviewUserSkin;
    @BindView(R.id.imageview_user_header_iamge)
    SimpleDraweeView imageviewUserHeaderIamge;
    @BindView(R.id.view_header)
    View mViewHeader;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.fab)
    ImageView fab;

    private Dialog mDialog;

    private MyHomePagerPresenter myHomePagerPresenter;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    private MaterialDialog progressDialog;

    /**
     * Starts this screen from the given context; the intent carries no extras because the page
     * loads its own data on create.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, MyHomePagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco has to be initialized before setContentView inflates the SimpleDraweeView header
        // images.
        Fresco.initialize(this.getApplicationContext());
        setContentView(R.layout.activity_my_home_pager);
        ButterKnife.bind(this);

        // A determinate upload dialog with a range of 0 to 100. It is built here but only shown
        // when showStartUpload runs.
        progressDialog = new MaterialDialog.Builder(this).title("正在上传").content("请等待").progress(false, 100, true).build();

        // The loading dialog stays up until the base info arrives (showBaseInfo cancels it) or the
        // request fails (showError dismisses it).
        mDialog = DialogUtils.createMovieDialog(this);
        mDialog.show();

        initViews();
        // The presenter is attached before getBaseInfo so that its result has a view to be
        // delivered to.
        myHomePagerPresenter = createPresenter();
        setPresenter(myHomePagerPresenter);
        myHomePagerPresenter.attachView(this);
        myHomePagerPresenter.getBaseInfo();
    }

    @Override
    protected void initViews() {
        fab.setAlpha(0.8f);
        fab.setOnClickListener(view -> onBackPressed());
        MDStatusBarCompat.setCollapsingToolbar(this, coordinator, appBarLayout, mViewHeader, toolbar);
        setSupportActionBar(toolbar);
        appBarLayout.addOnOffsetChangedListener(this);
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The toolbar starts hidden and transparent. onOffsetChanged only changes its alpha, so it
        // stays gone.
        toolbar.setVisibility(View.GONE);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyFavoriteFragment.newInstance());
        fragments.add(FollowFragment.newInstance());

        List<String> titles = new ArrayList<>();
        titles.add("我的收藏");
        titles.add("我的关注");
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        // Fragments and titles are matched by index, so both lists must keep the same order.
        CommonTabAdapter mAdapter = new CommonTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        // Swiping between pages is turned off, so the page changes only when a tab is selected.
        viewPager.setNoScroll(true);
        mTabLayout.setupWithViewPager(viewPager);

        imageviewUserHeaderIamge.setOnClickListener(view -> {
            getPhoto();
        });


    }

    /**
     * 获取照片，选择相册和系统
     */
    private void getPhoto() {
        TakePhoto takePhoto = getTakePhoto();
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder()
                .setWithOwnGallery(true)
                .create());
        TakePhotoOptions.Builder takePhotoOptionsBuilder = new TakePhotoOptions.Builder();
        takePhotoOptionsBuilder.setWithOwnGallery(true);
        takePhotoOptionsBuilder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(takePhotoOptionsBuilder.create());
        // 压缩
        LubanOptions option = new LubanOptions.Builder()
                .setGear(4)
                .setMaxHeight(800)
                .setMaxWidth(800)
                .setMaxSize(1)
                .create();
        CompressConfig config = CompressConfig.ofLuban(option);
        takePhoto.onEnableCompress(config, true);
        //裁剪
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(false);
        CropOptions cropOptions = builder.create();
        // Item 0 takes a photo with the camera into a new temp file named by the current time in
        // milliseconds under the sdcard path. Any other item picks a single image from the
        // gallery. Both paths crop to 800 by 800 with the crop options above, which turn off
        // TakePhoto's own cropper.
        new MaterialDialog.Builder(this).title("请选择").items("拍照", "相册").itemsCallback((dialog, view, which, text) -> {
            if (which == 0) {
                File file = FileUtils.createFile(SdcardUtils.getSdcardPath() + "temp/" + System.currentTimeMillis() + ".jpg");
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            } else {
                takePhoto.onPickMultipleWithCrop(1, cropOptions);
            }
        }).show();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 (fully expanded) down to minus the total scroll range, so
        // alpha is the collapsed fraction from 0 to 1. Example: with a range of 400 and an offset
        // of -100, alpha is 0.25, so the avatar becomes 75dp square and both views are drawn at
        // 0.75 opacity.
        float alpha = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange()) * 1.0f;
        ViewGroup.LayoutParams params = imageviewUserHeaderIamge.getLayoutParams();
        params.width = (int) (DensityUtil.dip2px(MyHomePagerActivity.this, 100) * (1 - alpha));
        params.height = (int) (DensityUtil.dip2px(MyHomePagerActivity.this, 100) * (1 - alpha));
        imageviewUserHeaderIamge.setLayoutParams(params);
        imageviewUserHeaderIamge.setAlpha(1 - alpha);
        toolbar.setAlpha(1 - alpha);
    }

    @Override
    public void onRefresh() {
        // The refresh is forwarded to whichever tab fragment is current. Any other fragment type
        // is ignored.
        Fragment fragment = getCurrenFragment();
        if (fragment instanceof MyFavoriteFragment) {
            ((MyFavoriteFragment) fragment).doRefresh();
        } else if (fragment instanceof FollowFragment) {
            ((FollowFragment) fragment).doRefresh();
        }
    }

    public void refreshComplete() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offset listener is added in onResume and removed in onPause, so the header is not
        // resized while the screen is paused.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @NonNull
    @Override
    public MyHomePagerPresenter createPresenter() {
        return new MyHomePagerPresenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }


    @Override
    protected void setStatusBar() {

    }

    @Override
    public void showError(String msg) {
        // A failure still closes the loading dialog so the page does not stay blocked.
        snackbarMessage(msg);
        mDialog.dismiss();
    }

    @Override
    public void showBaseInfo(MemberDataEntity memberDataEntity) {
        mDialog.cancel();
        ImageUtils.load(imageviewUserHeaderIamge, memberDataEntity.getMember().getHeadimgurl());
        textviewTitle.setText(memberDataEntity.getMember().getNickname());
    }

    @Override
    public void showMessage(String msg) {
        snackbarMessage(msg);
    }

    @Override
    public void showUploadSuccess(String url) {
        snackbarMessage("上传成功");
        // Only the progress dialog is closed here; the returned url is not used by this view.
        progressDialog.dismiss();
    }

    @Override
    public void updataProgress(double percent) {
        // percent is a fraction; the "#" pattern rounds it to a whole number that the dialog's 0
        // to 100 range accepts. Example: 0.456 becomes 45.6, formatted as "46", so the progress is
        // set to 46.
        DecimalFormat df = new DecimalFormat("#");
        String str = df.format(percent * 100);
        progressDialog.setProgress(Integer.parseInt(str));
    }

    @Override
    public void showStartUpload() {
        // The dialog built in onCreate is retitled before it is shown, so each upload starts with
        // this title.
        progressDialog.setTitle("开始上传");
        progressDialog.show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The compress path is filled because compression was turned on in getPhoto; that
        // compressed file is what the presenter uploads.
        String imagePath = result.getImage().getCompressPath();
        myHomePagerPresenter.initUpload(imagePath);
    }
}
