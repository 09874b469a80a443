/*
 * Drives a house-search map screen: it centres the map from intent search extras, the device
 * location or saved city coordinates, then asks MapHousePresenter for markers at a layer chosen
 * from zoom or on-screen radius (1 and 2 for area bubbles, 4 in metro mode, 5 for single
 * communities). Presenter results return through the MapMarkerCallBack and MapHouseListCallBack
 * overrides, which draw markers, show a count tip and fill the horizontal house list. Camera moves
 * pass through onMapStatusChangeStart and onMapStatusChangeFinish, which compare old and new
 * status to decide whether to reload. Metro picking, polygon drawing and the shared
 * CommonUtil.MapHouseHttpParams entries (Radius, MetroID, MetroSiteID) change what each request
 * sends, while houseRequestBean carries layer, centre and house type between all of them.
 */
package com.quatalio.agentport.map

import android.app.AlertDialog
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Polygon
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.busline.BusLineSearch
import com.baidu.mapapi.search.busline.BusLineSearchOption
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.mapapi.utils.SpatialRelationUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.contrarywind.view.WheelView
import com.daasuu.bl.BubbleLayout
import com.quatalio.agentport.R
import io.dcloud.uniplugin.map.BusLineOverlay
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.QMUIFontFitTextView
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_map_house.*
import java.text.MessageFormat

/**
 * @describe 找房地图
 */
