/*
 * Runs a feedback screen where the user types text, may attach one square-cropped picture, and
 * submits both through the presenter. Tapping the picture slot opens a two-button dialog for
 * gallery or camera, and TakePhoto compresses the chosen image with Luban. takeSuccess passes the
 * compressed file to UCrop, and onActivityResult copies the cropped output into a new temp file
 * whose path becomes imagePath. The delete icon's visibility marks whether a picture is attached.
 * Submitting disables the toolbar's right button until the presenter calls back through
 * commitSuccess or showMsg.
 */
package com.ixronex.app.view.othermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixronex.app.R;
import com.ixronex.app.base.TakePhotoActivity;
import com.ixronex.app.utils.FileUtils;
import com.ixronex.app.utils.SdcardUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.othermodule.mvp.FeedBackCommitPresenter;
import com.ixronex.app.view.othermodule.mvp.FeedBackCommitView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.iosdiolog.IOS2BtnDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * 意见反馈
 */

public class FeedBackCommitActivity extends TakePhotoActivity<FeedBackCommitView,
        FeedBackCommitPresenter> implements FeedBackCommitView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.imageView_pic)
    ImageView imageViewPic;
    /**
     * Its visibility is the only marker of an attached picture: VISIBLE after a successful crop
     * copy, GONE after deletion.
     */
    @BindView(R.id.imageView_delete)
    ImageView imageViewDelete;
    /**
     * An empty string means no picture; the constructor and the delete handler both reset it to ""
     * so initUpload receives a string, not null.
     */
    private String imagePath;
    private FeedBackCommitPresenter feedBackCommitPresenter;
    /**
     * Rebuilt on every tap of the empty picture slot, so its button listeners always capture the
     * current takePhoto.
     */
    private IOS2BtnDialog ios2BtnDialog;
    private TakePhoto takePhoto;
    private CropOptions cropOptions;
    private Dialog dialog;

    public FeedBackCommitActivity() {
        imagePath = "";
    }

    public static void luach(Context context) {
        Intent intent = new Intent(context, FeedBackCommitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackcommit);
        ButterKnife.bind(this);
        // The presenter must be created and attached before initEvent registers the submit click
        // that calls it.
        feedBackCommitPresenter = createPresenter();
        setPresenter(feedBackCommitPresenter);
        feedBackCommitPresenter.attachView(this);
        initViews();
        initEvent();
    }

    @NonNull
    @Override
    public FeedBackCommitPresenter createPresenter() {
        return new FeedBackCommitPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        // Created here, so showLoading depends on initViews having run in onCreate.
        dialog = DialogUtils.createMovieDialog(this);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("意见反馈");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setRightText("提交");
        toolbar.setRightTextColorResources(R.color.text_black);
        toolbar.setLeftClick(v -> {
            onBackPressed();
        });
    }

    private void initEvent() {
        toolbar.setRightClick(v -> {
            if (Utils.isFastClick(v)) {
                // Disabled before the upload starts so repeated taps cannot send it twice;
                // commitSuccess and showMsg are the places that re-enable it.
                toolbar.setRightUnClickable();
                // Sends the trimmed text and the current imagePath, which is "" when no picture is
                // attached.
                feedBackCommitPresenter.initUpload(this, getContent(), imagePath);
            }
        });
        imageViewPic.setOnClickListener(v -> {
            // With a picture attached, a tap opens a preview of imagePath instead of picking a new
            // one.
            if (imageViewDelete.getVisibility() == View.VISIBLE) {
                PlusImageActivity.luach(this, imagePath);
            } else {
                // getPhoto must run first because setPicDialog hands the freshly configured
                // takePhoto to the dialog's buttons.
                getPhoto();
                setPicDialog(takePhoto);
                ios2BtnDialog.setTitle("上传图像");
                ios2BtnDialog.show();
            }

        });
        imageViewDelete.setOnClickListener(v -> {
            imageViewDelete.setVisibility(View.GONE);
            imagePath = "";
            imageViewPic.setImageResource(R.mipmap.ico_camera);
        });
    }

    public String getContent() {
        // Trimmed, so text made only of whitespace is sent as an empty string.
        return editText.getText().toString().trim();
    }

    /**
     * 配置TakePhoto的选项与压缩参数
     */
    private void getPhoto() {
        takePhoto = getTakePhoto();
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(true).create());
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true); //设置纠正拍照的照片旋转图片方向
        //设置拍照和activity相关参数
        takePhoto.setTakePhotoOptions(builder.create());

        //图片压缩相关设置
        LubanOptions option = new LubanOptions.Builder()
                .setGear(4)
                .setMaxHeight(1280)
                .setMaxWidth(1280)
                .setMaxSize(1)
                .create();
        // Caps the compressed image at 1280 pixels on each side before it reaches the cropper.
        CompressConfig config = CompressConfig.ofLuban(option);
        //支持压缩，并且设置为使用luban压缩
        takePhoto.onEnableCompress(config, true);
    }


    /**
     * 设置选取图片dialog
     */
    private void setPicDialog(final TakePhoto mTakePhoto) {
        //创建ios Dialog
        ios2BtnDialog = new IOS2BtnDialog(this).createDialog();
        //临时Uri
        File uristr = FileUtils.createFile(SdcardUtils.getSdcardPath() + "temp/" + System.currentTimeMillis() + ".jpg");
        final Uri imageUri = Uri.fromFile(uristr);
        //选择本地相册
        ios2BtnDialog.setFirstBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTakePhoto.onPickFromGallery();
                ios2BtnDialog.dismiss();
            }
        });
        //进行拍照
        ios2BtnDialog.setSendBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTakePhoto.onPickFromCapture(imageUri);
                ios2BtnDialog.dismiss();
            }
        });
        //取消
        ios2BtnDialog.setCancelClick(v -> ios2BtnDialog.dismiss());
    }

    /**
     * takephoto选择图片,执行成功后回调
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // This local variable shadows the field, so the field stays unchanged until the crop
        // result is copied in onActivityResult.
        String imagePath = result.getImage().getCompressPath();
        // Crops the compressed file rather than the original capture.
        startCrop(imagePath);

    }

    /**
     * 启动裁剪
     */
    private void startCrop(String path) {
        Uri sourceUri = Uri.fromFile(FileUtils.createDirs(path));
        // Each crop writes to its own timestamped file in the same temp folder used for captures.
        File uristr = FileUtils.createFile(SdcardUtils.getSdcardPath() + "temp/" + System.currentTimeMillis() + ".jpg");
        Uri destinationUri = Uri.fromFile(uristr);
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        //设置数据
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(com.yalantis.ucrop.UCropActivity.SCALE, com.yalantis.ucrop.UCropActivity.NONE, com.yalantis.ucrop.UCropActivity.SCALE);//设置各标签页允许的手势
        options.setHideBottomControls(true);//是否隐藏底部容器
        options.setShowCropGrid(false);//是否显示虚线
        // Combined with the 1:1 ratio below, the output is a square JPEG saved at quality 30.
        options.setCompressionQuality(30);
        options.setToolbarTitle("  ");
        uCrop.withOptions(options);
        //宽高
        uCrop.withAspectRatio(1, 1);//设置裁剪的比例
        uCrop.start(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled here; other request codes, including TakePhoto's own,
        // are left to super.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//成功的回调
            final Uri resultUri = UCrop.getOutput(data);
            //将裁剪结果复制到新的临时文件
            File uristr = FileUtils.createFile(SdcardUtils.getSdcardPath() + "temp/" + System.currentTimeMillis() + ".jpg");
            Uri destinationUri = Uri.fromFile(uristr);
            FileInputStream fis = null;
            FileOutputStream fos = null;
            FileChannel fcin = null;
            FileChannel fcout = null;
            try {
                // Reads the file behind UCrop's output Uri directly via its path.
                fis = new FileInputStream(new File(resultUri.getPath()));
                fos = new FileOutputStream(uristr);

                fcin = fis.getChannel();
                fcout = fos.getChannel();

                // Copies the whole cropped file, from offset 0 for fcin.size() bytes, through the
                // channels in one call.
                fcin.transferTo(0, fcin.size(), fcout);

                // Set only after the copy finishes; if any step above throws, imagePath, the
                // preview and the delete icon keep their previous state.
                imagePath = uristr.getAbsolutePath();
                Glide.with(this).load(imagePath).into(imageViewPic);
                imageViewDelete.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Each handle is null-checked because the exception may come before all four
                    // are opened.
                    if (fcout != null) fcout.close();
                    if (fos != null) fos.close();
                    if (fcin != null) fcin.close();
                    if (fis != null) fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Checked regardless of request code, so a crop failure shows the toast even though the
        // block above was skipped.
        if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(FeedBackCommitActivity.this, "裁切图片失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void commitSuccess() {
        // Re-enables submission before closing the screen.
        toolbar.setRightClickable();
        ToastUtils.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Re-enables submission so the user can retry after the message is shown.
        toolbar.setRightClickable();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        // Guards against a call before initViews has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
