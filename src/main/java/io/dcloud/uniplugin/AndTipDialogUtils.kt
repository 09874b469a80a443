/*
 * Wraps QMUI's tip dialog builder so callers pass a word, an icon type and a cancelable flag and
 * get the dialog back. The variants differ only in what happens after building: shown at once,
 * left unshown for the caller, or shown and then dismissed after a delay on a Handler. The
 * Activity variant also sets a result code and finishes the activity once the delay elapses.
 */
package io.dcloud.uniplugin

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

object AndTipDialogUtils {
    fun showTipDialog(
        context: Context,
        word: String,
        type: Int,
        isCancel: Boolean
    ): QMUITipDialog {
        val tipDialog = QMUITipDialog.Builder(context).setTipWord(word).setIconType(type)
            .create(isCancel)
        tipDialog.show()
        return tipDialog
    }

    /**
     * Builds the dialog but does not show it; the caller decides when to call show() and
     * dismiss().
     */
    fun initTipDialog(
        context: Context,
        word: String,
        type: Int,
        isCancel: Boolean
    ): QMUITipDialog {
        val tipDialog = QMUITipDialog.Builder(context).setTipWord(word).setIconType(type)
            .create(isCancel)
        return tipDialog
    }

    fun showTipDialogHandler(
        context: Context,
        word: String,
        type: Int,
        isCancel: Boolean,
        time: Long
    ): QMUITipDialog {
        val tipDialog = QMUITipDialog.Builder(context).setTipWord(word).setIconType(type)
            .create(isCancel)
        tipDialog.show()
        // Handler() with no looper argument binds to the calling thread's looper, so this must be
        // called from a looper thread such as the main thread. An Activity that is already
        // finishing is left alone.
        Handler().postDelayed(Runnable {
            if (context is Activity) {
                if (!context.isFinishing) {
                    tipDialog.dismiss()
                }
            } else {
                tipDialog.dismiss()
            }
        }, time)
        return tipDialog
    }

    fun showTipDialogHandler(
        context: Activity,
        word: String,
        type: Int,
        time: Long,
        resultCode: Int
    ): QMUITipDialog {
        val tipDialog = QMUITipDialog.Builder(context).setTipWord(word).setIconType(type)
            .create(false)
        if (!context.isFinishing) {
            tipDialog.show()
        }
        // After time ms the dialog is dismissed if still showing, then the result is set and the
        // activity finishes. If the dialog is showing but the activity is already finishing, the
        // early return skips setResult and finish. If the dialog is no longer showing, the
        // activity is still finished.
        Handler().postDelayed(Runnable {
            if (tipDialog != null && tipDialog.isShowing) {
                if (context.isFinishing) {
                    return@Runnable
                }
                tipDialog.dismiss()
            }
            context.setResult(resultCode)
            context.finish()
        }, time)
        return tipDialog
    }
}
