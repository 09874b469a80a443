/*
 * Confirms that a face was added and leads on to face authentication. The submit button starts
 * that screen and finishes this one. When this activity is destroyed, however it is left, two
 * cookie-related keys are removed from SPUtils storage, matching what AddFaceActivity does on
 * back.
 */
package com.quatalio.agentport.personal.activity

import android.os.Bundle
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import android.view.View

class AddFaceSuccessActivity : BaseAndActivity() {
    override fun getLayoutId(): Int = R.layout.activity_add_face_success

    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("添加人脸数据")
        findViewById<View>(R.id.content).findViewById<View>(R.id.layoutTop).visibility = View.GONE
        // Single debouncing keeps a quick double tap from starting face authentication twice.
        ClickUtils.applySingleDebouncing(findViewById<QMUIRoundButton>(R.id.btnSubmit)) {
            //跳转到人脸识别
            startFaceAuthenticationActivity()

            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        SPUtils.getInstance().remove("cache_consts_login_cookie")
        SPUtils.getInstance().remove("CookieSaveTime")
    }

}

/**
 * Starts from the current top activity, with no extras.
 */
fun startAddFaceSuccessActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceSuccessActivity::class.java).apply {

    }
    ActivityUtils.startActivity(intent)
}
