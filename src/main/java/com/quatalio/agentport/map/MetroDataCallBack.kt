/*
 * Callback that delivers either metro line data or a no-metro signal.
 */
package com.quatalio.agentport.map

import java.util.ArrayList

interface MetroDataCallBack {
    fun NoMetro()
    fun getMetroData(list: java.util.ArrayList<HouseScreenBean.DataBean.LocationBean.LocationDataBean>)
}
