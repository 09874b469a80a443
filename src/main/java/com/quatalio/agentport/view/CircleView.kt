package com.quatalio.agentport.view

/**
 * 人脸识别的圆形取景框，与插件共用一个类（布局里写 io.dcloud.uniplugin.face.CircleView）
 */
typealias CircleView = io.dcloud.uniplugin.face.CircleView
