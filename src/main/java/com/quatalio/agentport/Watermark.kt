/*
 * Draws repeated, rotated text over a screen as a watermark. One lazily created shared instance
 * holds the text, colour, size and rotation. Each show call copies those values into a new
 * WatermarkDrawable, sets it as the background of a full-size FrameLayout, and adds that layer to
 * the target container. The values are copied when show runs, so setters must be called before
 * show, and later changes leave overlays already shown unchanged.
 */
package com.quatalio.agentport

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
import com.blankj.utilcode.util.SizeUtils
import kotlin.LazyThreadSafetyMode

class Watermark {
    private var mText: String? = ""
    /**
     * Default colour as a packed ARGB Int; the hex literal is larger than Int.MAX_VALUE and so is
     * a Long, which is why toInt is needed.
     */
    private var mTextColor = 0xAEAEAEAE.toInt()
    /**
     * In sp; WatermarkDrawable.draw converts it to pixels with SizeUtils.sp2px.
     */
    private var mTextSize = 15f
    private var mRotation = -25f

    companion object {
        /**
         * Renaming the generated getter keeps it from clashing with the explicit getSInstance
         * below.
         */
        @get:JvmName("sInstanceValue")
        val sInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Watermark() }

        /** 供写成 getSInstance() 的调用处使用 */
        @JvmStatic
        fun getSInstance(): Watermark = sInstance
    }

    /**
     * Each setter returns the shared sInstance, so calls can be chained.
     */
    fun setText(text: String?): Watermark {
        mText = text
        return sInstance
    }

    fun setTextColor(color: Int): Watermark {
        mTextColor = color
        return sInstance
    }

    fun setTextSize(size: Float): Watermark {
        mTextSize = size
        return sInstance
    }

    fun setRotation(degrees: Float): Watermark {
        mRotation = degrees
        return sInstance
    }

    fun show(activity: Activity) {
        show(activity, mText)
    }

    /**
     * The text passed here applies only to this overlay and does not replace mText.
     */
    fun show(activity: Activity, text: String?) {
        val shader = WatermarkDrawable()
        shader.mText = text
        shader.mTextColor = mTextColor
        shader.mTextSize = mTextSize
        shader.mRotation = mRotation
        // The layer is added last to the content root, so it is drawn above the children already
        // there.
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = FrameLayout(activity)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        view.background = shader
        rootView.addView(view)
    }

    fun show(viewGroup: ViewGroup, text: String?) {
        val shader = WatermarkDrawable()
        shader.mText = text
        shader.mTextColor = mTextColor
        shader.mTextSize = mTextSize
        shader.mRotation = mRotation
        // The layer is created with the top activity as its context, not the context of viewGroup.
        val view = FrameLayout(ActivityUtils.getTopActivity())
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        view.background = shader
        viewGroup.addView(view)
    }

    private class WatermarkDrawable : Drawable() {
        var mText: String? = null
        var mTextColor = 0
        var mTextSize = 0f
        var mRotation = 0f
        private val mPaint = Paint()
        override fun draw(canvas: Canvas) {
            // Right and bottom serve as width and height, which holds when the bounds start at 0.
            val mineWidth = bounds.right
            val mineHeight = bounds.bottom
            //对角线距离
            val h =
                Math.sqrt(((mineWidth * mineWidth + mineHeight * mineHeight).toDouble())).toInt()
            mPaint.color = mTextColor
            mPaint.textSize = SizeUtils.sp2px(mTextSize).toFloat()
            mPaint.isAntiAlias = true
            val textWidth = mText?.let { mPaint.measureText(it) } ?: 0f
            // Null or empty text measures 0, so nothing is drawn.
            if (textWidth <= 0f) return
            canvas.drawColor(Color.TRANSPARENT)
            // The canvas rotates about its origin, which is why each row starts at -mineWidth.
            canvas.rotate(mRotation)
            var num = 0
            val step = (h / 10).coerceAtLeast(1)
            var y = step
            while (y <= h) {
                // every other row is shifted by one text width
                var x = -mineWidth + num++ % 2 * textWidth
                while (x < mineWidth) {
                    canvas.drawText(mText!!, x, y.toFloat(), mPaint)
                    x += 2 * textWidth
                }
                y += step
            }
            canvas.save()
            canvas.restore()
        }

        /**
         * Alpha and colour filters are ignored; TRANSLUCENT lets the views behind show through.
         */
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }
}