class NewMapHouseActivity : MapScreenActivity(), BaiduMap.OnMapStatusChangeListener,
    MapMarkerCallBack, MapHouseListCallBack, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener {

    /**
     * Last known device location, from the intent extra "BDLocation" or from LocationSucess;
     * LatLngSkey reads it with !!, so it must be set whenever no usable search coordinates are
     * passed.
     */
    private var bdLocation: BDLocation? = null
    /**
     * Map centre picked by LatLngSkey from search extras, the device position or saved city
     * coordinates; loadMapData moves the map here.
     */
    var lat = 0.0

    var lng = 0.0
    /**
     * Set by LoctionAction so the next LocationSucess refreshes markers in place instead of
     * rerunning loadMapData; cleared there after use.
     */
    var isHeadClickLoaction = false
    /**
     * Intent "SearchType"; selects zoom and layer in mapSearchTypeZoom and the extra request
     * params in loadMapData. Value 5 also triggers a single automatic marker selection in
     * addTreeMarkerOptions and is reset to 0 there.
     */
    var searchType = 0
    /**
     * Intent "SearchId"; its meaning depends on searchType: a radius step for -1, a metro line for
     * 3, a station for 4, a community code compared with bean codes for 5.
     */
    var searchId = 0
    /**
     * Intent "SearchSuperId"; for searchType 4 it is the metro line that owns the station in
     * searchId.
     */
    private var agentId = 0

    lateinit var dragFragment: DragFragment

    private var buildingID = ""
    private var houseRequestBean =
        HouseRequestBean()
    private lateinit var mBaiduMap: BaiduMap
    /**
     * Layer id captured when a camera move starts, so statusChangeLogic can tell whether
     * screenToMapLayout switched layers.
     */
    private var oldLayoutId = 0 //记录旧的地图级别

    internal var presenter = MapHousePresenter()
    /**
     * On-screen radius in kilometres from screenToMapLayout or refreshMap; it also scales the pan
     * distance that triggers a community reload.
     */
    var radius = 0f
    var areRadius = 10f//区域级别半径阈值(km)
    var shangQuanRadius = 1.5f//商圈级别半径阈值(km)
    val zoomOne = 12.5f  //区域
    val zoomTwo = 16f  // 商圈
    val zoomThree = 18f  //小区
    /**
     * Status at the first move start since the last accepted reload; kept while statusChangeLogic
     * returns false, so small pans add up against the same starting point.
     */
    private var mFrontMapStatus //之前的地图状态
            : MapStatus? = null
    var points: MutableList<Point> = ArrayList()//保存所用的点
    var mapDrawQuanOverlay //画多边形
            : Polygon? = null
    /**
     * Community markers highlighted so far; setOldSelecteMaker resets all their icons before a new
     * one is highlighted.
     */
    var selecteMarke: MutableList<SelectMarker> = ArrayList()//已经选中的房源
    private val houseAdapter = MapHouseAdapter()
    /**
     * Read once when the activity is constructed; LatLngSkey and onLoationMap test the located
     * city with contains against it.
     */
    val cityName = SPUtils.getInstance().getString("city_name")

    /**
     * False when the located city differs from cityName; the locate button then stays hidden
     * whatever buttonVisble is asked to do.
     */
    var isCitySame = true//当前城市是否一致
    /**
     * Radius string from mapShow, sent with every reload while polygon mode is on.
     */
    var radiusMap = "" //生成地图的半径

    /**
     * Metro line overlay drawn from a bus line search and handed out through getBusOverlay.
     */
    var overlay: BusLineOverlay? = null
    var pvOptions: OptionsPickerView<MetroFindHouseBean>? = null
    /**
     * Picker line entries; metrostation[i] holds the stations of metroLines[i], and the picker
     * callback treats index 0 of the line wheel as cancelling metro search and index 0 of the
     * station wheel as the whole line.
     */
    private var metroLines: List<MetroFindHouseBean>? = null
    private var metrostation: ArrayList<ArrayList<MetroFindHouseBean>>? = null
    private val poiCitySearchOption = PoiCitySearchOption()
    private val busLineSearchOption = BusLineSearchOption()
    private val poiSearch = PoiSearch.newInstance()
    private val busLineSearch = BusLineSearch.newInstance()

    /**
     * Handles the city keyword search started by metroLine. Only the first result of type
     * SUBWAY_LINE is used: its uid drives a bus line search whose result is drawn as overlay,
     * while failed or empty searches leave the map unchanged.
     */
    private val poiSearchListener: OnGetPoiSearchResultListener =
        object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult?) {
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                for (info in poiResult.allPoi) {
                    if (info.type != PoiInfo.POITYPE.SUBWAY_LINE) {
                        continue
                    }
                    // Falls back to a fixed city name when none is saved.
                    busLineSearchOption.city(SPUtils.getInstance().getString("city_name", "武汉"))
                    busLineSearchOption.uid(info.uid)
                    // A fresh result listener is set before each search, so the most recent one
                    // does the drawing.
                    busLineSearch.setOnGetBusLineSearchResultListener { result ->
                        overlay = BusLineOverlay(mBaiduMap)
                        overlay!!.setData(result)
                        overlay!!.addToMap()
                        // From here on, markers without extra info (the line overlay's stations)
                        // have no action, while other marker clicks still go to onMarkerClick.
                        mBaiduMap.setOnMarkerClickListener { marker -> marker.extraInfo == null || onMarkerClick(marker) }
                    }
                    busLineSearch.searchBusLine(busLineSearchOption)
                    return
                }
            }

            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {}
            override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {}
            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {}
        }

    override fun getSunLayoutId(): Int {
        return R.layout.activity_map_house
    }

    /**
     * Order matters: the picker and map are set up before any load, because loadMapData and the
     * location path use mBaiduMap, the metro lists and pvOptions. With a location passed in,
     * loadMapData(false) only runs onLoationMap(false); without one StartLoction is called, and
     * LocationSucess, when it runs, calls loadMapData(true) with the full search setup.
     */
    override fun initChildVariables(savedInstanceState: Bundle?) {
        super.initChildVariables(savedInstanceState)
        bdLocation = intent.getParcelableExtra("BDLocation")
        initOptions()
        initBaiDuMap()
        presenter.setMapHouseListCallBack(this)
        presenter.setMarkerCallBack(this)
        rv_map_house.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_map_house.adapter = houseAdapter
        // Opens the picker on the last chosen line and station, and does nothing until MetroData
        // has delivered lines.
        llMetro.setOnClickListener {
            if (metroLines != null) {
                pvOptions?.setSelectOptions(selecteMtroPotion, selecteMtroStationPotion)
                pvOptions?.show()
            }
        }
        llOneMtro.setOnClickListener { llMetro.performClick() }
        llDrawCircle.setOnClickListener { drawCircleMap() }
        llOneDrawCircle.setOnClickListener { drawCircleMap() }
        ivMapQuanClose.setOnClickListener { closeCircleMap() }
        if (bdLocation != null) {
            loadMapData(false)
        } else {
            StartLoction()
        }
        dragFragment=DragFragment()
        val fm =supportFragmentManager
        val transaction=fm.beginTransaction()
        transaction.add(R.id.fragmentLayout,dragFragment)
        transaction.commit()
    }

    /**
     * 根据搜索参数或定位确定地图中心经纬度
     * @param zoom
     */
    fun LatLngSkey(zoom: Float) {
        // Search coordinates from the intent win when both have a non-zero integer part, e.g.
        // 30.59 and 114.30; a latitude of 0.4 truncates to 0 and falls back. The fallback needs
        // bdLocation: inside cityName the device position is used and the locate button shown,
        // otherwise the saved City_Lat and City_Lon are parsed. A null located city leaves lat and
        // lng as the extras set them.
        val lat = SPUtils.getInstance().getString("City_Lat", "0")
        val lon = SPUtils.getInstance().getString("City_Lon", "0")
        this.lat = intent.getDoubleExtra("SearchLat", 0.0)
        lng = intent.getDoubleExtra("SearchLon", 0.0)
        if (this.lat.toInt() != 0 && lng.toInt() != 0) {
        } else {
            val city = bdLocation!!.city
            if (city != null) {
                if (city.contains(cityName)) {
                    this.lat = bdLocation!!.latitude
                    lng = bdLocation!!.longitude
                    iv_map_location.visibility = View.VISIBLE
                    isCitySame = true
                } else {
                    isCitySame = false
                    if (!StringUtils.isEmpty(lat)) {
                        this.lat = lat.toDouble()
                    }
                    if (!StringUtils.isEmpty(lon)) {
                        lng = lon.toDouble()
                    }
                    iv_map_location.visibility = View.GONE
                }
            }
        }
        // A zoom of 0 or less only fills lat and lng without moving the map.
        if (zoom > 0) {
            mapStatusUpdate(LatLng(this.lat, lng), zoom)
        }
    }

    //加载地图传参数
    private fun loadMapData(isReLoad: Boolean) {
        // Zoom 0 fills lat and lng only; the move happens below with the zoom for the search type.
        LatLngSkey(0f)
        searchType = intent.getIntExtra("SearchType", 0)
        searchId = intent.getIntExtra("SearchId", 0)
        agentId = intent.getIntExtra("SearchSuperId", 0)
        // Only the reload path after a location fix applies the search extras; the first pass just
        // centres through onLoationMap.
        if (isReLoad) {
            // Each type writes the shared params: -1 sends searchId as Radius, 3 sends searchId as
            // MetroID, 4 sends agentId as MetroID and searchId as MetroSiteID, 5 sends the current
            // radius field.
            when (searchType) {
                -1 ->
                    CommonUtil.MapHouseHttpParams.put("Radius", searchId.toString() + "")

                3 -> {
                    isMetroFindHouse = true
                    CommonUtil.MapHouseHttpParams.put("MetroID", searchId.toString() + "")
                    // The line is matched only if metro lists have arrived; the found position is
                    // stored so the picker and the saved filter start on it.
                    if (metroLines != null) {
                        for (i in metroLines!!.indices) {
                            if (metroLines!![i].id == searchId) {
                                selecteMtroPotion = i
                                metroID = metroLines!![i].id.toLong()
                                metroLineStr = metroLines!![i].name
                                tvMtroOne.text = metroLines!![i].name
                                tvMtro.text = metroLines!![i].name
                                saveParamJson(selecteMtroPotion, selecteMtroStationPotion)
                                break
                            }
                        }
                    }
                }
            4 -> {
                isMetroFindHouse = true
                CommonUtil.MapHouseHttpParams.put("MetroID", agentId.toString() + "")
                CommonUtil.MapHouseHttpParams.put("MetroSiteID", searchId.toString() + "")
                // For type 4 the line is found by agentId, then the station in that line's list by
                // searchId; saveParamJson runs only when both match.
                for (i in metroLines.orEmpty().indices) {
                    if (metroLines!![i].id == agentId) {
                        selecteMtroPotion = i
                        metroID = metroLines!![i].id.toLong()
                        metroLineStr = metroLines!![i].name
                        tvMtroOne.text = metroLines!![i].name
                        tvMtro.text = metroLines!![i].name
                        for (index in metrostation!![i].indices) {
                            if (metrostation!![i][index].id == searchId) {
                                selecteMtroStationPotion = index
                                metroSiteID = metrostation!![i][index].id.toLong()
                                saveParamJson(selecteMtroPotion, selecteMtroStationPotion)
                                break
                            }
                        }
                        break
                    }
                }
            }
            5 -> {
                CommonUtil.MapHouseHttpParams.put("Radius", radius.toString() + "")
            }
        }
        // mapSearchTypeZoom also sets houseRequestBean's layer, so the layer matches the zoom used
        // here.
        mapStatusUpdate(LatLng(lat, lng), mapSearchTypeZoom(searchType))
        //初始化 筛选参数
        var houseScreen = ""
        // Type 5 reads the "Ln" filter entries and other types the plain ones; the parsed bean
        // goes to screenFragment, which must exist at this point.
        if (houseType == 2) {
            houseScreen = if (searchType == 5) {
                SPUtils.getInstance().getString("esfhouseScreenLn", "")
            } else {
                SPUtils.getInstance().getString("esfhouseScreen", "")
            }
        } else if (houseType == 3) {
            houseScreen = if (searchType == 5) {
                SPUtils.getInstance().getString("czfhouseScreenLn", "")
            } else {
                SPUtils.getInstance().getString("czfhouseScreen", "")
            }
        }
        val houseScreenBean = GsonUtils.toBean(
            houseScreen,
            HouseScreenBean::class.java
        )
        screenFragment!!.onParameterSuccess(houseScreenBean)
    } else {
        // First pass: onLoationMap(false) centres at zoom 12.5 on layer 1 without applying any
        // search extras.
        onLoationMap(false)
    }
}

