/*
 * Switches the lower header of HouseDetailActivity between two list layouts when an XTabLayout tab
 * is selected. Only the tab selection triggers a change; unselecting and reselecting are no-ops.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.view.xtab.XTabLayout

/**
 * @description: HouseDetailActivity.initData() -> tabSelectedListener close
 */
internal class HouseDetailTabSelectedListener(private val activity: HouseDetailActivity) :
        XTabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: XTabLayout.Tab?) {
        // Tab 切换
        if (tab?.tag == 1) {
            // Tag 1: the top list uses houseLikeTopAdapter, recycleViewBottom is shown and
            // recycleViewCustomer is hidden.
            activity.headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).adapter = activity.houseLikeTopAdapter
            activity.headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).visibility = View.VISIBLE
            activity.headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).visibility = View.GONE
        } else {
            // Any other tag, including a null tab, swaps in customerListTopAdapter and inverts
            // both visibilities.
            activity.headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).adapter = activity.customerListTopAdapter
            activity.headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).visibility = View.GONE
            activity.headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).visibility = View.VISIBLE
        }
    }

    override fun onTabUnselected(tab: XTabLayout.Tab?) {
    }

    override fun onTabReselected(tab: XTabLayout.Tab?) {
    }
}
