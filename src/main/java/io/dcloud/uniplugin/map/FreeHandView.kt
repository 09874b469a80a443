/*
 * Lets the user trace a closed outline with a finger over the map screen and hands every touched
 * point to the hosting MapFindHouseActivity. After layout, the view's own look is copied into a
 * bitmap with a canvas, and each move draws a segment onto it. Lifting the finger closes the shape
 * back to its start, calls mapShow and wipes the bitmap for the next stroke. The host activity
 * must be the view's context, because every touch calls into it.
 */
package io.dcloud.uniplugin.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ConvertUtils

import uni.dcloud.io.uniplugin_module.R

/**
 *手绘view
 */
class FreeHandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 画布
     */
    var canvas: Canvas? = null

    /**
     * 画笔
     */
    var paint: Paint = Paint()

    /**
     * 开始坐标
     */
    var startX = 0f
    var startY = 0f

    /**
     * 结束坐标
     */
    var stopX = 0f
    var stopY = 0f

    /**
     * Last drawn point of the current stroke; each move draws from here and then advances it.
     */
    var XMove = 0f
    var YMove = 0f

    var endX = 0f
    var endY = 0f

    lateinit var activity: MapFindHouseActivity

    /**
     * 位图
     */
    var bitmap: Bitmap? = null

    init {
        paint.strokeWidth = 15.0f
        paint.color = resources.getColor(R.color.corner_yellow)
        // Posted so the capture runs after the view has been laid out and has a size.
        post { initCanvas() }
        if (context is MapFindHouseActivity) {
            activity = context
        }
    }

    /**
     * 初始化画布
     */
    fun initCanvas() {
        // If the view is not visible at that moment, no canvas is made and every drawLine call is
        // skipped.
        if (visibility == View.VISIBLE) {
            bitmap = ConvertUtils.view2Bitmap(this)
            canvas = Canvas(bitmap!!)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Recorded for every action, down, move and up alike, so the host receives the whole path.
        activity.saveAllPoint(x, y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                XMove = x
                YMove = y
            }
            // 从上一个点连线到当前点
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
                canvas?.drawLine(XMove, YMove, moveX, moveY, paint)
                XMove = moveX
                YMove = moveY
                setImageBitmap(bitmap)
            }
            MotionEvent.ACTION_UP -> {
                //把尾部的点补上
                endX = x
                endY = y
                //起始点
                activity.saveAllPoint(startX, startY)
                // Closing segment from the lift point back to the first point, the same start
                // point just saved again so the stored path also ends where it began.
                canvas?.drawLine(startX, startY, endX, endY, paint)
                canvas?.drawLine(endX, endY, startX, startY, paint)
                setImageBitmap(bitmap)
                activity.mapShow()
                clear()
            }
            else -> {
            }
        }
        // Consuming every event keeps MOVE and UP events coming after DOWN.
        return true
    }

    /**
     * 清除
     */
    fun clear() {
        val p = Paint()
        p.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // CLEAR makes every pixel of the bitmap transparent, and invalidate then redraws the
        // emptied image.
        canvas?.drawPaint(p)
        p.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        invalidate()
    }
}
