/*
 * Lets a signed-in user with the fy-pro-add flag pick a building, either from a list of buildings
 * near the map center or from a search screen, and hands the choice to the add-house flow.
 * initVariables checks login, the isUpDateFirstPwd flag and the permission flag in turn, then asks
 * for location permission; only when it is granted does initView build the map and start a
 * one-shot location request. Each accepted location fix and each finished map move calls
 * httpGetBuildingByLocation, whose result replaces the adapter's rows. Tapping a row, pressing
 * ll_next after a tap, or returning from search under request code 1002 calls jumpAddHouseActivity
 * with the launching intent's TradePos. Top-level functions open this screen from a fragment and
 * shift coordinates between two map systems.
 */
package com.quatalio.agentport.house.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.MapSelecteHousesAdapter
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.MapSelecteHousesBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.personal.activity.StartActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_select_property.*
import com.quatalio.baselibrary.base.BaseFragment
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SelectPropertyActivity : BaseAndActivity(), BaiduMapStatusChangeListener {

    /**
     * Assigned only in initView, so it stays uninitialized when location permission is refused.
     */
    lateinit var aMap: BaiduMap
    //点击项目之后传给下一个界面
    private var housesBean: HousesBean? = null
    /**
     * Nullable so the safe calls in onDestroy do nothing when activate never ran.
     */
    var mLocationClient: LocationClient? = null
    private var locationListener: BDAbstractLocationListener? = null
    lateinit var mLocationOption: LocationClientOption
    /**
     * Holds the nearby-building rows; each location query replaces its whole list.
     */
    var adpter = MapSelecteHousesAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_property
    }

    /**
     * 默认返回到主界面
     */
    fun ToMainActivity() {
        AndCommonUtils.launchLastActivityBackThis(this)
    }

    /**
     * The default back handling runs first, then launchLastActivityBackThis is called.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ToMainActivity()
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        // Each gate starts another screen, finishes this one and returns, so later gates run only
        // when earlier ones pass; both redirects pass toActivity 2.
        if (!AndCommonUtils.IsLogin()) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("toActivity", 2)
            startActivity(intent)
            finish()
            return
        }
        if (SPUtils.getInstance().getBoolean("isUpDateFirstPwd", false)) {
            val intent = Intent(this, StartActivity::class.java)
            intent.putExtra("toActivity", 2)
            startActivity(intent)
            finish()
            return
        }
        // Without the flag, a dialog that can't be cancelled is shown, and its single action is
        // the only way out: it calls ToMainActivity and finishes.
        if (!PermissionConsts.isFlag("fy-pro-add")) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setMessage("无权限操作,请联系管理员授权").addAction("退出") { dialog, _ ->
                ToMainActivity()
                finish()
            }
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return
        }
        // The map is created only inside the granted branch, while the list and button wiring
        // below runs right away in either case.
        ApplyForPermission(object : BaseAndActivity.OnNextBase {
            override fun OnNextBase(aBoolean: Boolean) {
                if (aBoolean) {
                    initView(savedInstanceState)
                } else {
                    ToastUtils.showShort("未获取到定位权限")
                }
            }
        },
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
        property_rec.layoutManager = LinearLayoutManager(this)
        property_rec.adapter = adpter
        adpter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")

        // Selection is exclusive: the tapped row is marked and every other row cleared before the
        // list redraws.
        adpter.setOnItemClickListener { adapter, view, position ->
            val data = adpter.data
            for (i in data.indices) {
                if (i == position) {
                    data[i].isSelecte = true
                } else {
                    data[i].isSelecte = false
                }
            }
            adapter.notifyDataSetChanged()

            val datum = data[position]
            // The bean is kept in housesBean so ll_next can reuse the last tapped building.
            housesBean = HousesBean(datum.buildingID, datum.buildingName, datum.areaID,
                    datum.areaName, datum.shangQuanID, datum.shangQuanName,
                    datum.isCustomHouseNum, Purpose = datum.purpose, PurposeName = datum.purposeName)
            // TradePos falls back to 0 when the launching intent lacks it.
            jumpAddHouseActivity(this, housesBean!!, intent.getIntExtra("TradePos", 0))
        }

        ll_search.setOnClickListener {
            // The search result comes back through onActivityResult under request code 1002.
            newHouseSearchInstance(this, HouseSearchActivity.SearchType.AddHouse.type, 1002)
        }
        ll_back.setOnClickListener {
            onBackPressed()
        }
        ll_next.setOnClickListener {
            if (this.housesBean != null) {
                jumpAddHouseActivity(this, this.housesBean!!, intent.getIntExtra("TradePos", 0))
            } else {
                ToastUtils.showShort("请选择楼盘")
            }
        }
        bottomTv.setOnClickListener {
            newHouseSearchInstance(this, HouseSearchActivity.SearchType.AddHouse.type, 1002)
        }
    }

    fun initView(savedInstanceState: Bundle?) {
        bMapView.onCreate(this, savedInstanceState)
        aMap = bMapView.map
        // With zoom gestures off, users can't pinch to change the zoom of 18 set after each fix.
        aMap.uiSettings.setZoomGesturesEnabled(false)
        activate()
        aMap.setMyLocationEnabled(true)

        currentLocation.setOnClickListener {
            // Each start yields one new fix, which recenters the map and reloads the list through
            // the listener.
            mLocationClient?.start();
        }
    }

    /**
     * 初始化定位，只采用一次定位
     */
    fun activate() {
        /**
         * 百度地图设置
         */
        this.mLocationClient = LocationClient(this)
        val option = LocationClientOption()
        // isOnceLocation limits each start to a single fix; bd09ll returns coordinates that go
        // straight into LatLng without conversion.
        option.isOnceLocation = true
        option.isOpenGps = true
        option.coorType = "bd09ll"
        this.mLocationOption = option
        //设置locationClientOption
        mLocationClient?.locOption = mLocationOption
        // From here on, every finished pan also runs a building query through
        // onMapStatusChangeFinish.
        aMap.setOnMapStatusChangeListener(this);

        //注册LocationListener监听器
        locationListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation?) {
                // Only the three listed location types count as a fix; a null location or any
                // other type shows a toast and leaves the map and list unchanged.
                if (bdLocation == null || !(bdLocation.locType == BDLocation.TypeGpsLocation || bdLocation.locType == BDLocation.TypeOffLineLocation || bdLocation.locType == 161)) {
                    ToastUtils.showShort("定位失败，请打开网络和定位后重试")
                } else {
                    val builder = MapStatus.Builder()
                    builder.target(LatLng(bdLocation.latitude, bdLocation.longitude))
                    builder.zoom(18f)
                    aMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                    // The list is loaded for the fix itself, using the same coordinates the map
                    // was centered on.
                    httpGetBuildingByLocation(LatLng(bdLocation.latitude, bdLocation.longitude))
                }

            }
        }
        mLocationClient?.registerLocationListener(locationListener)
        //开启定位
        mLocationClient?.start()
    }

    override fun onPause() {
        super.onPause()
        bMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        bMapView.onResume()
    }

    override fun onDestroy() {
        // The listener is removed and the client stopped before the map view is torn down.
        mLocationClient?.unRegisterLocationListener(locationListener)
        mLocationClient?.stop()
        super.onDestroy()
        bMapView.onDestroy()
    }

    /**
     * BaiduMapStatusChangeListener - 地图状态改变的回调函数
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        if (mapStatus == null) return
        val target = mapStatus.target
        // Queries buildings around the new map center, so the list follows the visible area.
        httpGetBuildingByLocation(target)
    }

    private fun httpGetBuildingByLocation(latLon: LatLng) {
        HttpSComm.httpGetBuildingByLocation(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                // The response string is parsed into MapSelecteHousesBean, whose data becomes the
                // list.
                val toBean = GsonUtils.toBean(result, MapSelecteHousesBean::class.java)
                // setNewData drops rows from the previous position instead of appending.
                adpter.setNewData(toBean.data)
            }

            override fun onCompleted() {
                super.onCompleted()
                // Runs after each request ends, so from then on an empty list shows the no-results
                // text instead of the initial no-data text.
                adpter.emptyView = EmptyViewUtils.getNoDataView(this@SelectPropertyActivity, "未搜索到房源")
            }
        }, latLon)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1002 that carries data is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                if (data == null) return
                // ResultBuild is a hard cast and must be present; the ridgepole and unit extras
                // use safe casts, may be null, and are forwarded as they are.
                val buildBean = data.getSerializableExtra("ResultBuild") as BuildByNameResultBean.Data
                val ridReultBean: RidgepoleAndUnitResultBean.Data? = data.getSerializableExtra("ResultRidgepole") as? RidgepoleAndUnitResultBean.Data
                val ridUnitReultBean: RidgepoleAndUnitResultBean.Data.Unit? = data.getSerializableExtra("ResultRidgepoleUnit") as? RidgepoleAndUnitResultBean.Data.Unit
                // Despite its name, this is a Bundle that repackages the three extras under the
                // same keys plus TradePos from the launching intent.
                val intent = Bundle()
                intent.putSerializable("ResultBuild", buildBean)
                intent.putSerializable("ResultRidgepole", ridReultBean)
                intent.putSerializable("ResultRidgepoleUnit", ridUnitReultBean)
                intent.putInt("TradePos", (getIntent().getIntExtra("TradePos", 0)))
                jumpAddHouseActivity(this, intent)
            }
        }
    }

}

/**
 * 添加楼盘界面
 */
