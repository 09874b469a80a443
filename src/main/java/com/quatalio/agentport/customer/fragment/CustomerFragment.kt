/*
 * Shows customer demand lists as two swipeable tabs, buy and rent, and keeps the app bar, keyboard
 * and shared filter options in step with them. initVariables hides the search and add views and
 * registers a keyboard-hiding touch listener with MainActivity. It then builds both child
 * fragments, routes their scroll deltas to scrollRy and wires the ViewPager and XTabLayout. Last,
 * it requests the query options and gives the parsed result to both children. onDestroy removes
 * the touch listener again, and the top-level constants below are shared keys and values for the
 * customer filters.
 */
package com.quatalio.agentport.customer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.appbar.AppBarLayout
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.base.fragment.ListParentFragment
import com.quatalio.agentport.base.userinterface.MyTouchListener
import com.quatalio.agentport.customer.activity.CustomerSearchActivity
import com.quatalio.agentport.customer.activity.newCustomerSearchInstance
import com.quatalio.agentport.customer.activity.newEditCustomerSourceActivity
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryQueryOptionBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * The private-flag value and text reach only the buy child, and only if they are already set when
 * initVariables runs.
 */
class CustomerFragment(var flagPrivateValue: String = "1", var flagPrivateText: String = "私客") :
        BaseFragment() {

    /**
     * Index of the page last selected; onPageSelected uses it to dismiss the UI of the page being
     * left.
     */
    private var currentPosition = 0
    private lateinit var fragment1: CustomerBuyFragment
    private lateinit var fragment2: CustomerRentFragment

    // null until initVariables has created the child fragments
    fun getFragment1(): CustomerBuyFragment? = if (::fragment1.isInitialized) fragment1 else null

    fun getFragment2(): CustomerRentFragment? = if (::fragment2.isInitialized) fragment2 else null

    /**
     * Registered with MainActivity in initVariables and removed in onDestroy; on each touch it
     * hides the soft keyboard, using the parentView view as anchor.
     */
    private val onTouchListener: MyTouchListener = object : MyTouchListener {
        override fun onTouch(motion: MotionEvent) {
            KeyboardUtils.hideSoftInput(view?.findViewById<View>(R.id.parentView)!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).unregisterMyOnTouchListener(onTouchListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_new
    }

    /**
     * Changes here after initVariables do not reach the existing buy fragment, since it received
     * the values when it was created.
     */
    fun setFlagPrivate(value: String, text: String) {
        LogUtils.d("===setFlagPrivate5")
        flagPrivateValue = value
        flagPrivateText = text
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<LinearLayout>(R.id.llSearchLayout).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivSearchHouse).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.layoutAdd).visibility = View.GONE

        (activity as MainActivity).registerMyOnTouchListener(onTouchListener)

        requireView().findViewById<TextView>(R.id.textSearchHint).text = "输入客户姓名/手机号/客源编号"

        // Only the buy list gets the private-flag options; the rent list is created without
        // arguments.
        fragment1 = newCustomerBuyFragmentInstance(flagPrivateValue, flagPrivateText)
        fragment2 = newCustomerRentFragmentInstance()

        // Pages and titles are parallel lists: index 0 is buy ("求购") and index 1 is rent ("求租"),
        // which is the order onPageSelected relies on.
        val datas = mutableListOf<Fragment>()
        val stringList = mutableListOf<String>()
        stringList.add("求购")
        stringList.add("求租")

        datas.add(fragment1)
        datas.add(fragment2)

        // Both children forward their scroll deltas to scrollRy, so either list can expand or
        // collapse the shared app bar.
        fragment1.setScollListener(object : ListParentFragment.ScrollListener {
            override fun onScroll(dy: Int) {
                scrollRy(dy)
            }

        })
        fragment2.setScollListener(object : ListParentFragment.ScrollListener {
            override fun onScroll(dy: Int) {
                scrollRy(dy)
            }
        })

        val pagerAdapter = MyFragmentPagerAdapter(
                childFragmentManager, datas, stringList
        )
        view?.findViewById<ViewPager>(R.id.viewPager)?.apply {
            // With only two pages, a limit of 2 keeps both child fragments alive while the user
            // swipes between them.
            offscreenPageLimit = 2
            adapter = pagerAdapter
            currentItem = 0
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // Example: moving from page 0 to page 1 calls fragment1.dismissFragmentUI()
                    // and then sets currentPosition to 1; the else branch covers page 1.
                    if (currentPosition != position) { // 不是同一页才会去更新
                        if (currentPosition == 0) {
                            fragment1.dismissFragmentUI()
                        } else {
                            fragment2.dismissFragmentUI()
                        }
                        currentPosition = position
                    }
                }
            })
        }
        addTouchListener(requireView().findViewById<View>(R.id.xTabLayout))
        // Called after the adapter is set, so the tab layout is bound to a ViewPager that already
        // has its pages.
        requireView().findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(view?.findViewById(R.id.viewPager))

        addClickListener(requireView().findViewById<View>(R.id.layoutAdd)) {
            newEditCustomerSourceActivity(this)
        }
        addClickListener(requireView().findViewById<View>(R.id.layoutBaseTop)) {
            PermissionConsts.isFlagNextToast("ky-inquiry") {
                // Opens the customer search only when the "ky-inquiry" permission check passes,
                // passing the customer search type and JumpSearch.
                newCustomerSearchInstance(baseFragment, CustomerSearchActivity.Type.CustomerSearch.type, JumpSearch)
            }
        }

        // Must run after fragment1 and fragment2 are assigned, because the success callback writes
        // to both.
        httpGetInquiryQueryOption()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /*
    * 客源详情--查询下拉框选项
    * */
    private fun httpGetInquiryQueryOption() {
        HttpSInquiry.httpGetInquiryQueryOption(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                // One parsed bean is shared by both children rather than each fetching its own
                // options.
                val inquiryQueryOptionBean = GsonUtils.toBean(result, InquiryQueryOptionBean::class.java)
                fragment1.setData(inquiryQueryOptionBean)
                fragment2.setData(inquiryQueryOptionBean)
            }
        })
    }

    fun scrollRy(dy: Int) {
        LogUtils.d(dy)
        // Example: dy = 60 expands the bar, dy = 0 or -50 collapses it, and dy = -80 matches
        // neither branch and leaves it unchanged.
        if (dy >= 50) {
            requireView().findViewById<AppBarLayout>(R.id.appBar).setExpanded(true, true)
        } else if (dy >= -50) {
            requireView().findViewById<AppBarLayout>(R.id.appBar).setExpanded(false, true)
        }
    }

}

