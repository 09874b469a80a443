/*
 * Camera screen that takes a snapshot shown under an overlay of time, date, agent name, brand logo
 * and a one-time location address. onCreate fills the overlay, starts location through
 * initLocation, and registers a camera listener that shows the preview panel and stores the
 * captured image in bitmap. The "isTakePic" extra decides what the save button does. When set, it
 * writes bitmap to Constans.File.imagePath, hands the file path to UpdateWatermarkPic and
 * finishes. Otherwise it hides the preview and saves to the device. onDestroy unregisters the
 * listener and stops the location client started in initLocation.
 */
package com.quatalio.agentport.index.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndFileUtils
import com.quatalio.agentport.utils.AndImageUtils
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.UpdateWatermarkPic
import com.quatalio.agentport.utils.saveBitmapCallBack
import com.quatalio.agentport.utils.toastCenter
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Mode
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlinx.android.synthetic.main.activity_watermark_camera.*

class WatermarkCameraActivity: AppCompatActivity() {

    // The last captured picture. It is null until the first capture, replaced by each new one, and
    // read by the save button.
    var bitmap : Bitmap? = null

    // Kept so onDestroy can release the client that initLocation creates.
    private var locationClient: LocationClient? = null

    // Writes the resolved address, or the diagnostic message if locating fails, into tvAddress.
    // The safe calls skip the update when the view is absent.
    private val myListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // location may be null, and then address and the shown text are null too.
            var address = location?.addrStr
            LogUtils.d("定位地址",address)
            tvAddress?.text = address

        }
        override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String?) {
            tvAddress?.text = diagnosticMessage.toStr()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_watermark_camera)
        // Binding to this activity's lifecycle makes the camera open and close with it, so no
        // manual start or stop is needed.
        watermarkCameraView.setLifecycleOwner(this)
        watermarkCameraView.mode = Mode.PICTURE
        // Defaults to false when the caller leaves out the extra.
        val isTakePic = intent.getBooleanExtra("isTakePic", false)
        val brandLogo = AndCommonUtils.getEmpInfoBean().brandLogo
        initLocation()

        tvTime?.let {
            it.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm:ss"))
        }
        tvDate?.let {
            it.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        }
        textAgentName?.let {
            it.text = "" + AndCommonUtils.getEmpInfoBean().name
        }
        LogUtils.d("品牌logo图片地址：$brandLogo")
        GlideUtils.showNormalImage(brandLogo,ivBrandLogo)
        watermarkCameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // The bitmap is decoded asynchronously and may be null if decoding fails. The
                // preview still opens, and bitmap becomes null.
                result.toBitmap {
                    clPreview?.let {
                        it.visibility = View.VISIBLE
                    }
                    ivPic.setImageBitmap(it)
                    bitmap = it
                }
            }
        })
        ivTakePic?.setOnClickListener {
            // A snapshot is taken from the preview stream, and its result arrives in
            // onPictureTaken above.
            watermarkCameraView.takePictureSnapshot()
        }
        ivCameraBack?.setOnClickListener {
            finish()
        }
        // This only changes the label. The click handler checks isTakePic again for the actual
        // behaviour.
        if (isTakePic)
            btnSavePic?.text = "确认"
        btnSavePic?.setOnClickListener {
            if (isTakePic) {
                // In confirm mode, pressing before any capture only shows a toast, and the
                // activity stays open.
                if (bitmap == null) {
                    "保存图片失败".toastCenter()
                    return@setOnClickListener
                }
                // The saved file's path, which may be null, goes to the shared UpdateWatermarkPic
                // instance before the activity closes.
                BitmapUtils.saveBitmapToDir(this, Constans.File.imagePath, "watermark", bitmap, false, saveBitmapCallBack {
                    var updateWatermarkPic = UpdateWatermarkPic.getInstance.value
                    updateWatermarkPic.setValue(it?.path)
                    finish()
                } )
            } else {
                clPreview?.let {
                    it.visibility = View.GONE
                }
                // In the default mode the activity stays open for more shots, and bitmap is passed
                // as it stands.
                AndImageUtils.saveImageToMobile(this, bitmap, AndFileUtils.GetFilePath())
            }
        }
        // Retaking only hides the preview. bitmap keeps the old picture until the next capture
        // replaces it.
        tvRephotograph?.setOnClickListener {
            clPreview?.let {
                it.visibility = View.GONE
            }
        }
    }
    private fun initLocation() {
        tvAddress?.let {
            it.text = "定位中..."
        }
        // 2、创建LocationClient类实例
        LocationClient.setAgreePrivacy(true)
        // The client is built with the application context rather than this activity.
        val mLocationClient = LocationClient(Utils.getApp())
        locationClient = mLocationClient
        // 3、注册监听函数来接收定位结果
        val option = LocationClientOption()
        // 可选，是否需要地址信息，默认为不需要，即参数为false
        // 如果开发者需要获得当前点的地址信息，此处必须为true
        option.setOnceLocation(true)
        // The address is needed because the listener reads addrStr. With once-location set, a
        // single result is reported.
        option.setIsNeedAddress(true)
        option.setNeedNewVersionRgc(true)
        option.setOpenGps(true)
        // The listener is registered before start so the first result reaches it.
        mLocationClient.registerLocationListener(myListener)
        mLocationClient!!.setLocOption(option)
        mLocationClient.start()

    }

    override fun onDestroy() {
        locationClient?.unRegisterLocationListener(myListener)
        locationClient?.stop()
        // Clearing the field means a second release finds nothing to stop.
        locationClient = null
        super.onDestroy()
    }

}
