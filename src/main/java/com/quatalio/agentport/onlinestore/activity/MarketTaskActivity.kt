/*
 * Hosts two UnfinishedMarketTaskFragment instances as tabs in a ViewPager linked to a TabLayout.
 * updateFinishData lets other code force the second tab to reload through its SmartRefreshLayout.
 */
package com.quatalio.agentport.onlinestore.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.onlinestore.fragment.UnfinishedMarketTaskFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.activity_market_task.*

class MarketTaskActivity : BaseAndActivity() {
    override fun getLayoutId(): Int = R.layout.activity_market_task

    var unFinishFragment = UnfinishedMarketTaskFragment()

    // The same fragment class as the first tab, built with the constructor argument 1 instead of
    // the no-argument form.
    var finishFragment = UnfinishedMarketTaskFragment(1)

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("营销任务")
        bindViewPage()
    }

    private fun bindViewPage() {
        // The fragments and titles lists are matched by index, so tab order and title order must
        // change together.
        val fragments = ArrayList<Fragment>()
        fragments.add(unFinishFragment)
        fragments.add(finishFragment)
        val titles = ArrayList<String>()
        titles.add("待完成营销任务")
        titles.add("已完成营销任务")
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        vpMarketTask.adapter = adapter
        tabMarketTask.setupWithViewPager(vpMarketTask)
    }

    fun updateFinishData() {
        // Needs the second fragment's view to be created and to contain R.id.smartRefresh.
        // Otherwise the !! throws a NullPointerException.
        finishFragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
    }
}
