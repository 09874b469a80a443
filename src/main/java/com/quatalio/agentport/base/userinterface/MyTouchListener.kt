/*
 * Listener that receives MotionEvent objects passed on from a touch source.
 */
package com.quatalio.agentport.base.userinterface

import android.view.MotionEvent

/**
 * 触摸事件
 */
interface MyTouchListener {
    fun onTouch(motion: MotionEvent)
}
