/*
 * A LinearLayoutManager on the activity with vertical scrolling disabled, so the RecyclerView
 * using it never scrolls vertically itself.
 */
package com.quatalio.agentport.house.activity

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * @description: HouseDetailActivity.initData() -> non-scrolling LinearLayoutManager close
 */
internal class HouseDetailInitDataLayoutManager2(private val activity: HouseDetailActivity) :
        LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
