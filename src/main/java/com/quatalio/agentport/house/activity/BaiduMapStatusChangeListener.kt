/*
 * Gives empty default bodies to three Baidu map status callbacks, so implementers only override
 * the callbacks they need.
 */
package com.quatalio.agentport.house.activity

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus

/**
 * 百度地图状态变更监听
 */
interface BaiduMapStatusChangeListener : BaiduMap.OnMapStatusChangeListener{
    override fun onMapStatusChange(p0: MapStatus?) {
    }

    override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {
    }
    override fun onMapStatusChangeStart(p0: MapStatus?) {
    }

}
