/*
 * Builds QMUI tip dialogs from a message, an icon type and a cancel flag. Some methods only build
 * the dialog and others also show it, and the timed variants post a delayed Runnable on a Handler
 * that later closes it. Each method keeps its own dialog in the Runnable's closure, and the
 * methods share no state. The Activity overload also closes the screen with a result code once the
 * delay has passed.
 */
package com.quatalio.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

object AndTipDialogUtils {
    fun showTipDialog(context: Context, word: String, type: Int, isCancel: Boolean): QMUITipDialog {
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(word)
                .setIconType(type)
                .create(isCancel)
        tipDialog.show()
        return tipDialog
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to call show().
     */
    fun initTipDialog(context: Context, word: String, type: Int, isCancel: Boolean): QMUITipDialog {
        return QMUITipDialog.Builder(context)
                .setTipWord(word)
                .setIconType(type)
                .create(isCancel)
    }

    fun showTipDialogHandler(context: Context, word: String, type: Int, isCancel: Boolean, time: Long): QMUITipDialog {
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(word)
                .setIconType(type)
                .create(isCancel)
        tipDialog.show()
        // Handler() with no Looper argument binds to the calling thread's Looper, so these timed
        // methods must be called from a thread that has one, normally the main thread.
        Handler().postDelayed(Runnable {
            // When the context is an Activity that is already finishing, the dismiss is skipped.
            if (context is Activity) {
                if (context.isFinishing) {
                    return@Runnable
                }
            }
            tipDialog.dismiss()
        }, time)
        return tipDialog
    }

    fun showTipDialogHandler(context: Activity, word: String, type: Int, time: Long, resultCode: Int): QMUITipDialog {
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(word)
                .setIconType(type)
                .create(false)
        // Showing is skipped for a finishing activity, but the delayed Runnable below is still
        // posted.
        if (!context.isFinishing) {
            tipDialog.show()
        }
        Handler().postDelayed(Runnable {
            if (tipDialog != null && tipDialog.isShowing) {
                if (context.isFinishing) {
                    return@Runnable
                }
                tipDialog.dismiss()
            }
            // setResult and finish run after the delay whether or not the dialog was shown. The
            // one exception is when the dialog is still showing and the activity is already
            // finishing: the early return then skips them as well.
            context.setResult(resultCode)
            context.finish()
        }, time)
        return tipDialog
    }
}