/**
 * Filter keys shared by the customer list screens; the inline notes give the filter each key
 * belongs to.
 */
const val AreaValue = "AreaValue"
const val ShangQuanValue = "ShangQuanValue"
const val PriceValue = "PriceRange"
const val AreaRange = "AreaRange" // 户型
const val InquiryGrade = "InquiryGrade" // 业绩分类
const val InquiryLabel = "InquiryLabel" // 标签
const val InquiryStatus = "InquiryStatus" // 状态
const val InquirySource = "InquirySource" // 来源
const val InquiryUsage = "HousePurpose" // 用途

const val DecorateType = "DecorateType" // 装修
const val LastBrowseDay = "LastBrowseDay" //  跟进时间
const val InquiryFlagPrivate = "InquiryFlagPrivate" //  私客选项

const val SortType = "SortType"

const val JumpSearch = 101

/**
 * Five filter titles: area, price, layout, quick search and more.
 */
val titleList = arrayOf("区域", "价格", "户型", "快查", "更多")
/**
 * The nine filter keys in this array include the private-client option.
 */
val moreValueList = arrayOf(InquiryGrade, InquiryLabel, AreaRange, InquiryStatus, InquiryUsage, DecorateType, LastBrowseDay, InquirySource,
        InquiryFlagPrivate)

const val QuickSearchType = "QuickSearchType"
const val CountF = "CountF"

/**
 * Price unit codes: "2" for buy prices in ten-thousand yuan, "3" for rent prices.
 */
const val CustomerPriceBuyValue = "2" // 价格单位 万元
const val CustomerPriceRentValue = "3" // 价格单位 元/平、平方，㎡

val userDefined = "自定义"

/**
 * Uses the same defaults as the constructor, so a call with no arguments starts on value "1"
 * labelled "私客".
 */
fun newCustomerFragmentInstance(flagPrivateValue: String = "1", flagPrivateText: String = "私客"): CustomerFragment {
    return CustomerFragment(flagPrivateValue, flagPrivateText)
}

fun getAreaUnit() = "㎡"
