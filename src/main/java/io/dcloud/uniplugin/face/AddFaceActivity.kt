/*
 * Captures a face snapshot from a camera view, uploads it, then sends the returned URL for a
 * facial check and opens a success or failure screen. onCreate inflates binding, which subclasses
 * share, and initVariables passes initView as the callback of openStoragePermission, so the camera
 * is only bound through that callback. The submit button calls submitAction, which takes a
 * snapshot. The camera listener turns the result into a bitmap, saves it to a file, uploads it
 * with updateImage and passes the URL to submitPic. Subclasses override initView, submitAction,
 * submitPic and isAddFace to reuse the same layout for other states.
 */
package io.dcloud.uniplugin.face

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.openStoragePermission
import io.dcloud.uniplugin.saveBitmapToFile
import io.dcloud.uniplugin.toStr
import io.dcloud.uniplugin.updateImage
import uni.dcloud.io.uniplugin_module.databinding.ActivityAddFaceBinding
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * 添加人脸数据
 */
open class AddFaceActivity : FragmentActivity() {
    /**
     * Set in onCreate before initVariables runs, so every override can use it.
     */
    protected lateinit var binding: ActivityAddFaceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
        binding.layoutTopBack.setOnClickListener {
            finish()
        }
    }

    private fun initVariables() {
        // Registered right after the permission request, so the button works even before initView
        // has run.
        openStoragePermission { initView() }
        binding.btnSubmit.setOnClickListener {
            submitAction()
        }
    }

    open fun initView() {
        initFaceCamera()
        binding.viewTips.visibility = View.VISIBLE
        binding.btnSubmit.text = "添加人脸数据"
        binding.tvBottomTips.visibility = View.VISIBLE
    }

    open fun submitAction() {
        // The result arrives asynchronously in onPictureTaken, registered in initFaceCamera; a tap
        // before initFaceCamera has run reaches no listener.
        binding.faceCamera.takePictureSnapshot()
    }

    fun initFaceCamera() {
        // Lets the camera view open and close itself with this activity's lifecycle.
        binding.faceCamera.setLifecycleOwner(this)
        binding.faceCamera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                result.toBitmap { bitmap ->
                    binding.ivFacePic.setImageBitmap(bitmap)
                    bitmap?.let {
                        // The upload type is 1 when isAddFace is true and 14 otherwise; on
                        // success, the inner it is the uploaded URL, not the bitmap.
                        it.saveBitmapToFile { file ->
                            file?.path.toStr().updateImage(AppUtils.getAppUid(), if (isAddFace()) 1 else 14, {
                                submitPic(file?.path.toStr(), it)
                                LogUtils.d("人脸图片上传阿里云成功$it")
                            }, {
                                ToastUtils.showLong("图片上传阿里云失败")
                            })
                        }
                    }
                }
            }
        })

    }

    open fun submitPic(path: String, url: String) {
        // true opens the success screen and closes this one; false opens the failure screen with
        // the local photo path and leaves this screen open beneath it.
        HttpSComm.postCheckEmployeeFacial(url) {
            if (it) {
                startAddFaceSuccessActivity()
                finish()
            } else {
                startAddFaceFailureActivity(path)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Subclasses return false to switch the upload to type 14.
     */
    open fun isAddFace(): Boolean {
        return true
    }
}

/**
 * Starts the screen from whatever activity is on top.
 */
fun startAddFaceActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceActivity::class.java)
    ActivityUtils.startActivity(intent)
}
