/*
 * Camera activity that runs a one-shot Baidu location fix when initLocation is invoked and keeps
 * the resulting address. initLocation releases any earlier client and builds a new one that asks
 * for address data and GPS. It registers myListener, then starts the client inside
 * openLocationPermission. If neither the GPS nor the network provider is enabled, it opens the
 * system location settings instead. The listener writes the address to videoAddressAction and
 * stores non-blank ones in SPUtils. onDestroy releases the client.
 */
package io.dcloud.uniplugin.video

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils

import com.caojing.cameralibrary.activity.QuataLioCameraActivity
import io.dcloud.uniplugin.openLocationPermission

class TakeVideoActivity : QuataLioCameraActivity() {
    /**
     * Kept so a repeat initLocation or onDestroy can unregister and stop the previous client.
     */
    private var locationClient: LocationClient? = null

    override fun onDestroy() {
        releaseLocationClient()
        super.onDestroy()
    }

    /**
     * The ?. calls make this a no-op when no client exists. Nulling the field stops a second call
     * from stopping the same client twice.
     */
    private fun releaseLocationClient() {
        locationClient?.unRegisterLocationListener(myListener)
        locationClient?.stop()
        locationClient = null
    }

    override fun initLocation() {
        LocationClient.setAgreePrivacy(true)
        // Releasing first means repeated calls never leave an older client registered alongside
        // the new one.
        releaseLocationClient()
        val mLocationClient = LocationClient(Utils.getApp())//声明LocationClient类
        locationClient = mLocationClient
        val option = LocationClientOption()
        // Asks for a single fix rather than continuous updates.
        option.setOnceLocation(true)
        option.isNeedAddress = true //可选，设置是否需要地址信息
        option.setNeedNewVersionRgc(true) //可选，设置是否需要最新版本的地址信息
        option.setOpenGps(true)
        mLocationClient.registerLocationListener(myListener) //注册监听函数
        mLocationClient.locOption = option

        // When disabled, start() is not called here; the settings screen is opened under request
        // code 3 instead.
        val enabled = isLocServiceEnable(this)
        if (enabled) {
            openLocationPermission {
                mLocationClient.start()//开启定位
            }
        } else {
            openLocation()
        }
    }

    private fun isLocServiceEnable(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider being enabled is enough to count location as available.
        return gps || network
    }

    /**
     * 跳转到开启GPS页面
     */
    private fun openLocation() {
        startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            3
        )
    }

    private val myListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // A null location or missing address sets an empty string, clearing any earlier value.
            videoAddressAction = location?.addrStr ?: "" //获取详细地址信息
            LogUtils.d("定位地址", location?.locType)
            // Only non-blank addresses are saved, so a failed fix leaves the last stored
            // "VideoAddressAction" value in place.
            if (videoAddressAction?.isNotBlank() == true) {
                SPUtils.getInstance().put("VideoAddressAction", location?.addrStr)
            }

        }
    }
}
