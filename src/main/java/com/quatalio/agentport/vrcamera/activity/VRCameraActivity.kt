/*
 * Runs the panoramic camera screen. On create it asks the shared AppRepository to start a camera
 * session when Wi-Fi is up, and otherwise shows a blocking dialog that either closes the screen or
 * opens Wi-Fi settings. The repository reports back through updateText. A success message starts a
 * ShowLiveViewTask, whose stream returns through livePreviewInputStream into the MJpegView, and a
 * failure message shows the dialog again. Pictures are taken through the repository, and imageFile
 * shows the saved file and restarts the preview. The sessionRequestedInCreate flag stops the
 * onResume that follows onCreate from sending a second session request.
 */
package com.quatalio.agentport.vrcamera.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.vrcamera.ansytask.ShowLiveViewTask
import com.quatalio.agentport.vrcamera.v2.network.AppRepository
import com.quatalio.agentport.vrcamera.v2.network.LivePreViewCallBack
import com.quatalio.agentport.vrcamera.v2.network.UpdateViewCallBack
import com.quatalio.agentport.vrcamera.v2.view.MJpegInputStream
import com.quatalio.agentport.vrcamera.v2.view.MJpegView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import me.jessyan.autosize.internal.CancelAdapt
import android.app.Activity
import android.content.Intent

class VRCameraActivity : AppCompatActivity(),UpdateViewCallBack,LivePreViewCallBack,CancelAdapt {

    /**
     * Built once in onCreate and not cancelable by back or an outside touch, so the user must pick
     * one of its two actions.
     */
    lateinit var dialog:QMUIDialog

    /**
     * Shared singleton that this activity registers with in onCreate and unregisters from in
     * onDestroy.
     */
    var appRepository = AppRepository.getInstance()

    /**
     * Stays null until the first connection success, and imageFile and onResume restart the
     * preview only once it is set.
     */
    private var showLiveViewTask: ShowLiveViewTask? = null

    /**
     * True only between a session request sent by onCreate and the next onResume, which reads it
     * and clears it.
     */
    private var sessionRequestedInCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vr_camera)
        appRepository.setUpdateViewCallBack(this)
        dialog = QMUIDialog.MessageDialogBuilder(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setTitle("未连接全景相机WIFI")
            .setMessage("使用全景相机拍摄图片需要链接全景相机WIFI")
            .addAction("取消") { dia, index ->
                dia.dismiss()
                finish()
            }
            .addAction("连接", object : QMUIDialogAction.ActionListener {
                @SuppressLint("MissingPermission")
                override fun onClick(dialog: QMUIDialog?, index: Int) {
                    // Only opens the settings screen and leaves the dialog up, so it is dismissed
                    // later by a success message or by onResume once a session id exists.
                    NetworkUtils.openWirelessSettings()
                }

            })
            .create()

        // Without Wi-Fi no session is requested here. onResume requests one when the session
        // id is empty, which covers coming back from the Wi-Fi settings.
        if (!NetworkUtils.isWifiConnected()){
            if (!dialog!!.isShowing){
                dialog!!.show()
            }
        }else{
            appRepository.requestStartSession()
            // Set so that the onResume that follows does not send the same request again.
            sessionRequestedInCreate = true
        }

        findViewById<ImageView>(R.id.ivTakepic).setOnClickListener {
            appRepository.takePicture();
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sessionId",appRepository.getSessionId())
    }

    override fun updateText(text: String) {
        ToastUtils.showShort(text)

        // Chooses the case by substring: text with the success phrase dismisses the dialog and
        // starts a new preview task, text with the failure phrase shows the dialog, and any other
        // text only shows the toast.
        if (text.contains("连接成功")){
            if (dialog.isShowing){
                dialog.dismiss()
            }

            showLiveViewTask = ShowLiveViewTask()
            showLiveViewTask!!.livePreView = this
            showLiveViewTask!!.execute()
        }else if (text.contains("连接失败")){
            if (!this.dialog.isShowing){
                dialog.show()
            }
        }
    }

    /**
     * Called on the main thread from ShowLiveViewTask.onPostExecute once a stream has opened.
     */
    override fun livePreviewInputStream(inputStream: MJpegInputStream) {
        findViewById<MJpegView>(R.id.vrCameraPreview).setSource(inputStream)
    }

    override fun imageFile(imageFilePath: String) {
        findViewById<ImageView>(R.id.ivPreView).setImageBitmap(ImageUtils.getBitmap(imageFilePath))
        findViewById<MJpegView>(R.id.vrCameraPreview).play()

        // Restart the live preview after a picture has been taken
        if (showLiveViewTask != null) {
            // cancel(true) interrupts the old task if it is still retrying, and a fresh task is
            // made because an AsyncTask runs only once.
            showLiveViewTask!!.cancel(true)
            showLiveViewTask = ShowLiveViewTask()
            showLiveViewTask!!.livePreView = this
            showLiveViewTask!!.execute()
        }

    }

    override fun onPause() {
        super.onPause()
        findViewById<MJpegView>(R.id.vrCameraPreview).stopPlay()
    }

    override fun onResume() {
        super.onResume()
        // An empty session id means no session is active, so a new one is requested instead of
        // playing, unless onCreate has just sent one.
        val requestedInCreate = sessionRequestedInCreate
        // Cleared before the check, so only the first resume after onCreate skips the request,
        // while a later return from Wi-Fi settings with an empty id sends one.
        sessionRequestedInCreate = false
        if (appRepository.getSessionId().isEmpty()){
            if (!requestedInCreate){
                appRepository.requestStartSession()
            }
        }else{

            // A session already exists, so the dialog goes away and playback and the preview task
            // resume.
            dialog!!.dismiss()
            findViewById<MJpegView>(R.id.vrCameraPreview).play()

            if (showLiveViewTask != null) {
                showLiveViewTask!!.cancel(true)
                showLiveViewTask = ShowLiveViewTask()
                showLiveViewTask!!.livePreView = this
                showLiveViewTask!!.execute()
            }

        }
    }

    override fun onDestroy() {
        if (showLiveViewTask != null) {
            showLiveViewTask!!.cancel(true)
        }
        // The repository outlives this screen, so it lets go of it and its replies reach no dead view.
        appRepository.setUpdateViewCallBack(null)

        super.onDestroy()
    }



}

/**
 * Starts the camera screen from any activity, passing no extras.
 */
fun startVRCameraActivity(activity: Activity){
    val intent = Intent(activity,VRCameraActivity::class.java)
    activity.startActivity(intent)
}
