/*
 * Tallies Glide bitmap loads in the activity's shared currentSizeSuccess and currentSizeFailed
 * counters and compares them with imageArraysList.size. If every image succeeds, it snapshots the
 * share layout into the dialog and opens the share dialog. If the batch ends with any failure, it
 * only toasts the failure count. The counters only increase here.
 */
package com.quatalio.agentport.house.activity

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quatalio.agentport.R
import com.quatalio.agentport.utils.AndImageUtils

/**
 * Glide 图片加载监听器
 * 从原 HouseDetailActivity 中的匿名 object : RequestListener<Bitmap> 抽取
 * 用于图片的加载完成与失败统计，全部加载完后构造分享对话框
 */
class HouseDetailImageLoadListener(private val activity: HouseDetailActivity) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        activity.currentSizeFailed += 1
        // Reports only when the last outstanding load arrives; for example, with 3 images, 2
        // successes plus this failure gives 2+1 == 3.
        if (activity.currentSizeSuccess + activity.currentSizeFailed == activity.imageArraysList.size) {
            if (activity.currentSizeFailed > 0) {
                ToastUtils.showShort(activity.currentSizeFailed.toString() + "张图片加载失败")
            }
        }
        // Returning false leaves Glide to carry on with its normal handling of the target.
        return false
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        activity.currentSizeSuccess += 1
        // The dialog is built only when all images succeed; with any failure this branch never
        // matches.
        if (activity.currentSizeSuccess == activity.imageArraysList.size) {
            activity.isAddDialog = true
            LogUtils.d("加载完毕==" + activity.currentSizeSuccess)
            // The bottom share layout is rendered to a bitmap and added as an ImageView inside
            // layoutDialog.
            val convertViewToBitmap = AndImageUtils.convertViewToBitmap(activity.findViewById<LinearLayout>(R.id.layoutShareBottomOut))
            val imageView = ImageView(Utils.getApp())
            imageView.setImageBitmap(convertViewToBitmap)
            activity.findViewById<LinearLayout>(R.id.layoutDialog).addView(imageView)
            activity.initShowDialog()
        } else if (activity.currentSizeSuccess + activity.currentSizeFailed == activity.imageArraysList.size) {
            if (activity.currentSizeFailed > 0) {
                ToastUtils.showShort(activity.currentSizeFailed.toString() + "张图片加载失败")
            }
        }
        return false
    }
}
