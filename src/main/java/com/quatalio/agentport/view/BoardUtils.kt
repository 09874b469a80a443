package com.quatalio.agentport.view

/**
 * 计算器的数字键盘，与插件共用一个类
 */
typealias BoardUtils = io.dcloud.uniplugin.calculator.BoardUtils
