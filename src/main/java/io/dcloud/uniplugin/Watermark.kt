/*
 * Draws repeated, rotated text across a view as a watermark layer. A lazily created shared
 * instance holds the text, color, size and rotation set through chainable setters. Each show call
 * copies those settings into a new WatermarkDrawable, sets it as the background of a full-size
 * FrameLayout and adds that layer to the target container. Setters must therefore run before show,
 * and later changes leave already added layers untouched.
 */
package io.dcloud.uniplugin

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.sqrt

class Watermark {
    companion object {
        /**
         * Created on first access under a lock. Every setter returns this shared instance, so a
         * chain keeps changing the same object.
         */
        val sInstance: Watermark by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Watermark()
        }
    }

    private var mText: String? = ""
    private var mTextColor = -0x51515152
    private var mTextSize = 15f
    private var mRotation = -25f /*旋转角度*/


    /**
     * 设置显示的文本内容
     * @param text 要显示的文字内容
     */
    fun setText(text: String?): Watermark {
        mText = text
        return sInstance
    }

    /**
     * 设置文字颜色
     * @param color 要显示的文字颜色
     */
    fun setTextColor(color: Int): Watermark {
        mTextColor = color
        return sInstance
    }

    /**
     * 设置文字大小
     * @param size 要显示的文字大小
     */
    fun setTextSize(size: Float): Watermark {
        mTextSize = size
        return sInstance
    }

    /**
     * 设置旋转角度
     * @param degrees 要显示的角度
     */
    fun setRotation(degrees: Float): Watermark {
        mRotation = degrees
        return sInstance
    }

    /**
     * 设置文本内容，添加到Activity中
     * @param activity 要添加水印的Activity
     */
    fun show(activity: Activity) {
        show(activity, mText)
    }

    /**
     * Unlike show(viewGroup, text), this variant targets the activity's content frame and replaces
     * an earlier layer before adding the new one.
     */
    fun show(activity: Activity, text: String?) {

        // 创建水印图像
        val watermarkDrawable = WatermarkDrawable()
        watermarkDrawable.mText = text
        watermarkDrawable.mTextColor = mTextColor
        watermarkDrawable.mTextSize = mTextSize
        watermarkDrawable.mRotation = mRotation


        // 将水印设置为Activity内容的背景图
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val watermarkView =FrameLayout(activity)
        watermarkView.layoutParams = FrameLayout.LayoutParams(

            ViewGroup.LayoutParams.MATCH_PARENT,

            ViewGroup.LayoutParams.MATCH_PARENT
        )
        watermarkView.setBackground(watermarkDrawable)
        try {
            // 已有水印层时先移除
            val count = content.childCount
            // Only the view at index 1 is removed, so with the layout at index 0 a repeated call
            // replaces the previous layer instead of stacking another.
            if (count > 1) {
                content.removeViewAt(1)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

        // Added as the last child, so it draws above the existing content.
        content.addView(watermarkView)

    }

    /**
     * Nothing is removed here, so two calls on the same group add two layers. The layer's context
     * is the top activity from ActivityUtils rather than the group's own.
     */
    fun show(viewGroup: ViewGroup, text: String?) {

        // 创建水印图像
        val watermarkDrawable = WatermarkDrawable()
        watermarkDrawable.mText = text
        watermarkDrawable.mTextColor = mTextColor
        watermarkDrawable.mTextSize = mTextSize
        watermarkDrawable.mRotation = mRotation


        // 将水印添加到指定的ViewGroup中
        val watermarkView =FrameLayout(ActivityUtils.getTopActivity())
        watermarkView.layoutParams = FrameLayout.LayoutParams(

            ViewGroup.LayoutParams.MATCH_PARENT,

            ViewGroup.LayoutParams.MATCH_PARENT
        )
        watermarkView.setBackground(watermarkDrawable)
        viewGroup.addView(watermarkView)

    }

    //带有水印的背景图类
    private class WatermarkDrawable : Drawable() {
        var mText: String? = null

        var mTextSize: Float = 0f /*显示的文字大小*/
        var mTextColor: Int = 0 /*显示的文字颜色*/

        var mRotation: Float = 0f /*旋转角度*/

        private val mPaint = Paint() /*画笔*/


        override fun draw(canvas: Canvas) {
            val right = bounds.right
            val bottom = bounds.bottom
            // Rows span the bounds' diagonal so that text rotated about the top-left corner still
            // reaches the far corner. For 1080 x 1920 bounds, h is 2202 and rowStep is 220, giving
            // 10 rows at y = 220 to 2200.
            val h = sqrt((right * right + bottom * bottom).toDouble()).toInt()

            mPaint.color = mTextColor
            mPaint.textSize = SizeUtils.sp2px(mTextSize).toFloat()
            mPaint.isAntiAlias = true

            val textWidth = mText?.let { mPaint.measureText(it) } ?: 0f

            canvas.drawColor(Color.TRANSPARENT)
            // The rotation pivots on the canvas origin, which is why each row starts at -right,
            // left of the visible area.
            canvas.rotate(mRotation) //旋转一个角度
            var position = 0
            val rowStep = h / 10
            var y = rowStep
            // 行距或文字宽度为0时无法平铺，跳过绘制
            if (rowStep > 0 && textWidth > 0) {
                while (y <= h) {
                    // 奇偶行错开半个间隔
                    var textX = -right.toFloat() + (position % 2) * textWidth
                    position++

                    while (textX < right) {
                        //用画笔对象在画布上面画出文字
                        canvas.drawText(mText!!, textX, y.toFloat(), mPaint)
                        // Steps by twice the text width, leaving a one-width gap that the next
                        // row's offset fills.
                        textX += 2 * textWidth
                    }
                    y += rowStep
                }
            }

            canvas.save()

            canvas.restore()
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int {
            // Reports translucent so that views beneath the layer stay visible around the drawn
            // text.
            return PixelFormat.TRANSLUCENT
        }


    }
}
