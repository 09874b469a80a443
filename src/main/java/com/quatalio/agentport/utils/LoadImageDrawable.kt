/*
 * Loads an image with Glide through the application context and the given options, blocking on
 * get() until the drawable arrives or loading throws.
 */
package com.quatalio.agentport.utils

import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatalio.agentport.base.BaseModuleApplication

/**
 * 下载图片
 */
suspend fun loadImageDrawable(imageUrl: String, requestOptions: RequestOptions): Drawable {
    return Glide.with(BaseModuleApplication.getBaseModuleApplication())
        .load(imageUrl)
        .apply(requestOptions)
        .submit()
        .get()
}
