package com.quatalio.agentport.house.bean

/**
 * 地图房源列表请求：the bean stands in the plug-in's bean package; this name joins the native callers to it.
 */
typealias RequestHouseList = io.dcloud.uniplugin.bean.RequestHouseList
