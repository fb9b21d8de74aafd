/*
 * Feeds a Banner carousel with slide images, resolving relative paths against
 * AppConstant.IMAGE_RES and loading each page through a Fresco SimpleDraweeView. Autoplay starts
 * only after the given delay.
 */
package com.ixronex.app.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.ixronex.app.app.AppConstant;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {

    public static void updateBanner(final Banner bannerView, List<SlideDataEntity.Slide> data, long delayed) {
        List<String> imgList = new ArrayList<>();

        for (SlideDataEntity.Slide slide : data) {
            String img = slide.getImg();
            if (!img.contains("http://") && !img.contains("https://")) {
                imgList.add(AppConstant.IMAGE_RES + img);
            } else {
                imgList.add(img);
            }
        }
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setImages(imgList);
        bannerView.setDelayTime(3000);
        bannerView.setOffscreenPageLimit(imgList.size());
        // start is posted to the view, so playback begins `delayed` ms later, after the images and
        // slide interval are set.
        bannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerView.start();
            }
        }, delayed);
    }


    /**
     * 自定义图片加载器
     * 图片加载框架选用Fresco
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path arrives as one of the Strings from imgList. The view is the SimpleDraweeView
            // made by createImageView, whose setImageURI loads it.
            Uri uri = Uri.parse((String) path);
            imageView.setImageURI(uri);
        }

        @Override
        public ImageView createImageView(Context context) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            return simpleDraweeView;
        }
    }
}
