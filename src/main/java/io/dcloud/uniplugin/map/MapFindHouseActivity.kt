/*
 * Shows a map-based property search with a sale tab and a rent tab, and each tab has its own
 * filter fragment and MapFindHouseRequest. Every finished map movement calls httpMapRequest, which
 * picks a layer by zoom: districts below 15, trade areas from 15 up to 18, buildings from 18, or
 * buildings inside a hand-drawn polygon while circle mode is on. Each loader clears the other
 * layers, fills in the current tab's request and numbers its call with mapRequestSeq, so only the
 * newest response adds markers. Each marker carries a Bundle holding its code, its layer type and
 * its data, which marker clicks and the bottom sheet read. Filter callbacks, the metro picker,
 * search results and drawn polygons all end in this same request-and-redraw path.
 */
package io.dcloud.uniplugin.map

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import android.app.Activity
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatusUpdate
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
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.view.WheelView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.bean.LayerId
import io.dcloud.uniplugin.bean.MapFindHouse
import io.dcloud.uniplugin.bean.MapFindHouseRequest
import io.dcloud.uniplugin.bean.MetroFindHouseBean
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.initBaiduMap
import io.dcloud.uniplugin.listSumToString
import io.dcloud.uniplugin.listToString
import io.dcloud.uniplugin.currentCityName
import io.dcloud.uniplugin.onGetPoiResult
import io.dcloud.uniplugin.onMapStatusChangeFinish
import io.dcloud.uniplugin.onTabSelected
import io.dcloud.uniplugin.getScreenList
import io.dcloud.uniplugin.toIntNum
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityMapFindHouseBinding
import uni.dcloud.io.uniplugin_module.databinding.MapAreaSqOptionsBinding
import uni.dcloud.io.uniplugin_module.databinding.MapHouseOptionsBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches from whichever activity is on top, so callers need no Context of their own.
 */
fun startMapFindHouseActivity() {
    ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), MapFindHouseActivity::class.java))
}

/**
 * Registers itself as the map's marker-click and map-click listener; MapBottomFragment calls back
 * into getRequestMap and restMarkerState.
 */
