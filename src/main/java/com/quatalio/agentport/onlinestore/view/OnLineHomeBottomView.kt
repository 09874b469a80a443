/*
 * Hosts the store's two house-listing tabs and the batch actions under them. bindViewPage wires a
 * ViewPager to a sell fragment built with 2 and a rent fragment built with 3. Selecting a tab
 * writes 2 or 3 into the shared BatchAddDialogFragment's houseType. The batch-add button reads
 * that houseType to pick which fragment's adapter data to copy into the shared selectHouseList
 * before showing the dialog. Callers refresh each list and relabel the tabs with counts through
 * the remaining public methods.
 */
package com.quatalio.agentport.onlinestore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.house.activity.selectHouseList
import com.quatalio.agentport.house.bean.SelectHouseBean
import com.quatalio.agentport.onlinestore.activity.StorePushManagerActivity
import com.quatalio.agentport.onlinestore.fragment.BatchAddDialogFragment
import com.quatalio.agentport.onlinestore.fragment.StoreHouseFragment
import com.quatalio.agentport.view.xtab.XTabLayout

class OnLineHomeBottomView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Created once per view and reused for every batch-add click, so houseType carries over from
     * one click to the next.
     */
    private val dialogFragment: BatchAddDialogFragment = BatchAddDialogFragment()
    private val sellHouseFragment = StoreHouseFragment(2)
    private val rentHouseFragment = StoreHouseFragment(3)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_online_home_bottom, this, true)
        ClickUtils.applySingleDebouncing(findViewById<LinearLayout>(R.id.llBatchAdd)) {
            // Only houseType 2 selects the sell list. Any other value uses the rent list,
            // including whatever the dialog holds before any tab event fires.
            val list = if (dialogFragment.houseType == 2) {
                sellHouseFragment.mAdapter.data
            } else
                rentHouseFragment.mAdapter.data
            // selectHouseList is shared outside this view, so it is cleared first and then holds
            // only the current tab's houses, all marked checked.
            selectHouseList.clear()
            list.forEach {
                val houseSysCode = it.houseSysCode
                val prjSysCode = it.propertyCode
                val selectHouseBean = SelectHouseBean(
                    propertyCode = prjSysCode,
                    houseSysCode = houseSysCode,
                    isCheck = true
                )
                selectHouseList.add(selectHouseBean)
            }
            dialogFragment.show()
        }
        findViewById<LinearLayout>(R.id.llBatchManage).setOnClickListener {
            ActivityUtils.startActivity(StorePushManagerActivity::class.java)
        }
    }

    fun bindViewPage(storeHouseViewPager: ViewPager) {
        val fragmentList = ArrayList<StoreHouseFragment>()
        fragmentList.add(sellHouseFragment)
        fragmentList.add(rentHouseFragment)
        val titlesList = ArrayList<String>()
        titlesList.add("二手房")
        titlesList.add("租房")
        // The context must be a BaseAndActivity, or the cast throws ClassCastException. The order
        // of fragments here fixes tab 0 as sell and tab 1 as rent.
        storeHouseViewPager.adapter = MyFragmentPagerAdapter(
            (context as BaseAndActivity).supportFragmentManager,
            fragmentList, titlesList
        )
        findViewById<XTabLayout>(R.id.tabStoreHouse).setupWithViewPager(storeHouseViewPager)
        findViewById<XTabLayout>(R.id.tabStoreHouse).addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {

            }

            override fun onTabSelected(tab: XTabLayout.Tab) {
                // Maps tab position to the fragments' numbers: tab 0 gives 2 (sell) and tab 1
                // gives 3 (rent).
                dialogFragment.houseType = findViewById<XTabLayout>(R.id.tabStoreHouse).selectedTabPosition + 2
            }

        })
    }

    fun refreshRentHouse() {
        rentHouseFragment.refreshHouse()
    }

    fun refreshSellHouse() {
        sellHouseFragment.refreshHouse()
    }

    fun updateTabName(position: Int, count: Int) {
        // Position 0 relabels the sell tab and any other position relabels the rent tab. A count
        // of 0 shows the bare label; for example, count 5 at position 1 gives the rent label
        // followed by (5).
        if (position == 0) {
            val tabAt = findViewById<XTabLayout>(R.id.tabStoreHouse).getTabAt(position)
            tabAt?.text =
                if (count == 0) "二手房" else "二手房($count)"
        } else {
            val tabAt = findViewById<XTabLayout>(R.id.tabStoreHouse).getTabAt(position)
            tabAt?.text =
                if (count == 0) "租房" else "租房($count)"
        }
    }

}
