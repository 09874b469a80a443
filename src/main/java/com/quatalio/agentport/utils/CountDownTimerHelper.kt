/*
 * Runs a one-second CountDownTimer that disables a TextView and shows the remaining seconds, then
 * restores it and calls the optional listener. Calling start again restarts the count; cancel
 * restores the button without calling the listener.
 */
package com.quatalio.agentport.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 验证码按钮倒计时：start 后按钮不可点并显示剩余秒数，结束后恢复 defaultText 并回调
 * time 为剩余秒数，0 表示没有在倒计时
 */
class CountDownTimerHelper(
    private val textView: TextView,
    private val defaultText: String,
    private val seconds: Int
) {
    var time: Long = 0L
        private set

    private var onFinishListener: (() -> Unit)? = null

    private var timer: CountDownTimer? = null

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    fun start() {
        // Stops any earlier timer, so two timers never tick into the same view.
        timer?.cancel()
        time = seconds.toLong()
        textView.isEnabled = false
        textView.text = "${time}s"
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 59,400 ms left shows "60s" rather than "59s".
                time = (millisUntilFinished + 999) / 1000
                textView.text = "${time}s"
            }

            override fun onFinish() {
                time = 0L
                textView.isEnabled = true
                textView.text = defaultText
                onFinishListener?.invoke()
            }
        }.start()
    }

    /**
     * 取消倒计时（页面关闭时），按钮恢复初始文字
     */
    fun cancel() {
        timer?.cancel()
        timer = null
        time = 0L
        textView.isEnabled = true
        textView.text = defaultText
    }
}
