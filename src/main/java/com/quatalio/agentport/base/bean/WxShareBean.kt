package com.quatalio.agentport.base.bean

/**
 * 微信分享配置的接口返回，与插件共用一个类
 */
typealias WxShareBean = io.dcloud.uniplugin.WxShareBean
