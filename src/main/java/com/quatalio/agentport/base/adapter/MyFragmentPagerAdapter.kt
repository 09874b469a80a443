/*
 * Backs a ViewPager with a list of fragments and a matching list of tab titles, so page p uses
 * list[p] and mTitleList[p]. Only the three-argument constructor fills these lists, and each page
 * and title is read from them when requested.
 */
package com.quatalio.agentport.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyFragmentPagerAdapter :FragmentPagerAdapter{
    private lateinit  var fragmentmanager: FragmentManager
    private lateinit var list: List<Fragment>
    lateinit var mTitleList:List<String>

    constructor(fm: FragmentManager) : super(fm) {}
    constructor(fm: FragmentManager, list: List<Fragment>, mTitleList: List<String>) : this(fm) {
        fragmentmanager = fm
        this.list = list
        this.mTitleList = mTitleList
    }

    override fun getItem(p0: Int): Fragment {
        return list[p0]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (mTitleList!=null)
        return mTitleList[position];
        return "";
    }

    /**
     * POSITION_NONE tells the pager that every page's position has changed, so
     * notifyDataSetChanged rebuilds every page instead of keeping it.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
