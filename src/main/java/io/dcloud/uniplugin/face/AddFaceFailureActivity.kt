/*
 * Reuses the add-face screen to show a failed attempt. It displays the saved photo named by the
 * FilePath extra in place of the live camera. Because initView is overridden, initFaceCamera never
 * runs here. The retry button only closes this screen, which in the shown flow returns to the
 * add-face screen that stayed open.
 */
package io.dcloud.uniplugin.face

import android.view.View
import com.blankj.utilcode.util.ImageUtils
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 添加人脸失败
 */
class AddFaceFailureActivity : AddFaceActivity() {
    override fun initView() {
        binding.emptyView.visibility = View.GONE
        binding.faceCamera.visibility = View.INVISIBLE
        binding.ivFacePic.visibility = View.VISIBLE
        binding.viewAddFaceFailureTips.visibility = View.VISIBLE
        binding.btnSubmit.text = "重新添加"
        binding.tvBottomTips.visibility = View.GONE
        binding.circleView.setTips(true)
        // Reads the path stored under the same FilePath key that startAddFaceFailureActivity
        // writes.
        val filePath = intent.getStringExtra("FilePath")
        binding.ivFacePic.setImageBitmap(ImageUtils.getBitmap(filePath))
    }


    override fun submitAction() {
        finish()
    }
}

fun startAddFaceFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceFailureActivity::class.java)
    intent.putExtra("FilePath", filePath)
    ActivityUtils.startActivity(intent)
}
