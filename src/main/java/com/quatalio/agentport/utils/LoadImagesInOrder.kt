/*
 * Assigns each Deferred's drawable to the ImageView at the same index, awaiting them in list order
 * so views fill in order, then calls callBack, also when empty.
 */
package com.quatalio.agentport.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

import kotlinx.coroutines.Deferred

/**
 * 加载多个图片时多线程按控件顺序显示图片
 */
suspend fun loadImagesInOrder(
    viewList: List<ImageView>,
    deferredList: List<Deferred<Drawable>>,
    callBack: () -> Unit
) {
    val size = viewList.size
    if (size <= 0) {
        callBack()
        return
    }
    // deferredList needs at least as many entries as viewList; extra deferreds are never awaited.
    for (i in 0 until size) {
        val result = deferredList[i].await()
        viewList[i].setImageDrawable(result)
    }
    callBack()
}
