/*
 * Runs face verification at login on top of the face-capture screen. With isAddFace false it
 * starts the camera, and the url passed to submitPic goes to postEmployeeFacialLogin. A true
 * result opens MainActivity, and a false result opens the failure screen with the local picture
 * path.
 */
package com.quatalio.agentport.personal.activity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import android.content.Intent

class FaceAuthenticationActivity : AddFaceActivity() {

    override fun isAddFace() = false

    override fun initView() {
        setTittile("人脸认证")
        initFaceCamera()
        findViewById<Group>(R.id.viewTips)?.visibility = View.VISIBLE
        findViewById<QMUIRoundButton>(R.id.btnSubmit)?.text = "开始认证"
        findViewById<TextView>(R.id.tvBottomTips)?.visibility = View.VISIBLE
    }

    override fun submitPic(path: String, url: String) {
        HttpSPersonnel.postEmployeeFacialLogin(url) {
            if (it) {
                // Success opens MainActivity without finishing this screen.
                ActivityUtils.startActivity(MainActivity::class.java)
            } else {
                startFaceAuthFailureActivity(path)
            }
        }
    }

    /**
     * 触发了回退就返回登陆界面
     */
    override fun onBackPressed() {
        // Back finishes any existing LoginActivity and starts a new one before closing, so the
        // user lands on a fresh login screen.
        ActivityUtils.finishActivity(LoginActivity::class.java)
        ActivityUtils.startActivity(LoginActivity::class.java)
        finish()
    }
}

/**
 * Uses the current top activity as the Intent context, so callers pass none.
 */
fun startFaceAuthenticationActivity() {
    ActivityUtils.startActivity(
        Intent(
            ActivityUtils.getTopActivity(),
            FaceAuthenticationActivity::class.java
        )
    )
}
