/*
 * Scrolls the house detail to the section that the selected top tab's tag names. Tag 1 goes to the
 * top, tag 2 goes past the price, trade and address headers, and tag 3 also goes past the dynamic
 * and person headers.
 */
package com.quatalio.agentport.house.activity

import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.view.xtab.XTabLayout

internal class HouseDetailTopTabSelectedListener(private val activity: HouseDetailActivity) :
    XTabLayout.OnTabSelectedListener {

    override fun onTabReselected(p0: XTabLayout.Tab?) {
    }

    override fun onTabUnselected(p0: XTabLayout.Tab?) {
    }

    override fun onTabSelected(p0: XTabLayout.Tab?) {

        // The offsets are summed from the header heights at each selection, so they follow resized
        // headers. For example, heights 200, 150 and 100 give an offset2 of 450.
        val offset2 =
            activity.headerPrice.height + activity.headerTrade.height + activity.headerAddress.height
        val offset4 =
            activity.headerPrice.height + activity.headerTrade.height + activity.headerAddress.height + activity.headerDynamic.height + activity.headerPerson.height
        activity.findViewById<AppBarLayout>(R.id.appBar).setExpanded(false, true)


        // A null tab, or any tag other than 1, 2 or 3, leaves the scroll where it is.
        val type = p0?.tag
        if (type == 1) {
            activity.findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, 0)
        } else if (type == 2) {
            activity.findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, offset2)
        } else if (type == 3) {
            activity.findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, offset4)
        }


    }
}
