package com.quatalio.agentport.house.bean

/**
 * 编辑房勘图片项：the bean stands in the plug-in's fk package; this name joins the native callers to it.
 */
typealias EditFangKanBean = io.dcloud.uniplugin.fk.EditFangKanBean
