package com.quatalio.agentport.house.view

/**
 * 钥匙号选择回调
 */
interface OnKeyNumCallBack {
    //date:钥匙数，dialog：要关闭的弹窗
    fun keyNumCallBack(date:String, dialog:KeyNumBottomDialog)
}