/**
 * Returns a zoom and sets the layer: 1 gives layer 2 at 16; 2, 4 and 5 give layer 5 at 18; 3 gives
 * layer 4 at 15; -1 with searchId 1, 2 or 3 gives layer 5 at 18, 17.3 or 16.6; -1 otherwise gives
 * layer 2 at 14.6 for searchId 5, else 16; any other type gives layer 1 at 12.5.
 */
private fun mapSearchTypeZoom(searchType: Int): Float {
    when (searchType) {
        1 -> {
            houseRequestBean.setLayerId(2)
            return zoomTwo
        }
        2 -> {
            houseRequestBean.setLayerId(5)
            return zoomThree
        }
        3 -> {
            houseRequestBean.setLayerId(4)
            return zoomTwo - 1
        }
        4 -> {
            houseRequestBean.setLayerId(5)
            return zoomThree
        }
        5 -> {
            houseRequestBean.setLayerId(5)
            return zoomThree
        }
        -1 ->
            if (searchId == 1 || searchId == 2 || searchId == 3) {
                houseRequestBean.setLayerId(5)
                if (searchId == 1) {
                    return zoomThree
                }
                if (searchId == 2) {
                    return zoomThree - 0.7f
                }
                return if (searchId == 3) {
                    zoomThree - 1.4f
                } else zoomThree
            } else {
                houseRequestBean.setLayerId(2)
                return if (searchId == 5) {
                    zoomTwo - 1.4f
                } else {
                    zoomTwo
                }
            }
    }
    houseRequestBean.setLayerId(1)
    return zoomOne
}

/**
 * A fix requested by LoctionAction refreshes the current view; any other fix runs the full reload
 * with search extras.
 */
override fun LocationSucess(location: BDLocation) {
    bdLocation = location
    if (isHeadClickLoaction) {
        refreshMap(houseType)
        isHeadClickLoaction = false
    } else {
        loadMapData(true)
    }
}

//取消地图区域选择
private fun closeCircleMap() {
    // Leaves polygon mode: restores the normal controls, removes the drawn polygon and its points,
    // then reloads around the current centre with the layer already in houseRequestBean.
    ivMapQuanClose!!.visibility = View.GONE
    llFindHoouse.visibility = View.VISIBLE
    setGone(View.VISIBLE)
    MapQuan(View.VISIBLE)
    fhView.visibility = View.GONE
    isShowMapQuan = false
    if (mapDrawQuanOverlay != null) {
        mapDrawQuanOverlay!!.remove()
    }
    latLngs.clear()
    requestMapHouse(mBaiduMap.mapStatus.target)
}

//画圈地图
private fun drawCircleMap() {
    // Polygon drawing is offered only above zoom 14, otherwise a toast asks to zoom in. Entering
    // it shows fhView, whose canvas is set up after layout through post, and clears the existing
    // markers.
    if (mBaiduMap.mapStatus.zoom > 14f) {
        fhView!!.visibility = View.VISIBLE
        setGone(View.GONE)
        fhView.post { fhView!!.initCanvas() }
        llFindHoouse.visibility = View.GONE
        ivMapQuanClose!!.visibility = View.VISIBLE
        isShowMapQuan = true
        clearData()
    } else {
        ToastUtils.showShort("请先放大地图再使用体验更佳")
    }
}

//保存所有触摸点，位置坐标
override fun saveAllPoint(x: Float, y: Float) {
    // Each touch point is converted at the current projection; latLngs feeds the polygon and the
    // containment test in filtrationHouse.
    val point = Point(x.toInt(), y.toInt())
    val latLng = mBaiduMap.projection.fromScreenLocation(point)
    points.add(point)
    latLngs.add(latLng)
    fhView!!.visibility = View.VISIBLE
}

//通过手动画笔生成图形
override fun mapShow(center: LatLng, distance: Double) {
    // Switches the request to layer 5 at the drawn shape's centre and draws the polygon from
    // latLngs. radiusMap is distance divided by 2000, so 3000 gives "1.5", and
    // onMapStatusChangeFinish sends it while polygon mode stays on.
    houseRequestBean.setLatitude(center.latitude)
    houseRequestBean.setLongitude(center.longitude)
    houseRequestBean.setLayerId(5)
    val polygonOptions = PolygonOptions()
    polygonOptions
        .fillColor(resources.getColor(R.color.maincolor3))
        .points(latLngs)
        .stroke(Stroke(15, -16711936))
    mapDrawQuanOverlay = baiduMap?.addOverlay(polygonOptions) as Polygon
    fhView!!.visibility = View.GONE
    radiusMap = (distance / 2000).toString() + ""
}

/**
 * Used only in polygon mode; the radius string goes to the presenter in place of a layer id.
 */
private fun requestMapHouse(houseRequstBean: HouseRequestBean, radius: String) {
    presenter.setHouseRequstBean(houseRequstBean).RequestMapHouse(radius)
}

/**
 * 标记选中的地铁线路和站点，并保存筛选参数
 */
