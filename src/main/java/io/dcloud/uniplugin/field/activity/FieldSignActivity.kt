/*
 * Lets the user sign in at a field location, or back at the store, for the record given by
 * recordID. Each usable Baidu location fix updates the map, the address text and compDistance, the
 * straight-line meters to the target passed in the intent. The same fix also decides, from
 * FieldSystemConfig, whether a photo and a remark are required. A watermarked photo taken in
 * WatermarkCameraActivity returns through onActivityResult and is uploaded, setting imageUrl on
 * success. Submit checks location, photo and remark before posting, and a coroutine refreshes the
 * on-screen clock every second until onDestroy cancels it.
 */
package io.dcloud.uniplugin.field.activity

import android.content.Intent
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.field.bean.FieldSystemConfig
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.TestModule
import io.dcloud.uniplugin.afterTextChanged
import io.dcloud.uniplugin.createDialog
import io.dcloud.uniplugin.getDefaultOption
import io.dcloud.uniplugin.getDistanceMeter
import io.dcloud.uniplugin.getSystemTagConfigStr
import io.dcloud.uniplugin.initBaiduMap
import io.dcloud.uniplugin.openLocationPermission
import io.dcloud.uniplugin.takePicOrVideoPermission
import io.dcloud.uniplugin.toMDouble
import io.dcloud.uniplugin.toMInt
import io.dcloud.uniplugin.toStr
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.oss.BaseAppRepository
import io.dcloud.uniplugin.oss.OSSUpdateCallback
import io.dcloud.uniplugin.video.WatermarkCameraActivity
import uni.dcloud.io.uniplugin_module.databinding.ActivityFieldSignBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches from whatever activity is on top. latLng is the target point, read back in the location
 * listener, and isBack selects store sign-in.
 */
fun startFieldSignActivity(
    recordID: Int,
    latLng: LatLng,
    isBack: Boolean = false
) {
    val intent = Intent(ActivityUtils.getTopActivity(), FieldSignActivity::class.java)
    intent.putExtra("recordID", recordID)
    intent.putExtra("latLng", latLng)
    intent.putExtra("isBack", isBack)
    ActivityUtils.startActivity(intent)
}

class FieldSignActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFieldSignBinding

    private var mBaiduMap: BaiduMap? = null
    /**
     * Last usable fix. It stays null until one arrives, and submit refuses to post while it is
     * null.
     */
    var currentLatLng: LatLng? = null
    private var mLocationClient: LocationClient? = null
    /**
     * Reset to null when a new photo starts uploading, so submit treats the photo as missing until
     * that upload succeeds.
     */
    var imageUrl:String? =null
    private var timeJob: Job? = null
    /**
     * Parsed once in initVariables. Every read in the listener goes through safe calls.
     */
    var fieldConfig:FieldSystemConfig? = null

    var isBack = false //是否回店签到
    /**
     * Reassigned on each usable fix from the config's v field, using the store or field section
     * depending on isBack.
     */
    var distance =0 //事先规定的指定距离
    /**
     * Recomputed on each usable fix. It stays 0 before the first one, which never exceeds a
     * non-negative threshold.
     */
    var compDistance = 0 // 实际距离
    private var recordID:Int=0 //外勤打卡ID


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFieldSignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
        binding.topBarLayout.relativeLayoutBack.setOnClickListener { onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results, such as a cancelled camera, are dropped before the request code is
        // checked.
        if(resultCode != Activity.RESULT_OK)  return
        if(requestCode == TestModule.REQUEST_WATERMARK){
            val picPath = data?.getStringExtra("imagePath")
            LogUtils.d(picPath)
            // A result without an imagePath extra is only logged.
            if (picPath != null) {
                updateWatermarkPic(picPath)
            }
        }
    }


    /**
     * isBack and fieldConfig are set before initMapView starts locating, because the location
     * listener reads both whenever a fix arrives.
     */
    fun initVariables() {
        isBack = intent.getBooleanExtra("isBack",false)
        recordID = intent.getIntExtra("recordID",0)
        fieldConfig = GsonUtils.toBean(getSystemTagConfigStr("sys-P-FieldClockin"), FieldSystemConfig::class.java)
        updateTittle(isBack)
        initMapView()
        // MainScope runs on the main thread, so the TextView is set directly. The loop never ends
        // by itself and depends on timeJob.cancel in onDestroy.
        timeJob = MainScope().launch {
            while (true) {
                binding.tvCurrentTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm:ss")))
                delay(1000)
            }
        }
        //点击撤销外勤
        binding.topBarLayout.textTopRight.setOnClickListener {
            // The revoke screen finishes this activity after a successful revoke or change.
            startRevokedFieldActivity(recordID)
        }
        //拍摄水印照片
        binding.ivWatermarkPic.setOnClickListener {
            // The camera is opened only from the permission callback. The photo comes back in
            // onActivityResult under REQUEST_WATERMARK.
            takePicOrVideoPermission {
                val intent = Intent(this, WatermarkCameraActivity::class.java).apply {
                    putExtra("isTakePic", true)
                }
                startActivityForResult(intent, TestModule.REQUEST_WATERMARK)
            }
        }

        // Displays the current count against 100. For example, 12 characters show as "12/100".
        binding.etFieldRemarkInfo.afterTextChanged {
            binding.tvRemarkLength.setText(buildString {
                append(it?.length)
                append("/100")
            })
        }

        // Checks run in order: a location fix, then a photo if its asterisk is visible, then a
        // remark when out of range. The first failing check shows a toast and stops the submit.
        binding.llFieldSubmit.setOnClickListener {
            if (currentLatLng == null) {
                ToastUtils.showShort("定位失败，请重试")
                return@setOnClickListener
            }
            if(binding.tvFieldPicAsterisk.isVisible && imageUrl==null){ //拍照上传是否显示，没有显示显示不做验证
                ToastUtils.showShort("请上传图片")
                return@setOnClickListener
            }
            // This repeats the listener's rule; compDistance is the last usable fix's distance.
            if(compDistance>toMInt(distance)){
                if(toStr(binding.etFieldRemarkInfo.text).isBlank()){
                    ToastUtils.showShort("请输入补充说明")
                    return@setOnClickListener
                }
            }
            //上传
            httpPostInsertFieldSignInDetail(recordID,isBack)
        }
    }

    private fun httpPostInsertFieldSignInDetail(recordID: Int, isBack: Boolean) {
        // State 2 marks a store sign-in and 1 a field sign-in. The screen finishes when the post
        // callback runs.
        val state = if(isBack) 2 else 1
        val remarkText = toStr(binding.etFieldRemarkInfo.text)
        HttpSComm.postInsertFieldSignInDetail(recordID,currentLatLng,state, toStr(imageUrl),remarkText) {
            this.finish()
        }
    }

    /**
     * Store mode only sets the two titles. Field mode also reveals the top-right revoke action,
     * which this method never hides again.
     */
    private fun updateTittle(back: Boolean) {
        if(back){
            binding.topBarLayout.textBar.setText("回店签到")
            binding.tvFieldSubmit.setText("回店签到")
        }else{
            binding.topBarLayout.textBar.setText("外勤签到")
            binding.tvFieldSubmit.setText("外勤签到")
            binding.topBarLayout.textTopRight.setVisibility(View.VISIBLE)
            binding.topBarLayout.textTopRight.setText("撤销外勤")
        }
    }

    /**
     * The listener is registered before the client starts, and starting waits for location
     * permission. The location icon calls start again to get a fresh fix.
     */
    private fun initMapView() {
        // 注册定位监听
        mLocationClient = LocationClient(this)
        mLocationClient?.setLocOption(getDefaultOption())
        mLocationClient?.registerLocationListener(mLocationListener)
        openLocationPermission {
            startLocationClient()
        }
        mBaiduMap = binding.fieldMapView.getMap()
        binding.fieldMapView.showScaleControl(false)
        binding.fieldMapView.showZoomControls(false)
        mBaiduMap?.let { initBaiduMap(it) }
        //地图定位（点击图标回到定位位置）
        binding.ivFieldLocation.setOnClickListener {
            startLocationClient()
        }
    }

    /**
     * The local file is shown at once and then uploaded to the "FieldPic" folder. A progress
     * dialog stays up until either callback dismisses it.
     */
    private fun updateWatermarkPic(picPath: String) {
        binding.ivWatermarkPic.setImageBitmap(ImageUtils.getBitmap(picPath))
        binding.ivWatermarkClose.isVisible = true
        val dialog = createDialog("图片上传中...")
        dialog.show()
        imageUrl = null
        // The preview is shown before the upload finishes. A failed upload leaves the preview in
        // place while imageUrl stays null.
        BaseAppRepository.getInstance().UpdateOSS(picPath, 5, "FieldPic", object : OSSUpdateCallback {
            override fun UpdateSucess(path: String?, updateId: String) {
                imageUrl = path
                dialog?.dismiss()
            }
            override fun UpdateFailed(updateId: String?) {
                ToastUtils.showShort("上传失败")
                dialog.dismiss()
            }
        })
    }

    /**
     * private [mLocationListener] ————地图视角移动到定位点并获取位置信息
     */
    private val mLocationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        // Only GPS, offline and network fix types are used. Any other type shows the failure toast
        // and keeps currentLatLng and compDistance from the previous fix.
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) return
            if (location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeOffLineLocation || location.locType == BDLocation.TypeNetWorkLocation) {
                val locData = MyLocationData.Builder()
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()
                mBaiduMap?.setMyLocationData(locData)
                // Submit checks and posts this value.
                currentLatLng = LatLng(location.latitude, location.longitude)
                updateMapStatus(currentLatLng)

                //地址信息转换成文字信息
                val address= toStr(location.addrStr)
                binding.tvMyLocationAddress.setText(address)

                // Distance runs from the intent target to this fix, truncated by toInt, so 153.8 m
                // becomes 153.
                val targetLatLng = intent.getParcelableExtra<LatLng>("latLng")
                compDistance = getDistanceMeter(targetLatLng?.longitude.toMDouble(), targetLatLng?.latitude.toMDouble(),
                    currentLatLng?.longitude.toMDouble(), currentLatLng?.latitude.toMDouble()).toInt()
                // The threshold and the photo rule are re-read on every fix. A c of 1 shows the
                // photo asterisk, and submit treats that asterisk as the photo-required flag.
                if(isBack){
                    distance = toMInt(fieldConfig?.storClockin?.v)
                    if(fieldConfig?.storClockin?.c==1){
                        binding.tvFieldPicAsterisk.isVisible = true
                    }else{
                        binding.tvFieldPicAsterisk.isVisible = false
                    }
                }else{
                    distance = toMInt(fieldConfig?.fieldClockin?.v)
                    if(fieldConfig?.fieldClockin?.c==1){
                        binding.tvFieldPicAsterisk.isVisible = true
                    }else{
                        binding.tvFieldPicAsterisk.isVisible = false
                    }
                }

                // The tip text is always refreshed but shown only when out of range. With a
                // threshold of 500, 620 m shows the tip and the remark asterisk, while 480 m hides
                // both.
                binding.tvMyLocationTips.setText("距目的地直线距离${compDistance}米，补充说明必填")

                if(compDistance>toMInt(distance)){
                    binding.llLocationTips.isVisible = true
                    binding.tvFieldRemarkAsterisk.isVisible = true
                }else{
                    binding.llLocationTips.isGone = true
                    binding.tvFieldRemarkAsterisk.isGone = true//不必填
                }

            } else {
                ToastUtils.showShort("定位失败，请重试")
            }
        }
    }

    /**
     * Called both after the permission grant and from the location icon.
     */
    private fun startLocationClient() {
        mLocationClient?.start()
    }

    /**
     * private [updateMapStatus] ———— 更新地图位置
     */
    private fun updateMapStatus(latLng: LatLng?) {
        // The camera is centred 0.0025 degrees of latitude south of the fix, at zoom 18, rather
        // than on the fix itself.
        if (latLng==null) return
        //状态更新
        val true_latLng = LatLng(latLng.latitude-0.0025,latLng.longitude)
        val msu = MapStatusUpdateFactory.newLatLngZoom(true_latLng, 18f)
        mBaiduMap?.animateMapStatus(msu)
    }


    /**
     * The map view receives the activity's resume and pause through these forwarded calls.
     */
    override fun onResume() {
        super.onResume()
        binding.fieldMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.fieldMapView.onPause()
    }

    /**
     * Teardown cancels the clock loop, then detaches and stops the location client so no further
     * fixes reach this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.fieldMapView.onDestroy()
        timeJob?.cancel()
        mLocationClient?.unRegisterLocationListener(mLocationListener)
        mLocationClient?.stop()
    }
}
