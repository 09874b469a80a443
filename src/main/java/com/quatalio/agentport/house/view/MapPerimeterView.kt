/*
 * Shows a static map image and a list of places near one point, filtered by a category radio
 * group. setData stores the point and building name, loads the map image and starts the first
 * nearby search. Each radio change runs a new search with that button's keyword. The shared
 * listener fills the list, stamps each place with its distance and the checked category, and
 * writes a summary header. The search client is destroyed on detach and rebuilt on the next
 * search, and reattaching repeats the last search.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.activity.startHouseLocationMapActivity
import com.quatalio.agentport.house.adapter.MapPerimeterAdapter
import com.quatalio.agentport.utils.EmptyViewUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MapPerimeterView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Stays null until setData runs. The "look more" click checks for null and does nothing before
     * then.
     */
    private var latLng:LatLng?=null
    private var poiSearch:PoiSearch = PoiSearch.newInstance()
    /**
     * Set on detach so nearbySearch knows the current client can no longer be used.
     */
    private var poiSearchDestroyed = false
    /**
     * Remembers the latest keyword so onAttachedToWindow can repeat the search.
     */
    private var lastKeyWord: String? = null
    private val poiSearchListener:OnGetPoiSearchResultListener=object :OnGetPoiSearchResultListener{
        override fun onGetPoiResult(poiResult: PoiResult?) {
            val list = poiResult?.allPoi
            list?.forEach {
                // Straight-line distance in meters, truncated by toInt, so 523.8 becomes 523.
                it.distance=DistanceUtil.getDistance(it.location,latLng).toInt()
                // The category is read from the radio group when the result arrives, not when the
                // search was started.
                it.tag=getCheckText()
            }
            // The list is null when nothing is found. The adapter then shows the empty view set in
            // init.
            mAdapter.setNewData(list)
            findViewById<TextView>(R.id.tvCenterName).text=buildingName
            list?.let {
                if (list.size>0)
                    // Built from the first returned place only. Example: a distance of 350 gives
                    // the prefix, then 350, then a connector, then that place's name.
                    findViewById<TextView>(R.id.tvCenterSubText).text="附近"+list[0].distance+"米有"+list[0].name
            }

        }

        override fun onGetPoiDetailResult(poiResult: PoiDetailSearchResult?) {

        }

        override fun onGetPoiDetailResult(detailResult: PoiDetailResult?) {

        }

        override fun onGetPoiIndoorResult(indoorResult: PoiIndoorResult?) {
        }

    }
    val mAdapter = MapPerimeterAdapter()
     /**
      * Set by setData and shown in the header and in the map screen opened from "look more".
      */
     var buildingName="";
    init {
        LayoutInflater.from(context).inflate(R.layout.view_map_perimeter,this,true)
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        findViewById<RecyclerView>(R.id.rvMapList).setLayoutManager(LinearLayoutManager(context))
        findViewById<RecyclerView>(R.id.rvMapList).setAdapter(mAdapter)
        // The empty view is built with the top activity, not with this view's context.
        mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(ActivityUtils.getTopActivity(),"暂无数据"))
        findViewById<LinearLayout>(R.id.llLookMore).setOnClickListener {
            latLng?.let { location -> startHouseLocationMapActivity(location, buildingName) }
        }
        // Each button maps to one fixed keyword string, which is passed to the search unchanged.
        findViewById<RadioGroup>(R.id.rgMap).setOnCheckedChangeListener { group, checkedId ->
            when(group.checkedRadioButtonId){
                R.id.rdOne->nearbySearch("学校")
                R.id.rdTwo->nearbySearch("公交\$地铁")
                R.id.rdThree->nearbySearch("医院")
                R.id.rdFour->nearbySearch("超市\$银行\$美食")
                R.id.rdFive->nearbySearch("电影院\$KTV")
            }
        }

    }
    /**
     * Gives the category label of the checked button, or an empty string when none is checked.
     */
    fun getCheckText():String{
        return when(findViewById<RadioGroup>(R.id.rgMap).checkedRadioButtonId){
            R.id.rdOne->"教育"
            R.id.rdTwo->"交通"
            R.id.rdThree->"医疗"
            R.id.rdFour->"生活"
            R.id.rdFive->"休闲"
            else ->""
        }

    }
    fun setData(latLng: LatLng,buildingName:String=""){
        this.latLng=latLng
        this.buildingName=buildingName
        // The static image request puts longitude before latitude in center, at zoom 16 and scale
        // 2.
        var mapUrl= "http://api.map.baidu.com/staticimage?width=360&height=200&center="+latLng.longitude+","+latLng.latitude+"&zoom=16&scale=2"
        LogUtils.d("mapUrl====$mapUrl")
        GlideUtils.showImage(mapUrl,findViewById<QMUIRadiusImageView>(R.id.ivStaticMap))
        // The first search always uses the first keyword and leaves the radio selection unchanged.
        nearbySearch("学校")
    }
    private fun nearbySearch(keyWord:String){
        lastKeyWord = keyWord
      var option= PoiNearbySearchOption();
        // Runs after latLng is set, because setData stores it before its first search.
        option.location(latLng)
        option.keyword(keyWord);
        option.radius(1000);// 检索半径，单位是米
        option.pageCapacity(10);// 每页10条
        // A client destroyed on detach cannot be reused, so a new one gets the same listener
        // before searching.
        if (poiSearchDestroyed) {
            poiSearch = PoiSearch.newInstance()
            poiSearch.setOnGetPoiSearchResultListener(poiSearchListener)
            poiSearchDestroyed = false
        }
        // The result arrives asynchronously in poiSearchListener.onGetPoiResult.
        poiSearch.searchNearby(option);// 发起附近检索请求
    }

    // Detaching drops the client with any pending answer, so the last search runs again here.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs only after a detach. On the first attach the flag is still false, and setData
        // starts the search itself.
        if (poiSearchDestroyed) lastKeyWord?.let { nearbySearch(it) }
    }

    override fun onDetachedFromWindow() {
        // The flag keeps the client from being destroyed twice across repeated detaches.
        if (!poiSearchDestroyed) {
            poiSearch.destroy()
            poiSearchDestroyed = true
        }
        super.onDetachedFromWindow()
    }
}
