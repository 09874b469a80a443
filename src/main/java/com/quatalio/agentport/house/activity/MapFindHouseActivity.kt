/*
 * Shows house listings as markers on a Baidu map in three zoom-dependent layers (area, business
 * district, building), and lets the user filter them per tab, pick a metro line or station, or
 * draw a shape to search inside. Every map move, tab switch or filter change ends in
 * httpMapRequest, which picks a layer from the current zoom, clears the other layers' overlays,
 * sends the selected tab's request and adds markers from the response. The three overlay lists,
 * the two request objects and mapRequestSeq are shared by all of these paths, and a response is
 * dropped unless its sequence number is still the latest. initMapView must run before
 * initMetroPop, because the metro overlay is built on the map obtained there. Marker clicks read
 * back the layer type and house stored in each marker's extra bundle, then zoom in or open the
 * bottom sheet.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.busline.BusLineResult
import com.baidu.mapapi.search.busline.BusLineSearch
import com.baidu.mapapi.search.busline.BusLineSearchOption
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.contrarywind.view.WheelView
import com.daasuu.bl.BubbleLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.MapFindHouse
import com.quatalio.agentport.house.bean.MapFindHouseRequest
import com.quatalio.agentport.house.fragment.FilterFragment
import com.quatalio.agentport.house.fragment.MapBottomFragment
import io.dcloud.uniplugin.map.BusLineOverlay
import com.quatalio.agentport.map.MetroFindHouseBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.currentCityName
import com.quatalio.agentport.utils.getHouseType
import com.quatalio.agentport.utils.getScreenList
import com.quatalio.agentport.utils.initBaiduMap
import com.quatalio.agentport.utils.listSumToString
import com.quatalio.agentport.utils.listToString
import com.quatalio.agentport.utils.onGetPoiResult
import com.quatalio.agentport.utils.onMapStatusChangeFinish
import com.quatalio.agentport.utils.onTabSelected
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.toastCenter
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import kotlinx.android.synthetic.main.activity_map_find_house.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ActivityUtils

/**
 * The activity is its own marker-click and map-click listener, and both are registered in
 * initMapView.
 */
class MapFindHouseActivity : BaseAndActivity(), BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {
    /**
     * Stays null until initMapView reads it from the map view, so every use goes through a safe
     * call.
     */
    private var mBaiduMap: BaiduMap? = null
    private var mLocationClient: LocationClient? = null

    /**
     * 底边Fragment
     */
    val bottomFragment = MapBottomFragment()

    /**
     * 二手房筛选Fragment
     */
    private val sellFilterFragment = FilterFragment(2)

    /**
     * 出租房筛选Fragment
     */
    private val rentFilterFragment = FilterFragment(3)

    /**
     * 二手房筛选请求
     */
    private val sellRequestMap = MapFindHouseRequest()

    /**
     * 出租房筛选请求
     */
    private val rentRequestMap = MapFindHouseRequest()

    /**
     * 当前定位点
     */
    var currentLatLng = LatLng(30.481342, 114.411311)

    /**
     * 默认缩放等级
     */
    private val defaultZoom = 18f

    /**
     * 小区层地图覆盖物
     */
    private val buildingOverlays = mutableListOf<Overlay>()

    /**
     * 商圈层地图覆盖物
     */
    private val shangQuangOverlays = mutableListOf<Overlay>()

    /**
     * 区域层地图覆盖物
     */
    private val areaOverlays = mutableListOf<Overlay>()

    /**
     * 最近一次地图请求的序号，迟到的旧响应不再加点
     */
    private var mapRequestSeq = 0

    /**
     * 是否画圈圈查找
     */
    var isShowMapQuan = false

    /**
     * Screen points of the drawn shape. A point is added here even when the projection can't
     * convert it, so this list can be longer than latLngs.
     */
    var points: MutableList<Point> = mutableListOf()

    /**
     * Map coordinates of the drawn shape in drawing order. mapShow turns them into the polygon
     * outline and the request string, and closeCircleMap empties them.
     */
    var latLngs: MutableList<LatLng> = mutableListOf()

    /**
     * Filled shape drawn by mapShow and removed again by closeCircleMap.
     */
    var mapDrawQuanOverlay: Polygon? = null

    /**
     * Receives the one-shot fix requested in initMapView and recentres the map on it.
     */
    private val mLocationListener: BDAbstractLocationListener =
        object : BDAbstractLocationListener() {

