/*
 * Base activity for voice playback that routes audio to a headset, the earpiece or the speaker,
 * and darkens the screen when something comes near the proximity sensor during playback. onCreate
 * registers a receiver for wired and Bluetooth headset changes, keeps the screen on, disables the
 * keyguard, and builds the proximity listener in preventTouch before registering it. stateHead and
 * stateSpeak are the shared state; setVoiceMode and getState both read them. The playback helpers
 * drive MediaPlayerManager and pass status codes to the subclass's updateUI, and a handler loop
 * sends progress ticks while playing.
 */
package com.quatalio.agentport.base

import android.app.Activity
import android.app.KeyguardManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.userinterface.HttpRequest
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseDownloadCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.baselibrary.audio.MediaPlayerManager
import com.quatalio.baselibrary.audio.PlayerManager
import com.quatalio.baselibrary.utils.ViewHelper
import com.zhouyou.http.exception.ApiException

abstract class BaseVoiceActivity : BaseAndActivity() {

    /**
     * Set to true while the proximity sensor has switched to earpiece, so onPause leaves playback
     * running; both headset broadcasts reset it to false.
     */
    private var isPause = false

    private var mProximitySensor: Sensor? = null
    private var mSensorEventListener: SensorEventListener? = null
    /**
     * 1 means far (speaker) and 0 means near (earpiece); it starts as speaker.
     */
    private var stateSpeak: Int = 1
    /**
     * 1 while a wired or Bluetooth headset is connected, otherwise 0; setVoiceMode and getState
     * check it before stateSpeak.
     */
    private var stateHead: Int = 0
    private var sensorManager: SensorManager? = null

    /**
     * 设置屏幕息屏的属性
     */
    private var isNew: Boolean = false
    /**
     * Used only when isNew is true: it is acquired on a near reading and released on a far one.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var defaultScreenBrightness: Float = 0.toFloat()

    /**
     * 设置锁屏的属性
     */
    private var mPowerManager: PowerManager? = null
    private var mKeyguardManager: KeyguardManager? = null
    private var mKeyguardLock: KeyguardManager.KeyguardLock? = null

    /**
     * Set only by the brightness fallback path; while it is true, dispatchTouchEvent swallows
     * every touch.
     */
    private var isProximity: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
        // The receiver registered here is unregistered in onDestroy.
        registerReceiver(receiver, filter)
        PlayerManager.getManager().init(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        /**
         * 打开锁屏
         */
        mPowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Depends on mPowerManager being assigned on the line above.
        openKeyguardLock()

        /**
         * 打开息屏
         */
        preventTouch()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // preventTouch must run first, because it creates mSensorEventListener and picks
        // mProximitySensor.
        sensorManager!!.registerListener(mSensorEventListener, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        super.onCreate(savedInstanceState)
    }

    /**
     * 打开锁屏
     */
    private fun openKeyguardLock() {
        // ACQUIRE_CAUSES_WAKEUP turns the screen on while the keyguard is disabled; this local
        // lock is released at the end of the method.
        val wakeLock = mPowerManager?.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK, "wakeLock")

        if (!wakeLock?.isHeld!!) {
            wakeLock?.acquire()
        }
        mKeyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        mKeyguardLock = mKeyguardManager?.newKeyguardLock("")
        /**
         * 禁用锁屏
         */
        mKeyguardLock?.disableKeyguard()
        /**
         * 最后释放掉
         */
        wakeLock?.release()
    }


