/*
 * Shows one image from the "path" extra written by luach. The image view's scale type is set
 * first; then the path's form picks the URI: absolute file paths become file URIs, and anything
 * else goes through ImageUtils.getUri.
 */
package com.ixronex.app.view.othermodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.widget.bigpic.gesture.GestureImageView;
import com.ixronex.app.widget.toolbar.Toolbar;

import java.io.File;

/**
 * Shows one picture full screen, zoomable: a picked local file or an image URL.
 */
public class PlusImageActivity extends BaseActivity {
    private static final String INTENT_PATH = "path";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_plus_image)
    GestureImageView ivPlusImage;

    public static void luach(Context context, String path) {
        Intent intent = new Intent(context, PlusImageActivity.class);
        intent.putExtra(INTENT_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        // Must run before initViews, since toolbar and ivPlusImage stay null until bound.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setLeftIcon(R.mipmap.ico_back);
        toolbar.setLeftClick(v -> onBackPressed());
        String path = getIntent().getStringExtra(INTENT_PATH);
        // FIT_CENTER shows the whole picture, scaled down to fit inside the view and centred.
        ivPlusImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // A picked picture is a file path; anything else is an image URL.
        if (new File(path).isAbsolute()) {
            ivPlusImage.setImageURI(Uri.fromFile(new File(path)));
        } else {
            ivPlusImage.setImageURI(ImageUtils.getUri(path));
        }
    }
}
