/*
 * Shows follow-up records as tabs, one page per follow type. The launcher puts an inquiry code and
 * a type into the intent. initVariables reads the type and loads either the inquiry follow-search
 * options (type 0) or the property follow-query options. Each success callback builds one fragment
 * per returned type, adds it to a local list for the pager adapter and to the activity's
 * listFragment, then binds the pager to the XTabLayout. Selecting a page calls setRefresh on the
 * fragment at that position in listFragment.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.fragment.CustomerFollowFragment
import com.quatalio.agentport.customer.fragment.FollowFragmentType
import com.quatalio.agentport.customer.fragment.newCustomerFollowFragmentInstance
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.FollowSearchResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.GetPropertyFollowQueryListOptionsResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.GsonUtils
import com.quatalio.baselibrary.view.CanScrollViewPager
import android.content.Intent
import com.quatalio.baselibrary.base.BaseActivity

/**
 * 客源跟进记录
 */
class CustomerFollowRecordsActivity : BaseAndActivity() {
    override fun getLayoutId(): Int = R.layout.activity_take_record_list

    override fun initVariables(savedInstanceState: Bundle?) {
        setTopLineGone(false)
        setTittile("跟进记录")
        findViewById<XTabLayout>(R.id.xTabLayout).tabMode = 0

        // A missing type extra reads as 0, so the inquiry path is the default, and any non-zero
        // value picks the property path.
        if ((this.intent.getIntExtra("type", 0))==0) {
            httpGetFollowSeach()
        } else {
            httpGetPropertyFollowQueryListOptions()
        }


        // Registered before any adapter exists. The position indexes listFragment, which matches
        // pager pages because the callbacks add fragments to both lists in the same order.
        findViewById<CanScrollViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                listFragment[position].setRefresh()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })


    }
    /**
     * Fragments in pager order, filled only by the success callbacks and read by the page
     * listeners.
     */
    val listFragment = mutableListOf<CustomerFollowFragment>()

    fun httpGetPropertyFollowQueryListOptions() {
        HttpSProperty.httpGetPropertyFollowQueryListOptions(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            // The tabs are built only once the request succeeds; until then the pager has no
            // adapter.
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(
                    result,
                    GetPropertyFollowQueryListOptionsResultBean::class.java
                )

                // This local list shadows the activity's listFragment and holds the same fragments
                // typed as Fragment for MyFragmentPagerAdapter, so the loop adds each fragment to
                // both.
                val listFragment = mutableListOf<Fragment>()
                val listTitle = mutableListOf<String>()
                var i = 0
                while (i < bean.data.followType.size) {
                    // The inquiry code extra defaults to -1 when the intent lacks it.
                    val fragmentOne = newCustomerFollowFragmentInstance(
                        FollowFragmentType.HouseFollowRecords,
                        this@CustomerFollowRecordsActivity.intent.getIntExtra(
                            InquiryCode,
                            -1
                        ),
                        bean.data.followType[i]

                    )
                    this@CustomerFollowRecordsActivity.listFragment.add(fragmentOne)
                    listFragment.add(fragmentOne)
                    listTitle.add(bean.data.followType[i].text)
                    // A follow type with sub-options gets a "全部" entry with value "-1" inserted at
                    // index 0. Types without sub-options are left as they are.
                    if (bean.data.followType[i].subParam.size > 0) {
                        bean.data.followType[i].subParam.add(
                            0, BaseOptionBean(
                                mutableListOf(),
                                "全部",
                                "-1",
                                false
                            )
                        )
                    }

                    ++i
                }

                val pagerAdapter = MyFragmentPagerAdapter(
                    this@CustomerFollowRecordsActivity.supportFragmentManager,
                    listFragment,
                    listTitle
                )

                // A limit equal to the tab count keeps every page's fragment attached, so with
                // three types, switching among all three never recreates one.
                findViewById<CanScrollViewPager>(R.id.view_pager).offscreenPageLimit = listTitle.size
                findViewById<CanScrollViewPager>(R.id.view_pager).adapter = pagerAdapter
                findViewById<CanScrollViewPager>(R.id.view_pager).currentItem = 0
                findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(findViewById<CanScrollViewPager>(R.id.view_pager))
                findViewById<CanScrollViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                            override fun onPageSelected(position: Int) {
                                this@CustomerFollowRecordsActivity.listFragment[position].setRefresh()
                            }
                            override fun onPageScrollStateChanged(state: Int) {}
                        })


            }
        })
    }
    /**
     * The inquiry-path counterpart of the property loader. It builds tabs the same way, but from
     * followTypeCollection and with FollowFragmentType.FollowRecords.
     */
    fun httpGetFollowSeach() {
        HttpSInquiry.httpGetFollowSeach(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)

                val bean = GsonUtils.toBean(result, FollowSearchResultBean::class.java)

                val listFragment = mutableListOf<Fragment>()
                val listTitle = mutableListOf<String>()
                var i = 0
                // An empty followTypeCollection leaves both lists empty, giving the pager an
                // adapter with no pages and no tabs.
                while (i < bean.data.followTypeCollection.size) {
                    val fragmentOne = newCustomerFollowFragmentInstance(
                        FollowFragmentType.FollowRecords,
                        this@CustomerFollowRecordsActivity.intent.getIntExtra(
                            InquiryCode,
                            -1
                        ),
                        bean.data.followTypeCollection[i]

                    )
                    listFragment.add(fragmentOne)
                    this@CustomerFollowRecordsActivity.listFragment.add(fragmentOne)
                    listTitle.add(bean.data.followTypeCollection[i].text)

                    if (bean.data.followTypeCollection[i].subParam.size>0) {
                        bean.data.followTypeCollection[i].subParam.add(0,BaseOptionBean(mutableListOf(), "全部", "-1", false))
                    }

                    ++i
                }

                val pagerAdapter = MyFragmentPagerAdapter(
                    this@CustomerFollowRecordsActivity.supportFragmentManager,
                    listFragment,
                    listTitle
                )
                findViewById<CanScrollViewPager>(R.id.view_pager).offscreenPageLimit = listTitle.size
                findViewById<CanScrollViewPager>(R.id.view_pager).adapter = pagerAdapter
                findViewById<CanScrollViewPager>(R.id.view_pager).currentItem = 0
                findViewById<XTabLayout>(R.id.xTabLayout).setupWithViewPager(findViewById<CanScrollViewPager>(R.id.view_pager))
            }
        })

    }

}

/**
 * 跟进 房源跟进记录
 */
fun newCustomerFollowRecordsInstance(baseActivity: BaseActivity, code: Int,type: Int) {
    // Passes code under the InquiryCode key and type under "type", then starts the screen through
    // JumpActivity. Type 0 shows the inquiry follow records, and any other value shows the
    // property ones.
    val intent = Intent(baseActivity, CustomerFollowRecordsActivity::class.java)
    intent.putExtra(InquiryCode, code)
    intent.putExtra("type", type)
    baseActivity.JumpActivity(intent)
}
