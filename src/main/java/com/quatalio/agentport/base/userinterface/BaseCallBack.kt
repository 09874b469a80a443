/*
 * Callbacks marking the start and the success of a network request.
 */
package com.quatalio.agentport.base.userinterface

interface BaseCallBack {

    //网络请求开始时处理的方法
    fun startUpdateUI()

    //网络请求成功时，处理方法
    fun onNext()
}
