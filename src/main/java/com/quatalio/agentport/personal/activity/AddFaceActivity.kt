/*
 * Captures a face photo, uploads it, submits the returned URL for a facial check, and then opens
 * the success or failure screen. initVariables asks for storage permissions, runs the overridable
 * initView and sends btnSubmit taps to submitAction. submitAction takes a snapshot, and the
 * listener set up in initFaceCamera receives it. That listener shows the photo, saves it to a
 * file, uploads it through updateImage and hands the file path and the callback's URL to
 * submitPic. Pressing back also removes two cookie-related keys from SPUtils storage.
 */
package com.quatalio.agentport.personal.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.utils.saveBitmapToFile
import com.quatalio.agentport.utils.updateImage
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import kotlinx.android.synthetic.main.activity_add_face.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

open class AddFaceActivity : BaseAndActivity() {
    override fun getLayoutId(): Int = R.layout.activity_add_face

    override fun initVariables(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.content).findViewById<View>(R.id.layoutTop).visibility = View.GONE

        // When the permission callback reports false, a toast is shown and the screen closes.
        ApplyForPermission({
            if (!it) {
                ToastUtils.showShort("未获取到存储权限")
                finish()
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

        // initView is overridable, so a subclass can change the screen and skip setting up the
        // camera.
        initView()
        addClickListener(btnSubmit) {
            submitAction()

        }

    }

    open fun initView() {
        setTittile("添加人脸数据")

        //init cameraView
        initFaceCamera()

        viewTips?.let { it.visibility = View.VISIBLE }
        btnSubmit?.let { it.setText("添加人脸数据") }
        tvBottomTips?.let { it.visibility = View.VISIBLE }
    }

    /**
     * The upload type code in the picture listener is 1 while this returns true and 14 when an
     * override returns false.
     */
    open fun isAddFace() = true

    open fun submitAction() {
        // The result arrives in onPictureTaken only if initFaceCamera has registered the listener,
        // so a subclass that skips it gets no callback.
        faceCamera.takePictureSnapshot()
    }

    fun initFaceCamera() {
        // Binding the camera to this activity's lifecycle lets CameraView open and close it with
        // the screen.
        faceCamera.setLifecycleOwner(this)
        faceCamera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // mAc holds the activity so the overridable isAddFace can be read inside the
                // nested callbacks.
                this@AddFaceActivity.let { mAc ->
                    result.toBitmap { bitmap ->
                        ivFacePic?.let { it.setImageBitmap(bitmap) }
                        bitmap?.let {
                            it.saveBitmapToFile { bitmapFile ->
                                updateImage(bitmapFile?.path.toStr(), AppUtils.getAppUid(), if (mAc.isAddFace()) 1 else 14, callback = { suc ->
                                    submitPic(bitmapFile?.path.toStr(), suc)
                                    LogUtils.d("人脸图片上传阿里云成功$suc")
                                }, failed = {
                                    ToastUtils.showLong("图片上传阿里云失败")
                                })
                            }
                        }
                    }
                }

            }
        })
    }

    // 提交获取的照片

    open fun submitPic(path: String, url: String) {
        // On a true result the success screen opens and this one finishes. Otherwise the failure
        // screen gets the local path while this screen stays open underneath.
        HttpSPersonnel.postCheckEmployeeFacial(url) {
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
        SPUtils.getInstance().remove("cache_consts_login_cookie")
        SPUtils.getInstance().remove("CookieSaveTime")

    }

}

/**
 * Starts from the current top activity, with no extras.
 */
fun startAddFaceActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), AddFaceActivity::class.java).apply {

    }
    ActivityUtils.startActivity(intent)
}
