/*
 * Runs face login on top of the AddFaceActivity camera screen: isAddFace returns false, initView
 * retitles the page and shows the tip views, and submitPic sends the picture url to the
 * facial-login request. Success goes straight to the home page with the returned user, and failure
 * opens the failure screen with the local path.
 */
package io.dcloud.uniplugin.face

import android.view.View
import io.dcloud.uniplugin.TestModule
import io.dcloud.uniplugin.http.HttpSComm
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 人脸认证
 */
class FaceAuthenticationActivity : AddFaceActivity() {

    override fun isAddFace(): Boolean {
        return false
    }

    override fun initView() {
        binding.commonTitleTv.text = "人脸认证"
        initFaceCamera()
        binding.viewTips.visibility = View.VISIBLE
        binding.btnSubmit.text = "开始认证"
        binding.tvBottomTips.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // Back only closes this screen and skips any back handling in the base class.
        finish()
    }

    override fun submitPic(path: String, url: String) {
        HttpSComm.postEmployeeFacialLogin(url) { success, loginUser ->
            if (success) {
                //直接跳转主页
                TestModule.jumpToHomePage(loginUser)
            } else {
                startFaceAuthFailureActivity(path)
            }
        }
    }
}

fun startFaceAuthenticationActivity() {
    ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), FaceAuthenticationActivity::class.java))
}
