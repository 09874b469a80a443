package com.quatalio.agentport.house.bean

/**
 * 钥匙编号：the bean stands in the plug-in's field.bean package; this name joins the native callers to it.
 */
typealias KeyNo = io.dcloud.uniplugin.field.bean.KeyNo
