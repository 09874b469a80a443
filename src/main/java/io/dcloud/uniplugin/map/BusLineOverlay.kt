/*
 * Puts one marker per station of a bus-line search result on a Baidu map and takes them off again.
 * setData only stores the result. addToMap removes its earlier markers, then adds new ones and
 * keeps each returned Overlay for removeFromMap.
 */
package io.dcloud.uniplugin.map

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.search.busline.BusLineResult
import uni.dcloud.io.uniplugin_module.R

/**
 * 地铁线图层：把线路搜索结果的各站点标到地图上，removeFromMap 清除
 */
class BusLineOverlay(private val baiduMap: BaiduMap?) {
    private var result: BusLineResult? = null
    private val overlays = mutableListOf<Overlay>()

    fun setData(result: BusLineResult?) {
        this.result = result
    }

    fun addToMap() {
        // Without this step, calling addToMap twice would leave two markers on each station.
        removeFromMap()
        val map = baiduMap ?: return
        result?.stations?.forEach { station ->
            overlays.add(
                map.addOverlay(
                    MarkerOptions().position(station.location).title(station.title)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_bus_icon))
                )
            )
        }
    }

    fun removeFromMap() {
        overlays.forEach { it.remove() }
        overlays.clear()
    }
}
