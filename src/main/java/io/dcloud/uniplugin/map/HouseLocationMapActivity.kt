/*
 * Shows a building on a Baidu map and lists nearby places by category.
 * startHouseLocationMapActivity passes a LatLng and building name in an Intent. onCreate binds the
 * views, then initVariables centres the map, attaches the list adapter and runs a first search for
 * schools. Each radio button change starts a new nearby search around the same point.
 * onGetPoiResult adds distances and category labels, replaces the list and redraws the markers,
 * and onDestroy releases the search and map view.
 */
package io.dcloud.uniplugin.map

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.dcloud.uniplugin.EmptyViewUtils
import io.dcloud.uniplugin.toStr
import uni.dcloud.io.uniplugin_module.R
import android.content.Intent

class HouseLocationMapActivity : AppCompatActivity(), OnGetPoiSearchResultListener {
    var relativeLayoutBack: RelativeLayout? = null
    var textBar: TextView? = null
    var mapView: MapView? = null
    private var latLng: LatLng? = null
    private var mLocationClient: LocationClient? = null
    /**
     * One search instance serves every category query and is destroyed in onDestroy.
     */
    private val poiSearch: PoiSearch = PoiSearch.newInstance()
    var rvMapList: RecyclerView? = null
    var rgMap: RadioGroup? = null

