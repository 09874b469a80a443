/*
 * Shows the photo from a failed face check and lets the user go back to try again. It inherits
 * initVariables, so the permission request and the btnSubmit listener still apply. Its initView
 * never calls initFaceCamera, and its submitAction only finishes, so the button closes this
 * screen.
 */
package com.quatalio.agentport.personal.activity

import android.view.View
import com.blankj.utilcode.util.ImageUtils
import kotlinx.android.synthetic.main.activity_add_face.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class AddFaceFailureActivity : AddFaceActivity() {


    override fun initView() {
        setTittile("添加人脸数据")
        emptyView?.let { it.visibility = View.GONE }
        faceCamera.visibility = View.INVISIBLE
        ivFacePic.visibility = View.VISIBLE

        //失败的提示
        viewAddFaceFailureTips?.let { it.visibility = View.VISIBLE }
        btnSubmit?.let { it.setText("重新添加") }
        tvBottomTips?.let { it.visibility = View.GONE }

        //圆形视图显示提示
        circleView?.setTips(true)

        // The path comes from the FilePath extra that startAddFaceFailureActivity sets.
        val filePath = intent.getStringExtra("FilePath")
        ivFacePic?.setImageBitmap(ImageUtils.getBitmap(filePath))
    }

    override fun submitAction() {
        finish()
    }


}

/**
 * filePath should point to the saved snapshot, since initView decodes it for display.
 */
fun startAddFaceFailureActivity(filePath: String) {
    val intent = Intent(ActivityUtils.getTopActivity(),AddFaceFailureActivity::class.java).apply {
        putExtra("FilePath",filePath)
    }
    ActivityUtils.startActivity(intent)
}
