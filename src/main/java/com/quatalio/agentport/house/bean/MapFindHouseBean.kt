package com.quatalio.agentport.house.bean

/**
 * 地图找房结果：the bean stands in the plug-in's bean package; this name joins the native callers to it.
 */
typealias MapFindHouseBean = io.dcloud.uniplugin.bean.MapFindHouseBean
