package com.quatalio.agentport.fkcamera.bean

/**
 * The bean stands in the plug-in's fkcamera package; this name joins the native callers to it.
 */
typealias PicExifInfo = io.dcloud.uniplugin.fkcamera.bean.PicExifInfo
