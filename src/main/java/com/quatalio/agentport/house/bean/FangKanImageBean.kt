package com.quatalio.agentport.house.bean

/**
 * 房勘图片：the bean stands in the plug-in's fk package; this name joins the native callers to it.
 */
typealias FangKanImageBean = io.dcloud.uniplugin.fk.FangKanImageBean
