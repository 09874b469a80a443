/*
 * Shows store push data in two swipeable tabs. It creates two `StorePushManageFragment` pages with
 * arguments 2 and 3 and pairs each with a title by list position in `MyFragmentPagerAdapter`. It
 * then links the `XTabLayout` to the `ViewPager` so tabs and pages stay in step.
 */
package com.quatalio.agentport.onlinestore.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.onlinestore.fragment.StorePushManageFragment
import com.quatalio.agentport.view.xtab.XTabLayout

class StorePushManagerActivity : BaseAndActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_store_push_manager
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("网店推盘管理")
        bindViewPage()
    }

    private fun bindViewPage() {

        // Fragments and titles are matched by index, so these two lists must keep the same order
        // and length.
        val fragments = ArrayList<Fragment>()
        fragments.add(
            StorePushManageFragment(2)
        )
        fragments.add(
            StorePushManageFragment(3)
        )

        val titles = ArrayList<String>()
        titles.add("二手房推盘数据")
        titles.add("租房推盘数据")

        val adapter = MyFragmentPagerAdapter(
            supportFragmentManager,
            fragments,
            titles
        )
        // The adapter is set before `setupWithViewPager` so the tab layout can build its tabs from
        // the adapter's titles.
        this.findViewById<ViewPager>(R.id.vpPushManager).adapter = adapter
        this.findViewById<XTabLayout>(R.id.tabPushManager)
            .setupWithViewPager(
                this.findViewById<ViewPager>(R.id.vpPushManager)
            )
    }
}
