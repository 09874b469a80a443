/*
 * Lets the user paint square mosaic blocks onto a photo by touch and save the result. The photo at
 * IMAGE_PATH is shown fit-centered in a layout built in code; each touch down or move maps the
 * finger to bitmap pixels and fills one block. Saving writes a JPEG to IMAGE_SAVE_PATH, copies it
 * over IMAGE_PATH and writes the original EXIF back.
 */
package io.dcloud.uniplugin.fkcamera.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif
import java.io.File
import kotlin.math.floor

/**
 * 照片打码：手指划过的地方打上马赛克，“保存”后写入 IMAGE_SAVE_PATH 并替换原图 IMAGE_PATH（保留原图的拍摄信息），返回 RESULT_OK
 */
class IMGMskEditActivity : AppCompatActivity() {
    private lateinit var imageView: ImageView
    private var bitmap: Bitmap? = null
    private val paint = Paint()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("IMAGE_PATH").orEmpty()
        val savePath = intent.getStringExtra("IMAGE_SAVE_PATH").orEmpty()
        // Decoded bitmaps are immutable, so a mutable ARGB_8888 copy is needed for Canvas drawing;
        // a missing or unreadable file closes the screen.
        bitmap = BitmapFactory.decodeFile(path)?.copy(Bitmap.Config.ARGB_8888, true)
        if (bitmap == null) {
            ToastUtils.showShort("图片加载失败")
            finish()
            return
        }
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageBitmap(bitmap)
        root.addView(imageView, FrameLayout.LayoutParams(-1, -1))
        val save = Button(this)
        save.text = "保存"
        root.addView(save, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        setContentView(root)

        imageView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                mosaicAt(event.x, event.y)
            }
            // Returning true consumes ACTION_DOWN, so the view keeps receiving the MOVE events.
            true
        }
        save.setOnClickListener {
            val edited = bitmap ?: return@setOnClickListener
            // EXIF is read before the original file is overwritten.
            val exif = ModifyExif.getExif(path)
            if (savePath.isNotEmpty() && ImageUtils.save(edited, savePath, Bitmap.CompressFormat.JPEG)) {
                FileUtils.copy(File(savePath), File(path)) { _, _ -> true }
                if (exif != null) ModifyExif.setExif(path, exif)
                setResult(RESULT_OK)
            }
            // Finishes either way; RESULT_OK is set only when saving succeeded.
            finish()
        }
    }

    /** 把触点所在的方块填成该方块中心的颜色 */
    private fun mosaicAt(x: Float, y: Float) {
        val bmp = bitmap ?: return
        val inverse = Matrix()
        // imageMatrix maps bitmap pixels to view coordinates, so its inverse turns the touch point
        // into a bitmap pixel.
        imageView.imageMatrix.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        // The block is a fortieth of the longer side, at least 8: 4000 by 3000 gives 100, and 200
        // by 200 gives 8.
        val block = (maxOf(bmp.width, bmp.height) / 40).coerceAtLeast(8)
        val left = floor(point[0] / block).toInt() * block
        val top = floor(point[1] / block).toInt() * block
        // Touches outside the fitted image map off the bitmap and are ignored.
        if (left < 0 || top < 0 || left >= bmp.width || top >= bmp.height) return
        // The sample point at the block center is clamped so edge blocks cut short by the bitmap
        // border still read inside it.
        paint.color = bmp.getPixel((left + block / 2).coerceAtMost(bmp.width - 1), (top + block / 2).coerceAtMost(bmp.height - 1))
        Canvas(bmp).drawRect(left.toFloat(), top.toFloat(), (left + block).toFloat(), (top + block).toFloat(), paint)
        imageView.invalidate()
    }
}
