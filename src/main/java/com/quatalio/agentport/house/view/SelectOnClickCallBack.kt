/*
 * Single-method callback that passes a clicked, possibly null, check item.
 */
package com.quatalio.agentport.house.view

import com.quatalio.agentport.house.bean.CheckItemBean

fun interface SelectOnClickCallBack {

    fun onItemClick(bean: CheckItemBean?)
}
