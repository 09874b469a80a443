/*
 * Shows each image URL of the list in a preview row, using a PhotoView for ordinary images and a
 * SubsamplingScaleImageView for very tall or very large ones. Glide first decodes the full bitmap,
 * and its pixel size decides which of the two views becomes visible. For large images the shared
 * downloadOnly builder, created from the activity in init, fetches the image as a file, and the
 * scale view opens that path at a computed starting scale. The first listener hides the loading
 * indicator whether the bitmap load succeeds or fails.
 */
package com.quatalio.agentport.message.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.utils.AndImageUtils
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import java.io.File

class ImPicAdapter (activity: Activity): BaseQuickAdapter<String,BaseViewHolder>(R.layout.picture_image_preview_quatalio) {

    /**
     * Created once in init from the activity and reused by every row that needs a file download
     * instead of a bitmap.
     */
    lateinit var mRequestBuilder : RequestBuilder<File>
    /**
     * A decoded height of this many pixels or more sends the image to the subsampling view.
     */
    private val MAX_SIZE = 4096
    /**
     * Largest height-to-width ratio, compared after integer division, that still uses the
     * PhotoView.
     */
    private val MAX_SCALE = 4

    init {
        mRequestBuilder = Glide.with(activity).downloadOnly()
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        // Both views live in the same row layout; which one is visible is decided only after the
        // bitmap arrives.
        val photoView = helper?.getView<PhotoView>(R.id.preview_image)!!
        val scaleImageView = helper?.getView<SubsamplingScaleImageView>(R.id.sub_imageview)!!
        val options = RequestOptions()
        Glide.with(mContext)
            .asBitmap()
            .load(item!!)
            .apply(options)
            .listener(object : RequestListener<Bitmap> {
                // Returning false here and in onResourceReady lets Glide also notify the target
                // passed to into.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    ToastUtils.showShort("资源加载异常")
                    helper?.setGone(com.luck.picture.lib.R.id.loading,false)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    helper?.setGone(com.luck.picture.lib.R.id.loading,false)
                    // A PhotoView that already has a laid-out height crops to fill; before layout
                    // its height is 0, so it fits the whole image instead.
                    if (photoView?.height!! > 0) {
                        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    return false
                }
            }).into(object : SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val height = resource.height
                    val width = resource.width
                    // Integer division truncates: width 500 and height 2400 give 4, which passes;
                    // height 2600 gives 5, which goes to the scale view.
                    val scale = height / width
                    if (height < MAX_SIZE && scale <= MAX_SCALE) {
                        photoView.visibility = View.VISIBLE
                        scaleImageView.visibility = View.GONE
                        photoView.setImageBitmap(resource)
                    } else {
                        photoView.visibility = View.GONE
                        scaleImageView.visibility = View.VISIBLE
                        // The same URL is requested again as a file, because the subsampling view
                        // loads from a path rather than from a bitmap.
                        mRequestBuilder.load(item)
                        mRequestBuilder.listener(object : RequestListener<File> {
                            override fun onResourceReady(
                                resource: File,
                                model: Any,
                                target: Target<File>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                try {
                                    // AndImageUtils supplies the starting scale for this file; the
                                    // view opens at that scale with center point (0, 0) and
                                    // orientation 0.
                                    val imageScale: Float =
                                        AndImageUtils.getImageScale(mContext, resource.absolutePath)
                                    scaleImageView.setImage(
                                        ImageSource.uri(resource.absolutePath),
                                        ImageViewState(
                                            imageScale,
                                            PointF(0f, 0f),
                                            0
                                        )
                                    )
                                } catch (e: Exception) {
                                    // If computing the scale or setting the image throws, the
                                    // trace is printed and the scale view keeps whatever it showed
                                    // before.
                                    e.printStackTrace()
                                }
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<File>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        })
                        // preload starts the download without a view target, so the file reaches
                        // scaleImageView only through the listener set above.
                        mRequestBuilder.preload()

                    }
                }
            })


    }
}
