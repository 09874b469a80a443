/*
 * Shows a customer's house browsing records split into second-hand, rental and new-home pages.
 * Each page is a CustomerVisitHouseFragment built with the same follow flag and phone string, plus
 * its own type code. The extension launcher at the bottom writes these values into the intent
 * under shared key constants, and initVariables reads them before initData builds the pages. Each
 * fragment reports its total through a listener, which stores the count and rewrites all three tab
 * titles, so the titles gain counts as results arrive.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.customer.fragment.CustomerVisitHouseFragment
import com.quatalio.agentport.ldt.toStr
import kotlinx.android.synthetic.main.house_visit_activity.*
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

open class CustomerHouseVisitActivity : BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.house_visit_activity
    }

    //房源列表的数据适配器
    private var myFragmentPagerAdapter: MyFragmentPagerAdapter? = null

    val ESFType = 2//二手房
    val CZFType = 3//出租房
    val NHType = 4//新房

    /**
     * -1 means no total has been reported yet; updateTabTitles then shows the bare title.
     */
    var ESfCount = -1
    var CZFCount = -1
    var NHCount = -1
    var housetype = 2

    /**
     * Read from the intent with a default of 0 and passed to each fragment.
     */
    private var isFollow = 0 //是否是我关注的

    private var telStr = ""

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("房源浏览记录")
        isFollow = intent.getIntExtra(IsFollow, 0)
        telStr = intent.getStringExtra(TelStr).toStr()
        housetype = intent.getIntExtra(HouseType, 2)
        head_message.visibility = View.GONE
        bar.visibility = View.GONE
        initData()
    }

    private val listStr = mutableListOf<String>()
    private val listFg = mutableListOf<Fragment>()

    /**
     * Rebuilds all three titles from the stored counts, so NHCount 7 gives "新房(7)" while -1 leaves
     * "新房". getTabAt uses a safe call, so a tab that does not exist is skipped.
     */
    private fun updateTabTitles() {
        xTabLayout.getTabAt(0)?.text = if (ESfCount >= 0) "二手房($ESfCount)" else "二手房"
        xTabLayout.getTabAt(1)?.text = if (CZFCount >= 0) "租房($CZFCount)" else "租房"
        xTabLayout.getTabAt(2)?.text = if (NHCount >= 0) "新房($NHCount)" else "新房"
    }

    /**
     * 初始化tablayout数据
     */
    private fun initData() {
        // Titles are added in the same order as the fragments below, so the adapter pairs each
        // title with its page by index.
        listStr.add("二手房")
        listStr.add("租房")
        listStr.add("新房")
        //二手房
        listFg.add(CustomerVisitHouseFragment(isFollow, ESFType, telStr).setTotalCountUpdateLisenter(object : CustomerVisitHouseFragment.TotalCountUpdateLisenter {
            // Each listener stores its own count and refreshes all three titles from the stored
            // counts, so every reported count stays visible.
            override fun totalCountUpdate(totalcount: Int) {
                ESfCount = totalcount
                updateTabTitles()
            }
        }))
        //租房
        listFg.add(CustomerVisitHouseFragment(isFollow, CZFType, telStr).setTotalCountUpdateLisenter(object : CustomerVisitHouseFragment.TotalCountUpdateLisenter {
            override fun totalCountUpdate(totalcount: Int) {
                CZFCount = totalcount
                updateTabTitles()
            }
        }))
        //新房
        listFg.add(CustomerVisitHouseFragment(isFollow, NHType, telStr).setTotalCountUpdateLisenter(object : CustomerVisitHouseFragment.TotalCountUpdateLisenter {
            override fun totalCountUpdate(totalcount: Int) {
                NHCount = totalcount
                updateTabTitles()
            }
        }))

        myFragmentPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, listFg, listStr)
        viewPager.adapter = myFragmentPagerAdapter
        // With three pages, a limit of 3 keeps every page alive while swiping.
        viewPager.offscreenPageLimit = 3
        xTabLayout.setupWithViewPager(viewPager)
        // The result is set to OK before any user action, so the caller receives RESULT_OK
        // whenever this screen closes, unless a later setResult changes it.
        setResult(Activity.RESULT_OK)


        // Maps type codes 2, 3 and 4 to tab indexes 0, 1 and 2; any other value leaves the current
        // tab selected.
        when (housetype) {
            2 -> xTabLayout.getTabAt(0)?.select()
            3 -> xTabLayout.getTabAt(1)?.select()
            4 -> xTabLayout.getTabAt(2)?.select()
        }

    }

}

/**
 * Extra keys shared by the launcher and initVariables; if only one side changes, the read falls
 * back to its default.
 */
const val IsFollow = "isFollow"
const val TelStr = "TelStr"
const val HouseType = "HouseType"

/**
 * 房源到访记录
 */
fun Activity.JumptoCustomerHouseVisitActivity(
    isCollect: Int, resultCode: Int = 0,
    telStr: String = "", houseType: Int? = 2) {
    val nextintent = Intent(this, CustomerHouseVisitActivity::class.java)
    nextintent.putExtra(IsFollow, isCollect)
    nextintent.putExtra(TelStr, telStr)
    nextintent.putExtra(HouseType, houseType)
    BaseAndUtils.startActivityForResult(this, nextintent, resultCode)
}
