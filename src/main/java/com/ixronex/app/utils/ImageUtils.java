/*
 * Every image address first goes through getUri, which adds the AppConstant.IMAGE_RES prefix to a
 * bare path. Plain loads then go straight to the view's setImageURI. Loads needing resizing, a
 * resource id, animation or blur build an ImageRequest and pass through setRequest, which builds a
 * Fresco controller reusing the view's current one. Glide handles only plain ImageViews.
 * returnBitMap downloads directly over HttpURLConnection and skips getUri.
 */
package com.ixronex.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixronex.app.app.AppConstant;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads images into Fresco views. A path without a scheme is taken relative to
 * AppConstant.IMAGE_RES.
 */
public class ImageUtils {

    public static Uri getUri(String url) {
        // A null address gives Uri.EMPTY instead of a prefixed path.
        if (url == null) {
            return Uri.EMPTY;
        }
        if (url.isEmpty() || url.contains("://")) {
            return Uri.parse(url);
        }
        return Uri.parse(AppConstant.IMAGE_RES + url);
    }

    public static void load(SimpleDraweeView view, String url) {
        // Bypasses setRequest, so no resize options or animation setting apply here.
        view.setImageURI(getUri(url));
    }

    public static void load(SimpleDraweeView view, String url, ResizeOptions resizeOptions) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(getUri(url))
                .setResizeOptions(resizeOptions)
                .build();
        setRequest(view, request, false);
    }

    /**
     * Loads the image stretched over the whole view.
     */
    public static void loadv2(SimpleDraweeView view, String url) {
        // The scale type is stored on the view's hierarchy. Later loads into the same view stay
        // stretched until something changes it back.
        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        load(view, url);
    }

    /**
     * Loads an image that may be animated, and plays it.
     */
    public static void loadGif(SimpleDraweeView view, String url, ResizeOptions resizeOptions) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(getUri(url))
                .setResizeOptions(resizeOptions)
                .build();
        // The only path that turns on autoplay, so GIF and other animated images play only when
        // loaded through here.
        setRequest(view, request, true);
    }

    public static void loadFromRes(SimpleDraweeView view, int resId, ResizeOptions resizeOptions) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(resId)
                .setResizeOptions(resizeOptions)
                .build();
        setRequest(view, request, false);
    }

    /**
     * Loads the image blurred by a box blur of the given radius, repeated iterations times.
     */
    public static void showUrlBlur(SimpleDraweeView view, String url, int iterations, int blurRadius) {
        // Passes no resize options, so the image is decoded at full size before blurring.
        showUrlBlur(view, url, iterations, blurRadius, null);
    }

    public static void showUrlBlur(SimpleDraweeView view, String url, final int iterations, final int blurRadius,
                                   ResizeOptions resizeOptions) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(getUri(url))
                .setResizeOptions(resizeOptions)
                .setPostprocessor(new BasePostprocessor() {
                    @Override
                    public void process(Bitmap bitmap) {
                        // Runs on each decoded bitmap before display; the blur work grows with
                        // both iterations and blurRadius.
                        IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, iterations, blurRadius);
                    }
                })
                .build();
        setRequest(view, request, false);
    }

    /**
     * For plain ImageViews, such as a video player's cover.
     */
    public static void dispaly(String url, ImageView imageView) {
        // Uses the view's own context, and getUri applies the same prefix rule as the Fresco
        // loads.
        Glide.with(imageView.getContext()).load(getUri(url)).into(imageView);
    }

    /**
     * Downloads the image at url; call it off the main thread. Null when it cannot be read.
     */
    public static Bitmap returnBitMap(String url) {
        HttpURLConnection connection = null;
        try {
            // The url is used as given, without getUri. A bare path throws MalformedURLException,
            // an IOException, so the method returns null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream inputStream = connection.getInputStream()) {
                // decodeStream gives null when the bytes are not an image, so a non-image response
                // also yields null.
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the connection whichever way the method leaves; the stream itself was already
            // closed by the try-with-resources.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void setRequest(SimpleDraweeView view, ImageRequest request, boolean autoPlay) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .setAutoPlayAnimations(autoPlay)
                .build();
        view.setController(controller);
    }
}
