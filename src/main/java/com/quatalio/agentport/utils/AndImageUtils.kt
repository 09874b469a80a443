/*
 * Renders views into white-backed ARGB_8888 bitmaps and saves bitmaps as JPEG files, notifying the
 * media scanner after a successful save. saveLayoutToImage is the base renderer:
 * convertViewToBitmap and saveLayoutToMobile reuse it, and shotScrollView falls back to it.
 * saveWebViewImagePath and saveLayoutToMobile both finish through saveImageToMobile, using a path
 * from AndFileUtils.GetFilePath. getImageScale reads only an image file's header to work out a
 * fit-to-width zoom.
 */
package com.quatalio.agentport.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

/**
 * 图片工具：把控件/网页/滚动内容画成图片、保存到手机
 */
object AndImageUtils {

    /**
     * 把控件按当前大小画成图片（控件还没布局时按自身内容测量一次）
     */
    @JvmStatic
    fun saveLayoutToImage(view: View): Bitmap {
        // A view that has not been laid out has zero size, which createBitmap rejects. Such a view
        // is first measured at screen width with unbounded height, then laid out at that measured
        // size.
        if (view.width <= 0 || view.height <= 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The canvas is filled white first. Transparent parts of the view would otherwise have no
        // defined colour once the bitmap is saved as JPEG, which has no alpha channel.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun convertViewToBitmap(view: View): Bitmap = saveLayoutToImage(view)

    /**
     * 滚动控件（ScrollView / NestedScrollView）的全部内容画成一张长图
     */
    @JvmStatic
    fun shotScrollView(scrollView: ViewGroup): Bitmap {
        // The height is the sum of the children's heights, which covers the full scrolled content
        // rather than just the visible window. For example, one 3000 px child inside a 1200 px
        // scroll view gives a 3000 px tall image.
        var height = 0
        for (i in 0 until scrollView.childCount) {
            height += scrollView.getChildAt(i).height
        }
        // When the children have no height yet, the scroll view is captured on its own through
        // saveLayoutToImage.
        if (height <= 0) {
            return saveLayoutToImage(scrollView)
        }
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 网页按 w × h（网页给出的海报尺寸，单位 px，按控件宽度等比缩放）截图，保存后返回图片路径
     */
    @JvmStatic
    fun saveWebViewImagePath(context: Context, webView: View, w: Int, h: Int): String {
        val width = if (webView.width > 0) webView.width else ScreenUtils.getScreenWidth()
        // The requested w×h ratio is scaled to the actual width, using Long math so the product
        // cannot overflow an Int. For example, width 1080 with w=750 and h=1334 gives
        // 1080*1334/750 = 1920 after integer division.
        val height = if (w > 0 && h > 0) (width.toLong() * h / w).toInt() else webView.height
        // maxOf keeps the height at 1 or more, because createBitmap throws on a zero height.
        val bitmap = Bitmap.createBitmap(width, maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        webView.draw(canvas)
        val path = AndFileUtils.GetFilePath()
        // showTip is false, so saving a web page screenshot shows no toast.
        saveImageToMobile(context, bitmap, path, false)
        return path
    }

    /**
     * 保存图片到 path 并通知相册
     */
    @JvmStatic
    @JvmOverloads
    fun saveImageToMobile(context: Context, bitmap: Bitmap?, path: String?, showTip: Boolean = true): Boolean {
        // A null bitmap or an empty path returns false without any toast, even when showTip is
        // true.
        if (bitmap == null || path.isNullOrEmpty()) {
            return false
        }
        val saved = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
        if (saved) {
            // The scan broadcast is sent only after the file has been written, so the gallery can
            // pick up the new image.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
        }
        if (showTip) {
            ToastUtils.showShort(if (saved) "已保存到相册" else "保存失败")
        }
        return saved
    }

    /**
     * 控件画成图片保存到相册
     */
    @JvmStatic
    fun saveLayoutToMobile(context: Context, view: View): Boolean {
        // Each call gets a new path named by the current milliseconds, so repeated saves normally
        // produce separate files.
        return saveImageToMobile(context, saveLayoutToImage(view), AndFileUtils.GetFilePath())
    }

    /**
     * 大图初始缩放：按屏幕宽度铺满
     */
    @JvmStatic
    fun getImageScale(context: Context, imagePath: String): Float {
        // With inJustDecodeBounds set, decodeFile fills in only the image's dimensions and
        // allocates no pixels. Its null return value is expected here.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val width = options.outWidth
        // outWidth is not positive when the file is missing or cannot be decoded. The scale then
        // falls back to 1.
        if (width <= 0) {
            return 1f
        }
        // For example, a 540 px wide image on a 1080 px wide screen gives a scale of 2.0.
        return context.resources.displayMetrics.widthPixels.toFloat() / width
    }
}
