/*
 * Drives a map-based house search screen that switches between second-hand (2) and rental (3)
 * listings, and leaves map drawing, refreshing and metro display to subclasses. Setup reads the
 * Esf and Czf flags from SPUtils and the intent's HouseType, picks the active type and wires the
 * two tab listeners. Metro lines arriving through getMetroData are reshaped into parallel line and
 * station lists and handed to MetroData. refreshMapUpdateTittle calls refreshMap depending on the
 * shared flags isClickMenu, isClickTransform, isLocation, isPriceType, isMore and isNhPrice.
 * Drawn-circle points go into latLngs, which mapShow() turns into a zoom level and centre.
 */
package com.quatalio.agentport.map

import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.daasuu.bl.BubbleLayout
import com.quatalio.agentport.R
import io.dcloud.uniplugin.map.BusLineOverlay
import kotlinx.android.synthetic.main.map_screen_layout.*
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Collections

abstract class MapScreenActivity : BaseScreenActivity() {

    var baiduMap: BaiduMap? = null            //百度地图工具类
    var alphaMarker = 0.95f     //Alpha值

    /**
     * Holds 2 or 3; it stays at 2 if neither Esf nor Czf is stored as true, because
     * initChildVariables returns early in that case.
     */
    private var houseType = 2           //2为二手房，3为租房
    /**
     * Set by initChildVariables and by each tab listener only when a switch goes ahead; a tap on
     * the tab that matches it is ignored.
     */
    var clickType = 0       //点击type
    var isClickMenu = false      //是否点击右上角Menu
    var isClickTransform = false   //是否点击切换房源
    var isShowMapQuan = false      //是否展示地图画圈
    var isNhPrice = false
    var isLocation = false       //是否定位成功
    var isPriceType = false      //是否切换房源成功
    var isMore = false           //是否更多筛选成功
    var isMetroFindHouse = false         //是否地铁找房
    var selecteMtroPotion = 0    //地铁线路选中项
    var selecteMtroStationPotion = 0 //地铁站点选中项

    @JvmField
    var latLngs: MutableList<LatLng> = java.util.ArrayList()
    var verlays: MutableList<Overlay> = java.util.ArrayList() //图形圈
    var buidings: MutableList<MapHouseBean.DataBean> = java.util.ArrayList() //楼盘信息
    var markers: MutableList<Marker> = java.util.ArrayList() //楼盘Marker

