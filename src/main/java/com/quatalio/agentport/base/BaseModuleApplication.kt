/*
 * Application subclass that, on start, stores itself in a static holder, listens for IM
 * header-update broadcasts and publishes four launcher shortcuts. After calling
 * `super.onCreate()`, `onCreate` registers the receiver, calls `initOtherSDK()` only when
 * `isFirstApp()` returns false, and then calls `setupShortcuts`. `exitAPP` tears down the
 * logged-in session. It clears socket and friend data, announces the change by broadcast, removes
 * stored login and preference keys, stops the floating controller and finishes every activity. The
 * companion's `exit` flag is shared state that `exitAPP` resets to false.
 */
package com.quatalio.agentport.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.EditCustomerSourceActivity
import com.quatalio.agentport.fkcamera.activity.CameraActivity
import com.quatalio.agentport.house.activity.SelectPropertyActivity
import com.quatalio.agentport.index.activity.CaptureActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.initOtherSDK
import com.quatalio.agentport.utils.isFirstApp
import com.quatalio.agentport.view.floatingcontroller.FloatActionController
import com.quatalio.baselibrary.base.BaseLibraryApplication
import com.quatalio.baselibrary.utils.FriendDBUntils
import com.quatalio.baselibrary.utils.WebSocketUntils

import java.util.ArrayList

open class BaseModuleApplication : BaseLibraryApplication() {

    private var mShortcutManager: ShortcutManager? = null
    /**
     * `shortLabels`, `longLabels` and `icons` are read with the same index as this array, so all
     * four arrays must keep the same length and order.
     */
    private val classes = arrayOf<Class<*>>(EditCustomerSourceActivity::class.java, SelectPropertyActivity::class.java, CameraActivity::class.java, CaptureActivity::class.java)

    private val shortLabels = intArrayOf(R.string.addcustomer_short_name, R.string.addhouse_short_name, R.string.camera_short_name, R.string.camera_short_sys)

    private val longLabels = intArrayOf(R.string.addcustomer_long_name, R.string.addhouse_long_name, R.string.camera_long_name, R.string.camera_short_sys)

    private val icons = intArrayOf(R.mipmap.quick_icon_addcustomer, R.mipmap.quick_icon_addhouse, R.mipmap.quick_icon_camera, R.mipmap.quick_icon_scan)

    fun clearData() {
        SPUtils.getInstance().remove("cache_consts_house_add_params")
        SPUtils.getInstance().remove("cache_consts_InterestRateRange")
    }

    /**
     * 退出ＡＰＰ
     */
    fun exitAPP() {
        // The flag is cleared first, before any teardown step runs.
        exit = false
        WebSocketUntils.Clear()
        FriendDBUntils.getInstance().DelFriend()
        // Sent after `DelFriend()`, so the friend records are already gone when this broadcast
        // goes out.
        sendBroadcast(Intent(WebSocketUntils.UpdateFriend))
        WebSocketUntils.disposeCon()
        SPUtils.getInstance().remove("cache_consts_login_emp_info_bean")
        SPUtils.getInstance().remove("cache_consts_login_status")
        SPUtils.getInstance().remove("cache_consts_login_password")
        SPUtils.getInstance().remove("cache_consts_login_cookie")
        SPUtils.getInstance().remove("CookieSaveTime")

        SPUtils.getInstance().remove(AndUtils.GestureAnswer())
        SPUtils.getInstance().remove(AndUtils.GestureAnswerSwitch())
        SPUtils.getInstance().remove("com.quatalio.MessageTemplateBean")
        SPUtils.getInstance().remove("com.quatalio.Sensitivity")
        // 清除一些缓存数据
        clearData()

        FloatActionController.getInstance().stopMonkServerNew(applicationContext)

        // Runs last, after storage is cleared and the floating controller is stopped.
        ActivityUtils.finishAllActivities()
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter registers only this action, and this check ignores any other action.
            if (StringUtils.equals(intent.action, WebSocketUntils.UpdateIMHead)) {
                // The preference write happens for every matching broadcast, even when no
                // notification is shown below.
                SPUtils.getInstance().put("com.quatalio.IMTrashISTrue3.0", false)
                // A notification appears only when running in the main process and the app is not
                // in the foreground.
                if (ProcessUtils.isMainProcess())
                    if (!AppUtils.isAppForeground())
                        AndCommonUtils.showNotifycation(context, intent.getStringExtra("title"), intent.getStringExtra("content"))
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(broadcastReceiver)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else; both companion accessors use `!!` and throw if called before
        // this line runs.
        instance = this
        val filter = IntentFilter()
        filter.addAction(WebSocketUntils.UpdateIMHead)
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            baseApplication!!.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            baseApplication!!.registerReceiver(broadcastReceiver, filter)
        }

        //非首次启动时初始化其他ＳＤＫ
        if (!isFirstApp())
            // Skipped on the first launch as decided by `isFirstApp()`.
            initOtherSDK()
        setupShortcuts()
    }

    private fun setupShortcuts() {
        // The shortcut API exists only from API 25; on older devices no shortcuts are created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return
        }
        mShortcutManager = getSystemService(ShortcutManager::class.java)
        val shortcuts = ArrayList<ShortcutInfo>()
        var i = 0
        // Runs for i = 0 to 3. For example, i = 2 builds shortcut "id2", which opens
        // `CameraActivity` with the camera labels and icon.
        while (i <= classes.size - 1) {
            val intent = Intent(baseApplication, classes[i])
            intent.action = Intent.ACTION_VIEW
            // `SINGLE_TOP` reuses the target activity when it is already on top, instead of
            // stacking a copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val shortcut = ShortcutInfo.Builder(baseApplication, "id$i")
                    .setShortLabel(baseApplication!!.resources.getString(shortLabels[i]))
                    .setLongLabel(baseApplication!!.resources.getString(longLabels[i]))
                    .setIcon(Icon.createWithResource(baseApplication, icons[i]))
                    .setIntent(intent)
                    .build()
            shortcuts.add(shortcut)
            i++
        }
        if (mShortcutManager != null)
            // Assigning `dynamicShortcuts` replaces the whole set. On each start the same ids are
            // rebuilt rather than duplicated.
            mShortcutManager!!.dynamicShortcuts = shortcuts
    }

    companion object {
        private var instance: BaseModuleApplication? = null
        val baseModuleApplication: BaseModuleApplication
            /**
             * The getter is renamed for the JVM so it does not clash with the explicit
             * `getBaseModuleApplication()` below. Both return the same instance.
             */
            @JvmName("baseModuleApplicationInstance")
            get() = instance!!

        /**
         * 全局 Application（供写成 getBaseModuleApplication() 的调用处使用）
         */
        @JvmStatic
        fun getBaseModuleApplication(): BaseModuleApplication = instance!!
        private var flagLoginAPP = false
        /**
         * `exit` is backed by `flagLoginAPP` and has no logic of its own.
         */
        var exit: Boolean
            get() = flagLoginAPP
            set(isExit) {
                flagLoginAPP = isExit
            }
    }
}
