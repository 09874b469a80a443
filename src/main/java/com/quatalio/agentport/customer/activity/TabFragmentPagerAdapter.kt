/*
 * Serves a fixed list of fragments to a ViewPager, one page for each list entry and in list order;
 * the page count is the list size.
 */
package com.quatalio.agentport.customer.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>) : FragmentPagerAdapter(fm) {

    var fragList: List<Fragment> = fragmentList

    override fun getItem(position: Int): Fragment {
        return fragList[position]
    }

    override fun getCount(): Int {
        return fragList.size
    }
}