private fun saveParamJson(options1: Int, option2: Int) {
    // Marks the chosen metro line and station inside the saved filter JSON for house type 2 or 3
    // and writes it back. Among location groups only the one with paramID 2 stays selected; within
    // it only line options1 and, under that line, only station option2, so 3 and 0 select the
    // fourth line and its first station. Unparseable JSON or missing data ends it without writing.
    var houseScreen = ""
    if (houseType == 2) {
        houseScreen = "esfhouseScreen"
    } else if (houseType == 3) {
        houseScreen = "czfhouseScreen"
    }
    val scereeSave =
        SPUtils.getInstance().getString(houseScreen)
    val houseScreenBean = GsonUtils.toBean(
        scereeSave,
        HouseScreenBean::class.java
    ) ?: return
    val datas = houseScreenBean.data ?: return
    val data = datas.getLocation() ?: return
    for (i in data.indices) {
        if (data.get(i).paramID == 2) {
            data.get(i).setSlecte(true)
            val data1: List<HouseScreenBean.DataBean.LocationBean.LocationDataBean> = data.get(i).getData()
            for (j in data1.indices) {
                if (j == options1) {
                    data1[j].setSlecte(true)
                    val data2 = data1[j].getData()
                    for (z in data2.indices) {
                        data2[z].setSlecte(z == option2)
                    }
                } else {
                    data1[j].setSlecte(false)
                }
            }
        } else {
            data.get(i).setSlecte(false)
        }
    }
    SPUtils.getInstance().put(houseScreen, GsonUtils.toJson(houseScreenBean))
}

private fun initOptions() {
    // Registers the POI listener and builds the metro picker; in its callback options1 is the line
    // index and option2 the station index.
    poiSearch.setOnGetPoiSearchResultListener(poiSearchListener)
    pvOptions = OptionsPickerBuilder(this
    ) { options1, option2, options3, v ->
        saveParamJson(options1, option2)
        isMetroFindHouse = true
        clearData()
        // A line was chosen. A station above 0 zooms to it at 18 and requests around the map
        // target; station 0 drops the station param, shows the line at zoom 15 from its first
        // station and requests layer 4 there.
        if (options1 > 0) {
            val metroLineP = metroLines?.get(options1)
            val metroSiteP = metrostation!![options1][option2]
            putMetroId(metroLineP?.id.toString())
            if (option2 > 0) {
                putMetroSiteID(metroSiteP.id.toString() + "")
                mapStatusUpdate(
                    LatLng(metroSiteP.lat, metroSiteP.lon),
                    zoomThree
                )
                val latLng = mBaiduMap.mapStatus.target
                requestMapHouse(
                    LatLng(
                        latLng.latitude,
                        latLng.longitude
                    )
                )
            } else {
                clearMetro(false)
                mapStatusUpdate(
                    LatLng(
                        metrostation!![options1][0].lat,
                        metrostation!![options1][0].lon
                    ), zoomTwo - 1f
                )
                houseRequestBean.setLayerId(4)
                requestMapHouse(
                    LatLng(
                        metrostation!![options1][0].lat,
                        metrostation!![options1][0].lon
                    )
                )
            }
            // Ids and name are kept so refreshMap can resend them while isMetroFindHouse is true.
            metroID = metroLineP?.id?.toLong() ?: 0L
            metroSiteID = metroSiteP.id.toLong()
            metroLineStr = metroLineP?.name ?: ""
            tvMtroOne.text = metroLineStr
            tvMtro.text = metroLineStr
        } else {
            //取消 地铁选择
            metroLineStr = ""
            // Cancelling resets the labels, removes both metro params, picks the layer from the
            // screen radius again and reloads around the centre.
            tvMtroOne.text = "地铁找房"
            tvMtro.text = "地铁找房"
            isMetroFindHouse = false
            clearMetro(true)
            screenToMapLayout()
            val latLng = mBaiduMap.mapStatus.target
            requestMapHouse(LatLng(latLng.latitude, latLng.longitude))
            metroID = java.lang.Long.valueOf(options1.toLong())
            metroSiteID = java.lang.Long.valueOf(option2.toLong())
        }
        // Stored so the next opening of the picker starts on this selection.
        selecteMtroPotion = options1
        selecteMtroStationPotion = option2
    }
        .setTitleColor(resources.getColor(R.color.mainback))
        .setSubmitColor(resources.getColor(R.color.maincolor))
        .setCancelColor(resources.getColor(R.color.colorCommon2))
        .setTitleBgColor(resources.getColor(R.color.white))
        .setContentTextSize(20)
        .setLineSpacingMultiplier(2f)
        .setSubCalSize(18)
        .setTypeface(Typeface.SANS_SERIF)
        .setDividerType(WheelView.DividerType.FILL)
        .build()
}

/**
 * Stores the map both locally and in the inherited baiduMap, which mapShow and the on-screen count
 * in addTwoMarkerOptions read; this class receives the status, marker and map click events.
 */
private fun initBaiDuMap() {
    bmapView.showZoomControls(false)
    bmapView.showScaleControl(true)
    mBaiduMap = bmapView.getMap()
    baiduMap = mBaiduMap
    mBaiduMap.isMyLocationEnabled = true
    mBaiduMap.uiSettings.isCompassEnabled = false
    mBaiduMap.uiSettings.isOverlookingGesturesEnabled = false
    val config = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null)
    mBaiduMap.setMyLocationConfiguration(config)
    mBaiduMap.setOnMapStatusChangeListener(this)
    mBaiduMap.setOnMarkerClickListener(this)
    mBaiduMap.setOnMapClickListener(this)
}

/**
 * 更新地图范围内的数据
 */
override fun mapHouseOneSuccess(houseBeans: MapHouseBean?) {
    // Layer 1 results; the total from the paging info is shown when no returned marker lies on
    // screen.
    addTwoMarkerOptions(houseBeans!!.data, 1, houseBeans.getPM().totalCount)
}

override fun mapHouseTwoSuccess(houseBeans: MapHouseBean?) {
    addTwoMarkerOptions(houseBeans!!.data, 2, houseBeans.getPM().totalCount)
}

override fun mapHouseThreeSuccess(dataBeans: MapHouseBean?) {
    // Results arriving while the layer is below 5 are ignored. The data is copied before
    // filtering, so removals leave the response list untouched.
    if (houseRequestBean.getLayerId() < 5) return
    val datas = dataBeans?.data?.toMutableList()
    filtrationHouse(datas, true) //过滤房源是否在屏幕上
    LogUtils.d("过滤之后的覆盖物" + datas?.size)
    // Outside polygon mode the map recentres on the requested point at the current zoom, or 18 if
    // the status is missing.
    if (!isShowMapQuan) {
        val latLng = LatLng(
            houseRequestBean.getLatitude(),
            houseRequestBean.getLongitude()
        )
        var zoom = mBaiduMap.mapStatus?.zoom ?: zoomThree
        mapStatusUpdate(latLng, zoom)
    }
    addTreeMarkerOptions(datas)
}

