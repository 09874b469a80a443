package com.quatalio.agentport.fkcamera.activity

/**
 * Intent extra key for the SelectNum value; the sender and the receiver must use this same string.
 */
const val SelectNum="SelectNum"//传入的SelectNum

/**
 * 房勘相机：the screen stands in the plug-in's fkcamera package; this name joins the native callers
 * (the shortcut, the login landing, the workbench) to it.
 */
typealias CameraActivity = io.dcloud.uniplugin.fkcamera.activity.CameraActivity
