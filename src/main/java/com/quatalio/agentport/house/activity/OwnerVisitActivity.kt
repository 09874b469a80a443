/*
 * Runs the owner face-to-face visit sign-in screen. It reads property details from the launching
 * intent and asks the server for an unfinished visit. If one exists, the screen switches into
 * end-visit mode using the server's values. A main-scope coroutine updates a clock every second
 * and, once visit info has loaded, re-applies whether the sign-in row is enabled. Location
 * permission gates a Baidu location client whose callback shows the address or reveals a retry
 * row, and onDestroy releases both the coroutine and the client.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.bean.OwnerVisitInfo
import com.quatalio.agentport.ldt.toMInt
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.defaultOption
import com.quatalio.agentport.utils.getVisitConfigData
import com.quatalio.agentport.utils.takeLocationPermission
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import kotlinx.android.synthetic.main.activity_owner_visit.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ActivityUtils

class OwnerVisitActivity : BaseAndActivity() {
    var buildingName: String? = null
    /**
     * Becomes true only after an unfinished visit is loaded, and is passed to the sign-in screen
     * along with the other collected state.
     */
    private var isVisitEnd: Boolean = false
    private var ownerVisitInfo: OwnerVisitInfo? = null
    var propertyNo: String? = null
    private var signRemarksSmallCountConfiguration: Int? = null
    /**
     * Sign code of the unfinished visit; it stays 0 until one is loaded, and closing the visit
     * sends whatever value it holds.
     */
    private var singInCode = 0
    private var startTime: String? = null
    /**
     * Holds the last value given to updateSignInState; the sign-in click does nothing while it is
     * false.
     */
    var isEnabled: Boolean = true
    private val mainScope = MainScope()
    /**
     * Kept so a repeated startLocation can stop the previous client and onDestroy can stop the
     * last one.
     */
    private var activeLocationClient: LocationClient? = null

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("业主面访")
        propertyNo = intent.getStringExtra("PropertyNo")
        buildingName = intent.getStringExtra("BuildingName")
        // A var because the click handler replaces 0 with the loaded visit's code and keeps that
        // value for later taps.
        var propertyCode = intent.getIntExtra("PropertyCode", 0)

        //设置当前时间
        mainScope.launch {
            // Repeats until mainScope is cancelled in onDestroy; cancellation takes effect at the
            // delay suspension point.
            while (true) {
                tvCurrentTime?.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm:ss"))
                delay(1000)

                // Before visit info arrives, nothing here changes the button; afterwards, every
                // tick re-applies isClickBtn, so enablement can change as time passes.
                ownerVisitInfo?.run {
                    updateSignInState(isClickBtn())

                }
            }
        }
        startLocation()

        updateProperTyInfo()

        // 开始业主面访前，查询是否有未结束的面访
        getEmployeeInterviewSignIncomplete()

        // These configured limits are shown only until an unfinished visit replaces them with the
        // server's interval and overtime values.
        val visitConfigData = getVisitConfigData()
        tvVisitRules?.text = String.format(resources.getString(R.string.visit_rules),visitConfigData?.minTime,visitConfigData?.maxTime)

        // 开始业主面访签到
        rlSignIn?.setOnClickListener {
            if (isEnabled) {
                // A code of 0 means the intent carried none, so the code from the loaded visit is
                // used instead.
                if (propertyCode == 0) {
                    propertyCode = ownerVisitInfo?.propertyCode.toMInt()
                }

                startVisitSigInActivity(
                    propertyCode = propertyCode,
                    isVisitEnd = isVisitEnd,
                    singInCode = singInCode,
                    propertyNo = propertyNo.toStr(),
                    buildingName = buildingName.toStr(),
                    startTime = startTime.toStr(),
                    signRemarksSmallCountConfiguration = signRemarksSmallCountConfiguration

                )
            }
        }

        // The retry row re-runs the permission check and, if permission is granted, creates a new
        // location client.
        llOpenLocation?.setOnClickListener {
            startLocation()
        }

        // The activity finishes only inside the server callback, not when the request is sent.
        btnCloseVisit?.setOnClickListener {
            // 关闭面访
            HttpSProperty.closeVisitSignIn(
                singInCode,
                callBack = {
                    finish()
                }
            )
        }

    }

    /**
     * Only repeats the unfinished-visit query; the extras of the new intent are not read.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getEmployeeInterviewSignIncomplete()
    }

    private fun startLocation() {
        // If permission is granted, location starts; if it is denied, the sign-in row is disabled
        // and the open-location row is shown.
        takeLocationPermission(this) {
            if (it) {
                initLocation()
            } else {
                updateSignInState(false)
                // 打开定位
                llOpenLocation?.visibility = View.VISIBLE
            }
        }
    }

    private fun getEmployeeInterviewSignIncomplete() {
        HttpSProperty.getEmployeeInterviewSignIncomplete {

            // A null result leaves every field and view as it was.
            it?.let {
                ownerVisitInfo = it

                startTime = it.signShortStartTime
                singInCode = it.signCode.toMInt()
                propertyNo = it.propertyNo
                buildingName = it.buildingName
                signRemarksSmallCountConfiguration = it.signRemarksSmallCountConfiguration

                updateProperTyInfo()

                ivStartSignInState?.visibility = View.VISIBLE
                tvStartSignInState?.text = it.signShortStartTime + "  已签到"
                tvVisitRules?.text = String.format(resources.getString(R.string.visit_rules),it.signIntervalTimeConfiguration,it.signOvertimeConfiguration)

                // From this point the screen is in end mode: the state label changes, the close
                // button appears and the rules text is hidden.
                isVisitEnd = true
                tvVisitState?.text = "面访结束"
                btnCloseVisit?.visibility = View.VISIBLE
                tvVisitRules?.visibility = View.GONE

                updateSignInState(it.isClickBtn())
            }
        }
    }

    private fun updateProperTyInfo() {
        tvPropertyNo?.text = "房源编号：${propertyNo.toStr()}"
        tvBuildingName?.text = "楼盘名称：${buildingName.toStr()}"
    }

    private fun updateSignInState(b: Boolean) {
        isEnabled = b

        // The cast requires the row's background to be a QMUIRoundButtonDrawable; only the fill
        // colour changes to show the enabled state.
        val qmuiRoundButtonDrawable = rlSignIn
            ?.background as QMUIRoundButtonDrawable
        qmuiRoundButtonDrawable.setBgData(if (b) ContextCompat.getColorStateList(this,R.color.maincolor) else ContextCompat.getColorStateList(this,R.color.tabBackground))
    }

    private fun initLocation() {
        // The new client is created before the old one is stopped, so after each call exactly one
        // client is referenced.
        val locationClient = LocationClient(Utils.getApp())
        activeLocationClient?.stop()
        activeLocationClient = locationClient
        // 默认定位参数
        val option = defaultOption
        locationClient.locOption = option
        // 注册一个定位监听器，当获取到位置信息的时候，就会回调这个定位监听器
        locationClient
            .registerLocationListener(object : BDAbstractLocationListener() {

                override fun onReceiveLocation(location: BDLocation?) {
                    if (location == null) {
                        return
                    }

                    // GPS, offline and network fixes count as success only when the address string
                    // is non-empty; any other type shows its numeric code and the retry row.
                    when (location.locType) {
                        BDLocation.TypeGpsLocation,
                        BDLocation.TypeOffLineLocation,
                        BDLocation.TypeNetWorkLocation -> {
                            val currentAddressTxt = location.addrStr.toStr()
                            if (currentAddressTxt.isNotEmpty()) {
                                tvAddress?.text = currentAddressTxt
                                llOpenLocation?.visibility = View.GONE
                            } else {
                                tvAddress?.text = "获取定位地址失败"
                                llOpenLocation?.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            // 打开定位
                            llOpenLocation?.visibility = View.VISIBLE
                            tvAddress?.text = "定位失败,errCode=${location.locType}"
                        }
                    }

                }
            })
        // 开始定位
        locationClient.start()
    }

    /**
     * Stops the ticking coroutine and location updates before the base class tears down the views
     * they write to.
     */
    override fun onDestroy() {
        mainScope.cancel()
        activeLocationClient?.stop()
        activeLocationClient = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.activity_owner_visit
}

/**
 * 文件名: OwnerVisitActivityKt.kt
 *
 * 功能描述:开始面访
 */

/**
 * @param propertyCode: 房源ID
 * @param propertyNo: 房源编号
 * @param buildingName: 楼盘名称
 */
fun startOwnerVisitActivity(propertyCode: Int = 0, propertyNo: String = "", buildingName: String = "") {
    // Uses the top activity as context; with the defaults, the screen receives code 0 and empty
    // strings and relies on the server query for its data.
    val intent = Intent(ActivityUtils.getTopActivity(), OwnerVisitActivity::class.java).apply {
        putExtra("PropertyNo",propertyNo)
        putExtra("BuildingName",buildingName)
        putExtra("PropertyCode",propertyCode)
    }
    ActivityUtils.startActivity(intent)
}