/**
 * Drops entries outside the drawn polygon in polygon mode, or outside the visible map otherwise,
 * and sums the counts of the rest: count for NewHouseMapBean entries, houseCount for others. It
 * walks backwards so removeAt never shifts an index not yet visited. The list is changed in place
 * and returned, and null yields a new empty list. Kept entries of 5, 8 and 12 give a tip of 25.
 */
private fun filtrationHouse(
    houseDatas: MutableList<MapHouseBean.DataBean>?,
    isHasTips: Boolean
): List<MapHouseBean.DataBean> {
    if (houseDatas == null) return ArrayList()
    var count = 0
    for (p in houseDatas.indices.reversed()) {
        var latLng: LatLng? = null
        var bCount = 0
        if (houseDatas.get(p) is NewHouseMapBean.DataBean) {
            val dataBean: NewHouseMapBean.DataBean = houseDatas.get(p) as NewHouseMapBean.DataBean
            latLng = LatLng(dataBean.latitude, dataBean.longitude)
            bCount = dataBean.count
        } else {
            val newHouseMapBean: MapHouseBean.DataBean? = houseDatas.get(p)
            latLng = LatLng(newHouseMapBean!!.latitude, newHouseMapBean!!.longitude)
            bCount = newHouseMapBean.houseCount
        }
        val isContains: Boolean
        if (isShowMapQuan) {
            isContains = SpatialRelationUtil.isPolygonContainsPoint(latLngs, latLng)
        } else {
            isContains = isScreenMap(mBaiduMap, latLng)
        }
        if (isContains) {
            count += bCount
        } else {
            houseDatas.removeAt(p)
        }
    }
    if (isHasTips) {
        var msg = "在您可视范围内找到${count}套房源"
        showTipDialog(msg)
    }
    return houseDatas
}

/**
 * 添加覆盖物（区域 商圈）
 */
private fun addTwoMarkerOptions(dataBeans: List<MapHouseBean.DataBean>, LayoutId: Int, totalCount: Int) {
    // Old markers are cleared first; nothing is drawn at zoom 18 or more, where community markers
    // take over.
    clearData()
    if (mBaiduMap.mapStatus == null) {
        return
    }
    if (mBaiduMap.mapStatus?.zoom!! >= zoomThree) {
        return
    }
    // Layer 2 results remove the markers tracked in verlays before drawing.
    if (LayoutId == 2) {
        for (overlay in verlays) {
            overlay.remove()
        }
        verlays.clear()
    }
    // One inflated view serves every marker: its texts are set per item and fromView takes the
    // icon from the view as it stands.
    var divView =
        LayoutInflater.from(this).inflate(R.layout.map_area_options, null)
    val tar = divView.findViewById<TextView>(R.id.tv_area)
    val avgPrice = divView.findViewById<QMUIFontFitTextView>(R.id.tv_avgPrice)
    var count = 0
    for (i in dataBeans.indices) {
        tar.text = dataBeans[i].name
        // House type 2 shows the average price, other types the house count, e.g. 37 gives "37套".
        if (houseType == 2) {
            avgPrice.text = dataBeans[i].avgPriceStr
        } else {
            avgPrice.text = dataBeans[i].houseCount.toString() + "套"
        }
        val extraInfo = Bundle()
        extraInfo.putInt("layoutid", LayoutId)
        // The code must parse as an Int; onMarkerClick reads it back from mapCode.
        extraInfo.putInt("mapCode", dataBeans[i].code.toIntOrNull()!!)
        val latLng = LatLng(dataBeans[i].latitude, dataBeans[i].longitude)
        val option = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(divView))
            .alpha(alphaMarker)
            .animateType(MarkerOptions.MarkerAnimateType.none)
            .title(dataBeans[i].name)
            .extraInfo(extraInfo)
        // Only layer-1 markers are kept in verlays, so only those are removed at 605 and 654.
        if (LayoutId == 1) {
            verlays.add(mBaiduMap.addOverlay(option))
        } else {
            mBaiduMap.addOverlay(option)
        }
        // Only markers on screen add to the tip; if their sum is 0, the response total is shown
        // instead.
        if (isScreenMap(baiduMap, latLng)) {
            LogUtils.d(count.toString() + "")
            count += dataBeans[i].houseCount
        }
    }
    val msg = "在您可视范围内找到${if (count == 0) totalCount else count}套房源"
    showTipDialog(msg)
}

/**
 * 添加地图覆盖物（小区覆盖物）
 */
private fun addTreeMarkerOptions(dataBeans: MutableList<MapHouseBean.DataBean>?) {
    // Null means nothing to draw, and the area markers stay.
    if (dataBeans == null) {
        return
    }
    for (overlay in verlays) { //移除区域覆盖物  商圈覆盖物
        overlay.remove()
    }
    verlays.clear()
    // Drops beans already drawn so repeated loads at the same layer only add new markers. Both
    // buidings and markers are appended in the same order here, so index i refers to the
    // same community in each. The lookups at 694 and 726 rely on that.
    dataBeans.removeAll(buidings) //去除同样的地图覆盖物
    // One view is reused for every icon, as in addTwoMarkerOptions.
    val optionsDiva = LayoutInflater.from(this).inflate(R.layout.map_house_options, null)
    val buildingName = optionsDiva.findViewById<TextView>(R.id.tv_buildingName)
    val avgPriceSum = optionsDiva.findViewById<TextView>(R.id.tv_avgPriceSun)
    val layout = optionsDiva.findViewById<BubbleLayout>(R.id.bl_bubble)
    for (i in dataBeans.indices) {
        // MessageFormat groups digits by locale, so 1234 can show as "(1,234套)".
        avgPriceSum.text = MessageFormat.format("({0}套)", dataBeans[i].houseCount)
        var name = dataBeans[i].name
        // Names over 10 characters keep their first 10 plus "...", e.g. a 12-character name loses
        // its last two.
        if (name.length > 10) {
            name = name.substring(0, 10) + "..."
        }
        // The argument order puts the name first, then two spaces, then the price text.
        buildingName.text = MessageFormat.format("{1}  {0}", dataBeans[i].avgPriceStr, name)
        layout.setBubbleColor(resources.getColor(R.color.white))


        //传参数
        val extraInfo = Bundle()
        extraInfo.putInt("layoutid", 5)
        extraInfo.putInt("mapCode", dataBeans[i].code.toIntOrNull()!!)
        val latLng = LatLng(dataBeans[i].latitude, dataBeans[i].longitude)
        val option = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(optionsDiva))
            .alpha(alphaMarker)
            .title(dataBeans[i].name)
            .extraInfo(extraInfo)
        markers.add(mBaiduMap.addOverlay(option) as Marker)
    }
    buidings.addAll(dataBeans)
    // For a community search the first batch containing its code highlights that marker, opens its
    // list and sets its house type; resetting searchType keeps later batches from repeating this.
    if (searchType == 5) {
        searchType = 0
        for (i in buidings.indices) {
            val houseBean: MapHouseBean.DataBean = buidings[i]
            if (searchId.toString() == houseBean.code) { //判断搜索的项目ID 和地图返回小区ID匹配
                setOldSelecteMaker()
                val marker: Marker = markers.get(i)
                marker.icon = houseBitmapDescriptor(houseBean, true)
                marker.setToTop()
                val selectMarker = SelectMarker()
                selectMarker.dataBean = houseBean
                selectMarker.marker = marker
                selecteMarke.add(selectMarker)
                buttonVisble(View.GONE)
                requestHouseList(houseBean.code.toInt())
                houseBean.setHouseType(houseType)
                return
            }
        }
    }
}

