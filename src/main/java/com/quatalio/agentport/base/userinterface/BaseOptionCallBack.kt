/*
 * Delivers a loaded list of BaseOptionBean items to the caller.
 */
package com.quatalio.agentport.base.userinterface

import com.quatalio.agentport.base.bean.BaseOptionBean

interface BaseOptionCallBack {
    fun onBaseOptionBeanSuccess(baseOptionBean: MutableList<BaseOptionBean>)
}
