package com.quatalio.agentport.network.sinquiry.resultbean

/**
 * 带看/约看房源：与插件里的同一个结果类
 */
typealias AboutBeltListHouseResultBean = io.dcloud.uniplugin.bean.AboutBeltListHouseResultBean