/**
 * Reads the layer and code stored in the marker's extras. Layer 1 markers zoom to 16 and layer 2
 * markers to 18, setting the layer so the reload fits; community markers (5) are selected only
 * while on screen.
 */
override fun onMarkerClick(marker: Marker?): Boolean {
    val extraInfo = marker!!.extraInfo
    val layoutid = extraInfo.getInt("layoutid")
    val mapCode = extraInfo.getInt("mapCode")
    when (layoutid) {
        5 -> {
            if (!isScreenMap(mBaiduMap, marker.position)) {
                return false
            }
            // Old highlights are reset before the bean with the clicked code is looked up and
            // highlighted.
            setOldSelecteMaker()
            var houseBean = MapHouseBean.DataBean()
            for (i in buidings.indices) {
                if (mapCode == buidings[i].code.toInt()) {
                    houseBean = buidings[i]
                    marker.icon = houseBitmapDescriptor(houseBean, true)
                    marker.setToTop()
                    markers[i] = marker
                    break
                }
            }
            // Recentres on the community at the current zoom, records the selection and hides the
            // floating buttons; the list is emptied until upadateMapHouse fills it.
            houseBean.setHouseType(houseType)
            val latLng = LatLng(houseBean.latitude, houseBean.longitude)
            mapStatusUpdate(
                latLng,
                mBaiduMap.mapStatus.zoom
            )
            val selectMarker = SelectMarker()
            selectMarker.dataBean = houseBean
            selectMarker.marker = marker
            selecteMarke.add(selectMarker)
            buttonVisble(View.GONE)
            requestHouseList(houseBean.code.toInt())
            houseAdapter.setNewData(null)
        }
        2 -> {
            houseRequestBean.setLayerId(layoutid)
            mapStatusUpdate(marker.position, zoomThree)
        }
        1 -> {
            houseRequestBean.setLayerId(layoutid)
            mapStatusUpdate(marker.position, zoomTwo)
        }
        else -> {
        }
    }
    return false
}

/**
 * @param buildingId mapCode
 */
private fun requestHouseList(buildingId: Int) {
    // Shows the progress bar and points houseRequestBean at the first page of this building in map
    // mode.
    pgBarMapHouse.visibility = View.VISIBLE
    houseRequestBean.setPageIndex(1).setIsMap(1).setBuildingID(buildingId)
}

override fun onMenuStateChanage(isOpen: Boolean) {
    super.onMenuStateChanage(isOpen)
    // An opened menu also closes the selected community card.
    if (isOpen) {
        closeHouseView()
    }
}

/**
 * Puts the unselected icon back on every marker recorded in selecteMarke.
 */
private fun setOldSelecteMaker() {
    for (i in selecteMarke.indices) {
        val marker: Marker = selecteMarke.get(i).marker
        val bean: MapHouseBean.DataBean = selecteMarke.get(i).dataBean
        marker.icon = houseBitmapDescriptor(bean, false)
    }
}

//关闭房源项目选择
fun closeHouseView() {
    setOldSelecteMaker()
    CommonUtil.anminVisible(rl_map_buttom, true)
    // The floating buttons return only outside polygon mode.
    if (!isShowMapQuan) {
        buttonVisble(View.VISIBLE)
    }
}

private fun buttonVisble(visble: Int) {
    // The locate button follows the requested visibility only when the located city matches, while
    // llFindHoouse always follows it.
    if (isCitySame) {
        iv_map_location.visibility = visble
    } else {
        iv_map_location.visibility = View.GONE
    }
    llFindHoouse.visibility = visble
}

override fun onMapStatusChangeStart(mapStatus: MapStatus?, i: Int) {}
override fun MapLocationVisible() {
    // Keeps the locate button hidden when the located city differs.
    if (!isCitySame) {
        iv_map_location.visibility = View.GONE
    }
}

//地图无房源点击 关闭房源选择卡片
override fun onMapClick(latLng: LatLng?) {
    // Tapping empty map or a POI closes the selected community's card.
    closeHouseView()
}

override fun onMapPoiClick(mapPoi: MapPoi?) {
    closeHouseView()
}

override fun closeHouseList() {}
//更新地图房源部分信息
override fun mapSecondHouseSuccess(houseListBean: HouseListBean?, isRemove: Boolean) {
    upadateMapHouse(houseListBean!!)
}

override fun mapRentHouseSuccess(houseListBean: HouseListBean?, isRemove: Boolean) {
    upadateMapHouse(houseListBean!!)
}

//更新房地图源列表信息
private fun upadateMapHouse(houseListBean: HouseListBean) {
    // Hides the empty view, shows the list from its start and fills the header from buildingInfo
    // when present; type 2 gets second-hand wording and an average price, other types rental
    // wording and no price.
    viewEmpty.visibility = View.GONE
    houseAdapter.setNewData(houseListBean.data.listData)
    rv_map_house.scrollToPosition(0)
    val houseBuilding = houseListBean.data.buildingInfo
    if (houseBuilding != null) {
        tv_mapxq_name.text = houseBuilding.buildingName
        if (houseType == 2) {
            tv_mapxq_address.text = MessageFormat.format(
                "{0}{1}    {2}套二手房源",
                houseBuilding.areaName,
                houseBuilding.shangQuanName,
                houseBuilding.totalHouseNum
            )
            tv_mapxq_avgprice.text = houseBuilding.avgPriceStr
        } else {
            tv_mapxq_address.text = MessageFormat.format(
                "{0}{1}    {2}套出租房源",
                houseBuilding.areaName,
                houseBuilding.shangQuanName,
                houseBuilding.totalHouseNum
            )
            tv_mapxq_avgprice.text = ""
        }
        titleRl.setOnClickListener { v ->
        }
    }
}

