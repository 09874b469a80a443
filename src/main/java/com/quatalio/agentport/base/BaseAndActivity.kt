/*
 * Base activity that adds a watermark, records touch times for a gesture-tips presenter, and
 * controls a floating head view. While the activity is resumed, it listens for a login-check
 * broadcast and shows a dialog that cannot be dismissed. Confirming that dialog exits the app and
 * opens LoginActivity. The lifecycle order matters: onCreate builds the presenter and receiver,
 * onResume registers the receiver and starts the timer, and onPause undoes both. It also wraps
 * RxPermissions requests behind a simple callback.
 */
package com.quatalio.agentport.base

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quatalio.agentport.base.bean.BaseObserver
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.showWatermark
import com.quatalio.agentport.view.floatingcontroller.FloatActionController
import com.quatalio.agentport.view.gesture.IMainView
import com.quatalio.agentport.view.gesture.MainPresenter
import com.quatalio.baselibrary.base.BaseActivity
import com.quatalio.baselibrary.utils.FriendDBUntils
import com.luck.picture.lib.permissions.RxPermissions
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhouyou.http.EasyHttp
import io.reactivex.disposables.Disposable
import java.math.BigDecimal

abstract class BaseAndActivity : BaseActivity(), IMainView {

    var baseAndActivity: BaseAndActivity? = null

    private var mPresenter: MainPresenter? = null
    var alertDialog: AlertDialog? = null
    var tipDialog: QMUITipDialog? = null

