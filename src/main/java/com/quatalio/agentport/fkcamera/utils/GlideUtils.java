/*
 * Adds static image-loading variants on top of the plug-in's GlideUtils. Each variant except
 * showImage stores its Glide options in the inherited static options field, so every call replaces
 * what the previous call stored. Every load goes through the application context, so the request
 * is not tied to the lifecycle of the screen showing it.
 */
package com.quatalio.agentport.fkcamera.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：showNormalImage、showNormalCenterCropImage、showGif 等沿用插件的 GlideUtils，
 * 这里加上原生页面另用的圆形、原高、不缓存、无占位几种显示方式。
 */
public class GlideUtils extends io.dcloud.uniplugin.GlideUtils {

    /**
     * 圆形显示图片（头像）
     */
    public static void showNormalCircleImage(Object url, ImageView imageView, int pic) {
        // circleCrop crops the picture to a circle; DiskCacheStrategy.ALL caches both the source
        // and the cropped result.
        options = new RequestOptions()
                .error(pic)
                .placeholder(pic)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 按原图显示，不做缩放裁剪
     */
    public static void showImage(Object url, ImageView imageView) {
        // Applies no options, so there is no placeholder or error picture and Glide's defaults
        // apply.
        Glide.with(Utils.getApp())
                .load(url)
                .into(imageView);
    }

    /**
     * 宽度铺满，高度随图片比例
     */
    public static void showNormalHeightImage(Object url, ImageView imageView, int pic) {
        // With adjustViewBounds the view resizes to keep the picture's ratio, and dontTransform
        // stops Glide from scaling or cropping the bitmap.
        imageView.setAdjustViewBounds(true);
        options = new RequestOptions()
                .error(pic)
                .placeholder(pic)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 不走缓存（本地照片改过 EXIF 或被替换后重新显示）
     */
    public static void showNormalImageNoCache(Object url, ImageView imageView, int pic) {
        // skipMemoryCache together with DiskCacheStrategy.NONE makes every call decode the picture
        // from its source again.
        options = new RequestOptions()
                .error(pic)
                .placeholder(pic)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载中不显示占位图，失败时显示 pic
     */
    public static void showNormalImageNoPlace(Object url, ImageView imageView, int pic) {
        // fitCenter scales the picture to fit inside the view without cropping.
        options = new RequestOptions()
                .error(pic)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
