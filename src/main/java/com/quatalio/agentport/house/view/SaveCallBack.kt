/*
 * Reports a purpose string and follow-up content to be saved.
 */
package com.quatalio.agentport.house.view

/**
 * 保存数据回调
 */
interface SaveCallBack {
    fun save(purposeStr:String,followContent:String)
}
