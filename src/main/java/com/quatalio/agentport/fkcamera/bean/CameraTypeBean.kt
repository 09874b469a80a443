package com.quatalio.agentport.fkcamera.bean

/**
 * The bean stands in the plug-in's fkcamera package; this name joins the native callers to it.
 */
typealias CameraTypeBean = io.dcloud.uniplugin.fkcamera.bean.CameraTypeBean
