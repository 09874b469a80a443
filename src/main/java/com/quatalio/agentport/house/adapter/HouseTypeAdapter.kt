/*
 * Feeds a list of house types to a wheel picker, giving the picker the count, each item by index
 * and the index of a given item.
 */
package com.quatalio.agentport.house.adapter

import com.contrarywind.adapter.WheelAdapter
import com.quatalio.agentport.house.bean.HouseTypeBean

class HouseTypeAdapter(var houseTypeBeans: List<HouseTypeBean>) : WheelAdapter<HouseTypeBean> {

    /**
     * Uses the list's equality lookup; an absent or null item gives -1.
     */
    override fun indexOf(houseTypeBean: HouseTypeBean?): Int {
        return houseTypeBeans.indexOf(houseTypeBean)
    }

    override fun getItemsCount(): Int {
        return houseTypeBeans.size
    }

    override fun getItem(index: Int): HouseTypeBean {
        // An out-of-range index returns a new empty bean instead of throwing.
        return if (index >= 0 && index < houseTypeBeans.size) {
            houseTypeBeans[index]
        } else {
            HouseTypeBean()
        }
    }
}
