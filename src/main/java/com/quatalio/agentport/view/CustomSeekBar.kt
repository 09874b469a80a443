/*
 * SeekBar that ignores touches and shows a hint toast unless isClick is true, set from the isClick
 * XML attribute or through setIsClick.
 */
package com.quatalio.agentport.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R

/**
 * desc   : 禁止编辑的SeekBar
 */
class CustomSeekBar : SeekBar {
    var isClick = false

    constructor (context: Context?) : super(context, null)
    constructor (context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val typeArray = context?.obtainStyledAttributes(attrs, R.styleable.CustomSeekBar)
        // Only this constructor reads the attribute; the other two leave isClick false.
        isClick = typeArray?.getBoolean(R.styleable.CustomSeekBar_isClick, false)!!
        typeArray.recycle()
    }

    constructor (context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isClick) {
            super.onTouchEvent(event)
        } else {
            //提示
            ToastUtils.showShort("请先播放录音文件")
            // Returning false without calling super leaves the touch unconsumed, so the thumb
            // never moves.
            false
        }
    }

    /**
     * 是否允许拖动
     */
    fun setIsClick(isClick: Boolean = false) {
        this.isClick = isClick
    }
}
