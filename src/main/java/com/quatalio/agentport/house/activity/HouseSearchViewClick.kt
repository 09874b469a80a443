/*
 * Click function object for views whose invoke ignores the view.
 */
package com.quatalio.agentport.house.activity

import android.view.View

/**
 * 房源搜索
 */
object HouseSearchViewClick : (View?) -> Unit{
    override fun invoke(v: View?) {
    }
}
