/*
 * Draws a white mask over the whole view with a transparent circular hole at its centre, so
 * content behind shows through. A dashed light ring surrounds the hole, and an optional tips icon
 * sits inside its lower right. isTips comes from the isTips XML attribute and can be changed later
 * with setTips, which redraws. The centre is cached in onSizeChanged before onDraw uses it.
 */
package io.dcloud.uniplugin.face

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils

import uni.dcloud.io.uniplugin_module.R

class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var centerX = 0f
    private var centerY = 0f

    private var isTips: Boolean = false

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        isTips = obtainStyledAttributes.getBoolean(R.styleable.CircleView_isTips, false);
        obtainStyledAttributes.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the view size; for example, a 900 by 1200 view gives a centre at 450, 600.
        centerX = w / 2f
        centerY = h / 2f
    }

    fun setTips(isTips: Boolean) {
        this.isTips = isTips
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // The hole radius is a third of the width, so a 900 px wide view has a 300 px radius.
        val radius: Float = width.div(3).toFloat()
        val dp6: Float = SizeUtils.dp2px(6f).toFloat()
        // An offscreen layer lets CLEAR erase only the white drawn into it, so restore composites
        // a real hole over the views behind.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(Color.WHITE)//绘制底图
        val myPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        //挖空中间的圆形区域
        myPaint.isAntiAlias = true
        myPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawCircle(centerX, centerY, radius, myPaint)
        myPaint.xfermode = null

        val paint = Paint()
        paint.apply {
            isAntiAlias = true
            color = Color.parseColor("#F2FAFF")
            style = Paint.Style.STROKE
            strokeWidth = dp6
            // The dash lengths are raw pixels, 7 on and 4 off, not dp.
            pathEffect = DashPathEffect(floatArrayOf(7f, 4f), 0f)
        }
        // A 6 dp stroke centred on radius + 6 dp covers radius + 3 dp to radius + 9 dp; at 3x
        // density with r = 300, it spans 309 to 327 px.
        canvas.drawCircle(centerX, centerY, radius + dp6, paint)

        if (isTips) {
            // A 20 dp icon with its top-left at r/3 right of the centre and r/2 + 12 dp below it;
            // with r = 300, that is 100 px right and 150 px plus 12 dp down.
            canvas.drawBitmap(ImageUtils.getBitmap(R.drawable.icon_face_tips, SizeUtils.dp2px(20f), SizeUtils.dp2px(20f)), centerX + radius / 3, centerY + radius / 2 + SizeUtils.dp2px(12f), Paint())
        }
        canvas.restore()
    }
}
