package com.quatalio.agentport.base.bean

/**
 * 微信分享配置，与插件共用一个类
 */
typealias WxShare = io.dcloud.uniplugin.WxShare