    val mAdapter = MapPerimeterAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(R.layout.activity_location_map)
        relativeLayoutBack = findViewById(R.id.relativeLayoutBack)
        textBar = findViewById(R.id.textBar)
        mapView = findViewById(R.id.mapView)
        rvMapList = findViewById(R.id.rvMapList)
        rgMap = findViewById(R.id.rgMap)
        // Must run after the findViewById calls, since initVariables reaches the views through
        // safe calls and would silently skip them if they were still null.
        initVariables()
        relativeLayoutBack?.setOnClickListener {
            finish()
        }
    }

    fun initVariables() {
        textBar?.text = intent.getStringExtra("BuildingName").toStr()
        // This point is the map centre, the search origin and the reference for every distance
        // shown.
        latLng = intent.getParcelableExtra("LatLng")
        mapView?.showScaleControl(false)
        mapView?.showZoomControls(false)
        mapView?.map?.setCompassEnable(false)
        mapView?.map?.setMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(
                latLng,
                16.5f
            )
        )
        // Registered before the first nearbySearch, so the initial result reaches onGetPoiResult.
        poiSearch.setOnGetPoiSearchResultListener(this)
        rvMapList?.layoutManager = LinearLayoutManager(this)
        rvMapList?.adapter = mAdapter
        mAdapter.setEmptyView(
            EmptyViewUtils.getNoDataView(
                ActivityUtils.getTopActivity(),
                "暂无数据"
            )
        )
        nearbySearch("学校")
        // The handler switches on group.checkedRadioButtonId; an id matching no branch starts no
        // search.
        rgMap?.setOnCheckedChangeListener { group, checkedId ->
            when (group.checkedRadioButtonId) {
                R.id.rdOne -> {
                    nearbySearch("学校")
                }
                R.id.rdTwo -> {
                    // Several terms are joined with '$', escaped so Kotlin does not read it as a
                    // string template.
                    nearbySearch("公交\$地铁")
                }
                R.id.rdThree -> {
                    nearbySearch("医院")
                }
                R.id.rdFour -> {
                    nearbySearch("超市\$银行\$美食")
                }
                R.id.rdFive -> {
                    nearbySearch("电影院\$KTV")
                }
            }
        }
    }

    private fun nearbySearch(keyWord: String) {
        val poiNearbySearchOption = PoiNearbySearchOption()
        poiNearbySearchOption.location(latLng)
        poiNearbySearchOption.keyword(keyWord)
        // Searches a 1000 m radius and asks for at most 10 results per page.
        poiNearbySearchOption.radius(1000)
        poiNearbySearchOption.pageCapacity(10)
        poiSearch.searchNearby(poiNearbySearchOption)
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location client if one was set, frees the search before the map view, and
        // calls super first.
        mLocationClient?.stop()
        poiSearch.destroy()
        mapView?.onDestroy()
    }

    override fun onGetPoiResult(poiResult: PoiResult?) {
        poiResult?.allPoi?.forEach {
            // DistanceUtil returns metres as a Double, and toInt drops the fraction, so 523.8 m is
            // stored as 523.
            it.distance = DistanceUtil.getDistance(it.location, latLng).toInt()
            // The label is read from the radio group when the result arrives, and
            // getOverlayOptionsList reads it the same way to pick the marker icon.
            it.tag = getCheckText()
        }
        mAdapter.setNewData(poiResult?.allPoi)
        // Clears the previous category's markers so only the current results and the building
        // remain.
        mapView?.map?.clear()
        mapView?.map?.addOverlays(getOverlayOptionsList(poiResult?.allPoi))
    }

    private fun getCheckText(): String {
        // Returns an empty string when no button is checked.
        return when (rgMap?.checkedRadioButtonId) {
            R.id.rdOne -> "教育"
            R.id.rdTwo -> "交通"
            R.id.rdThree -> "医疗"
            R.id.rdFour -> "生活"
            R.id.rdFive -> "休闲"
            else -> ""
        }
    }

    /**
     * Any unknown label, including the empty one, falls back to the education icon.
     */
    private fun getImageResId(name: String): Int {
        return when (name) {
            "教育" -> R.drawable.map4_off
            "交通" -> R.drawable.map3_off
            "医疗" -> R.drawable.map7_off
            "生活" -> R.drawable.map6_off
            "休闲" -> R.drawable.map5_off
            else -> R.drawable.map4_off
        }
    }

    //定义标签集合
    private fun getOverlayOptionsList(poiInfo: List<PoiInfo>?): MutableList<OverlayOptions?> {
        val overlayOptions = ArrayList<OverlayOptions?>()
        poiInfo?.forEach {
            // Each marker is a view inflated from a layout, given the place name and icon, then
            // turned into a bitmap by BitmapDescriptorFactory.fromView.
            val markView = LayoutInflater.from(this)
                .inflate(R.layout.map_buiding_options, null)
            val tvMarkerName: TextView? = markView.findViewById(R.id.tvMarkerName)
            val ivMarkerIcon: ImageView? = markView.findViewById(R.id.ivMarkerIcon)
            tvMarkerName?.text = it.name
            ivMarkerIcon?.setImageResource(getImageResId(getCheckText()))
            val markerOptions: OverlayOptions = MarkerOptions()
                .position(it.location)
                .icon(BitmapDescriptorFactory.fromView(markView))
            overlayOptions.add(markerOptions)
        }
        //当前位置展示
        overlayOptions.add(
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mapmark))
        )
        // The building marker is always added last, so it shows even when the search returns no
        // places.
        return overlayOptions
    }

    /**
     * The listener interface requires the detail and indoor callbacks, but this screen only runs
     * nearby searches, so they are empty.
     */
    override fun onGetPoiDetailResult(detailResult: PoiDetailResult?) {

    }

    override fun onGetPoiDetailResult(detailSearchResult: PoiDetailSearchResult?) {

    }

    override fun onGetPoiIndoorResult(indoorResult: PoiIndoorResult?) {

    }

}

/**
 * The top activity is both the Intent's context and the launcher, and the extra keys must match
 * those read in initVariables.
 */
fun startHouseLocationMapActivity(latLng: LatLng, buildingName: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), HouseLocationMapActivity::class.java)
    intent.putExtra(
        "LatLng",
        latLng
    )
    intent.putExtra(
        "BuildingName", buildingName
    )
    ActivityUtils.getTopActivity().startActivity(intent)
}
