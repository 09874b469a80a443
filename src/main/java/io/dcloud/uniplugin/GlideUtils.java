/*
 * Loads images and GIFs into ImageViews with Glide, always through the application context from
 * Utils.getApp(). The static-image methods build fresh RequestOptions with fit-center or
 * center-crop scaling, an optional placeholder and error drawable, and full disk caching. They
 * store these options in the shared options field and then start the load, while showGif applies
 * no options.
 */
package io.dcloud.uniplugin;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Overwritten on every static-image call, so it holds only the most recent request's settings
     * and is shared by all callers.
     */
    public static RequestOptions options;

    /**
     * 默认显示图片
     */
    public static void showNormalImage(Object url, ImageView imageView, int pic) {
        // pic serves both as the placeholder while loading and as the image shown if the load
        // fails; ALL caches both the source data and the transformed result.
        options = new RequestOptions()
                .error(pic)
                .placeholder(pic)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The application context ties the request to the app's lifecycle rather than a screen, so
        // it is not paused or cleared when an activity stops.
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);

    }
    public static void showNormalImage(Object url, ImageView imageView) {
        options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);

    }
    public static void showCenterCropNormalImage(Object url, ImageView imageView) {
        options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);

    }

    /**
     * 裁剪显示图片
     */
    public static void showNormalCenterCropImage(Object url, ImageView imageView, int pic) {
        options = new RequestOptions()
                .error(pic)
                .placeholder(pic)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(Utils.getApp())
                .load(url)
                .apply(options)
                .into(imageView);

    }

    /**
     * 播放 GIF（资源或地址）
     */
    public static void showGif(Object url, ImageView imageView) {
        // Forces GIF decoding; no options are applied here, so none of the placeholder or cache
        // settings above take effect.
        Glide.with(Utils.getApp())
                .asGif()
                .load(url)
                .into(imageView);
    }
}
