/*
 * Shows two tabs, call records and calling customers, in a ViewPager linked to the tab layout. It
 * also loads, once, the filter options that both fragments share: the current employee's
 * department and the staff in it. The fragments are created together with the activity, so the
 * network callback can pass the parsed options straight to them.
 */
package com.quatalio.agentport.ldt

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.ldt.bean.LdtFiltrateBean
import com.quatalio.agentport.network.ldt.HttpLdt
import com.quatalio.agentport.network.utils.BaseCallBack
import kotlinx.android.synthetic.main.activity_ldt_list.*
import com.blankj.utilcode.util.ActivityUtils

class LaiDianTongActivity : BaseAndActivity() {
    override fun getLayoutId() = R.layout.activity_ldt_list

    /**
     * These are kept as fields, not created inside initTopTab, so that httpTreePartOption can
     * reach the same instances the pager shows.
     */
    val callRecordFragment = CallLogFragment()
    val callingCustomerFragment = CallingCustomerFragment()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("来电通")
        initTopTab()
        httpTreePartOption()
    }

    private fun initTopTab(){
        val mFragmentList = ArrayList<Fragment>()
        mFragmentList.add(callRecordFragment)
        mFragmentList.add(callingCustomerFragment)

        val mFragmentTitles = ArrayList<String>()
        mFragmentTitles.add("来电记录")
        mFragmentTitles.add("来电客户")

        // The titles are matched to the fragments by list position.
        val viewPagerAdapter =
            MyFragmentPagerAdapter(supportFragmentManager, mFragmentList, mFragmentTitles)
        viewPager.adapter = viewPagerAdapter
        // The tab labels come from the pager adapter's titles.
        xTabLayout.setupWithViewPager(viewPager)
    }

    /***
     * 当前员工的直属部门情况和部门下的员工情况
     */
    private fun httpTreePartOption(){
        HttpLdt.httpTreePartOption(object : BaseCallBack<String>(){
            override fun onSuccessTwo(result: String) {
                // The response arrives as a raw JSON string, and both fragments receive the same
                // parsed data object.
                val ldtFiltrateBean = GsonUtils.fromJson(result, LdtFiltrateBean::class.java)
                callRecordFragment.setOptionData(ldtFiltrateBean.data)
                callingCustomerFragment.setOptionData(ldtFiltrateBean.data)
            }
        })
    }

}

/**
 * Opens the screen from the current top activity with no extras.
 */
fun startLaiDianTongActivity() {
    ActivityUtils.startActivity(LaiDianTongActivity::class.java)
}
