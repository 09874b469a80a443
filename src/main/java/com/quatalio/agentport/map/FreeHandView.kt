/*
 * Lets the user trace a closed shape over the map with a finger and passes every touched point to
 * the hosting MapFindHouseActivity. Drawing goes into a bitmap snapshot of the view taken after
 * layout. Each move adds a line segment, and lifting the finger closes the shape, asks the
 * activity to show the map and then wipes the bitmap.
 */
package com.quatalio.agentport.map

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
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.MapFindHouseActivity

 class FreeHandView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    //变量
    var XMove = 0f
    var YMove = 0f
    var startX: Float = 0.toFloat()
    var startY: Float = 0.toFloat()
    var stopX: Float = 0.toFloat()
    var stopY: Float = 0.toFloat()
    var endX = 0f
    var endY = 0f
    var bitmap: Bitmap?= null
    var canvas: Canvas?= null
    var paint: Paint
    /**
     * Set only when the view is created with a MapFindHouseActivity context; otherwise the first
     * touch throws UninitializedPropertyAccessException.
     */
    lateinit var activity: MapFindHouseActivity

    //方法
    constructor(context: Context) : this(context, null) {

    }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    init {

        //初始化绘图
        paint = Paint()
        paint.strokeWidth = 15f
        paint.color = resources.getColor(R.color.corner_yellow)

        // Posting delays the snapshot until after layout, when the view has a size to copy.
        post(Runnable { initCanvas() })
        if (context is MapFindHouseActivity) {
            activity = context
        }


    }

    /**
     * 初始化一个canvas
     */
    fun initCanvas() {

        // When the view is not visible, no canvas is made, so later draw calls are skipped through
        // the safe calls.
        if (visibility == View.VISIBLE) {
            bitmap = ConvertUtils.view2Bitmap(this)
            canvas = Canvas(bitmap!!)
        }

    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Every event is reported here, including each move sample and the final lift point.
        activity.saveAllPoint(x,y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                XMove = x
                YMove = y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val stopX = x
                val stopY = y
                canvas?.drawLine(XMove, YMove, stopX, stopY, paint)
                XMove = stopX
                YMove = stopY
                setImageBitmap(bitmap)
            }
            MotionEvent.ACTION_UP -> {
                //封闭绘图区域
                endX = x
                endY = y
                // The start point is reported again so that the saved points form a closed ring.
                activity.saveAllPoint(startX,startY)
                canvas?.drawLine(startX, startY, endX, endY, paint)
                canvas?.drawLine(endX, endY, startX, startY, paint)
                setImageBitmap(bitmap)
                activity.mapShow()
                //绘图结束后清空
                clear()
            }
        }
        // Returning true claims the gesture, so move and up events keep arriving.
        return true
    }

    /**
     * 清空画布上的绘制
     */
    fun clear() {
        val paint = Paint()
        // CLEAR mode paints every pixel of the bitmap transparent, and invalidate then redraws the
        // blank image.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas?.drawPaint(paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        invalidate()
    }




}
