/*
 * Lets the user pick images from the gallery or camera and uploads each one as a multipart POST
 * with fixed property fields. A click on imgVRAdd opens the picker under request code 188, and
 * onActivityResult reads that code back and hands every chosen file to httpUpdate. Each upload
 * reports progress into tvVRMsg and shows the raw server reply as a toast.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.utils.BaseCallBack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.body.UIProgressResponseCallBack
import kotlinx.android.synthetic.main.activity_vr_update.*
import java.io.File

class VRPicUpdateActivity : BaseAndActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        imgVRAdd.setOnClickListener {
            // Multi-select picker with preview and a camera option; 188 must match the branch in
            // onActivityResult, or picked images are never uploaded.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .forResult(188)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vr_update
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks return without RESULT_OK and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)

                    // Every image starts its own request at once; nothing waits for or combines
                    // the uploads, so several progress callbacks can write to the same view.
                    for (image in obtainMultipleResult) {
                        val file = File(image.path)
                        httpUpdate(file)

                    }
                }
            }
        }
    }

    fun httpUpdate(file: File) {
        val postRequest = EasyHttp.post("http://203.0.113.10:51/krpano/panos")
            .params("pano_id", "22")
            .params("user_id", "33")
            .params("house_name", "海拉国际")
            .params("house_used", "住宅")
            .params("house_type", "2室1厅")
            .params("house_area", "123平")
            .params("remark", "备注")
        // The file goes under one fixed multipart field name, so every picked image is sent under
        // that same key in separate requests.
        postRequest.params("filename['parlour'][0]", file, file.name, object : UIProgressResponseCallBack() {
            override fun onUIResponseProgress(bytesWrite: Long, contentLength: Long, done: Boolean) {

                tvVRMsg.setText(contentLength.div(bytesWrite).toString())
            }
        })
        // The request runs asynchronously; only success is handled here, and it toasts the
        // response body as given.
        postRequest.execute(object : BaseCallBack<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                ToastUtils.showShort(data)

            }
        })

    }

}

/**
 * Starts this screen through the caller's JumpActivity helper.
 */
fun jumpVRPICUpdateActivity(activity: BaseAndActivity) {
    activity.JumpActivity(VRPicUpdateActivity::class.java)

}
