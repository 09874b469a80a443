/*
 * Provides the EasyPhotos image engine backed by Glide through one shared instance. The load
 * methods start asynchronous loads into an ImageView, while getCacheBitmap blocks until a bitmap
 * is ready.
 */
package io.dcloud.uniplugin

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.huantansheng.easyphotos.engine.ImageEngine

import java.util.concurrent.ExecutionException

/**
 * 单例设计模式(管理类引擎)
 */
class GlideEngine : ImageEngine {
    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * calls get the same instance.
         */
        val instance: GlideEngine by lazy { GlideEngine() }
    }


    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context)
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * asBitmap decodes a still frame only, so unlike loadGif the GIF does not animate here.
     */
    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context)
            .asBitmap()
            .load(gifUri)
            .into(imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(gifUri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    //子线程调用
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // get() waits for the decode at the given width and height; a failed load surfaces as
        // ExecutionException and an interrupted wait as InterruptedException.
        return Glide.with(context)
            .asBitmap()
            .load(uri)
            .submit(width, height)
            .get()
    }

}