    /**
     * An inner class, so it can read alertDialog, mContext and isFinishing from the activity.
     */
    inner class DialogReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getStringExtra("responseMsg")
            // Only one dialog is shown at a time; broadcasts that arrive while it is open are
            // ignored.
            if (alertDialog == null || alertDialog?.isShowing == false) {
                val alertDialogBuilder: AlertDialog.Builder? =
                    AlertDialog.Builder(context)
                alertDialogBuilder?.setMessage(data)
                alertDialogBuilder?.setPositiveButton("确定") { _, i ->
                    BaseModuleApplication.getBaseModuleApplication().exitAPP()
                    startActivity(Intent(mContext, LoginActivity::class.java))
                }
                // Skips showing the dialog when the activity is finishing.
                if (!isFinishing) {
                    alertDialog = alertDialogBuilder?.create()
                    alertDialog?.setCanceledOnTouchOutside(false)
                    alertDialog?.setCancelable(false)
                    alertDialog?.show()
                    val window = alertDialog?.window
                    val lp = window?.attributes
                    // The width is set after show, at four fifths of the screen; integer division
                    // comes first, so 1080 gives 216 * 4 = 864.
                    lp?.width = ScreenUtils.getScreenWidth() / 5 * 4
                    window?.attributes = lp
                }
            }
        }
    }

    /**
     * Cancels up to three subscriptions that subclasses store in the fields below.
     */
    override fun onDestroy() {
        super.onDestroy()
        EasyHttp.cancelSubscription(baseDisposable)
        EasyHttp.cancelSubscription(baseDisposableTwo)
        EasyHttp.cancelSubscription(baseDisposableThree)
    }

    /**
     * JvmField exposes these as plain fields to Java subclasses.
     */
    @JvmField
    var baseDisposable: Disposable? = null
    @JvmField
    var baseDisposableTwo: Disposable? = null
    var baseDisposableThree: Disposable? = null

    var dialogReceiver: DialogReceiver? = null


    /**
     * Every touch resets the presenter's tip timer and stores the current time; mPresenter is
     * non-null only after onCreate.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        mPresenter!!.resetTipsTimer()

        SPUtils.getInstance().put("com.quatalio.GestureTime3.0", System.currentTimeMillis())

        // The window handles the event first; onTouchEvent runs only if the window does not
        // consume it.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showWatermark()

        mPresenter = MainPresenter(this)


        dialogReceiver = DialogReceiver()

        baseAndActivity = this


    }


    override fun onPause() {
        super.onPause()

        // Pairs with the registration in onResume, so the receiver is active only while the
        // activity is in the foreground.
        unregisterReceiver(dialogReceiver)


        mPresenter?.endTipsTimer()
    }

    override fun onResume() {
        super.onResume()


        val intentFilter2 = IntentFilter("com.quatalio.LoginCheck3.0")
        // Not exported, so broadcasts from other apps are not delivered here.
        ContextCompat.registerReceiver(this, dialogReceiver, intentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED)

        mPresenter?.startTipsTimer()

        // Milliseconds since the last stored touch; with no stored value the default is now, so
        // the result is 0.
        val dateThePast = BigDecimal(System.currentTimeMillis()).subtract(
            BigDecimal(SPUtils.getInstance().getLong("com.quatalio.GestureTime3.0", System.currentTimeMillis()))).toDouble()

        // More than 300000 ms, five minutes, without a touch calls showTipsView.
        if (dateThePast > 60 * 5 * 1000) {
            showTipsView()
        }

        // Defers the floating-view check by 200 ms on the thread that calls onResume.
        Handler().postDelayed({
            setOverlayPermission()
        }, 200)
    }

    /**
     * Empty here; subclasses may override it.
     */
    override fun showTipsView() {

    }

    /**
     * Reads isShowFloating from whichever BaseAndActivity is on top, not necessarily this one. The
     * floating view appears only if the stored login flag is true, the IM switch is on (default
     * true), the trash flag is false and the top activity allows it. Even then, a head value of
     * "-1" hides it.
     */
    fun setOverlayPermission() {
        val isResume = if (ActivityUtils.getTopActivity() is BaseAndActivity) (ActivityUtils.getTopActivity() as BaseAndActivity).isShowFloating() else false



        if (SPUtils.getInstance().getBoolean("cache_consts_login_status")
                    && SPUtils.getInstance().getBoolean(AndUtils.getIMSwitch(), true) //开启IM
                    && !SPUtils.getInstance().getBoolean(AndUtils.getTrashISTrue(), false)
                    && isResume
        ) {
            val agentHeader = FriendDBUntils.getInstance().getIMfFriendHead()
            if ("-1" != agentHeader) {
                LogUtils.d("显头像" + agentHeader)
                FloatActionController.getInstance().show()
                FloatActionController.getInstance().setHeadURL(agentHeader)
            } else {
                FloatActionController.getInstance().hide()
            }
        } else {
            LogUtils.d("隐藏悬浮窗")
            FloatActionController.getInstance().hide()
        }
    }

    /**
     * Subclasses return false to keep the floating view hidden while they are on top.
     */
    open fun isShowFloating(): Boolean {
        return true
    }

    fun interface OnNextBase {
        fun OnNextBase(aBoolean: Boolean)
    }

    open fun isGestureVisible(): Boolean {
        return true
    }


    companion object {

        const val EXTRA = "EXTRA"
    }

    /**
     * Counts granted permissions. If any is missing, the monk server is stopped before the request
     * and the floating view is re-evaluated after the result. If all are already granted,
     * including an empty list, it still requests, so the callback always receives the Boolean that
     * request emits.
     */
    fun ApplyForPermission(onNextBase1: OnNextBase, vararg permissions: String) {
        val rxPermissions = RxPermissions(this)
        var i = 0
        for (element in permissions) {
            if (rxPermissions.isGranted(element)) {
                i++
            }
        }
        if (permissions.size != i) {
            FloatActionController.getInstance().stopMonkServer(this)
            rxPermissions.request(*permissions).subscribe(object : BaseObserver<Boolean>() {
                override fun onNext(aBoolean: Boolean) {
                    setOverlayPermission()
                    onNextBase1.OnNextBase(aBoolean)
                }
            }
            )
        } else {
            rxPermissions.request(*permissions).subscribe(object : BaseObserver<Boolean>() {
                override fun onNext(aBoolean: Boolean) {
                    onNextBase1.OnNextBase(aBoolean)
                }
            }
            )
        }

    }

}
