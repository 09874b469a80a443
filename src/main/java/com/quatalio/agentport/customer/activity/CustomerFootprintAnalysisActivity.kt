/*
 * Shows a customer's footprint analysis as three swipeable pages, one each for second-hand, rental
 * and new homes, under a matching tab strip. The launcher function at the bottom puts the
 * customer's phone string and a trade code into the intent. initVariables reads them back, builds
 * the tabs, then creates one fragment per house type with that same phone string and attaches them
 * through a pager adapter. Tab order and fragment order must stay in step, since indexes 0, 1 and
 * 2 pair titles with type codes 2, 3 and 4.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.fragment.newCustomerFootprintAnalysisFragmentInstance
import com.quatalio.agentport.ldt.toStr
import com.qmuiteam.qmui.widget.QMUITabSegment
import kotlinx.android.synthetic.main.customer_footprint_analysis_layout.*

import java.util.ArrayList
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class CustomerFootprintAnalysisActivity : BaseAndActivity() {

    /**
     * Phone string from the launching intent, passed unchanged to every page fragment.
     */
    private var telStr = ""

    override fun getLayoutId(): Int {
        return R.layout.customer_footprint_analysis_layout
    }

    var titleList = arrayListOf("二手房", "租房", "新房")
    /**
     * Type codes handed to the page fragments; codes 2, 3 and 4 line up with the titles above by
     * position.
     */
    val ESFType = 2
    val CZFType = 3
    val NHType = 4
    /**
     * Launch code that chooses the first visible page; it defaults to 2, the second-hand page.
     */
    var trade = 2

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("客户足迹分析")
        telStr = intent.getStringExtra("telStr").toStr()
        trade = intent.getIntExtra("trade",2)
        // With three pages, a limit of 3 keeps every page fragment alive while swiping.
        footprint_analysis_vp.offscreenPageLimit = 3
        footprint_analysis_tab.setHasIndicator(true)
        footprint_analysis_tab.setIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.indicator_bg))
        footprint_analysis_tab.setIndicatorPosition(false)
        footprint_analysis_tab.setIndicatorWidthAdjustContent(true)
        for (title in titleList) {
            val tab = QMUITabSegment.Tab(title)
            tab.setTextColor(resources.getColor(R.color.textColor2), resources.getColor(R.color.mainback))
            tab.setTextSize(resources.getDimensionPixelSize(R.dimen.y28))
            footprint_analysis_tab.addTab(tab)
        }
        footprint_analysis_tab.setupWithViewPager(footprint_analysis_vp, false)
        footprint_analysis_tab.setMode(QMUITabSegment.MODE_FIXED)
        footprint_analysis_tab.selectTab(0)
        footprint_analysis_tab.notifyDataChanged()
        val footprint_analysis_list: ArrayList<Fragment> = ArrayList()

        footprint_analysis_list.add(newCustomerFootprintAnalysisFragmentInstance(ESFType, telStr))
        footprint_analysis_list.add(newCustomerFootprintAnalysisFragmentInstance(CZFType, telStr))
        footprint_analysis_list.add(newCustomerFootprintAnalysisFragmentInstance(NHType, telStr))
        val mFragmentPagerAdapter = TabFragmentPagerAdapter(supportFragmentManager, footprint_analysis_list)
        footprint_analysis_vp.adapter = mFragmentPagerAdapter

        // Only trade 3 moves to the rental page at index 1; any other value stays on page 0.
        if (trade == 3) {
            footprint_analysis_vp.setCurrentItem(1, true)
        }
    }

}

/**
 * 客户足迹
 */
fun newCustomerFootprintAnalysisInstance(activity:Activity,telStr: String,trade:Int) {
    // The extra keys must match the ones read in initVariables, "telStr" and "trade", or the
    // defaults are used there.
    val home_2_footprint_analysis_Intent = Intent(activity, CustomerFootprintAnalysisActivity::class.java)
    home_2_footprint_analysis_Intent.putExtra("telStr", telStr)
    home_2_footprint_analysis_Intent.putExtra("trade", trade)
    BaseAndUtils.JumpActivity(activity, home_2_footprint_analysis_Intent)
}
