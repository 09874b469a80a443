/*
 * Runs the screen for face-to-face visit sign-in and visit-end, choosing the mode from an intent
 * flag. It shows the current Baidu location on a map and a clock that updates every second. It
 * takes a watermark photo through a separate camera screen and uploads it. It then submits the
 * visit to HttpSProperty. The location listener fills the address text and `latLng`, the watermark
 * observer sets `imageUrl` after upload, and the submit button needs `imageUrl` (and, in end mode,
 * a long enough remark). onDestroy stops the clock and location client and clears the shared
 * watermark value.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.oss.BaseAppRepository
import com.quatalio.agentport.base.oss.OSSUpdateCallback
import com.quatalio.agentport.index.activity.WatermarkCameraActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.UpdateWatermarkPic
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.agentport.utils.createDialog
import com.quatalio.agentport.utils.getDefaultOption
import com.quatalio.agentport.utils.getVisitConfigData
import com.quatalio.agentport.utils.initBaiduMap
import com.quatalio.agentport.utils.takePicOrVideoPermission
import com.quatalio.agentport.utils.toastCenter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VisitSignInActivity : BaseAndActivity() {
    private var mLocationClient: LocationClient? = null
    private var mBaiduMap: BaiduMap? = null
    /**
     * Set only when an upload succeeds. It is cleared when a new picture arrives or the close icon
     * is pressed, and both submit paths refuse to run while it is null.
     */
    var imageUrl: String? = null  //图片url
    /**
     * Holds "latitude,longitude" from the last usable location fix, and stays null until one
     * arrives.
     */
    var latLng: String? = null
    private var isVisitEnd: Boolean = false
    /**
     * Minimum remark length passed by the caller. When non-null it takes precedence over the
     * configured remarkMinLength.
     */
    private var signRemarksSmallCountConfiguration: Int? = null
    private var timeJob: Job? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_visit_sign_in
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        val propertyCode = intent.getIntExtra("PropertyCode",0)
        isVisitEnd = intent.getBooleanExtra("IsVisitEnd",false)
        val singInCode = intent.getIntExtra("SingInCode",0)
        // The launcher passes a nullable Int, so it comes back as a Serializable and is cast here;
        // it is null when the caller passed none.
        signRemarksSmallCountConfiguration = intent.getSerializableExtra("SignRemarksSmallCountConfiguration") as Int?
        //是否是面访结束
        if (isVisitEnd){
            setTittile("面访结束")
            findViewById<TextView>(R.id.tvVisitSubmit)?.text = "面访结束"
            findViewById<ConstraintLayout>(R.id.clVisitRemark)?.visibility = View.VISIBLE
        }else{
            setTittile("面访签到")
            findViewById<TextView>(R.id.tvVisitSubmit)?.text = "面访签到"
            findViewById<ConstraintLayout>(R.id.clVisitRemark)?.visibility = View.GONE
        }
        //百度地图
        initMapView()
        //监听水印拍摄图片并上传
        updateWatermarkPic()
        //面访备注字数配置
        val visitConfigData = getVisitConfigData()
        findViewById<EditText>(R.id.etVisitRemarkInfo)?.apply {
            hint= String.format(resources.getString(R.string.str_visit_remark), "${signRemarksSmallCountConfiguration?:visitConfigData?.remarkMinLength}")
        }
        //备注内容监听
        findViewById<EditText>(R.id.etVisitRemarkInfo)?.afterTextChanged {
            // Only displays the count against 1000; no limit is enforced here.
            findViewById<TextView>(R.id.tvRemarkLength)?.text = "${it?.length}/1000"
        }
        //定时刷新时间
        timeJob = MainScope().launch {
            while (true) {
                findViewById<TextView>(R.id.tvCurrentTime)?.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat("HH:mm:ss")
                )
                delay(1000L)
            }
        }
        //刷新位置
        findViewById<ImageView>(R.id.ivVisitLocation)?.setOnClickListener {
            startLocationClient()
        }
        //添加水印拍摄图片
        findViewById<QMUIRadiusImageView>(R.id.ivWatermarkPic)?.setOnClickListener {
            // The photo is not returned as an activity result; it arrives through the
            // UpdateWatermarkPic observer registered in updateWatermarkPic.
            takePicOrVideoPermission(this@VisitSignInActivity,){
                    //自定义相机添加水印
                startActivity(Intent(this@VisitSignInActivity,WatermarkCameraActivity::class.java).putExtra("isTakePic",true))
            }
        }
        //移除水印拍摄图片
        findViewById<ImageView>(R.id.ivWatermarkClose)?.setOnClickListener {
            // Clearing the URL makes submit refuse again until another photo is uploaded.
            imageUrl = null
            findViewById<QMUIRadiusImageView>(R.id.ivWatermarkPic)?.setImageResource(R.mipmap.addsurvey)
            findViewById<ImageView>(R.id.ivWatermarkClose)?.visibility = View.GONE
        }
        findViewById<QMUIRoundLinearLayout>(R.id.llVisitSubmit)?.setOnClickListener {
            if (isVisitEnd)
                employeeInterviewSignComplete(singInCode,propertyCode)
            else
                addEmployeeInterviewSign(propertyCode)
        }
    }

    private fun updateWatermarkPic() {
        // Receives the local picture path. Empty strings are skipped, which matters because
        // onDestroy resets the shared value to "".
        UpdateWatermarkPic.getInstance.value.observe(this) {
            if (it.isEmpty())
                return@observe
            findViewById<QMUIRadiusImageView>(R.id.ivWatermarkPic)?.setImageBitmap(ImageUtils.getBitmap(it))
            findViewById<ImageView>(R.id.ivWatermarkClose)?.visibility = View.VISIBLE
            // Cleared before uploading, so submitting is blocked while the upload is pending and
            // after it fails.
            imageUrl = null
            tipDialog = createDialog("图片上传中...")
            tipDialog?.show()
            BaseAppRepository.getInstance().UpdateOSS(it,5,"WatermarkPic",object : OSSUpdateCallback {
                override fun UpdateSucess(path: String?, updateId: String) {
                    // Only a successful upload sets imageUrl. On failure it stays null.
                    imageUrl = path
                    tipDialog?.dismiss()
                }

                override fun UpdateFailed(updateId: String?) {
                    toastCenter("上传失败")
                    tipDialog?.dismiss()
                }
            })
        }
    }

    /**
     * 添加面访签到
     */
    private fun addEmployeeInterviewSign(propertyCode: Int) {
        if (imageUrl == null) {
            toastCenter("请上传签到图片")
            return
        }
        // The address is read from the on-screen text, so without a location fix it sends whatever
        // that view already shows, and the null latLng goes through toStr.
        HttpSProperty.addEmployeeInterviewSign(
            propertyCode,
            findViewById<TextView>(R.id.tvMyLocationAddress)?.text.toStr(),
            latLng.toStr(),
            imageUrl.toStr()
        ){
            // The trailing block opens the owner visit screen and closes this sign-in screen.
            startOwnerVisitActivity(propertyCode)
            finish()
        }
    }

    /**
     * 面访完成
     */
    private fun employeeInterviewSignComplete(singInCode: Int, propertyCode: Int) {
        if (imageUrl == null) {
            toastCenter("请上传签到图片")
            return
        }
        val visitConfigData = getVisitConfigData()
        // Example: override 5 gives 5; no override with config 10 gives 10; when neither is
        // present the minimum is 0 and any remark, even empty, passes.
        val signRemarks = signRemarksSmallCountConfiguration?:visitConfigData?.remarkMinLength?:0
        if ((findViewById<EditText>(R.id.etVisitRemarkInfo)?.text?.length?:0) < signRemarks){
            toastCenter("备注至少输入${signRemarks}个字")
            return
        }
        HttpSProperty.employeeInterviewSignComplete(
            singInCode,
            findViewById<TextView>(R.id.tvMyLocationAddress)?.text.toStr(),
            latLng.toStr(),
            imageUrl.toStr(),
            findViewById<EditText>(R.id.etVisitRemarkInfo)?.text.toString().toStr()
        ){
            // These extras are read when the request returns; missing ones go through toStr.
            val propertyNo = intent.getStringExtra("PropertyNo").toStr()
            val buildingName = intent.getStringExtra("BuildingName").toStr()
            val startTime = intent.getStringExtra("StartTime").toStr()
            // End time is formatted to minutes only, e.g. 14:05, while startTime is passed through
            // as given.
            val time = TimeUtils.getNowString(
                TimeUtils.getSafeDateFormat("HH:mm")
            )
            startOwnerVisitFinishActivity(propertyNo, buildingName, startTime, time, propertyCode)
            // Closes any open OwnerVisitActivity, so leaving the finish screen does not return to
            // the visit in progress.
            ActivityUtils.finishActivity(OwnerVisitActivity::class.java)
            finish()
        }
    }

    /**
     * 百度地图定位
     */
    private fun initMapView() {
        //定位
        mLocationClient = LocationClient(this)
        mLocationClient?.locOption = getDefaultOption()
        mLocationClient?.registerLocationListener(mLocationListener)
        // Location starts before mBaiduMap is assigned. The listener uses ?. on the map, so a fix
        // arriving earlier only skips the map update and still fills the address and latLng.
        startLocationClient()
        mBaiduMap = findViewById<TextureMapView>(R.id.visitMapView)?.map
        //设置地图比例尺控件不可见
        findViewById<TextureMapView>(R.id.visitMapView)?.showScaleControl(false)
        //设置缩放按钮不可见
        findViewById<TextureMapView>(R.id.visitMapView)?.showZoomControls(false)
        mBaiduMap?.let { initBaiduMap(it) }
    }

    private fun startLocationClient() {
        mLocationClient?.start()
    }

    private val mLocationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            if (bdLocation == null) { return }
            val locType = bdLocation.locType
            // Only GPS, offline and network fixes are used; any other type is ignored and leaves
            // the previous address and latLng in place.
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeNetWorkLocation) {
                val locData = MyLocationData.Builder()
                    .latitude(bdLocation.latitude)
                    .longitude(bdLocation.longitude)
                    .build()
                mBaiduMap?.setMyLocationData(locData)
                val latLng = LatLng(bdLocation.latitude, bdLocation.longitude)
                updateMapStatus(latLng)
                val addrStr = bdLocation.addrStr.toStr()
                findViewById<TextView>(R.id.tvMyLocationAddress)?.text = addrStr
                // Qualified because the local latLng shadows the field; the result looks like
                // "31.2,121.4", the form sent on submit.
                this@VisitSignInActivity.latLng = "${bdLocation.latitude},${bdLocation.longitude}"
            }
        }
    }
    /**
     * 将地图移动到指定位置并缩放
     */
    private fun updateMapStatus(latLng: LatLng?) {
        if (null == latLng) {
            return
        }
        // Zoom level 18 centres the map closely on the fix, and each new fix re-animates to it.
        val mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 18f)
        mBaiduMap?.animateMapStatus(mapStatusUpdate)
    }

    override fun onResume() {
        super.onResume()
        // TextureMapView needs the activity's lifecycle calls forwarded to it, here and in onPause
        // and onDestroy.
        findViewById<TextureMapView>(R.id.visitMapView)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.visitMapView)?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<TextureMapView>(R.id.visitMapView)?.onDestroy()
        timeJob?.cancel()
        // The listener is unregistered before stopping, so no callback reaches this activity after
        // destruction.
        mLocationClient?.unRegisterLocationListener(mLocationListener)
        mLocationClient?.stop()
        // The holder is shared beyond this screen, so the last path is reset to "". A later
        // observer then gets an empty value, which it skips, instead of this visit's photo.
        UpdateWatermarkPic.getInstance.value.value = ""
        UpdateWatermarkPic.getInstance.value.removeObservers(this)
    }
}

/**
 * Uses the top activity as the Intent's context. singInCode defaults to 0, which is what sign-in
 * mode passes because only end mode sends it to the server.
 */
fun startVisitSigInActivity(propertyCode:Int,isVisitEnd:Boolean,singInCode:Int = 0,propertyNo:String,buildingName:String,startTime:String, signRemarksSmallCountConfiguration: Int?) {
    var intent = Intent(ActivityUtils.getTopActivity(), VisitSignInActivity::class.java)
    intent.putExtra("PropertyCode", propertyCode)
    intent.putExtra("IsVisitEnd", isVisitEnd)
    intent.putExtra("SingInCode", singInCode)
    intent.putExtra("PropertyNo", propertyNo)
    intent.putExtra("BuildingName", buildingName)
    intent.putExtra("StartTime", startTime)
    intent.putExtra("SignRemarksSmallCountConfiguration", signRemarksSmallCountConfiguration)
    ActivityUtils.startActivity(intent)

}
