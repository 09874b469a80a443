/*
 * Serves a fixed fragment list and a matching title list to a ViewPager. Only the three-argument
 * constructor sets list. With the one-argument form, getItem and getCount would throw on the
 * uninitialized lateinit. mTitleList must be at least as long as list.
 */
package io.dcloud.uniplugin.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyFragmentPagerAdapter : FragmentPagerAdapter {
    private var fragmentmanager: FragmentManager? = null
    private lateinit var list: List<Fragment>
    lateinit var mTitleList: List<String>

    constructor(fm: FragmentManager) : super(fm) {
    }

    constructor(
        fm: FragmentManager,
        list: List<Fragment>,
        mTitleList: List<String>
    ) : this(fm) {
        this.fragmentmanager = fm
        this.list = list
        this.mTitleList = mTitleList
    }


    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * 返回对应位置的标题
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mTitleList[position]
    }

    /**
     * 处理notifyDataSetChanged失效问题
     */
    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager treat every page as removed on
        // notifyDataSetChanged and query each one again.
        return POSITION_NONE
    }

}
