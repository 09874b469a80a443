package com.quatalio.agentport.house.bean

/**
 * 房勘分组（分类、张数、图片）：the bean stands in the plug-in's fk package; this name joins the
 * native callers to it.
 */
typealias FangKangBean = io.dcloud.uniplugin.fk.FangKangBean
