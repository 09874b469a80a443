/*
 * Gets one address fix from the Baidu location SDK while recording a video, writes it into the
 * inherited videoAddressAction and keeps non-blank addresses in SPUtils. The client built in
 * initLocation is stopped and released in onDestroy.
 */
package com.quatalio.agentport.index.activity

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.caojing.cameralibrary.activity.QuataLioCameraActivity

/**
 * 描述：录小视频
 */
class TakeVideoActivity : QuataLioCameraActivity() {

    override fun initLocation() {
        val mLocationClient = LocationClient(Utils.getApp())
        val mLocationOption = LocationClientOption();
        // One fix is enough here, and address lookup must be on for addrStr to be filled.
        mLocationOption.setOnceLocation(true)
        mLocationOption.setIsNeedAddress(true)
        mLocationOption.setNeedNewVersionRgc(true)
        mLocationOption.setOpenGps(true)
        //注册监听函数
        mLocationClient.registerLocationListener(myListener)
        //配置参数
        mLocationClient.setLocOption(mLocationOption);
        //开始定位
        mLocationClient.start();
        // Kept so onDestroy can unregister the listener and stop the client.
        locationClient = mLocationClient
    }

    private var locationClient: LocationClient? = null

    override fun onDestroy() {
        locationClient?.unRegisterLocationListener(myListener)
        locationClient?.stop()
        locationClient = null
        super.onDestroy()
    }

    private val myListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            // A null location or a null address becomes an empty string.
            videoAddressAction = bdLocation?.addrStr ?: ""
            LogUtils.d("定位地址", videoAddressAction)

            // A blank address leaves the value already stored in preferences as it was.
            if (videoAddressAction?.isNotBlank() == true) {
                SPUtils.getInstance().put("VideoAddressAction", bdLocation?.addrStr)

            }
        }
    }


}
