/*
 * Shows a camera preview overlaid with labels for the current time, date, agent name, brand logo
 * and a one-shot location address, then takes a preview snapshot and shows it in a preview panel.
 * The decoded snapshot is kept in the bitmap field, which the save button reads later. With
 * isTakePic set, saving writes a JPEG and returns its path to the caller as the activity result;
 * otherwise the image is saved to the phone and the camera stays open. The location client is
 * created in onCreate and released in onDestroy.
 */
package io.dcloud.uniplugin.video

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Mode
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.dcloud.uniplugin.GetFilePath
import io.dcloud.uniplugin.GlideUtils
import io.dcloud.uniplugin.getEmpInfoBean
import io.dcloud.uniplugin.saveImageToMobile

import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityWatermarkCameraBinding

class WatermarkCameraActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWatermarkCameraBinding
    /**
     * Last decoded snapshot; null until the first picture is decoded, and replaced by each new
     * snapshot.
     */
    var bitmap: Bitmap? = null
    /**
     * Kept so onDestroy can unregister the listener and stop this client.
     */
    private var locationClient: LocationClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this) // 全透明状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this) // 设置黑色字体
        binding = ActivityWatermarkCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ties camera open and close to this activity's lifecycle.
        binding.watermarkCameraView.setLifecycleOwner(this)
        binding.watermarkCameraView.mode = Mode.PICTURE

        // 获取intent中传入的值
        val isTakePic = intent.getBooleanExtra("isTakePic", false)
        // Employee info is read here and again for the name label below.
        val brandLogoUrl = getEmpInfoBean().brandLogo

        initLocation()

        // Time and date are set once at creation and not refreshed afterwards.
        binding.tvTime.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm:ss"))
        binding.tvDate.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        binding.textAgentName.text = "${getEmpInfoBean().name}"
        LogUtils.d("品牌logo图片地址："+brandLogoUrl)
        GlideUtils.showNormalImage(brandLogoUrl, binding.ivBrandLogo)

        binding.watermarkCameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Decoding runs asynchronously, so the preview panel appears only once the bitmap
                // is ready.
                result.toBitmap {
                    binding.clPreview.visibility = View.VISIBLE
                    binding.ivPic.setImageBitmap(it)
                    bitmap = it
                }
            }
        })

        // 拍照
        binding.ivTakePic.setOnClickListener {
            // Captures the preview rather than a full sensor picture; the result arrives in
            // onPictureTaken.
            binding.watermarkCameraView.takePictureSnapshot()
        }

        // 返回
        binding.ivCameraBack.setOnClickListener {
            finish()
        }

        // 前后置切换
        binding.ivCameraFlip.setOnClickListener {
            // 加载动画
            val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_small)
            binding.ivCameraFlip.startAnimation(loadAnimation)
            binding.watermarkCameraView.toggleFacing()
        }

        // Only the return-to-caller mode relabels the button to confirm.
        if (isTakePic) {
            binding.btnSavePic.text = "确认"
        }

        // 保存图片
        binding.btnSavePic.setOnClickListener {
            if (isTakePic) { // 保存后把图片路径返回给调用方
                val filePath = GetFilePath()
                // On a false return the toast shows and the activity stays open, so the user can
                // retry.
                if (!ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                    ToastUtils.showShort("保存失败")
                    return@setOnClickListener
                }

                val intent = Intent()
                intent.putExtra("imagePath", filePath)
                // The caller reads the saved file from the "imagePath" extra.
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else { // 保存到手机
                binding.clPreview.visibility = View.GONE
                saveImageToMobile(this@WatermarkCameraActivity, bitmap, GetFilePath())
            }
        }

        // 重拍
        binding.tvRephotograph.setOnClickListener {
            // Retake only hides the panel; the old bitmap stays until the next snapshot replaces
            // it.
            binding.clPreview.visibility = View.GONE
        }
    }


    private val myListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            val address = bdLocation?.addrStr   //获取详细地址信息
            LogUtils.d("定位地址", address)
            // A null location or address leaves the label empty.
            binding.tvAddress.text = address
        }

        override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
            // Diagnostic text replaces whatever address or placeholder is shown.
            binding.tvAddress.text = diagnosticMessage
        }
    }

    // 初始化定位
    private fun initLocation() {
        binding.tvAddress.text = "定位中..."
        // Set before the client is constructed.
        LocationClient.setAgreePrivacy(true)
        // Uses the application context, so the client does not hold this activity.
        val client: LocationClient = LocationClient(Utils.getApp())
        locationClient = client
        val option = LocationClientOption()
        // Requests a single fix, so the address label is filled once.
        option.setOnceLocation(true)
        option.setIsNeedAddress(true) // 设置是否需要地址信息
        option.setNeedNewVersionRgc(true)
        option.setOpenGps(true)
        // Registered before start so the first result reaches the listener.
        client.registerLocationListener(myListener)
        client.setLocOption(option)
        client.start()
    }

    override fun onDestroy() {
        // Unregisters before stopping, then drops the reference, all before super.onDestroy.
        locationClient?.unRegisterLocationListener(myListener)
        locationClient?.stop()
        locationClient = null
        super.onDestroy()
    }
}