//源列表为空
override fun onEmpty() {
    // upadateMapHouse hides this view again when data arrives.
    viewEmpty.visibility = View.VISIBLE
}

override fun onError(e: ApiException?) {}

/**
 * 地铁数据更新
 * @param metroLines
 * @param metrostation
 */
override fun MetroData(
    metroLines: List<MetroFindHouseBean>,
    metrostation: ArrayList<ArrayList<MetroFindHouseBean>>
) {
    // With metro data the two-button row for metro and drawing replaces the single buttons. The
    // lists are kept for the picker, and setPicker runs only if initOptions has built it.
    llOneMtro.visibility = View.GONE
    llOneDrawCircle.visibility = View.GONE
    llMetro.visibility = View.VISIBLE
    llDrawCircle.visibility = View.VISIBLE

    this.metroLines = metroLines
    this.metrostation = metrostation
    if (pvOptions == null) return
    // metrostation must line up with metroLines by index for the second wheel to match the first.
    pvOptions!!.setPicker(metroLines, metrostation as List<List<MetroFindHouseBean>>)
}

/**
 * 没有地铁数据
 */
override fun NoMetroData() {
    // Without metro data only the standalone draw button stays visible.
    llOneDrawCircle.visibility = View.VISIBLE
    llOneDrawCircle.isClickable = true
    llOneMtro.visibility = View.GONE
    llMetro.visibility = View.GONE
    llDrawCircle.visibility = View.GONE
}

/**
 * 显示选择地铁房后底部布局显示
 */
override fun HouseSelecteBottom() {
    // Restores the two-button row, hides the community card, reattaches the marker callback and
    // saves the current metro selection into the filter JSON.
    llMetro.visibility = View.VISIBLE
    llDrawCircle.visibility = View.VISIBLE
    llOneDrawCircle.visibility = View.GONE
    llOneMtro.visibility = View.GONE
    rl_map_buttom.visibility = View.GONE
    if (!isShowMapQuan) {
        buttonVisble(View.VISIBLE)
    }
    //        地铁找房加载数据
    presenter.setMarkerCallBack(this)
    saveParamJson(selecteMtroPotion, selecteMtroStationPotion)
}

/**
 * Recentres on the last known location at zoom 18 and layer 5 at once, then asks for a new fix;
 * isHeadClickLoaction makes LocationSucess refresh the map instead of reloading from search
 * extras.
 */
fun LoctionAction(view: View) {
    clearData()
    screenToMapLayout()
    isHeadClickLoaction = true
    onLoationMap(true)
    StartLoction()
}

private fun onLoationMap(isHuoQUDingWei: Boolean) {
    // Without a location nothing moves, and a toast reports the failure.
    if (bdLocation == null) {
        ToastUtils.showShort("定位失败")
        return
    }
    val houseMap = intent.getBooleanExtra("isIndexs", false)
    // 构造定位数据
    val locData = MyLocationData.Builder()
        .accuracy(bdLocation!!.radius) // 此处设置开发者获取到的方向信息，顺时针0-360
        .direction(bdLocation!!.direction).latitude(bdLocation!!.latitude)
        .longitude(bdLocation!!.longitude).build()
    mBaiduMap.setMyLocationData(locData)
    val zoom: Float
    // True zooms to community level (18, layer 5), false to area level (12.5, layer 1).
    if (isHuoQUDingWei) {
        zoom = zoomThree
        houseRequestBean.setLayerId(5)
    } else {
        zoom = zoomOne
        houseRequestBean.setLayerId(1)
    }
    // Normal entry lets LatLngSkey pick search coordinates or the city fallback; the locate-button
    // path always uses the device position.
    if (!isHeadClickLoaction) {
        LatLngSkey(zoom)
    } else {
        val latLng = LatLng(bdLocation!!.latitude, bdLocation!!.longitude)
        mapStatusUpdate(latLng, zoom)
    }
    if (!isHuoQUDingWei) {
        return
    }
    //定位到另一个城市的时候
    val city = bdLocation?.city
    // Only the true path offers the dialog, and only when the located city is known and not within
    // cityName; the positive button moves to the device position at the same zoom.
    if (city == null || city.contains(cityName)) {
        return
    }
    val builder = AlertDialog.Builder(this)
    builder.setMessage("当前定位城市为" + city)
    builder.setNegativeButton("取消") { dialog, which -> }
    builder.setPositiveButton("切换到" + city) { dialog, which ->
        mapStatusUpdate(
            LatLng(bdLocation!!.latitude, bdLocation!!.longitude),
            zoom
        )
    }.create().show()
}

/**
 * Animated over 300 ms; nothing is requested here, since reloading is left to
 * onMapStatusChangeFinish.
 */
private fun mapStatusUpdate(latLng: LatLng, zoom: Float) {
    val builder = MapStatus.Builder()
    builder.target(latLng).zoom(zoom)
    val update = MapStatusUpdateFactory.newMapStatus(builder.build())
    mBaiduMap.animateMapStatus(update, 300)
}


//地图视角改变启动
override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
    // The presenter loses its marker callback for the length of the move, and finish restores it.
    // The layer at start is kept for comparison, and the start status only on the first move since
    // the last accepted reload.
    presenter.setMarkerCallBack(null)
    oldLayoutId = houseRequestBean.getLayerId()
    if (mFrontMapStatus == null) {
        mFrontMapStatus = mapStatus!!
    }
}

//地图视角改变结束
override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
    presenter.setMarkerCallBack(this)
    // In polygon mode every finished move reloads with the drawn radius and leaves the front
    // status as it is.
    if (isShowMapQuan) {
        requestMapHouse(houseRequestBean, radiusMap)
        return
    }
    // The front status is cleared only after a reload decision, so skipped small pans keep
    // measuring from the same start.
    if (statusChangeLogic(mFrontMapStatus, mapStatus)) {
        mFrontMapStatus = null
    }
}

//获取地铁线路覆盖物
override fun getBusOverlay(): BusLineOverlay? {
    return overlay
}

/**
 * Recomputes the layer from the new screen radius first. At the same zoom, layer 5 reloads once
 * the centre has shifted at least radius×100 metres, e.g. 80 m for a radius of 0.8 km; otherwise
 * it returns false. After a zoom change a new layer clears markers and reloads, while the same
 * layer 5 reloads only when zooming out; every zoom change returns true.
 */
