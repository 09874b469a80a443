/*
 * Shows the face recognition screen with the element under layoutTop hidden. Its start button
 * opens the add-face screen and closes this one. startFaceRecognitionActivity launches it from
 * whichever activity is on top.
 */
package com.quatalio.agentport.personal.activity

import android.os.Bundle
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import android.view.View

/**
 * 人脸识别
 * */
class FaceRecognitionActivity : BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_face_recognition
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("人脸识别")
        findViewById<View>(R.id.content).findViewById<View>(R.id.layoutTop).visibility = View.GONE
        addClickListener(R.id.btnStartInput) {
            startAddFaceActivity()
            // Closing here means pressing back on the add-face screen skips this screen.
            finish()
        }

    }
}

/**
 * Takes no context because it uses the current top activity, so an activity must be in the
 * foreground when this is called.
 */
fun startFaceRecognitionActivity() {
    ActivityUtils.startActivity(
        Intent(
            ActivityUtils.getTopActivity(),
            FaceRecognitionActivity::class.java
        )
    )
}
