/*
 * Shows one image full screen from the URL given in the "img_url" intent extra, and lets the user
 * tap it to close, save it to external storage, or share it. onCreate binds the views, reads the
 * URL, then calls initViews, which loads the image and sets up the three click listeners. Save and
 * share each get the bitmap on a new background thread and post the follow-up UI work back with
 * runOnUiThread. The isWork flag, cleared in onDestroy, is checked once at the start of each
 * thread, before the bitmap is fetched.
 */
package com.ixronex.app.view.moviemodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.widget.ShareDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BigSimpleViewActivity extends BaseActivity {

    /**
     * Assigned by BigSimpleViewActivity_ViewBinding when ButterKnife.bind runs in onCreate, so it
     * is null before that call.
     */
    @BindView(R.id.simpleDraweeView_big)
    SimpleDraweeView simpleDraweeViewBig;

    /**
     * Read once in onCreate and used by the image load and by both click handlers; it is null if
     * the extra is missing.
     */
    String imgUrl;

    @BindView(R.id.imageView_save)
    ImageView imageViewSave;
    @BindView(R.id.imageView_share)
    ImageView imageViewShare;
    boolean isSave;
    /**
     * Starts true and is set false in onDestroy; a worker thread that has already passed its check
     * still runs to the end.
     */
    boolean isWork  = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_simple_view);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);

        // Must come after setContentView so the bound ids exist in the layout; otherwise the
        // required-view lookups in the binding throw.
        ButterKnife.bind(this);

        // Must be set before initViews, which reads it straight away.
        imgUrl = getIntent().getStringExtra("img_url");

        initViews();
    }

    @Override
    protected void initViews() {
        ImageUtils.load(simpleDraweeViewBig,imgUrl);

        simpleDraweeViewBig.setOnClickListener( view -> finish());

        imageViewSave.setOnClickListener(view -> {
            // ImageUtils.returnBitMap is called on this worker thread, and only the toast is
            // posted back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isWork){
                        Bitmap bitmap = ImageUtils.returnBitMap(imgUrl);
                        // Each save thread keeps its own result and hands it to the UI thread.
                        final boolean saved = saveImageToGallery(BigSimpleViewActivity.this,bitmap);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a successful save shows a toast, so a failed save gives the
                                // user no message.
                                if (saved){
                                    ToastUtils.showToast(BigSimpleViewActivity.this,"成功保存到相册");
                                }
                            }
                        });
                    }
                }
            }).start();


        });


        imageViewShare.setOnClickListener(view -> {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Same pattern as saving: the bitmap is fetched off the main thread and the
                    // dialog is shown on the UI thread.
                    if (isWork){
                        Bitmap bitmap = ImageUtils.returnBitMap(imgUrl);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShareDialog.show(BigSimpleViewActivity.this,bitmap,imgUrl);
                            }
                        });
                    }
                }
            }).start();


        });
    }

    /**
     * Writes the bitmap to the "ixronex" folder on external storage, named by the current millis.
     * For example, 1234567 becomes "1234567.jpg". Returns false on IOException or when compress
     * fails.
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ixronex";
        File appDir = new File(storePath);
        // mkdir's result is ignored; if the folder can't be made, the FileOutputStream below
        // throws and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Two saves in the same millisecond get the same name, and the second one overwrites the
        // first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        boolean isSuccess;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // JPEG at quality 60 on the 0–100 scale, and compress's boolean becomes the
                // result. A null bitmap throws a NullPointerException, which the IOException catch
                // does not handle.
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even if compress or flush throws.
                fos.close();
            }
            //通知相册更新
            Uri uri = Uri.fromFile(file);
            // The broadcast runs whenever no IOException occurred, including when compress
            // returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar white.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isWork){
            isWork = false;
        }

    }
}