fun jumpSelectPropertyActivity(baseFragment: BaseFragment, currentItem: Int?) {
    // The intent is built and launched only inside the callback that isFlagNextToast runs for
    // fy-pro-add.
    PermissionConsts.isFlagNextToast("fy-pro-add") {
        val intent = Intent(baseFragment.context, SelectPropertyActivity::class.java)
        // Stored under TradePos, the key this activity reads back with getIntExtra.
        intent.putExtra("TradePos", currentItem)
        baseFragment.JumpActivity(intent)
    }
}
/**
 * 高德转百度坐标系，返回 [经度, 纬度]
 */
fun gaoDeToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
    // Takes longitude first and latitude second, and returns them in that same order.
    val x_pi = 3.14159265358979324 * 3000.0 / 180.0
    val x = gd_lon
    val y = gd_lat
    // Treats the point as plane coordinates: z is its distance from the origin plus a small sine
    // term of latitude.
    val z = sqrt(x * x + y * y) + 0.00002 * sin(y * x_pi)
    // theta is the point's angle plus a small cosine term of longitude.
    val theta = atan2(y, x) + 0.000003 * cos(x * x_pi)
    // Converting z and theta back to x and y and adding fixed offsets gives the shifted longitude
    // and latitude.
    val bd_lon = z * cos(theta) + 0.0065
    val bd_lat = z * sin(theta) + 0.006
    return doubleArrayOf(bd_lon, bd_lat)
}
