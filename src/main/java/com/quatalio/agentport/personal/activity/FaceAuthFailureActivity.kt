/*
 * Reuses the face-capture screen to show a failed authentication. It hides the camera and the
 * empty view, shows the captured photo from the FilePath extra, turns the tips on and relabels the
 * submit button as a retry. Pressing that button only finishes this screen, which returns to the
 * activity below it.
 */
package com.quatalio.agentport.personal.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ImageUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.view.CircleView
import com.otaliastudios.cameraview.CameraView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class FaceAuthFailureActivity : AddFaceActivity() {

    override fun initView() {
        setTittile("人脸认证")

        findViewById<View>(R.id.emptyView)?.visibility = View.GONE

        findViewById<CameraView>(R.id.faceCamera)?.visibility = View.INVISIBLE

        findViewById<ImageView>(R.id.ivFacePic)?.visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvFaceAuth)?.visibility = View.VISIBLE

        findViewById<QMUIRoundButton>(R.id.btnSubmit)?.text = "重新认证"

        findViewById<TextView>(R.id.tvBottomTips)?.visibility = View.GONE

        findViewById<Group>(R.id.viewTips)?.visibility = View.VISIBLE

        findViewById<CircleView>(R.id.circleView)?.setTips(true)

        val filePath = intent.getStringExtra("FilePath")

        // The photo path is the one set by startFaceAuthFailureActivity under the same FilePath
        // key.
        findViewById<ImageView>(R.id.ivFacePic)?.setImageBitmap(ImageUtils.getBitmap(filePath))
    }

    override fun submitAction() {
        finish()
    }
}

/**
 * Uses the current top activity as the Intent context, so it can be called from network callbacks
 * that hold no context.
 */
fun startFaceAuthFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), FaceAuthFailureActivity::class.java)
        .apply {
            putExtra("FilePath", filePath)
        }
    ActivityUtils.startActivity(intent)
}