    /**
     * 设置息屏
     */
    private fun preventTouch() {
        if (Build.VERSION.SDK_INT >= 21) {
            // If the power manager supports the wake lock level given by this number, screen-off
            // uses a wake lock of that level; otherwise, and below API 21, it falls back to window
            // brightness.
            isNew = mPowerManager!!.isWakeLockLevelSupported(0x00000020)
            if (isNew) {
                wakeLock = mPowerManager?.newWakeLock(0x00000020, "CALL_ACTIVITY#" + this::class.java.name)
            }
        } else {
            isNew = false
        }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Saved before any change so that setScreenOn can restore it.
        this.defaultScreenBrightness = window.attributes.screenBrightness

        val sensors = sensorManager?.getSensorList(Sensor.TYPE_PROXIMITY)
        // Only the first proximity sensor is used; with none, mProximitySensor stays null.
        if (sensors?.size!! > 0) {
            mProximitySensor = sensors?.get(0)
        }

        mSensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                    val f = event.values
                    if (f.size > 0) {
                        // A reading below the sensor's maximum range counts as near. Any other value counts as far.
                        if (f[0] < event.sensor.maximumRange) {
                            // 当有东西靠近屏幕时
                            if (stateHead == 1) {
                                return
                            }
                            // Near readings are ignored while a headset is connected or nothing is
                            // playing, so the screen darkens only during speaker or earpiece
                            // playback. For example, a reading of 0 against a maximum range of 5
                            // during speaker playback sets stateSpeak to 0, darkens the screen and
                            // switches to earpiece.
                            if (!MediaPlayerManager.isIsPlaying()) {
                                return
                            }
                            if (stateSpeak == 0) {
                                return
                            }
                            stateSpeak = 0
                            isPause = true
                            setScreenOff()
                        } else {
                            // A far reading when already far returns early, so setVoiceMode runs
                            // only when stateSpeak actually changes.
                            if (stateSpeak == 1) {
                                return
                            }
                            stateSpeak = 1
                            isPause = false
                            setScreenOn()
                        }
                        setVoiceMode()
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

            }
        }
    }

    private fun setScreenOff() {
        // With the wake lock path, acquiring the lock darkens the screen; otherwise brightness is
        // set to 0 and touches are blocked through isProximity.
        if (isNew) {
            if (!wakeLock?.isHeld!!) {
                wakeLock?.acquire()
            }
        } else {
            val value = window.attributes
            value.screenBrightness = 0.0f
            isProximity = true
            window.attributes = value
        }
    }

    private fun setScreenOn() {
        // Reverses setScreenOff: it releases the wake lock, or restores the saved brightness and
        // stops blocking touches.
        if (isNew) {
            if (wakeLock?.isHeld!!) {
                wakeLock?.release()
            }
        } else {
            val value = window.attributes
            value.screenBrightness = defaultScreenBrightness
            isProximity = false
            window.attributes = value
        }
    }

    /**
     * Priority is headset, then earpiece, then speaker. The earpiece branch also calls
     * MediaPlayerManager.restart with isReStart(), which returns false in this class.
     */
    fun setVoiceMode() {
        if (stateHead == 1) {
            PlayerManager.getManager().changeToHeadsetMode()
        } else if (stateSpeak == 0) {
            PlayerManager.getManager().changeToEarpieceMode()
            MediaPlayerManager.restart(isReStart())
        } else {
            PlayerManager.getManager().changeToSpeakerMode()
        }
    }


    internal var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringUtils.equals(intent.action, Intent.ACTION_HEADSET_PLUG)) {
                // A wired plug reads the "state" extra, and only the value 1 counts as a
                // headset. A missing extra reads as 0, so speaker or earpiece is used.
                stateHead = intent.getIntExtra("state", 0)
                isPause = false
                setVoiceMode()
            } else if (StringUtils.equals(intent.action, "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                // Only STATE_CONNECTED counts as a headset; any other state, including a missing
                // extra (which defaults to disconnected), selects speaker or earpiece.
                val btState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                stateHead = if (btState == BluetoothProfile.STATE_CONNECTED) 1 else 0
                isPause = false
                setVoiceMode()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the screen is darkened by brightness, every touch is consumed and never reaches
        // the views.
        return if (isProximity) true else super.dispatchTouchEvent(ev)
    }


    override fun onDestroy() {
        // Re-enables the keyguard and releases the wake lock before the rest of teardown.
        releaseWakeLock()
        super.onDestroy()
        unregisterReceiver(receiver)
        MediaPlayerManager.release()
        sensorManager?.unregisterListener(mSensorEventListener)
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
        }
        wakeLock = null
        mPowerManager = null
    }


    /**
     * Any exception is caught and ignored, so onDestroy continues with the rest of its cleanup.
     */
    private fun releaseWakeLock() {
        try {
            if (mKeyguardLock != null) {
                mKeyguardLock!!.reenableKeyguard()
                mKeyguardLock = null
            }
            if (wakeLock != null && wakeLock!!.isHeld) {
                wakeLock!!.release()
            }
        } catch (ex: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the activity pauses playback, unless the proximity sensor had switched to
        // earpiece.
        if (!isPause) {
            PauseMedia()
        }
    }

    /**
     * Returns 0 for headset, 1 for speaker and 2 for earpiece; for example, a connected headset
     * while near still gives 0, because stateHead is checked first.
     */
    fun getState(): Int {
        var result = 1
        if (stateHead == 1) {
            result = 0
        } else if (stateSpeak == 1) {
            result = 1
        } else {
            result = 2
        }
        return result
    }


    /**
     * Reports status 0 to updateUI.
     */
    fun finishMedia() {
        MediaPlayerManager.stop()
        MediaPlayerManager.setIsPlaying(false)
        updateUI(0)
    }

    /**
     * Reports 1 right away; the completion callback later clears the playing flag and reports 0.
     * The progress loop starts after 500 ms. layoutTipsEar slides in only if it is not already
     * shown, and it hides after 3000 ms.
     */
    fun PlayMedia(filePath: String) {
        MediaPlayerManager.playSound(filePath) {
            MediaPlayerManager.setIsPlaying(false)
            updateUI(0)
        }
        updateUI(1)
        // Removing pending callbacks before posting keeps a single progress loop running.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 500)
        if (!layoutTipsEar.isShown) {
            layoutTipsEar.visibility = View.VISIBLE
            ViewHelper.createTranslateAtY(layoutTipsEar, -1f, 0f, 500)
            Handler().postDelayed(Runnable {
                ViewHelper.createTranslateAtY(layoutTipsEar, 0f, -1f, 500)
                layoutTipsEar.visibility = View.GONE
            }, 3000)
        }
    }

    /**
     * Resumes playback, reports 1 and restarts the progress loop after 500 ms.
     */
    fun ResumeMedia() {
        MediaPlayerManager.resume(true)
        updateUI(1)
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 500)
    }

    fun PauseMedia() {
        // The loop is stopped before pausing, so no tick with status 3 follows the status 2
        // report.
        handler.removeCallbacks(runnable)
        MediaPlayerManager.pause()
        updateUI(2)
    }

    override fun onResume() {
        super.onResume()
    }

    var handler = Handler()
    /**
     * Reports 3 and reposts itself every 80 ms while MediaPlayerManager reports playing; once
     * playback stops, it ends on its own.
     */
    var runnable = object : Runnable {

        override fun run() {
            updateUI(3)
            if (MediaPlayerManager.isIsPlaying()) {
                handler.postDelayed(this, 80)
            }
        }

    }

    /**
     * Shows a dialog that cannot be cancelled from onStart until completion or error. On error it
     * shows tips as a toast and then calls onError. Note that DownloadFile takes filePath before
     * fileName.
     */
    fun HttpDownLoad(url: String, fileName: String, filePath: String, isHeader: Boolean, onComplete: HttpRequest, tips: String = "音频文件下载失败,请稍后重试") {
        val MProgressDialog = BaseIProgressDialog(getMContext() as Activity, "下载中,请稍后...")
        val dialog = MProgressDialog.dialog
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        HttpSComm.DownloadFile(object : BaseDownloadCallBack<String?>() {
            override fun onStart() {
                super.onStart()
                dialog.show()
            }

            override fun onComplete(path: String?) {
                super.onComplete(path)
                dialog.dismiss()
                onComplete.onComplete(path)
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                ToastUtils.showShort(tips)
                dialog.dismiss()
                onComplete.onError()
            }
        }, url, filePath, fileName, isHeader)
    }

    /**
     * Always false; setVoiceMode passes it to MediaPlayerManager.restart.
     */
    fun isReStart(): Boolean {
        return false
    }

    /**
     * Receives 0 after stop or completion, 1 on play or resume, 2 on pause and 3 on each progress
     * tick.
     */
    abstract fun updateUI(status: Int)
}
