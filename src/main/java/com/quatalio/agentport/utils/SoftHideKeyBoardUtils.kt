/*
 * Shifts a page up when the soft keyboard covers a chosen view, and shows or hides the keyboard
 * through InputMethodManager.
 */
package com.quatalio.agentport.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 软键盘：键盘弹出时把页面上移到按钮露出；打开/关闭键盘
 */
object SoftHideKeyBoardUtils {

    /**
     * root 为页面根布局，scrollToView 为键盘弹出时要露出的控件（如登录按钮）
     */
    @JvmStatic
    fun controlKeyboardLayout(root: View, scrollToView: View) {
        // Runs on every layout pass of root, so the offset follows the keyboard as it opens and
        // closes.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val invisibleHeight = root.rootView.height - rect.bottom
            // Treats the keyboard as open when more than a quarter of the screen is hidden; e.g. a
            // height of 2000 with frame bottom 1200 hides 800, which is over 500.
            if (invisibleHeight > root.rootView.height / 4) {
                val location = IntArray(2)
                scrollToView.getLocationInWindow(location)
                // Adds the current scroll so the result is absolute; a view at y 1300 that is 100
                // tall, with bottom 1200 and no scroll, gives 200.
                val scrollHeight = location[1] + scrollToView.height - rect.bottom + root.scrollY
                if (scrollHeight > 0) {
                    root.scrollTo(0, scrollHeight)
                }
            } else {
                root.scrollTo(0, 0)
            }
        }
    }

    @JvmStatic
    fun openKeyboard(context: Context, editText: EditText) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun closeAllKeybord(activity: Activity?) {
        if (activity == null) return
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** 收起点击所在页面的软键盘 */
    @JvmStatic
    fun closeAllKeybord(view: View?, activity: Activity?) {
        closeAllKeybord(activity)
    }
}
