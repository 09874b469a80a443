package com.quatalio.agentport.utils

/**
 * 房源对比网页的 JS 接口，与插件共用一个类
 */
typealias AndroidJavascriptInterface = io.dcloud.uniplugin.AndroidJavascriptInterface
