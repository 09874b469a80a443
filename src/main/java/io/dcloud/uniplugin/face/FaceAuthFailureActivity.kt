/*
 * Reuses the add-face screen, retitled for face authentication, to show a failed check. It
 * displays the saved photo named by the FilePath extra with the tips ring and an authentication
 * hint, not the live camera. Since initView is overridden, the camera is never set up. The retry
 * button only closes this screen.
 */
package io.dcloud.uniplugin.face

import android.view.View
import com.blankj.utilcode.util.ImageUtils
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 人脸认证失败
 */
class FaceAuthFailureActivity : AddFaceActivity() {
    override fun initView() {
        // btnSubmit text is set twice, and only the later value stays visible.
        binding.commonTitleTv.text = "人脸认证"
        binding.btnSubmit.text = "人脸认证"
        binding.emptyView.visibility = View.GONE
        binding.faceCamera.visibility = View.INVISIBLE
        binding.ivFacePic.visibility = View.VISIBLE
        binding.tvFaceAuth.visibility = View.VISIBLE
        binding.btnSubmit.text = "重新认证"
        binding.tvBottomTips.visibility = View.GONE
        binding.viewTips.visibility = View.VISIBLE
        binding.circleView.setTips(true)
        // Uses the same FilePath key that startFaceAuthFailureActivity writes.
        val filePath = intent.getStringExtra("FilePath")
        binding.ivFacePic.setImageBitmap(ImageUtils.getBitmap(filePath))
    }

    override fun submitAction() {
        finish()
    }
}

/**
 * The path should point to a saved image file, since initView decodes it into the preview.
 */
fun startFaceAuthFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), FaceAuthFailureActivity::class.java)
    intent.putExtra("FilePath", filePath)
    ActivityUtils.startActivity(intent)
}
