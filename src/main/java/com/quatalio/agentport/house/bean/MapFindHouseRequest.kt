package com.quatalio.agentport.house.bean

/**
 * 地图找房请求：the bean stands in the plug-in's bean package; this name joins the native callers to it.
 */
typealias MapFindHouseRequest = io.dcloud.uniplugin.bean.MapFindHouseRequest
