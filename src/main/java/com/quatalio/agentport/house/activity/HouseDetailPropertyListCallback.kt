/*
 * Copies the property list result into a new ArrayList, empty when the result is null. It passes
 * the list to setData with a flag that is true only when PageIndexHouse is 1.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean

internal class HouseDetailPropertyListCallback(
    private val activity: HouseDetailActivity
) : Function2<List<AboutBeltListHouseResultBean>?, Int, Unit> {
    override fun invoke(p1: List<AboutBeltListHouseResultBean>?, p2: Int) {
        if (p1 != null) {
            val beltList: ArrayList<AboutBeltListHouseResultBean> = ArrayList()
            beltList.addAll(p1)

            activity.setData(activity.PageIndexHouse == 1, beltList)
        } else {
            val beltList: ArrayList<AboutBeltListHouseResultBean> = ArrayList()
            activity.setData(activity.PageIndexHouse == 1, beltList)
        }
    }
}
