/*
 * Shows one image full screen in a zoomable PhotoView. newPreviewBigInstance puts the URL under
 * PreviewBigLoadUrl. It starts the screen with a shared-element transition named by
 * transition_movie_img when a source ImageView is given, and with a plain start otherwise.
 * initView loads the URL as a Bitmap with Glide, hides the spinner on success or failure, picks a
 * scale type from the bitmap's shape, and closes the screen when the photo is tapped.
 */
package com.quatalio.agentport.fkcamera.activity

import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.luck.picture.lib.photoview.PhotoView
import com.quatalio.baselibrary.utils.BaseAndUtils

class PreviewBigActivity : BaseAndActivity() {

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("查看大图")
        initView()
    }

    private fun initView() {
        // The literal key must stay equal to PreviewBigLoadUrl, which newPreviewBigInstance
        // writes.
        val url = intent.getStringExtra("PreviewBigLoadUrl")
        val options = RequestOptions()
        Glide.with(mContext as FragmentActivity).asBitmap().load(url).apply(options).listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                // This compares the bitmap's shape with the display's (Glide has already scaled
                // the bitmap to the view): images taller than the screen crop, others fit whole.
                if (resource.height.toLong() * windowManager.defaultDisplay.width > resource.width.toLong() * windowManager.defaultDisplay.height) {
                    findViewById<PhotoView>(R.id.photoView).scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    findViewById<PhotoView>(R.id.photoView).scaleType = ImageView.ScaleType.FIT_CENTER
                }
                // Returning false lets Glide still put the bitmap into the PhotoView; true would
                // skip that step.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                //处理加载失败的状态
                ToastUtils.showShort("资源加载异常")
                findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                // Returning false hands the failure on to the target as well. No error image is
                // set in the options.
                return false
            }
        }).into(findViewById<PhotoView>(R.id.photoView))
        // A tap anywhere on the photo behaves like the back key.
        findViewById<PhotoView>(R.id.photoView).setOnPhotoTapListener { view, x, y -> onBackPressed() }

    }


    override fun showBaseFinish(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_imageview_big
    }

}

const val PreviewBigLoadUrl = "PreviewBigLoadUrl"

/**
 * 预览图片 FragmentActivity
 */
fun newPreviewBigInstance(
    baseActivity: FragmentActivity,
    url: String,
    imageView: ImageView?
) {
    val intent = Intent(baseActivity, PreviewBigActivity::class.java)
    intent.putExtra(PreviewBigLoadUrl, url)
    // A null view falls to run, which starts the screen without any transition.
    imageView?.let {
        BaseAndUtils.JumpShareViewActivity(intent,baseActivity,imageView,baseActivity.getResources().getString(R.string.transition_movie_img));
    } ?: run {
        BaseAndUtils.JumpActivity(baseActivity,intent)
    }
}