class MapFindHouseActivity : FragmentActivity(),
    BaiduMap.OnMarkerClickListener,
    BaiduMap.OnMapClickListener {

    private lateinit var binding: ActivityMapFindHouseBinding
    /**
     * Created with the activity and added in initMapBottomFragment; the fragment reads filters
     * back through getRequestMap.
     */
    val bottomFragment: MapBottomFragment = MapBottomFragment()
    private var metroPopView: OptionsPickerView<MetroFindHouseBean>? = null
    private var busLineOverlay: BusLineOverlay? = null
    /**
     * The constructor values 2 and 3 line up with the house type getRequestMap tests, where 2
     * selects the sale request.
     */
    private val sellFilterFragment = FilterFragment(2)
    private val rentFilterFragment = FilterFragment(3)
    /**
     * One request per tab keeps the two tabs' filters apart; getRequestMap returns the one for the
     * selected tab.
     */
    private val sellRequestMap = MapFindHouseRequest()
    private val rentRequestMap = MapFindHouseRequest()

    /**
     * Set by a search result and used once by the next building load that adds markers, which then
     * clears it.
     */
    private var isSearch = false
    private var searchLatLng: LatLng? = null

    //地图组件
    private var mBaiduMap: BaiduMap? = null
    private var mLocationClient: LocationClient? = null
    /**
     * While true, the viewport building loader returns early, and httpMapRequest sends
     * zoom-18-and-up requests to the polygon search instead.
     */
    var isShowMapQuan: Boolean = false
    var mapDrawQuanOverlay: Polygon? = null
    /**
     * Map center used before any location fix; the location listener replaces it, and the location
     * button recenters on it.
     */
    var currentLatLng: LatLng? = LatLng(30.481342, 114.411311)
    private val defaultZoom = 18f
    /**
     * This list and the two below each hold the overlays drawn for one layer. The builders skip
     * codes already in the list, and the clear helpers empty both the map and the list together.
     */
    private val buildingOverlays = ArrayList<Overlay>()
    private val shangQuangOverlays = ArrayList<Overlay>()
    private val areaOverlays = ArrayList<Overlay>()
    //最近一次地图请求的序号，迟到的旧响应不再加点
    private var mapRequestSeq = 0
    /**
     * saveAllPoint appends to this list and latLngs; mapShow turns latLngs into the polygon.
     */
    var points = mutableListOf<Point>()
    var latLngs = mutableListOf<LatLng>()
    /**
     * Location is single-shot (see initMapView), so a successful fix moves the map once to that
     * spot at zoom 18.
     */
    private val mLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) return
            when (location.locType) {
                // GPS、离线、网络定位成功
                61, 66, 161 -> {
                    currentLatLng = LatLng(location.latitude, location.longitude)//初始纬度
                    val locData = MyLocationData.Builder()
                        .direction(location.direction)
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                        .build()
                    mBaiduMap?.setMyLocationData(locData)
                    updateMapStatus(currentLatLng,defaultZoom)
                }

            }
        }
    }
    /**
     * Both searches are released in onDestroy.
     */
    private var poiSearch = PoiSearch.newInstance()//poi
    private val busLineSearch = BusLineSearch.newInstance()//地铁线搜索
    /**
     * Vertex string built by mapShow and copied into the request by httpMapCircleSelectHouse.
     */
    var polygon = ""

    /**
     * Parallel lists: metroStations[i] holds the stations of metroLines[i], and the picker indexes
     * both with the same position.
     */
    private val metroLines = ArrayList<MetroFindHouseBean>()
    private val metroStations = ArrayList<MutableList<MetroFindHouseBean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding = ActivityMapFindHouseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    //初始化
    private fun initVariables() {
        initMapView()//初始化地图
        initMapBottomFragment()//初始化地图底部组件
        httpGetPropertyListOptions()//筛选项
        initMetroPop()

        // The sale fragment sits at page 0 and the rent fragment at page 1, in the same order as
        // the titles.
        val fragmentLists = ArrayList<Fragment>()
        val titles = ArrayList<String>()//tab 标题
        titles.add("二手房")
        titles.add("出租房")
        fragmentLists.add(sellFilterFragment)
        fragmentLists.add(rentFilterFragment)

        val myFragmentPagerAdapter =
            MyFragmentPagerAdapter(supportFragmentManager, fragmentLists, titles)
        binding.vpScreen.adapter = myFragmentPagerAdapter
        binding.xTabScreenLayout.setupWithViewPager(binding.vpScreen)
        // On a tab switch the other tab's filter panel is dismissed and every marker is dropped.
        // The reload then uses the newly selected tab's request, because getRequestMap follows the
        // tab, and the sheet is hidden.
        binding.xTabScreenLayout.onTabSelected {
            if(it.position==0){
                rentFilterFragment.dismiss()
            }else{
                sellFilterFragment.dismiss()
            }
            clearBuilderOverlays()
            clearShangQuangOverlays()
            clearAreaOverlays()
            httpMapRequest()
            bottomFragment.hideBottomSheet()
        }
        binding.llBackLayout.setOnClickListener {
            finish()
        }
        binding.llSearchLayout.setOnClickListener {
            startMapSearchActivity(getHouseType())
        }
        binding.ivMapLocation.setOnClickListener {
            updateMapStatus(currentLatLng,getCurrentZoom())
        }
        // The first load after the map is ready always uses the building layer, whatever the zoom.
        mBaiduMap?.setOnMapLoadedCallback {
            httpMapHouseFindForBuilding()
        }
        // Runs after every pan or zoom without clearing, so markers already drawn stay and only
        // codes not yet shown are added.
        mBaiduMap?.onMapStatusChangeFinish{
            httpMapRequest()
        }
        binding.llMetroFindHouse.setOnClickListener {
            metroPopView?.show()
        }
        binding.llDrawCircleFindHouse.setOnClickListener {
            drawCircleMap()
        }
        binding.ivMapQuanClose.setOnClickListener {
            closeCircleMap()
        }
        // Each callback writes into the request of the tab whose fragment fired it.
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
     * Walks the chosen option groups by key. MJ is the area range, CountF goes through
     * listSumToString, and any other key is treated as the price.
     */
    private fun priceResultCallBack(resultList: List<BaseOptionBean>, requestMap: MapFindHouseRequest){
        for (value in resultList) {
            when (value.value) {
                "MJ" -> {
                    // A value like "50-90" becomes minMJ 50 and maxMJ 90, with mJ back at "-1".
                    // "-1" also contains a dash but is kept as a single value, and the range
                    // bounds are then cleared.
                    if(listToString(value.subParam).contains("-")&&(listToString(value.subParam)!="-1")){
                        val arrays = listToString(value.subParam).split("-").toTypedArray()
                        requestMap.minMJ = arrays[0]
                        requestMap.maxMJ = arrays[1]
                        requestMap.mJ = "-1"
                    }else {
                        requestMap.mJ = listToString(value.subParam)
                        requestMap.minMJ = ""
                        requestMap.maxMJ = ""
                    }
                }
                "CountF" -> {
                    requestMap.countF = listSumToString(value.subParam)
                }
                else -> {
                    // Same dash rule as MJ: "100-200" gives minPrice 100, maxPrice 200 and price
                    // "-1"; a single value fills price and empties both bounds.
                    if(listToString(value.subParam).contains("-")&&(listToString(value.subParam)!="-1")){
                        val arrays = listToString(value.subParam).split("-").toTypedArray()
                        requestMap.minPrice = arrays[0]
                        requestMap.maxPrice = arrays[1]
                        requestMap.price = "-1"
                    }else {
                        requestMap.price = listToString(value.subParam)
                        requestMap.minPrice = ""
                        requestMap.maxPrice = ""
                    }
                }
            }
        }
        // Reloads with clearing so markers matching the old filters are removed rather than kept.
        httpMapRequest(true)
    }

    /**
     * Keys not listed here are ignored. The TransLabel, RunLabel and FeatureLabel values go
     * through listSumToString, and the other keys go through listToString.
     */
    private fun moreResultCallBack(resultList: List<BaseOptionBean>,requestMap: MapFindHouseRequest){
        for (value in resultList) {
            when (value.value) {
                "EntrustType" -> {
                    requestMap.entrustTypeSon = listToString(value.subParam)
                }
                "Status" -> {
                    requestMap.status = listToString(value.subParam)
                }
                "Floor" -> {
                    // Floor ranges use the same dash rule as area and price.
                    if(listToString(value.subParam).contains("-")&&(listToString(value.subParam)!="-1")){
                        val arrays = listToString(value.subParam).split("-").toTypedArray()
                        requestMap.minFloor = arrays[0]
                        requestMap.maxFloor = arrays[1]
                        requestMap.floor = "-1"
                    }else{
                        requestMap.floor = listToString(value.subParam)
                        requestMap.minFloor = ""
                        requestMap.maxFloor = ""
                    }
                }
                "Grade" -> {
                    requestMap.grade = listToString(value.subParam)
                }
                "CurrentSituation" -> {
                    requestMap.currentSituation = listToString(value.subParam)
                }
                "Orientation" -> {
                    requestMap.orientation = listToString(value.subParam)
                }
                "TransLabel" -> {
                    requestMap.transLabel = listSumToString(value.subParam)
                }
                "Decorate" -> {
                    requestMap.decorate = listToString(value.subParam)
                }
                "KeyType" -> {
                    requestMap.keyType = listToString(value.subParam)
                }
                "RunLabel" -> {
                    requestMap.runLabel = listSumToString(value.subParam)
                }
                "Private" -> {
                    requestMap.private = listToString(value.subParam)
                }
                "FeatureLabel" -> {
                    requestMap.featureLabel = listSumToString(value.subParam)
                }
                "Purpose" -> {
                    requestMap.purpose = listToString(value.subParam)
                }
            }
        }
        httpMapRequest(true)
    }

    /**
     * Zoom 14.9 loads districts, 16.2 loads trade areas, and 18 or more loads buildings, or the
     * polygon search when circle mode is on.
     */
    private fun httpMapRequest(isClear: Boolean = false){
        val currentZoom = getCurrentZoom()
        if(currentZoom>=18f){
            if(isShowMapQuan)
                httpMapCircleSelectHouse(isClear)
            else
                httpMapHouseFindForBuilding(isClear)
        }else if(currentZoom>=15f&&currentZoom<18f){
            httpMapHouseFindForShangQuang(isClear)
        }else if(currentZoom<15f){
            httpMapHouseFindForArea(isClear)
        }
    }

    /**
     * Sets up line searching, then builds the two-column line and station picker whose selection
     * moves the map.
     */
    private fun initMetroPop(){
        initPoiSearchMetro()
        metroPopView = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, _ ->
            //返回的分别是三个级别的选中位置
            if(options1>0) {
                if(option2>0){
                    val metroFindHouseBean = metroStations[options1][option2]
                    updateMapStatus(LatLng(metroFindHouseBean.lat,metroFindHouseBean.lon),18f)
                }else{
                    busLineOverlay?.removeFromMap()
                    var metroFindHouseBean =  MetroFindHouseBean()
                    if (metroStations[options1].size>1) {
                        metroFindHouseBean = metroStations[options1][1]
                    }
                    updateMapStatus(LatLng(metroFindHouseBean.lat,metroFindHouseBean.lon),18f)
                }
            }else{
                busLineOverlay?.removeFromMap()
            }
        }.setTitleColor(resources.getColor(R.color.mainback))
            .setSubmitColor(resources.getColor(R.color.mainColor))
            .setCancelColor(resources.getColor(R.color.colorCommon2))
            .setTitleBgColor(resources.getColor(R.color.white))
            .setContentTextSize(20)
            .setLineSpacingMultiplier(2f)
            .setSubCalSize(18)
            .setTypeface(Typeface.SANS_SERIF)
            .setDividerType(WheelView.DividerType.FILL)
            .build()
    }

    private fun initPoiSearchMetro() {
        // The overlay is created against mBaiduMap, so initMapView has to run first, as
        // initVariables does.
        busLineOverlay = BusLineOverlay(mBaiduMap)
        poiSearch.onGetPoiResult {
            it?.allPoi?.run {
                for (poiInfo in this) {
                    // Only POIs tagged as metro lines start a line search, scoped to the current
                    // city.
                    if (poiInfo.poiDetailInfo.tag == "地铁线路") {
                        busLineSearch.searchBusLine(
                            BusLineSearchOption()
                                .city(currentCityName())
                                .uid(poiInfo.uid)
                        )
                    }
                }
            }
        }
        busLineSearch.setOnGetBusLineSearchResultListener {
            // A null or failed result only shows a toast; nothing is drawn.
            if (it == null || it.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showShort("账号所在城市没有地铁线路")
                return@setOnGetBusLineSearchResultListener
            }
            busLineOverlay?.setData(it)
            busLineOverlay?.addToMap()
            // After drawing the line, the map centers on its first station at building zoom.
            if(it.stations.size>0) {
                val busStation: BusLineResult.BusStation =
                    it.stations[0]
                updateMapStatus(busStation.location,18f)
            }
        }
    }

    /**
     * Starts a single fix in battery-saving mode with GPS allowed, and asks for bd09ll
     * coordinates. It then hides the map's scale and zoom controls and routes marker and map
     * clicks to this activity.
     */
    private fun initMapView() {
        // 初始化定位
        mLocationClient = LocationClient(this)
        // 初始化定位参数配置
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Battery_Saving
        option.isOpenGps = true
        option.isOnceLocation = true//可选，设置是否单次定位
        option.setCoorType("bd09ll")
        mLocationClient?.locOption = option
        mLocationClient?.registerLocationListener(mLocationListener)
        mLocationClient?.start()

        mBaiduMap = binding.mvFindHouse.map
        binding.mvFindHouse.showScaleControl(false)
        binding.mvFindHouse.showZoomControls(false)
        mBaiduMap?.run {
            initBaiduMap(this)
            setOnMarkerClickListener(this@MapFindHouseActivity)
            setOnMapClickListener(this@MapFindHouseActivity)
        }
    }

    /**
     * Pixel coordinates are converted through the map projection. The screen point is always
     * stored but the LatLng only when a projection exists, so the two lists can differ in length.
     */
    fun saveAllPoint(X: Float, Y: Float) {
        val point = Point(X.toInt(),Y.toInt())
        val latLng = mBaiduMap?.projection?.fromScreenLocation(point)
        points.add(point)
        latLng?.run {
            latLngs.add(this)
        }
    }

    fun mapShow() {
        val mPolygonOptions = PolygonOptions()
        // The filled outline is drawn only with at least three vertices, but the search below is
        // sent either way.
        if (latLngs.size>=3) {
            mPolygonOptions.fillColor(
                resources.getColor(R.color.corner_yellow88)
            ).points(latLngs).stroke(Stroke(15, resources.getColor(R.color.corner_yellow)))
            mapDrawQuanOverlay = mBaiduMap?.addOverlay(mPolygonOptions) as? Polygon
        }
        binding.fhView.visibility = View.GONE
        var str = ""
        // Two vertices (114.1, 30.1) and (114.2, 30.2) give "114.1 30.1,114.2 30.2": longitude
        // first, space-separated, comma between vertices.
        for ((index, latLng) in latLngs.withIndex()) {
            str += "${latLng.longitude} ${latLng.latitude}"
            if (index < latLngs.size - 1) {
                str += ","
            }
        }
        polygon = str
        httpMapCircleSelectHouse(true)
    }

    /**
     * 开启画圈找房
     */
    private fun drawCircleMap() {
        // Allowed only at zoom 18 or more. initCanvas is posted so it runs after the drawing view
        // has been made visible and laid out.
        if (getCurrentZoom() >= defaultZoom) {
            isShowMapQuan = true
            binding.groupFhView.visibility = View.VISIBLE
            binding.groupMenuBtn.visibility = View.GONE
            binding.fhView.post {
                binding.fhView.initCanvas()
            }
        } else {
            ToastUtils.showShort("请先放大地图再使用体验更佳")
        }
    }

    /**
     * 关闭框选
     */
    private fun closeCircleMap() {
        // Drops the drawn shape and restores the menu before reloading by zoom, and the building
        // loader is no longer blocked.
        isShowMapQuan = false
        mapDrawQuanOverlay?.remove()
        binding.groupFhView.visibility = View.GONE
        binding.groupMenuBtn.visibility = View.VISIBLE
        latLngs.clear()

        // Clears the polygon on both tabs' requests, so later building loads are no longer
        // limited by the old shape.
        polygon = ""
        sellRequestMap.polygon = ""
        rentRequestMap.polygon = ""

        httpMapRequest()
    }

    /**
     * Falls back to 18 when the map or its status is not available.
     */
    private fun getCurrentZoom(): Float =
    mBaiduMap?.mapStatus?.zoom?:defaultZoom

    //初始化底部fragment
    private fun initMapBottomFragment() {
        // Places the sheet fragment into the fragmentLayout container.
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.fragmentLayout, bottomFragment)
        beginTransaction.commit()
    }

    /**
     * A null target is ignored. The animation ends in a map status change, so the reload
     * registered in initVariables follows.
     */
    private fun updateMapStatus(latLng: LatLng?, zoom: Float) {
        if (latLng == null) return
        val update: MapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, zoom)
        mBaiduMap?.animateMapStatus(update)//地图状态改变动画
    }

    fun getHouseType(): Int {
        return io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
    }

    /**
     * Every loader and the bottom sheet read filters through here, so switching tabs switches the
     * request used.
     */
    fun getRequestMap(): MapFindHouseRequest {
        return if(getHouseType()==2) sellRequestMap else rentRequestMap
    }

    /**
     * 行政区块信息、行政圈信息、楼盘信息三类对象
     * layerId=1 行政区块
     * layerId=2 行政圈信息
     * layerId=5 楼盘信息
     */
    private fun httpMapHouseFindForArea(isClear: Boolean = false){
        // isClear drops this layer's own markers; the other two layers are always cleared, since
        // only one layer is shown at a time.
        if(isClear) {
            clearAreaOverlays()
        }
        clearBuilderOverlays()
        clearShangQuangOverlays()
        val requestMap = getRequestMap()
        requestMap.layerId = LayerId.AreaLayerId
        requestMap.houseType = io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
        // Viewport bounds are zeroed, so district requests are not limited to the last building
        // viewport.
        clearMapRequestScopeLatLng()
        // Raised before the call; any response that arrives after a newer request has started is
        // dropped.
        val seq = ++mapRequestSeq
        HttpSComm.httpMapHouseFind(requestMap){
            if(seq != mapRequestSeq) return@httpMapHouseFind
            mBaiduMap?.addOverlays(getOverlayAreaList(it))?.run {
                areaOverlays.addAll(this)
            }
        }

    }

    /**
     * Same flow as the district loader for the trade-area layer, with the viewport bounds also
     * zeroed.
     */
    private fun httpMapHouseFindForShangQuang(isClear: Boolean = false){
        if(isClear) {
            clearShangQuangOverlays()
        }
        clearBuilderOverlays()
        clearAreaOverlays()
        val requestMap = getRequestMap()
        requestMap.layerId = LayerId.ShangQuanLayerId
        requestMap.houseType = io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
        clearMapRequestScopeLatLng()
        val seq = ++mapRequestSeq
        HttpSComm.httpMapHouseFind(requestMap){
            if(seq != mapRequestSeq) return@httpMapHouseFind
            mBaiduMap?.addOverlays(getOverlayShangQuangList(it))?.run {
                shangQuangOverlays.addAll(this)
            }
        }
    }

    private fun httpMapHouseFindForBuilding(isClear: Boolean = false){
        // In circle mode the polygon results are left alone; map loads and pans do not replace
        // them.
        if(isShowMapQuan) return
        if(isClear) {
            clearBuilderOverlays()
        }
        clearShangQuangOverlays()
        clearAreaOverlays()
        val requestMap = getRequestMap()
        requestMap.layerId = LayerId.BuildingLayerId
        requestMap.houseType = io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
        // Building requests are the only ones limited to the visible map bounds.
        setMapRequestScopeLatLng()
        // 0.0 is the fallback used when the bottom-right corner could not be projected, so no
        // request is sent then.
        if(requestMap.minLat==0.0) return
        val seq = ++mapRequestSeq
        HttpSComm.httpMapHouseFind(requestMap){
            if(seq != mapRequestSeq) return@httpMapHouseFind
            mBaiduMap?.addOverlays(getOverlayHouseList(it))?.run {
                buildingOverlays.addAll(this)
                // After a search, the marker sitting exactly at the searched point is highlighted
                // and opened, but only when exactly one marker is found there.
                if(isSearch) {
                    isSearch =false
                    getCurrentLatLngMarker(searchLatLng)?.apply {
                        if(this.size==1){
                            val marker = this[0]
                                val info = marker.extraInfo.getSerializable("MapFindHouse")
                                info as MapFindHouse
                                marker.setIcon(
                                    buildingBitmapDescriptor(
                                        info,
                                        getHouseType(),
                                        1
                                    )
                                )
                            marker.setToTop()
                            bottomFragment.showBottomSheet(info,getHouseType())
                        }
                    }
                }
            }
        }
    }

    /**
     * Polygon search: the viewport bounds are cleared and the drawn shape is sent instead, through
     * its own endpoint.
     */
    private fun httpMapCircleSelectHouse(isClear: Boolean = false){
        if(isClear) {
            clearBuilderOverlays()
        }
        clearShangQuangOverlays()
        clearAreaOverlays()
        val requestMap = getRequestMap()
        requestMap.layerId = LayerId.BuildingLayerId
        requestMap.polygon = polygon
        requestMap.houseType = io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
        clearMapRequestScopeLatLng()
        val seq = ++mapRequestSeq
        HttpSComm.httpMapCircleSelectHouse(requestMap){
            if(seq != mapRequestSeq) return@httpMapCircleSelectHouse
            mBaiduMap?.addOverlays(getOverlayHouseList(it))?.run {
                buildingOverlays.addAll(this)
            }
        }
    }

    /**
     * The map and the tracking list are emptied together, so the duplicate check in the builders
     * only sees markers still on the map.
     */
    private fun clearBuilderOverlays(){
        mBaiduMap?.removeOverLays(buildingOverlays)
        buildingOverlays.clear()
    }

    private fun clearShangQuangOverlays(){
        mBaiduMap?.removeOverLays(shangQuangOverlays)
        shangQuangOverlays.clear()
    }

    private fun clearAreaOverlays(){
        mBaiduMap?.removeOverLays(areaOverlays)
        areaOverlays.clear()
    }

    /**
     * Minimum latitude and maximum longitude come from the bottom-right corner, and maximum
     * latitude and minimum longitude from the top-left. A corner missing from the map becomes 0.0.
     */
    private fun setMapRequestScopeLatLng(){
        val mapPeakLng = getMapPeakLng()
        val requestMap = getRequestMap()
        //查询经纬度范围内楼盘
        requestMap.minLat = mapPeakLng["latLngRightBottom"]?.latitude?:0.0//最小纬度
        requestMap.minLon = mapPeakLng["latLngLeftTop"]?.longitude?:0.0//第一个屏幕的左上角经度
        requestMap.maxLat = mapPeakLng["latLngLeftTop"]?.latitude?:0.0 //最大纬度
        requestMap.maxLon = mapPeakLng["latLngRightBottom"]?.longitude?:0.0//最后一个屏幕的右下角经度
    }

    /**
     * Zeroed so district, trade-area and polygon requests do not carry the last building viewport.
     */
    private fun clearMapRequestScopeLatLng(){
        val requestMap = getRequestMap()
        //查询经纬度范围内楼盘
        requestMap.minLat = 0.0//最小纬度
        requestMap.minLon = 0.0//第一个屏幕的左上角经度
        requestMap.maxLat = 0.0 //最大纬度
        requestMap.maxLon = 0.0//最后一个屏幕的右下角经度
    }

    /**
     * 获取筛选项及地铁线路、站点
     */
    private fun httpGetPropertyListOptions() {
        // One response supplies the sale filters (type 2), the rent filters (type 3) and the metro
        // data; both fragments then get their default selection.
        HttpSComm.httpGetPropertyListOptions {
            val sellScreenParams = getScreenList(2, it)
            val rentScreenParams = getScreenList(3, it)
            sellFilterFragment.setData(sellScreenParams)
            sellFilterFragment.setDefSelect()
            rentFilterFragment.setData(rentScreenParams)
            rentFilterFragment.setDefSelect()
            // Each metro group becomes one line and one station list, appended at the same index
            // so the picker columns stay aligned.
            it?.metro?.run {
                for (metroGroupBean in this) {
                    metroLines.add(
                        MetroFindHouseBean().apply {
                            this.id = metroGroupBean.value.toIntNum()
                            this.name = metroGroupBean.text
                        }
                    )
                    metroStations.add(mutableListOf<MetroFindHouseBean>().apply {
                        for (metroBean in metroGroupBean.subParam) {
                            add(MetroFindHouseBean().apply {
                                this.id = metroBean.value.toIntNum()
                                this.name = metroBean.text
                                // A station with no sub-entries keeps the bean's default
                                // coordinates.
                                if (metroBean.subParam.size > 0) {
                                    this.lat = metroBean.subParam[0].lat
                                    this.lon = metroBean.subParam[0].lon
                                }
                            })
                        }
                    })
                }
            }
            metroPopView?.setPicker(metroLines, metroStations)
        }
    }

    /**
     * 集合转换
     */
    private fun getOverlayHouseList(mapList: List<MapFindHouse>): List<OverlayOptions>{
        // Turns building results into markers, skipping any code already shown. Codes are checked
        // only against markers already on the map, not against each other within one response.
        val houseType = io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
        val list = ArrayList<OverlayOptions>()
        val houseList = ArrayList<MapFindHouse>()
        for (info in mapList) {
            // True when some drawn building overlay has the same code, for example a code already
            // drawn after the previous pan.
            val contain =
                buildingOverlays.firstOrNull{
                    it.extraInfo.get("Code") == info.code
                }?.extraInfo?.get("Code") == info.code
            if(!contain){
                houseList.add(info)
            }
        }
        for (info in houseList) {
            val bitmapDescriptor = buildingBitmapDescriptor(info, houseType)
            // OverlayType 5 marks a building; onMarkerClick, restMarkerState and the search
            // highlight read these keys back.
            val bundle = Bundle()
            bundle.putString("Code", info.code)
            bundle.putInt("OverlayType", 5)
            bundle.putSerializable("MapFindHouse", info)
            val option: OverlayOptions = MarkerOptions().position(
                LatLng(
                    info.latitude, info.longitude
                )
            ).extraInfo(bundle).icon(bitmapDescriptor)
            list.add(option)
        }
        return list
    }

    /**
     * State 0 is the plain white bubble, 1 is the highlighted yellow one, and any other value is
     * the grey style. A fresh view is inflated for each call.
     */
    private fun buildingBitmapDescriptor(data: MapFindHouse, houseType: Int, state: Int = 0): BitmapDescriptor{
        val linearLayout = MapHouseOptionsBinding.bind(
            LayoutInflater.from(this)
            .inflate(R.layout.map_house_options, null)
        )
        linearLayout.tvBuildingName.text = "${data.name}  ${data.avgPriceStr}"
        // Shows the for-sale count for house type 2 and the rental count otherwise, for example
        // "(12套)".
        linearLayout.tvBuildingNum.text =  "(${if(houseType==2) data.esfNum else data.czfNum}套)"
        when(state){
            0 -> {
                linearLayout.llBuilding.setBubbleColor(resources.getColor(R.color.white))
                linearLayout.tvBuildingName.setTextColor(ColorUtils.getColor(R.color.mainback))
                linearLayout.tvBuildingNum.setTextColor(ColorUtils.getColor(R.color.mainback))
            }
            1 -> {
                linearLayout.llBuilding.setBubbleColor(resources.getColor(R.color.corner_yellow))
                linearLayout.tvBuildingName.setTextColor(ColorUtils.getColor(R.color.white))
                linearLayout.tvBuildingNum.setTextColor(ColorUtils.getColor(R.color.white))
            }
            else -> {
                linearLayout.llBuilding.setBubbleColor(resources.getColor(R.color.colorCommon2))
                linearLayout.tvBuildingName.setTextColor(ColorUtils.getColor(R.color.mainback))
                linearLayout.tvBuildingNum.setTextColor(ColorUtils.getColor(R.color.mainback))
            }
        }
        return  BitmapDescriptorFactory.fromViewWithDpi(linearLayout.root,0)
    }

    /**
     * Same duplicate-skipping build as the building markers, tagged OverlayType 2 for trade areas.
     */
    private fun getOverlayShangQuangList(mapList: List<MapFindHouse>): List<OverlayOptions>{
        val houseType = io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
        val list = ArrayList<OverlayOptions>()
        val houseList = ArrayList<MapFindHouse>()
        for (info in mapList) {
            val contain =
                shangQuangOverlays.firstOrNull {
                    it.extraInfo.get("Code") == info.code
                }?.extraInfo?.get("Code") == info.code
            if(!contain){
                houseList.add(info)
            }
        }
        for (info in houseList) {
            val linearLayout = MapAreaSqOptionsBinding.bind(LayoutInflater.from(this)
                .inflate(R.layout.map_area_sq_options, null))
            linearLayout.tvTittleName.text = ""+info.name
            // Sale shows the average price and rent shows the listing count with a unit suffix.
            linearLayout.tvSubName.text = "${if(houseType==2) info.avgPriceStr else "${info.czfNum}套"}"
            val bitmapDescriptor = BitmapDescriptorFactory.fromViewWithDpi(linearLayout.root,0)
            val bundle = Bundle()
            bundle.putString("Code", info.code)
            bundle.putInt("OverlayType", 2)
            bundle.putSerializable("MapFindHouse", info)
            val option: OverlayOptions = MarkerOptions().position(
                LatLng(
                    info.latitude, info.longitude
                )
            ).extraInfo(bundle).icon(bitmapDescriptor)
            list.add(option)
        }
        return list
    }

    /**
     * District markers, tagged OverlayType 1; otherwise built the same way as the trade-area
     * markers.
     */
    private fun getOverlayAreaList(mapList: List<MapFindHouse>): List<OverlayOptions>{
        val houseType = io.dcloud.uniplugin.getHouseType(binding.xTabScreenLayout.selectedTabPosition)
        val list = ArrayList<OverlayOptions>()
        val houseList = ArrayList<MapFindHouse>()
        for (info in mapList) {
            val contain =
                areaOverlays.firstOrNull {
                    it.extraInfo.get("Code") == info.code
                }?.extraInfo?.get("Code") == info.code
            if(!contain){
                houseList.add(info)
            }
        }
        for (info in houseList) {
            val linearLayout = MapAreaSqOptionsBinding.bind(LayoutInflater.from(this)
                .inflate(R.layout.map_area_sq_options, null))
            linearLayout.tvTittleName.text = ""+info.name
            linearLayout.tvSubName.text = "${if(houseType==2) info.avgPriceStr else "${info.czfNum}套"}"
            val bitmapDescriptor = BitmapDescriptorFactory.fromViewWithDpi(linearLayout.root,0)
            val bundle = Bundle()
            bundle.putString("Code", info.code)
            bundle.putInt("OverlayType", 1)
            bundle.putSerializable("MapFindHouse", info)
            val option: OverlayOptions = MarkerOptions().position(
                LatLng(
                    info.latitude, info.longitude
                )
            ).extraInfo(bundle).icon(bitmapDescriptor)
            list.add(option)
        }
        return list
    }

    private fun getMapPeakLng(): HashMap<String, LatLng> {//获取屏幕的边界点的经纬度
        val hashMap = HashMap<String, LatLng>()
        //获取左上角和右下角的屏幕坐标，上下各留出一段边距
        val pLeftTop = Point(
            binding.mvFindHouse.left,
            binding.mvFindHouse.top - SizeUtils.dp2px(70f)
        )
        // The top point sits 70 dp above the map view's top edge and the bottom point 80 dp above
        // its bottom edge.
        val pRightBottom = Point(
            binding.mvFindHouse.right,
            binding.mvFindHouse.bottom - SizeUtils.dp2px(80f)
        )
        //利用地图类Projection的 fromScreenLocation 方法将 Point 坐标转换为地理坐标 LatLng
        val latLngLT = mBaiduMap?.projection?.fromScreenLocation(pLeftTop)//把屏幕点坐标转化为地理坐标 LatLng
        val latLng = mBaiduMap?.projection?.fromScreenLocation(pRightBottom)
        // A key is left out when no projection is available, and callers treat it as absent.
        latLngLT?.let { hashMap["latLngLeftTop"] = it }
        latLng?.let { hashMap["latLngRightBottom"] = it }
        return hashMap
    }

    /**
     * Markers inside the same inset bounds that building requests use.
     */
    private fun getScreenMarker(): List<Marker>? {
        val peakLng = getMapPeakLng()
        val latLngBounds = LatLngBounds.Builder()
            .include(peakLng["latLngLeftTop"])
            .include(peakLng["latLngRightBottom"])
            .build()
        return mBaiduMap?.getMarkersInBounds(latLngBounds)
    }

    /**
     * Bounds around one point, so only markers placed exactly there are returned.
     */
    private fun getCurrentLatLngMarker(latLng: LatLng?): List<Marker>? {
        val latLngBounds = LatLngBounds.Builder()
            .include(latLng)
            .build()
        return mBaiduMap?.getMarkersInBounds(latLngBounds)
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        val overlayType = marker?.extraInfo?.getInt("OverlayType")
        val info = marker?.extraInfo?.getSerializable("MapFindHouse")
        info as MapFindHouse
        // A district click zooms to 15, into the trade-area range; a trade-area click zooms to 18,
        // into the building range. The status change then reloads the matching layer.
        when (overlayType) {
            1 -> {
                updateMapStatus(LatLng(info.latitude, info.longitude), 15f)
            }
            2 -> {
                updateMapStatus(LatLng(info.latitude, info.longitude), 18f)
            }
            5 -> {
                // Redraws every building marker and highlights only the one at the clicked
                // position.
                buildingOverlays.forEach {
                    (it as Marker)
                    val info2 = it.extraInfo.getSerializable("MapFindHouse")
                    info2 as MapFindHouse
                    it.setIcon(
                        buildingBitmapDescriptor(
                            info2,
                            getHouseType(),
                            if (it.position == marker?.position) 1 else 0
                        )
                    )
                }
                marker?.setToTop()
                // Centers 0.0002 degrees south of the marker, so the marker sits a little above
                // the screen center.
                updateMapStatus(LatLng(info.latitude - 0.0002, info.longitude), getCurrentZoom())
                bottomFragment.showBottomSheet(info,getHouseType())
            }
        }
        // Returning true marks the click as handled.
        return true
    }

    override fun onMapClick(p0: LatLng?) {
        bottomFragment.hideBottomSheet()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code MapSearchRequest carry the chosen LatLng extra.
        if(resultCode == Activity.RESULT_OK&&requestCode == MapSearchRequest){
            // Waits 300 ms before moving the map.
            MainScope().launch{
                delay(300)
                // The flag and point are read by the building loader that this camera move sets
                // off.
                data?.getParcelableExtra<LatLng?>("LatLng").run {
                    isSearch = true
                    searchLatLng = this
                    updateMapStatus(this, 18f)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // activity 恢复时同时恢复地图控件
        binding.mvFindHouse.onResume()
    }

    override fun onPause() {
        super.onPause()
        // activity 暂停时同时暂停地图控件
        binding.mvFindHouse?.onPause()
    }

    /**
     * Location and search services are released, and the map view is destroyed before the
     * superclass call.
     */
    override fun onDestroy() {
        // activity 销毁时同时销毁地图控件
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(mLocationListener)
        poiSearch.destroy()
        busLineSearch.destroy()
        mBaiduMap?.isMyLocationEnabled = false
        binding.mvFindHouse?.onDestroy()
        super.onDestroy()
    }

    /**
     * A tap on a map POI hides the sheet, like a plain map tap.
     */
    override fun onMapPoiClick(p0: MapPoi?) {
        bottomFragment.hideBottomSheet()
    }

    /**
     * Called by the bottom sheet when it hides. Every marker in the screen bounds is redrawn in
     * state 0, and each one needs a MapFindHouse in its extra info.
     */
    fun restMarkerState(){
        getScreenMarker()?.run {
            forEach {
                val info2 = it.extraInfo.getSerializable("MapFindHouse")
                info2 as MapFindHouse
                it.setIcon(
                    buildingBitmapDescriptor(
                        info2,
                        getHouseType(),
                        0
                    )
                )
            }
        }
    }
}
