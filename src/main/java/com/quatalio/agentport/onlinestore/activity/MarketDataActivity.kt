/*
 * Shows two tabs of 90-day visit rankings, houses first and customers second, each in its own
 * fragment inside a ViewPager that is linked to the tab layout.
 */
package com.quatalio.agentport.onlinestore.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.onlinestore.fragment.MostVisitedCustomerFragment
import com.quatalio.agentport.onlinestore.fragment.MostVisitedHouseFragment
import kotlinx.android.synthetic.main.activity_market_data.*

class MarketDataActivity : BaseAndActivity() {
    override fun getLayoutId() = R.layout.activity_market_data

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("营销数据")
        bindViewPage()
    }

    // Titles and fragments are paired by index, so both lists must be filled in the same order.
    // New fragment instances are created on each call.
    private fun bindViewPage() {
        val mTittles = ArrayList<String>()
        val mFragments = ArrayList<Fragment>()
        mFragments.add(MostVisitedHouseFragment())
        mFragments.add(MostVisitedCustomerFragment())
        mTittles.add("90天内房源访问量")
        mTittles.add("90天内客户访问量")
        val adapter =
            MyFragmentPagerAdapter(
                supportFragmentManager, mFragments, mTittles
            )
        // 为ViewPager设置适配器
        vpMarketData.adapter = adapter
        tabMarketData.setupWithViewPager(vpMarketData)

    }
}