    var metroID: Long = 0       //线路Id
    var metroSiteID: Long = 0   //站点Id
    var metroLineStr: String = "" //地铁线路Id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.map_screen_layout
    }

    override fun initChildVariables(savedInstanceState: Bundle?) {
        iv_house_sort.visibility = View.GONE
        val defType: Int = intent.getIntExtra("HouseType", 2)
        val esf: Boolean = SPUtils.getInstance().getBoolean("Esf")
        val czf: Boolean = SPUtils.getInstance().getBoolean("Czf")
        val listType = ArrayList<Int>()
        if (esf) {
            listType.add(2)
        }
        if (czf) {
            listType.add(3)
        }

        // With both flags false, the method returns before any tab listener is attached, so the
        // tabs stay inert and showTittle is never called.
        if (listType.size <= 0) {
            return
        }
        // Example: intent HouseType 3 but only Esf true gives listType [2], so houseType becomes
        // 2.
        houseType = if (listType.contains(defType)) {
            defType
        } else {
            listType[0]
        }
        clickType = houseType
        showTittle()
        tvOldHouse.setOnClickListener {
            if (clickType == 2) {
                return@setOnClickListener
            }
            // clickType is set only once the switch goes ahead, so a refused tap can be repeated.
            if (isShowMapQuan) {
                ToastUtils.showShort("请先退出画圈找房")
                return@setOnClickListener
            }
            clickType = 2
            // This marks the pending switch, so the next refreshMapUpdateTittle call made with
            // isClickMenu true takes its isClickTransform branch.
            isClickTransform = true
            clickTittle(2)
            selecteScreen(getSource())
            closeHouseList()
        }

        tvRentHouse.setOnClickListener {
            if (clickType == 3) {
                return@setOnClickListener
            }
            if (isShowMapQuan) {
                ToastUtils.showShort("请先退出画圈找房")
                return@setOnClickListener
            }
            clickType = 3
            isClickTransform = true
            clickTittle(3)
            selecteScreen(getSource())
            closeHouseList()
        }

        ivSearchAction.setOnClickListener {
        }
    }

    /**
     * Updates houseType, which getHouseType returns, before restyling the tabs.
     */
    private fun clickTittle(Value: Int) {
        houseType = Value
        setSelecteText(Value)
    }

    /**
     * 展示分栏
     */
    private fun showTittle() {
        val esf: Boolean = SPUtils.getInstance().getBoolean("Esf")
        val czf: Boolean = SPUtils.getInstance().getBoolean("Czf")
        val NH: Boolean = SPUtils.getInstance().getBoolean("NH")
        if (!esf) {
            tvOldHouse.visibility = View.GONE
        }
        if (!czf) {
            tvRentHouse.visibility = View.GONE
        }
        setSelecteText(houseType)
    }

    /**
     * Enlarges (x36) and bolds the selected tab, shows its underline and resets the other tab to
     * x30; a value other than 2 or 3 changes nothing and skips HouseSelecteBottom.
     */
    private fun setSelecteText(Value: Int) {
        when (Value) {
            2 -> {      //二手房
                tvOldHouse.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                        R.dimen.x36
                    ).toFloat()
                )
                tvOldHouse.typeface = Typeface.DEFAULT_BOLD
                oldLine.visibility = View.VISIBLE
                rentLine.visibility = View.GONE

                tvRentHouse.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                        R.dimen.x30
                    ).toFloat()
                )
                tvRentHouse.typeface = Typeface.DEFAULT
                HouseSelecteBottom()
            }
            3 -> {      //租房
                tvRentHouse.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                        R.dimen.x36
                    ).toFloat()
                )
                tvRentHouse.typeface = Typeface.DEFAULT_BOLD
                rentLine.visibility = View.VISIBLE
                oldLine.visibility = View.GONE
                tvOldHouse.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                        R.dimen.x30
                    ).toFloat()
                )
                tvOldHouse.typeface = Typeface.DEFAULT
                HouseSelecteBottom()
            }
        }
    }

    /**
     * Hook run after each successful restyle in setSelecteText; empty unless a subclass overrides
     * it.
     */
    open fun HouseSelecteBottom() {}

    override fun getHouseType(): Int {
        return houseType
    }

    override fun getSource(): Int {
        // Constant passed to selecteScreen whenever a tab switch goes ahead.
        return 3
    }

    override fun NoMetro() {
        NoMetroData()
    }

    override fun getMetroData(list: ArrayList<HouseScreenBean.DataBean.LocationBean.LocationDataBean>) {
        // metroStations[i] holds the stations for metroLines[i], so both lists have the same size
        // and order as the input.
        val metroLines = ArrayList<MetroFindHouseBean>()
        val metroStations = ArrayList<ArrayList<MetroFindHouseBean>>()
        for ((index, line) in list.withIndex()) {
            val lineBean = MetroFindHouseBean()
            lineBean.id = line.paramID
            lineBean.name = line.paramName
            metroLines.add(lineBean)
            val stations = ArrayList<MetroFindHouseBean>()
            if (index == 0) {
                // 第一条线路只有"不限"一个站点
                val unlimited = MetroFindHouseBean()
                unlimited.name = "不限"
                stations.add(unlimited)
            } else {
                for (station in line.data) {
                    val stationBean = MetroFindHouseBean()
                    stationBean.id = station.paramID
                    stationBean.name = station.paramName
                    stationBean.lat = station.latitude
                    stationBean.lon = station.longitude
                    stations.add(stationBean)
                }
            }
            metroStations.add(stations)
        }
        MetroData(metroLines, metroStations)
    }

    abstract fun closeHouseList()

    /**
     * 当定位成功，切换房源成功，更多筛选成功及isNhPrice都标识为true时，触发搜索房源数据
     *
     */
    fun refreshMapUpdateTittle() {
        // Without a menu click, a refresh happens only once all four readiness flags are true, and
        // they are all cleared so the next refresh needs all four again.
        if (!isClickMenu) {
            if (isLocation && isPriceType && isMore && isNhPrice) {
                isLocation = false
                isPriceType = false
                isMore = false
                isNhPrice = false
                refreshMap(houseType)
                return
            }
        } else {
            // After a house-type switch the same four-flag gate applies, but isClickTransform is
            // cleared whether or not the refresh ran.
            if (isClickTransform) {
                if (isLocation && isPriceType && isMore && isNhPrice) {
                    isLocation = false
                    isPriceType = false
                    isMore = false
                    isNhPrice = false
                    refreshMap(houseType)
                }
                isClickTransform = false
            } else {
                // A menu click without a type switch refreshes at once, ignoring the readiness
                // flags.
                refreshMap(houseType)
            }
            isClickMenu = false
        }

    }

    /**
     * 楼盘marker气泡
     *
     * @param houseBean
     * @param isClick
     * @return
     */
    fun houseBitmapDescriptor(houseBean: MapHouseBean.DataBean, isClick: Boolean): BitmapDescriptor {
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.map_house_options, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvHouseMapOptionsTitle)
        val tvPrice = view.findViewById<TextView>(R.id.tvHouseMapOptionsPrice)
        val llBack = view.findViewById<BubbleLayout>(R.id.llHouseMapOptionBack)
        // Shows the house count in brackets, e.g. 12 becomes "(12套)".
        tvPrice.text = MessageFormat.format("({0}套)", houseBean.houseCount)
        var title = houseBean.name ?: ""
        // A 12-character name keeps its first 10 characters plus "...", so long names do not widen
        // the bubble.
        if (title.length > 10) {
            title = title.substring(0, 10) + "..."
        }
        // Argument {1} is the title and {0} the average price, so the title is shown first.
        tvTitle.text = java.text.MessageFormat.format("{1}  {0}", houseBean.avgPriceStr, title)
        // The clicked marker gets the main colour and every other one gets colorCommon2; text is
        // white in both cases.
        if (isClick) {
            llBack.setBubbleColor(resources.getColor(R.color.maincolor))
        } else {
            llBack.setBubbleColor(resources.getColor(R.color.colorCommon2))
        }
        tvTitle.setTextColor(resources.getColor(R.color.white))
        tvPrice.setTextColor(resources.getColor(R.color.white))
        // Renders the inflated, unattached view into the marker bitmap.
        return BitmapDescriptorFactory.fromView(view)
    }


    /**
     * 保存当前显示些建筑，计算拖动时使用
     *
     * @param x
     * @param y
     */
    abstract fun saveAllPoint(x: Float, y: Float)

    fun isScreenMap(mapScreen: BaiduMap?, latLng: LatLng?): Boolean {
        // Each missing input (point, map, map status or projection) makes the point count as
        // off-screen.
        if (latLng == null) return false
        if (mapScreen == null) return false
        if (mapScreen.mapStatus == null) return false
        if (mapScreen.projection == null) return false
        val screenMap = mapScreen.mapStatus
        val p1: Point? = screenMap.targetScreen
        // 对应的屏幕上的位置
        val p2: Point = mapScreen.projection.toScreenLocation(latLng)
        // x and y are both bounded on both sides.
        return (p2.x >= 0 && p2.x <= p1!!.x * 2 && p2.y >= 0 && p2.y <= p1.y * 2)
    }

    /**
     * 展示地铁线路
     */
    abstract fun metroLine(s: String)

    override fun getRequest(): HouseRequestBean? {
        // Returns null here and is left for subclasses to override.
        return null
    }

    /**
     * 当前房源详情筛选条件
     */
    abstract fun getHouseRequstBean(): HouseRequestBean

    /**
     * 开启刷新
     */
    abstract fun refreshDrag()

    abstract fun getBusOverlay(): BusLineOverlay?

    /**
     * 切换房源刷新地图数据
     *
     * @param houseType
     */
    abstract fun refreshMap(houseType: Int)

    /**
     * 地图展示最终形式
     */
    abstract fun mapShow(latlng: LatLng, distance: Double)

    /**
     * 根据画圈坐标计算地图中心点和缩放级别
     */
    fun mapShow() {
        MapQuan(8)

        // 把数组转化成具体的经 纬度
        val latSet: MutableList<Double> = java.util.ArrayList()     //纬度
        val lonSet: MutableList<Double> = java.util.ArrayList()     //经度
        // Splits the circle points into separate latitude and longitude lists, so the bounding box
        // can be found.
        for (i in latLngs.indices) {
            val lat: Double = latLngs.get(i).latitude
            val lon: Double = latLngs.get(i).longitude
            latSet.add(lat)
            lonSet.add(lon)
        }
        val latMax: Double = Collections.max(latSet)    //获取纬度的最大值
        val latMin: Double = Collections.min(latSet)    //获取纬度的最小值
        val lonMax: Double = Collections.max(lonSet)    //获取经度的最大值
        val lonMin: Double = Collections.min(lonSet)    //获取经度的最小值

        // 各缩放级别对应的距离(米)
        val zooms = intArrayOf(10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000,
            1000000, 2000000)

        // 要求的距离
        val distance: Double = DistanceUtil
            .getDistance(
                LatLng(latMin, lonMin),
                LatLng(latMax, lonMax)
            )

        // 需要缩放值的大小
        var zenFind = 0
        // Picks the first table entry larger than the span and sets zoom 24 - m, floored at 14.
        // Example: 3000 m matches 5000 at m = 8, giving 16. Any span of 20000 m or more gives 14.
        // At 2000000 m or more, nothing matches and the zoom is left unchanged.
        for (m in zooms.indices) {
            if (zooms[m] - distance > 0) {
                zenFind = 18 - m + 6
                if (zenFind < 14.1f) {
                    zenFind = 14
                }
                if (baiduMap != null) {
                    baiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        MapStatus.Builder()
                            .zoom(zenFind.toFloat())
                            .build()))
                }
                break
            }
        }
        // 中心点
        val center: LatLng =
            LatLng((latMax + latMin) / 2, (lonMax + lonMin) / 2)
        val u: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(center)

        if (baiduMap != null) {
            baiduMap?.animateMapStatus(u, 500)
        }
        // Passes the centre and the diagonal span on to the subclass's overload.
        mapShow(center, distance)
    }


    fun clearData() {
        // Empties the building list and clears everything drawn on the map; markers, verlays and
        // latLngs are left as they are.
        buidings.clear()
        if (baiduMap != null) {
            baiduMap?.clear()
        }
    }

    /**
     * 无地铁数据
     */
    abstract fun NoMetroData()

    /**
     * 地铁线路及站点数据
     */
    abstract fun MetroData(
        metrosetting: List<MetroFindHouseBean>,
        metrostations: ArrayList<ArrayList<MetroFindHouseBean>>
    )

}