            override fun onReceiveLocation(location: BDLocation?) {
                location?.run {
                    val locType = location.locType
                    // Only GPS, offline and network fixes are used. Any other location type leaves
                    // currentLatLng at its start value and the map where it is.
                    if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeNetWorkLocation) {
                        currentLatLng = LatLng(location.latitude, location.longitude)
                        val locData = MyLocationData.Builder()
                            .direction(location.direction)
                            .latitude(location.latitude).longitude(location.longitude).build()
                        mBaiduMap?.run {
                            setMyLocationData(locData)
                        }
                        // Animating to the fix ends in a map status change, which in turn runs
                        // httpMapRequest for the new view.
                        updateMapStatus(currentLatLng, defaultZoom)
                    }
                }
            }
        }

    /**
     * POI检索
     */
    private var poiSearch = PoiSearch.newInstance()

    /**
     * 公交线路检索
     */
    private val busLineSearch = BusLineSearch.newInstance()

    /**
     * 地铁线路覆盖物
     */
    private var busLineOverlay: BusLineOverlay? = null

    /**
     * 画圆请求参数
     */
    var polygon: String = ""

    /**
     * 地铁选择器
     */
    private var metroPopView: OptionsPickerView<MetroFindHouseBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_map_find_house
    }

    /**
     * Sets up the map, bottom sheet, filter options and metro picker, then wires the tabs and
     * buttons. initMapView comes first because the later steps and listeners all use mBaiduMap.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        initMapView()
        initMapBottomFragment()
        httpGetPropertyListOptions()
        initMetroPop()

        val fragments = mutableListOf<Fragment>()
        val fragmentTittle = mutableListOf<String>()
        fragmentTittle.add("二手房")
        fragmentTittle.add("出租房")
        fragments.add(sellFilterFragment)
        fragments.add(rentFilterFragment)
        val myFragmentPagerAdapter =
            MyFragmentPagerAdapter(supportFragmentManager, fragments, fragmentTittle)
        vpScreen?.adapter = myFragmentPagerAdapter
        xTabScreenLayout?.setupWithViewPager(vpScreen)
        // On a tab switch, the other tab's open filter is closed. All three layers are cleared
        // because their markers counted the old house type, and the current layer is requested
        // again with the newly selected tab's filters.
        xTabScreenLayout?.onTabSelected { tab ->
            if (tab.position == 0) {
                rentFilterFragment.dismiss()
            } else {
                sellFilterFragment.dismiss()
            }

            clearBuilderOverlays()
            clearShangQuangOverlays()
            clearAreaOverlays()

            httpMapRequest()

            bottomFragment.hideBottomSheet()
        }

        llBackLayout?.setOnClickListener {
            finish()
        }
        llSearchLayout?.setOnClickListener {
            startMapSearchActivity(houseType)
        }
        // Recentres on the last fix while keeping the current zoom, so the visible layer does not
        // change.
        ivMapLocation?.setOnClickListener {
            updateMapStatus(currentLatLng, currentZoom)
        }
        mBaiduMap?.run {
            // Once the map has loaded, the building layer is requested. Before that the projection
            // gives no corners, so the bounds would stay 0.0 and that request would return early.
            setOnMapLoadedCallback {
                httpMapHouseFindForBuilding()
            }
        }
        mBaiduMap?.run {
            //地图拖动/缩放监听事件
            onMapStatusChangeFinish {
                //地图状态发生改变，获取新坐标
                //根据缩放级别展示不同的覆盖物视图
                httpMapRequest()
            }
        }
        llMetroFindHouse?.setOnClickListener {
            // The picker has entries only after httpGetPropertyListOptions has filled the metro
            // lists.
            metroPopView?.show()
        }
        llDrawCircleFindHouse?.setOnClickListener {
            drawCircleMap()
        }
        ivMapQuanClose?.setOnClickListener {
            closeCircleMap()
        }
        // Each tab's filter callbacks write into that tab's own request object, so filters chosen
        // on one tab don't carry over to the other.
        sellFilterFragment.setSelectPriceCallBack {
            priceResultCallBack(it, sellRequestMap)
        }
        sellFilterFragment.setSelectMoreCallBack {
            moreResultCallBack(it, sellRequestMap)
        }
        rentFilterFragment.setSelectPriceCallBack {
            priceResultCallBack(it, rentRequestMap)
        }
        rentFilterFragment.setSelectMoreCallBack {
            moreResultCallBack(it, rentRequestMap)
        }
    }

    /**
     * Copies the price, area and room-count choices into the given request, then reloads the
     * current layer with its old markers cleared.
     */
    private fun priceResultCallBack(
        resultList: List<BaseOptionBean>,
        requestMap: MapFindHouseRequest
    ) {
        resultList.forEach {
            when (it.value) {
                "MJ" -> {
                    val subParams = it.subParam.listToString()
                    // A value that contains "-" and is not "-1" is read as a "min-max" range. For
                    // example "50-90" gives minMJ "50" and maxMJ "90" with mJ back at "-1". Any
                    // other value is sent as-is and both range bounds are cleared.
                    if (subParams.contains("-") && subParams != "-1") {
                        val subParam = subParams.split("-")
                        requestMap.minMJ = subParam[0]
                        requestMap.maxMJ = subParam[1]
                        requestMap.mJ = "-1"
                    } else {
                        requestMap.mJ = it.subParam.listToString()
                        requestMap.minMJ = ""
                        requestMap.maxMJ = ""
                    }
                }
                "CountF" -> {
                    requestMap.countF = it.subParam.listSumToString()
                }
                else -> {
                    // Any option value other than MJ and CountF is treated as price and follows
                    // the same min-max rule. For example, "200-300" gives minPrice "200", maxPrice
                    // "300" and price "-1".
                    val subParams = it.subParam.listToString()
                    if (subParams.contains("-") && subParams != "-1") {
                        val subParam = subParams.split("-")
                        requestMap.minPrice = subParam[0]
                        requestMap.maxPrice = subParam[1]
                        requestMap.price = "-1"
                    } else {
                        requestMap.price = it.subParam.listToString()
                        requestMap.minPrice = ""
                        requestMap.maxPrice = ""
                    }
                }
            }
        }
        // isClear removes the current layer's markers first. Without it, the code-based dedup in
        // the marker builders would keep markers for houses that no longer match the new filters.
        httpMapRequest(true)
    }

    /**
     * Copies the "more" filter choices into the given request by option value. Values not listed
     * in the when are ignored.
     */
    private fun moreResultCallBack(
        resultList: List<BaseOptionBean>,
        requestMap: MapFindHouseRequest
    ) {
        resultList.forEach {
            when (it.value) {
                "EntrustType" -> {
                    requestMap.entrustTypeSon = it.subParam.listToString()
                }
                "Status" -> {
                    requestMap.status = it.subParam.listToString()
                }
                "Floor" -> {
                    val subParams = it.subParam.listToString()
                    // Floor uses the same range rule as area and price: a "min-max" string fills
                    // minFloor and maxFloor with floor back at "-1", and anything else fills floor
                    // and clears both bounds.
                    if (subParams.contains("-") && subParams != "-1") {
                        val subParam = subParams.split("-")
                        requestMap.minFloor = subParam[0]
                        requestMap.maxFloor = subParam[1]
                        requestMap.floor = "-1"
                    } else {
                        requestMap.floor = it.subParam.listToString()
                        requestMap.minFloor = ""
                        requestMap.maxFloor = ""
                    }
                }
                "Grade" -> {
                    requestMap.grade = it.subParam.listToString()
                }
                "CurrentSituation" -> {
                    requestMap.currentSituation = it.subParam.listToString()
                }
                "Orientation" -> {
                    requestMap.orientation = it.subParam.listToString()
                }
                "TransLabel" -> {
                    requestMap.transLabel = it.subParam.listSumToString()
                }
                "Decorate" -> {
                    requestMap.decorate = it.subParam.listToString()
                }
                "KeyType" -> {
                    requestMap.keyType = it.subParam.listToString()
                }
                "RunLabel" -> {
                    requestMap.runLabel = it.subParam.listSumToString()
                }
                "Private" -> {
                    requestMap.private = it.subParam.listToString()
                }
                "Purpose" -> {
                    requestMap.purpose = it.subParam.listToString()
                }
            }
        }
        httpMapRequest(true)
    }

    /**
     * 根据地图缩放级别请求房源信息
     */
    private fun httpMapRequest(isClear: Boolean = false) {
        //由区域->商圈->小区，缩放级别依次增高
        when {
            // Zoom 18 and above is the building layer, loaded either inside the drawn shape or by
            // visible bounds. For example, zoom 16.5 takes the business-district branch (layerId
            // 2), and zoom 14 takes the area branch (layerId 1).
            currentZoom >= 18 -> {
                if (isShowMapQuan) {
                    //小区层画圈查找
                    httpMapCircleSelectHouse(isClear)
                } else {
                    //小区层普通查找
                    httpMapHouseFindForBuilding(isClear)
                }
            }
            currentZoom >= 15.0f && currentZoom < 18.0f -> {
                //商圈层普通查找
                httpMapHouseFindForShangQuang(isClear)
            }
            currentZoom < 15.0 -> {
                //区域层普通查找
                httpMapHouseFindForArea(isClear)
            }
        }
    }

    /*--------------------------------------------------地铁选择控件-----------------------------------------------------*/

    /**
     * 地铁线路及站台数据
     */
    private val metroLines = mutableListOf<MetroFindHouseBean>()
    /**
     * Indexed in parallel with metroLines: metroStations[i] holds the stations of metroLines[i],
     * which is how the picker's two option indexes are resolved.
     */
    private val metroStations = mutableListOf<MutableList<MetroFindHouseBean>>()

    /**
     * Builds the two-level metro picker. initPoiSearchMetro runs first so the line overlay and
     * search listeners exist before any pick.
     */
    private fun initMetroPop() {
        initPoiSearchMetro()
        metroPopView = OptionsPickerBuilder(
            this
        ) { _, option1, option2, _ ->
            if (option1 > 0) {
                if (option2 > 0) {
                    val station =
                        metroStations[option1][option2]
                    // A station pick recentres the map at zoom 18, which makes the status-change
                    // listener load the building layer around the station.
                    updateMapStatus(LatLng(station.lat, station.lon), 18.0f)
                } else {
                    busLineOverlay?.removeFromMap()
                    // A line pick first removes the previous line, then looks up the line name as
                    // a POI in the current city. The result flows through the listener set in
                    // initPoiSearchMetro.
                    poiSearch.searchInCity(
                        PoiCitySearchOption().city(currentCityName())
                            .keyword(metroLines[option1].name).scope(2)
                    )
                }
            } else {
                busLineOverlay?.removeFromMap()
            }
        }
            .setTitleColor(resources.getColor(R.color.mainback)).setSubmitColor(
                resources.getColor(
                    R.color.maincolor
                )
            ).setCancelColor(resources.getColor(R.color.colorCommon2)).setTitleBgColor(
                resources.getColor(
                    R.color.white
                )
            )
            .setContentTextSize(20).setLineSpacingMultiplier(2.0f).setSubCalSize(18).setTypeface(
                Typeface.SANS_SERIF
            )
            .setDividerType(WheelView.DividerType.FILL).build()
    }

    /**
     * Chains two searches: a POI result yields line uids, and each uid starts a bus-line search
     * whose result busLineOverlay draws.
     */
    private fun initPoiSearchMetro() {
        // Built here on mBaiduMap, which is why initMapView must have run before initMetroPop.
        busLineOverlay = BusLineOverlay(mBaiduMap)

        poiSearch.onGetPoiResult { result ->
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                toastCenter("账号所在城市没有地铁线路")
                return@onGetPoiResult
            } else {
                var count = 0
                if (result.getAllPoi() != null) {
                    for (info in result.getAllPoi()) {
                        // Only POIs whose detail tag equals the metro-line tag start a line
                        // search. count tracks how many did, so a result with none still shows the
                        // toast.
                        if (info.getPoiDetailInfo().tag == "地铁线路") {
                            busLineSearch.searchBusLine(
                                BusLineSearchOption()
                                    .city(currentCityName()).uid(info.uid)
                            )
                            count++
                        }
                    }
                }
                if (count == 0) {
                    toastCenter("账号所在城市没有地铁线路")
                }
            }
        }
        busLineSearch.setOnGetBusLineSearchResultListener(object : OnGetBusLineSearchResultListener {
            override fun onGetBusLineResult(result: BusLineResult?) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    toastCenter("账号所在城市没有地铁线路")
                    return
                }
                // The result is handed to busLineOverlay and drawn. When the line has stations,
                // the map moves to the first one at zoom 18.
                busLineOverlay?.setData(result)
                busLineOverlay?.addToMap()
                if (result.getStations().size > 0) updateMapStatus(
                    (result.getStations()[0] as BusLineResult.BusStation
                            ).location, 18.0f
                )
            }

        })
    }

    /*--------------------------------------------------地铁选择控件-----------------------------------------------------*/
    private fun initMapView() {
        // Asks once for a location in bd09ll coordinates, in battery-saving mode with GPS allowed,
        // and mLocationListener handles the fix. onDestroy stops the client and removes its
        // listener.
        mLocationClient = LocationClient(this@MapFindHouseActivity)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Battery_Saving
        option.setOpenGps(true)
        option.setOnceLocation(true)
        option.setCoorType("bd09ll")
        mLocationClient?.apply {
            locOption = option
            registerLocationListener(mLocationListener)
            start()
        }
        // Every other map call in the activity goes through this field, so it must be set before
        // the listeners in initVariables and before initMetroPop.
        mBaiduMap = mvFindHouse?.map

        mvFindHouse?.showScaleControl(false)
        mvFindHouse?.showZoomControls(false)
        mBaiduMap?.run {
            mBaiduMap!!.initBaiduMap()
        }
        mBaiduMap?.setOnMarkerClickListener(this)
        mBaiduMap?.setOnMapClickListener(this)
    }

    /**
     * 画圈转换经纬度坐标点
     */
    fun saveAllPoint(x: Float, y: Float) {
        // Called for each touch point of a drawn shape, and converts the screen point into map
        // coordinates with the current projection.
        val point = Point(x.toInt(), y.toInt())
        val ll = mBaiduMap?.projection?.fromScreenLocation(point)
        points.add(point)
        ll?.run {
            latLngs.add(ll)
        }
    }

    /**
     * Draws the shape once at least three points exist, hides the drawing view and sends the
     * outline as the polygon filter. The string lists "lng lat" pairs joined by commas, so
     * LatLng(2.5, 1.5) then LatLng(4.0, 3.0) give "1.5 2.5,3.0 4.0".
     */
    fun mapShow() {
        val overlayOptions: PolygonOptions = PolygonOptions()
        if (latLngs.size >= 3) {
            overlayOptions.fillColor(resources.getColor(R.color.corner_yellow88))
                .points(latLngs).stroke(
                    Stroke(15, resources.getColor(R.color.corner_yellow))
                )
            mapDrawQuanOverlay = mBaiduMap?.addOverlay(overlayOptions) as? Polygon
        }
        fhView.visibility = View.GONE
        val sb = StringBuilder()
        latLngs.forEachIndexed { index, it ->
            sb.append(it.longitude).append(" ").append(it.latitude)
            if (index < latLngs.size - 1) {
                sb.append(",")
            }
        }
        polygon = sb.toString()
        // isClear is true so that the building markers loaded by bounds are replaced by those
        // inside the shape.
        httpMapCircleSelectHouse(true)
    }

    /**
     * Drawing is only allowed at zoom 18 or more, where httpMapRequest uses the shape-based
     * request. Below that, a toast asks the user to zoom in.
     */
    private fun drawCircleMap() {
        if (currentZoom >= defaultZoom) {
            isShowMapQuan = true
            groupFhView?.visibility = View.VISIBLE
            groupMenuBtn?.visibility = View.GONE
            // initCanvas is posted so it runs after the view that was just shown has been laid
            // out.
            fhView.post {
                fhView.initCanvas()
            }
        } else {
            toastCenter("请先放大地图再使用体验更佳")
        }
    }

    /**
     * Leaves drawing mode and reloads the current layer by visible bounds.
     */
    private fun closeCircleMap() {
        isShowMapQuan = false
        mapDrawQuanOverlay?.remove()
        groupFhView?.visibility = View.GONE
        groupMenuBtn?.visibility = View.VISIBLE
        latLngs.clear()
        // Clearing polygon on both tabs' requests stops the next request from reusing the old shape.
        polygon = ""
        sellRequestMap.polygon = ""
        rentRequestMap.polygon = ""
        httpMapRequest()
    }

    /**
     * 当前地图的缩放等级
     */
    private val currentZoom: Float
        get() = mBaiduMap?.mapStatus?.zoom ?: defaultZoom

    /**
     * Adds the bottom sheet fragment into fragmentLayout once, at start. Later code only shows or
     * hides it.
     */
    private fun initMapBottomFragment() {
        supportFragmentManager.beginTransaction().also {
            it.add(R.id.fragmentLayout, bottomFragment)
            it.commit()
        }
    }

    /**
     * 更新当前地图的位置以及缩放等级
     *
     * @param latLng 经纬度
     * @param zoom 缩放等级
     */
    private fun updateMapStatus(latLng: LatLng?, zoom: Float) {
        // A null position does nothing. Otherwise the map animates, and the finished status change
        // triggers httpMapRequest.
        latLng?.run {
            val update = MapStatusUpdateFactory.newLatLngZoom(latLng, zoom)
            mBaiduMap?.animateMapStatus(update)
        }
    }

    /**
     * Read from the selected tab on every access, so it follows tab switches without being stored.
     */
    val houseType: Int
        get() {
            return xTabScreenLayout.selectedTabPosition.getHouseType()
        }

    /**
     * 获取当前页面选择的筛选条件
     */
    val requestMap: MapFindHouseRequest
        get() {
            // Each access picks the object for the tab selected at that moment: house type 2
            // selects the sell request, and any other value selects the rent request.
            return if (houseType == 2) sellRequestMap else rentRequestMap
        }

    /**
     * 请求 区域层房源Marker信息
     */
    private fun httpMapHouseFindForArea(isClear: Boolean = false) {
        // isClear removes this layer's own markers. The other two layers are always removed,
        // because only one layer is shown at a time.
        if (isClear) {
            clearAreaOverlays()
        }
        //清除小区层和商圈层数据
        clearBuilderOverlays()
        clearShangQuangOverlays()

        // The area request carries no viewport bounds, so they are zeroed in case a building-layer
        // request left them set on this shared object.
        requestMap.layerId = 1
        requestMap.houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
        clearMapRequestScopeLatLng()
        // Each request takes a new sequence number. If a later request has started by the time
        // this response arrives, for example this one is 3 and mapRequestSeq is now 4, the
        // response is dropped so stale markers never appear.
        val seq = ++mapRequestSeq
        HttpSProperty.httpMapHouseFind(requestMap) { mapList ->
            if (seq != mapRequestSeq) return@httpMapHouseFind
            val overlays = mBaiduMap?.addOverlays(getOverlayAreaList(mapList))
            // A null from addOverlays ends the callback without touching the list.
            areaOverlays.addAll(overlays ?: return@httpMapHouseFind)
        }
    }

    /**
     * 请求 商圈层房源Marker信息
     */
    private fun httpMapHouseFindForShangQuang(isClear: Boolean = false) {
        if (isClear) {
            clearShangQuangOverlays()
        }
        //清除区域层和小区层数据
        clearBuilderOverlays()
        clearAreaOverlays()

        // Same flow as the area layer, with layerId 2 and the business-district markers.
        requestMap.layerId = 2
        requestMap.houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
        clearMapRequestScopeLatLng()
        val seq = ++mapRequestSeq
        HttpSProperty.httpMapHouseFind(requestMap) { mapList ->
            if (seq != mapRequestSeq) return@httpMapHouseFind
            val overlays =
                mBaiduMap?.addOverlays(getOverlayShangQuangList(mapList))
            shangQuangOverlays.addAll(overlays ?: return@httpMapHouseFind)
        }
    }

    /**
     * Loads building markers inside the visible bounds. It is skipped entirely in drawing mode,
     * where httpMapCircleSelectHouse serves the building layer instead.
     */
    private fun httpMapHouseFindForBuilding(isClear: Boolean = false) {
        if (isShowMapQuan) {
            return
        }
        if (isClear) {
            clearBuilderOverlays()
        }
        //清除区域层和商圈层数据
        clearShangQuangOverlays()
        clearAreaOverlays()

        requestMap.layerId = 5
        requestMap.houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
        setMapRequestScopeLatLng()
        // A minLat of 0.0 means the projection gave no corner, so no request is sent instead of
        // one with empty bounds.
        if (requestMap.minLat == 0.0) {
            return
        }
        val seq = ++mapRequestSeq
        HttpSProperty.httpMapHouseFind(requestMap) { mapList ->
            if (seq != mapRequestSeq) return@httpMapHouseFind
            val overlays =
                mBaiduMap?.addOverlays(getOverlayHouseList(mapList))
            buildingOverlays.addAll(overlays ?: return@httpMapHouseFind)
            // After a search result moves the map, the next building response looks for markers
            // exactly at searchLatLng. If there is exactly one, that house is highlighted, raised
            // and opened in the bottom sheet. isSearch is reset only when a response reaches this
            // point.
            if (isSearch) {
                isSearch = false
                val markers = getCurrentLatLngMarker(searchLatLng)
                if (markers != null && markers.size == 1) {
                    val marker = markers[0]
                    val mapHouse =
                        marker.extraInfo.getSerializable("MapFindHouse") as MapFindHouse
                    marker.icon = buildingBitmapDescriptor(mapHouse, houseType, 1)
                    marker.setToTop()
                    bottomFragment.showBottomSheet(mapHouse, houseType)
                }
            }
        }
    }

    /**
     * Set by onActivityResult and consumed by the next building-layer response.
     */
    private var isSearch = false
    private var searchLatLng: LatLng? = null

    /**
     * 画圆圈查找房源
     */
    private fun httpMapCircleSelectHouse(isClear: Boolean = false) {
        // Requests building markers inside the drawn shape. The bounds are zeroed so that only the
        // polygon limits the result.
        if (isClear) {
            clearBuilderOverlays()
        }
        clearShangQuangOverlays()
        clearAreaOverlays()
        requestMap.layerId = 5
        // polygon is written to whichever tab's request is selected, and closeCircleMap clears it
        // on both.
        requestMap.polygon = polygon
        requestMap.houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
        clearMapRequestScopeLatLng()

        val seq = ++mapRequestSeq
        HttpSProperty.httpMapCircleSelectHouse(requestMap) { mapList ->
            if (seq != mapRequestSeq) return@httpMapCircleSelectHouse
            val overlays =
                mBaiduMap?.addOverlays(getOverlayHouseList(mapList))
            buildingOverlays.addAll(overlays ?: return@httpMapCircleSelectHouse)
        }
    }

    /**
     * Removes this layer's markers from the map and forgets them, so the dedup in the marker
     * builders starts empty.
     */
    private fun clearBuilderOverlays() {
        mBaiduMap?.run {
            removeOverLays(buildingOverlays)
        }
        buildingOverlays.clear()
    }

    private fun clearShangQuangOverlays() {
        mBaiduMap?.run {
            removeOverLays(shangQuangOverlays)
        }
        shangQuangOverlays.clear()
    }

    private fun clearAreaOverlays() {
        mBaiduMap?.run {
            removeOverLays(areaOverlays)
        }
        areaOverlays.clear()
    }

    /**
     * 设置请求房源信息的四个极值坐标
     */
    private fun setMapRequestScopeLatLng() {
        // With the map unrotated, the bottom-right corner gives the smallest latitude and largest
        // longitude, and the top-left corner gives the other two. A missing corner leaves its
        // values at 0.0.
        val mapPeakLng = getMapPeakLng()
        requestMap.minLat = mapPeakLng["latLngRightBottom"]?.latitude ?: 0.0
        requestMap.minLon = mapPeakLng["latLngLeftTop"]?.longitude ?: 0.0
        requestMap.maxLat = mapPeakLng["latLngLeftTop"]?.latitude ?: 0.0
        requestMap.maxLon = mapPeakLng["latLngRightBottom"]?.longitude ?: 0.0
    }

    /**
     * Used by the layers that do not filter by viewport.
     */
    private fun clearMapRequestScopeLatLng() {
        requestMap.minLat = 0.0
        requestMap.minLon = 0.0
        requestMap.maxLat = 0.0
        requestMap.maxLon = 0.0
    }

    /**
     * 获取房源筛选条件及地铁线路数据
     */
    private fun httpGetPropertyListOptions() {
        // Fills both tabs' filter lists from one options response, then builds the metro picker
        // data from its metro entries.
        GetPropertyListPresenter().httpGetPropertyListOptions { option ->
            val sellScreenList = getScreenList(2, option)
            val rentScreenList = getScreenList(3, option)
            sellFilterFragment.setData(sellScreenList)
            sellFilterFragment.setDefSelect()
            rentFilterFragment.setData(rentScreenList)
            rentFilterFragment.setDefSelect()

            // Each metro entry becomes a line and its sub-entries become its stations. A station
            // takes the coordinates of its first sub-entry and keeps the bean defaults when it has
            // none.
            option?.metro?.forEach {
                val findHouseBean =
                    MetroFindHouseBean()
                findHouseBean.id = it.value.toIntNum()
                findHouseBean.name = it.text

                metroLines.add(findHouseBean)

                val stations = mutableListOf<MetroFindHouseBean>()
                it.subParam.forEach { subParam ->
                    val station =
                        MetroFindHouseBean()
                    station.id = subParam.value.toIntNum()
                    station.name = subParam.text
                    if (subParam.subParam.size > 0) {
                        station.lat = subParam.subParam[0].lat
                        station.lon = subParam.subParam[0].lon
                    }
                    stations.add(station)
                }
                metroStations.add(stations)
            }
            metroPopView?.setPicker(metroLines, metroStations)
        }
    }

    /**
     * 设置小区层覆盖物数据
     */
    private fun getOverlayHouseList(mapList: List<MapFindHouse>): MutableList<OverlayOptions> {
        // Turns building-layer results into marker options, skipping any house whose code already
        // has a marker in buildingOverlays. For example, after a pan without clearing, a response
        // with codes A, B and C where A is already shown yields markers for B and C only.
        val houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
        val mapOptions = mutableListOf<OverlayOptions>()
        val houseList = mutableListOf<MapFindHouse>()

        mapList.forEach {
            val tem = it.code
            val codeTem =
                buildingOverlays.firstOrNull { overlay -> overlay.extraInfo["Code"] == it.code }?.extraInfo?.get(
                    "Code"
                )
            if (tem != codeTem) {
                houseList.add(it)
            }
        }

        houseList.forEach {
            val marker = buildingBitmapDescriptor(it, houseType)
            val bundle = Bundle()
            bundle.putString("Code", it.code)
            // OverlayType 5 matches layerId 5 and tells onMarkerClick this is a building marker.
            // The house itself travels in the bundle for later clicks and icon redraws.
            bundle.putInt("OverlayType", 5)
            bundle.putSerializable("MapFindHouse", it)
            val markerOptions =
                MarkerOptions().position(LatLng(it.latitude, it.longitude)).extraInfo(bundle)
                    .icon(marker)
            mapOptions.add(markerOptions)
        }

        return mapOptions
    }

    /**
     * Renders a building marker from a layout: the name with the average price, and the sell count
     * for house type 2 or the rent count otherwise. state 0 is the normal white bubble, 1 the
     * selected yellow one, and any other value a grey one.
     */
    private fun buildingBitmapDescriptor(mapHouse: MapFindHouse, houseType: Int, state: Int = 0) : BitmapDescriptor {
        val markerView =
            LayoutInflater.from(this).inflate(R.layout.map_house_options, null)
        markerView.findViewById<TextView>(R.id.tv_building_name).text =
            mapHouse.name + "  " + mapHouse.avgPriceStr
        markerView.findViewById<TextView>(R.id.tv_building_num).text =
            "(" + (if (houseType == 2) mapHouse.esfNum else mapHouse.czfNum).toString() + "套)"

        when (state) {
            0 -> {
                markerView.findViewById<BubbleLayout>(R.id.ll_building).setBubbleColor(
                    resources.getColor(R.color.white))
                markerView.findViewById<TextView>(R.id.tv_building_name).setTextColor(ColorUtils.getColor(R.color.mainback))
                markerView.findViewById<TextView>(R.id.tv_building_num).setTextColor(ColorUtils.getColor(R.color.mainback))
            }
            1 -> {
                markerView.findViewById<BubbleLayout>(R.id.ll_building).setBubbleColor(
                    resources.getColor(R.color.corner_yellow))
                markerView.findViewById<TextView>(R.id.tv_building_name).setTextColor(ColorUtils.getColor(R.color.white))
                markerView.findViewById<TextView>(R.id.tv_building_num).setTextColor(ColorUtils.getColor(R.color.white))
            }
            else -> {
                markerView.findViewById<BubbleLayout>(R.id.ll_building).setBubbleColor(
                    resources.getColor(R.color.colorCommon2))
                markerView.findViewById<TextView>(R.id.tv_building_name).setTextColor(ColorUtils.getColor(R.color.mainback))
                markerView.findViewById<TextView>(R.id.tv_building_num).setTextColor(ColorUtils.getColor(R.color.mainback))
            }
        }
        // Turns the inflated view into the bitmap used as the marker icon.
        return  BitmapDescriptorFactory.fromViewWithDpi(markerView, 0)
    }

    /**
     * 设置商圈层覆盖物数据
     */
    private fun getOverlayShangQuangList(mapList: List<MapFindHouse>): MutableList<OverlayOptions> {
        // Builds business-district markers the same way, deduped against shangQuangOverlays. The
        // subtitle shows the average price on the sell tab and a rental count otherwise.
        val houseType = xTabScreenLayout.selectedTabPosition.getHouseType()

        val mapOptions = mutableListOf<OverlayOptions>()
        val houseList = mutableListOf<MapFindHouse>()

        mapList.forEach {
            val tem = it.code
            val codeTem =
                shangQuangOverlays.firstOrNull { overlay -> overlay.extraInfo["Code"] == it.code }?.extraInfo?.get(
                    "Code"
                )
            if (tem != codeTem) {
                houseList.add(it)
            }
        }

        houseList.forEach {
            val markerView = LayoutInflater.from(this)
                .inflate(R.layout.map_area_sq_options, null)
            markerView.findViewById<TextView>(R.id.tvTittleName).text =
                "" + it.name
            markerView.findViewById<QMUIFontFitTextView>(R.id.tvSubName).text =
                StringBuilder().also { sb ->
                    if (houseType == 2) {
                        sb.append(it.avgPriceStr)
                    } else {
                        sb.append(it.czfNum.toString()).append("套")
                    }
                }.toString()

            val bundle = Bundle()
            bundle.putString("Code", it.code)
            // Type 2 makes a click zoom to 18, into the building layer.
            bundle.putInt("OverlayType", 2)
            bundle.putSerializable("MapFindHouse", it)
            val markerOptions =
                MarkerOptions().position(LatLng(it.latitude, it.longitude)).extraInfo(bundle)
                    .icon(BitmapDescriptorFactory.fromViewWithDpi(markerView, 0))
            mapOptions.add(markerOptions)
        }
        return mapOptions
    }

    /**
     * 设置区域层覆盖物数据
     */
    private fun getOverlayAreaList(mapList: List<MapFindHouse>): MutableList<OverlayOptions> {
        // Same as the business-district builder, but deduped against areaOverlays and tagged as
        // type 1.
        val houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
        val mapOptions = mutableListOf<OverlayOptions>()
        val houseList = mutableListOf<MapFindHouse>()

        mapList.forEach {
            val tem = it.code
            val codeTem =
                areaOverlays.firstOrNull { overlay -> overlay.extraInfo["Code"] == it.code }?.extraInfo?.get(
                    "Code"
                )
            if (tem != codeTem) {
                houseList.add(it)
            }
        }
        houseList.forEach {
            val markerView = LayoutInflater.from(this)
                .inflate(R.layout.map_area_sq_options, null)
            markerView.findViewById<TextView>(R.id.tvTittleName).text =
                "" + it.name
            markerView.findViewById<QMUIFontFitTextView>(R.id.tvSubName).text =
                StringBuilder().also { sb ->
                    if (houseType == 2) {
                        sb.append(it.avgPriceStr)
                    } else {
                        sb.append(it.czfNum.toString()).append("套")
                    }
                }.toString()

            val bundle = Bundle()
            bundle.putString("Code", it.code)
            // Type 1 makes a click zoom to 15, into the business-district layer.
            bundle.putInt("OverlayType", 1)
            bundle.putSerializable("MapFindHouse", it)
            val markerOptions =
                MarkerOptions().position(LatLng(it.latitude, it.longitude)).extraInfo(bundle)
                    .icon(BitmapDescriptorFactory.fromViewWithDpi(markerView, 0))
            mapOptions.add(markerOptions)
        }

        return mapOptions
    }

    /**
     * 获取地图的四个顶点
     */
    private fun getMapPeakLng(): HashMap<String, LatLng> {
        // Converts two screen points to map coordinates: the top-left point sits 70dp above the
        // view's top edge, and the bottom-right point 80dp above its bottom edge. A corner the
        // projection can't convert is left out of the map, and callers then fall back to 0.0.
        val lnglatList = HashMap<String, LatLng>()
        val pointLeftTop = Point(
            mvFindHouse.left,
            (mvFindHouse.top - SizeUtils.dp2px(70f))
        )
        val pointRightBottom = Point(
            mvFindHouse.right,
            (mvFindHouse.bottom - SizeUtils.dp2px(80f))
        )

        val latLngLeftTop: LatLng? = mBaiduMap?.projection?.fromScreenLocation(pointLeftTop)
        val latLngRightBottom: LatLng? = mBaiduMap?.projection?.fromScreenLocation(pointRightBottom)

        latLngLeftTop?.let {
            lnglatList["latLngLeftTop"] = latLngLeftTop
        }
        latLngRightBottom?.let {
            lnglatList["latLngRightBottom"] = latLngRightBottom
        }

        return lnglatList
    }

    /**
     * 获取Screen范围内的Marker
     */
    private fun getScreenMarker(): List<Marker>? {
        // Builds bounds from the two corners of getMapPeakLng and returns the markers inside them.
        val mapPeakLng = getMapPeakLng()
        val latLngBounds =
            LatLngBounds.Builder().include(mapPeakLng["latLngLeftTop"])
                .include(mapPeakLng["latLngRightBottom"]).build()

        return mBaiduMap?.getMarkersInBounds(latLngBounds)
    }

    /**
     * The bounds are built from a single point, so only markers placed exactly there are returned.
     */
    private fun getCurrentLatLngMarker(latLng: LatLng?) :List<Marker>? {
        // 构建指定区域，并包含所要获取的点
        val latLngBounds = LatLngBounds.Builder().include(latLng).build()

        return mBaiduMap?.getMarkersInBounds(latLngBounds)
    }

    /**
     * The click is always consumed. The stored OverlayType decides whether to select a building or
     * zoom one layer deeper.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        val overLayType = marker?.extraInfo?.getInt("OverlayType")
        val mapHouse = marker?.extraInfo?.getSerializable("MapFindHouse") as MapFindHouse
        //Marker点击事件
        when (overLayType) {
            5 -> {
                //点击时小区的图标需要有所改变
                buildingOverlays.forEach {
                    val builder = it as Marker
                    val houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
                    val house = builder.extraInfo.getSerializable("MapFindHouse") as MapFindHouse
                    val state = if (builder.position == marker?.position) 1 else 0
                    builder.icon = buildingBitmapDescriptor(house, houseType, state)
                }

                //将选中的marker置于覆盖物的最上层
                marker?.setToTop()
                // The centre is placed 0.0002 degrees south of the house at the same zoom, so the
                // marker sits a little above the centre.
                updateMapStatus(LatLng(mapHouse.latitude - 0.0002, mapHouse.longitude), currentZoom )
                bottomFragment.showBottomSheet(mapHouse, houseType)
            }
            2 -> {
                // Zooming changes the layer, and the status-change listener then loads the new
                // layer's markers.
                updateMapStatus(LatLng(mapHouse.latitude, mapHouse.longitude), 18f)
            }
            1 -> {
                updateMapStatus(LatLng(mapHouse.latitude, mapHouse.longitude), 15f)
            }
        }
        return true
    }

    /**
     * Tapping the map or a map POI closes the house sheet.
     */
    override fun onMapClick(p0: LatLng?) {
        bottomFragment.hideBottomSheet()
    }

    override fun onMapPoiClick(p0: MapPoi?) {
        bottomFragment.hideBottomSheet()
    }

    /**
     * Resets every marker inside the visible bounds to the normal state-0 building icon.
     */
    fun restMarkerState() {
        getScreenMarker()?.forEach {
            val houseType = xTabScreenLayout.selectedTabPosition.getHouseType()
            val house = it.extraInfo.getSerializable("MapFindHouse") as MapFindHouse
            it.icon = buildingBitmapDescriptor(
                house, houseType,
                0
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 520 is used, and the map waits 300 ms before it
        // moves.
        if (resultCode == Activity.RESULT_OK && requestCode == 520) {
            MainScope().launch {
                delay(300)
                // isSearch is set before the move, so the building response triggered by the move
                // can highlight the found house.
                isSearch = true
                searchLatLng = data?.getParcelableExtra("LatLng")
                updateMapStatus(searchLatLng, defaultZoom)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mvFindHouse?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mvFindHouse?.onPause()
    }

    /**
     * Releases the location, search and map resources before the base class tears down the
     * activity.
     */
    override fun onDestroy() {
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(mLocationListener)
        poiSearch.destroy()
        busLineSearch.destroy()
        mBaiduMap?.isMyLocationEnabled = false
        mvFindHouse?.onDestroy()
        super.onDestroy()
    }
}

/**地图找房*/
fun startMapFindHouseActivity() {
    // Starts the activity from the current top activity, so callers need no Context of their own.
    val intent = Intent(ActivityUtils.getTopActivity(), MapFindHouseActivity::class.java)
    ActivityUtils.startActivity(intent)
}
