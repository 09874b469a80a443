package com.quatalio.agentport.customer.bean

import com.quatalio.agentport.customer.adapter.OptionsAdapter

/**
 * 新增、编辑顾客—需求信息
 */
data class KernelDemandBean(
    //是否需要点击选项
    var needOption: Boolean = false,
    //标题
    var keyName: String = "",
    //结果
    var valueName: String = "",
    //id
    var valueId:Int = 0,
    //类型 101 公共场所/102 只输入/103 没有标题,100 输入
    var modelType:Int = 0,
    //是否跳转其他页面
    var jumpOtherPage:Boolean = false,
    //选项列表
    var optionsAdapter: OptionsAdapter = OptionsAdapter(),
    //最小值
    var minValue: String = "0",
    //最大值
    var maxValue: String = "0",
    //单位
    var unit: String = "万",
    //是否隐藏
    var isGone: Boolean = false,
//    是否可编辑(只适用于modelType==100)
    var isEnable: Boolean = true
)