private fun statusChangeLogic(oldMapStatus: MapStatus?, newMapStatus: MapStatus?): Boolean {
    if (oldMapStatus == null) {
        return false //不刷新数据
    }
    screenToMapLayout()
    //判断缩放比率是否一样
    if (oldMapStatus.zoom == newMapStatus?.zoom) {
        if (oldMapStatus.bound == null) {
            return false //不刷新数据
        }
        val distance =
            DistanceUtil.getDistance(oldMapStatus.bound.center, newMapStatus!!.bound.center)
        //视角中心移动距离达到阈值
        if (houseRequestBean.getLayerId() >= 5 && distance >= radius * 100) { //动态加载点
            requestMapHouse(newMapStatus.target)
            return true
        }
        return false //不刷新数据
    }
    //缩放级别发送了改变
    if (houseRequestBean.getLayerId() != oldLayoutId) {
        clearData()
        if (newMapStatus != null && newMapStatus.target != null) {
            requestMapHouse(newMapStatus.target)
        }
    } else if (houseRequestBean.getLayerId() >= 5 &&
        oldMapStatus.zoom > (newMapStatus?.zoom ?: 0f) &&
        newMapStatus != null &&  //缩小地图
        newMapStatus.target != null
    ) {
        requestMapHouse(newMapStatus.target)
    }
    return true
}

override fun getHouseRequstBean(): HouseRequestBean {
    return houseRequestBean
}

override fun refreshDrag() {

}

/**
 * Rebuilds the request at the current centre: metro ids are resent in metro mode, and at layer 5
 * Radius is set from the screen radius in km, so 1234 m gives 1.234. The presenter gets the bean,
 * the marker callback and the layer.
 */
override fun refreshMap(houseType: Int) {
    houseRequestBean.setHouseType(houseType)
    houseRequestBean.setLatitude(mBaiduMap.mapStatus.target.latitude)
    houseRequestBean.setLongitude(mBaiduMap.mapStatus.target.longitude)
    if (isMetroFindHouse) {
        CommonUtil.MapHouseHttpParams.put("MetroID", metroID.toString() + "")
        CommonUtil.MapHouseHttpParams.put("MetroSiteID", metroSiteID.toString() + "")
    }
    if (houseRequestBean.getLayerId() == 5) {
        radius = (screenRadius() / 1000.0).toFloat()
        CommonUtil.MapHouseHttpParams.put("Radius", "$radius")
    }
    LogUtils.d(houseRequestBean.toString())
    presenter.setHouseRequstBean(houseRequestBean)
        .setMarkerCallBack(this)
        .RequestMapHouse(houseRequestBean.getLayerId())
}

//根据当前的经纬度 更新地图房源信息
private fun requestMapHouse(latLng: LatLng) {
    // Centre and house type update the shared bean; the layer set earlier by screenToMapLayout,
    // mapSearchTypeZoom or a marker click is used unchanged.
    houseRequestBean.setHouseType(houseType)
    houseRequestBean.setLatitude(latLng.latitude)
    houseRequestBean.setLongitude(latLng.longitude)
    presenter.setHouseRequstBean(houseRequestBean).RequestMapHouse(houseRequestBean.getLayerId())
}

//地图状态实时改变
override fun onMapStatusChange(mapStatus: MapStatus?) {}

/**
 * 当前屏幕的半径
 */
private fun screenRadius(): Int {
    // Measures the map distance from the bottom middle to the centre of the screen, half the
    // screen height, truncated to whole metres.
    val screenMinPoint = Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight())
    val screenMinLatLng = mBaiduMap.projection.fromScreenLocation(screenMinPoint)
    val screenMaxPoint =
        Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2)
    val screenMaxLatLng = mBaiduMap.projection.fromScreenLocation(screenMaxPoint)
    val radius = DistanceUtil.getDistance(screenMinLatLng, screenMaxLatLng)
    return radius.toInt()
}

private fun screenToMapLayout() {
    // Picks the layer from that radius in km: above 10 gives 1, above 1.5 gives 2, 0 or below
    // gives 1, otherwise 5 with Radius sent; metro mode uses layer 4 in every case except the
    // last. So 3.2 km gives 2, and 0.8 km gives 5 with "0.8". Radius is blanked first so only
    // layer 5 carries it.
    radius = (screenRadius() / 1000.0).toFloat()
    CommonUtil.MapHouseHttpParams.put("Radius", "")
    if (radius > areRadius) {
        if (isMetroFindHouse) {
            houseRequestBean.setLayerId(4)
        } else {
            houseRequestBean.setLayerId(1)
        }
    } else if (radius > shangQuanRadius) {
        if (isMetroFindHouse) {
            houseRequestBean.setLayerId(4)
        } else {
            houseRequestBean.setLayerId(2)
        }
    } else if (radius <= 0) {
        if (isMetroFindHouse) {
            houseRequestBean.setLayerId(4)
        } else {
            houseRequestBean.setLayerId(1)
        }
    } else {
        houseRequestBean.setLayerId(5)
        CommonUtil.MapHouseHttpParams.put("Radius", "$radius")
    }
}

/**
 * 根据地铁线名称搜索并绘制地铁线路
 *
 * @param lineStr
 */
override fun metroLine(lineStr: String) {
    // In metro mode only: a city keyword search for the line name, answered by poiSearchListener.
    if (isMetroFindHouse) {
        poiCitySearchOption.city(SPUtils.getInstance().getString("city_name", "武汉"))
            .keyword(lineStr)
        poiSearch.searchInCity(poiCitySearchOption)
    }
}


override fun onResume() {
    super.onResume()
    // The map view follows the activity lifecycle.
    bmapView!!.onResume()
}

override fun onPause() {
    super.onPause()
    bmapView!!.onPause()
}

override fun onDestroy() {
    super.onDestroy()
    bmapView!!.onDestroy()
    // Searches are released and both metro params removed from the shared CommonUtil map, so they
    // do not stay in it for later requests.
    poiSearch.destroy()
    busLineSearch.destroy()
    clearMetro(true)
}

override fun onBackPressed() {
    // With the community card open, back closes it instead of leaving the screen.
    if (rl_map_buttom.getVisibility() == View.VISIBLE) {
        closeHouseView()
    } else {
        super.onBackPressed()
    }
}

private fun clearMetro(isMetroAll: Boolean) {
    // False removes only the station, true removes both line and station.
    if (!isMetroAll) {
        CommonUtil.MapHouseHttpParams.remove("MetroSiteID")
    } else if (isMetroAll) {
        CommonUtil.MapHouseHttpParams.remove("MetroID")
        CommonUtil.MapHouseHttpParams.remove("MetroSiteID")
    }
}

private fun putMetroId(metroId: String) {
    CommonUtil.MapHouseHttpParams.put("MetroID", metroId)
}

private fun putMetroSiteID(metroStation: String) {
    CommonUtil.MapHouseHttpParams.put("MetroSiteID", metroStation)
}
}
