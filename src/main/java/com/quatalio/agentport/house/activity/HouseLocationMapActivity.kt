/*
 * Shows a map centred on a building passed in by the launching intent, and lists nearby points of
 * interest for the category picked in a radio group. Each category choice runs a Baidu nearby
 * search; results arrive asynchronously in onGetPoiResult, which adds distance and category tag to
 * each result, fills the list and redraws the markers. latLng is shared as search centre, distance
 * origin and building marker, and the map view follows the activity lifecycle.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.MapPerimeterAdapter
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.utils.EmptyViewUtils
import kotlinx.android.synthetic.main.activity_location_map.*
import android.content.Intent

class HouseLocationMapActivity : BaseAndActivity(),OnGetPoiSearchResultListener {

    val mAdapter = MapPerimeterAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_location_map
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile(intent.getStringExtra("BuildingName").toStr())

        // Set once from the intent extra written by startHouseLocationMapActivity; every search,
        // distance and the building marker use it.
        latLng = intent.getParcelableExtra("LatLng")

        mapView.showScaleControl(false)
        mapView.showZoomControls(false)
        val s = mapView.map
        s.uiSettings.isCompassEnabled = false //指南针图标及功能
        s.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng,16.5f))

            // poiSearch is a property initializer, so it already exists here even though it is
            // declared further down.
            poiSearch.setOnGetPoiSearchResultListener(this)
            rvMapList.layoutManager = LinearLayoutManager(this)
            rvMapList.adapter =mAdapter
            mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(ActivityUtils.getTopActivity(),"暂无数据"))
            // The first category search runs right away, before the user touches the radio group.
            nearbySearch("学校")
            // Each button maps to a fixed keyword string; a new search replaces the list and
            // markers when its result arrives.
            rgMap.setOnCheckedChangeListener{ group, checkedId ->
                when(group.checkedRadioButtonId){
                    R.id.rdOne->{
                        nearbySearch("学校")
                    }
                    R.id.rdTwo->{
                        nearbySearch("公交\$地铁")
                    }
                    R.id.rdThree->{
                        nearbySearch("医院")
                    }
                    R.id.rdFour->{
                        nearbySearch("超市\$银行\$美食")
                    }
                    R.id.rdFive->{
                        nearbySearch("电影院\$KTV")
                    }
                }
            }
    }
    private var mLocationClient: LocationClient? = null
    private var latLng : LatLng? = null

    private fun nearbySearch(keyWord: String) {

        // Searches within 1000 metres of the building and asks for at most 10 results per page.
        val option = PoiNearbySearchOption()
        option.location(latLng)
        option.keyword(keyWord)
        option.radius(1000)
        option.pageCapacity(10)
        poiSearch.searchNearby(option)

    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stop()
        poiSearch.destroy()
        mapView.onDestroy()
    }

    override fun onGetPoiResult(poiResult: PoiResult?) {
        // Results are null when the search yields nothing, so the list gets null and the map keeps
        // only the building marker.
        val results = poiResult?.allPoi
            results?.forEach {
                // Straight-line distance in metres, truncated to an int, e.g. 812.7 becomes 812.
                it.distance = DistanceUtil.getDistance(it.location, latLng).toInt()
                // The tag comes from the button checked when the result arrives, not when the
                // search was sent.
                it.tag = getCheckText()
            }

        mAdapter.setNewData(results)
        // Clearing first removes the previous category's markers before the new set is drawn.
        mapView.map.clear()
        mapView.map.addOverlays(getOverlayOptionsList(poiResult?.allPoi))

    }
    private val poiSearch: PoiSearch = PoiSearch.newInstance()
    /**
     * Required by the listener interface; only nearby results are handled.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {

    }
    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {

    }

    /**
     * Maps the checked button to the category label used as a list tag and as the marker icon key;
     * an empty string when nothing matches.
     */
    private fun getCheckText() = when (rgMap.checkedRadioButtonId) {
        R.id.rdOne -> "教育"
        R.id.rdTwo -> "交通"
        R.id.rdThree -> "医疗"
        R.id.rdFour -> "生活"
        R.id.rdFive -> "休闲"
        else -> ""
    }
    /**
     * Unknown tags, including the empty one, fall back to the same icon as the education category.
     */
    private fun getImageResId(tag: String) =
     when(tag){
        "教育"->{R.mipmap.map4_off}
        "交通"->{R.mipmap.map3_off}
        "医疗"->{R.mipmap.map7_off}
        "生活"->{R.mipmap.map6_off}
        "休闲"->{R.mipmap.map5_off}
        else ->{R.mipmap.map4_off}
    }

    //获取OverlayOptions
    private fun getOverlayOptionsList(poiInfo: List<PoiInfo>?): List<OverlayOptions> {
        val list = ArrayList<OverlayOptions>() // 添加在地图中的标志(Marker)信息
        poiInfo?.let {
            for (i in poiInfo) {
                // Each marker is a freshly inflated layout turned into a bitmap, showing the place
                // name and the category icon.
                val findViewByPositionInit = LayoutInflater.from(this).inflate(R.layout.map_buiding_options, null)
                val tvMarkerName = findViewByPositionInit.findViewById<TextView>(R.id.tvMarkerName)
                val ivMarkerIcon: ImageView = findViewByPositionInit.findViewById(R.id.ivMarkerIcon)
                tvMarkerName.text = i.name
                ivMarkerIcon.setImageResource(getImageResId(getCheckText()))
                val option = MarkerOptions()
                        .position(i.location)
                        .icon(BitmapDescriptorFactory.fromView(findViewByPositionInit))
                list.add(option)
            }
        }

        // The building marker is always added last, so it shows even when there are no results.
        list.add(MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mapmark)))
        return list
    }

}

/**
 * The extra keys must match those read in initVariables; the current top activity is used as the
 * context that launches it.
 */
fun startHouseLocationMapActivity(latLng: LatLng,buildingName: String){
    ActivityUtils.getTopActivity().startActivity(Intent(ActivityUtils.getTopActivity(),HouseLocationMapActivity::class.java).apply {
        putExtra("LatLng",latLng)
        putExtra("BuildingName",buildingName)
    })
}
