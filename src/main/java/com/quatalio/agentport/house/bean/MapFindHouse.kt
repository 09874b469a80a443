package com.quatalio.agentport.house.bean

/**
 * 地图找房的一项：the bean stands in the plug-in's bean package; this name joins the native callers to it.
 */
typealias MapFindHouse = io.dcloud.uniplugin.bean.MapFindHouse
