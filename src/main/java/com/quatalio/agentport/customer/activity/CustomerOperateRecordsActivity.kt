/*
 * Shows log records for one inquiry as tabs over a pager, with one CustomerFollowFragment page per
 * log category. The "type" extra picks the data source at start: 0 loads log types and puts an
 * extra "全部" page with code "0" in front of them, while any other value loads property log options
 * from the subParam list. Each network callback builds fragments and titles in the same order,
 * hands both to the pager adapter and binds the tabs. The same callback keeps the fragments in
 * listFragment so that a page can be refreshed when it is selected.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.MyFragmentPagerAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBeanListResultBean
import com.quatalio.agentport.customer.fragment.CustomerFollowFragment
import com.quatalio.agentport.customer.fragment.FollowFragmentType
import com.quatalio.agentport.customer.fragment.newCustomerFollowFragmentInstance
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyLogListOptionResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_take_record_list.*
import android.content.Intent
import com.quatalio.baselibrary.base.BaseActivity

/**
 * 房源日志
 * 操作日志
 */
class CustomerOperateRecordsActivity : BaseAndActivity() {
    /**
     * Holds the created pages in pager order, so a pager position indexes straight into it. It is
     * filled only inside the network callbacks, and stays empty until one of them succeeds.
     */
    val listFragment: MutableList<CustomerFollowFragment> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_take_record_list
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTopLineGone(false)
        xTabLayout.setTabMode(0)
        // A missing "type" extra reads as 0, so the operation log is the default.
        if (intent.getIntExtra("type",0) == 0){
            // 操作日志
            setTittile("操作日志")
            httpGetLogType()
        }else{
            // 房源日志
            setTittile("房源日志")
            httpGetPropertyLogListOptions()
        }
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Refreshes the newly selected page by position, which works only because listFragment
            // was filled in the same order as the adapter's fragment list.
            override fun onPageSelected(position: Int) {
                listFragment[position].setRefresh()
            }
        })
    }

    fun httpGetPropertyLogListOptions(){
        HttpSProperty.httpGetPropertyLogListOptions(object :BaseProgressCallBack<String>(BaseIProgressDialog(this)){
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean<PropertyLogListOptionResultBean>(result,PropertyLogListOptionResultBean::class.java)
                val listF: MutableList<Fragment> = ArrayList()
                val listVt = ArrayList<String>()
                // Each subParam entry becomes a page titled with its v and keyed with its c, and a
                // null v or c throws through !!. With no entries, the pager gets an adapter with
                // no pages.
                if (bean.data.subParam.size > 0) {
                    for ((i, _) in bean.data.subParam.withIndex()) {
                        val fragment: CustomerFollowFragment =
                            newCustomerFollowFragmentInstance(FollowFragmentType.HouseOperateRecords,  intent.getIntExtra("InquiryCode", -1),
                                BaseOptionBean(ArrayList(),bean.data.subParam[i].v!!,bean.data.subParam[i].c!!,false)
                            )
                        listF.add(fragment)
                        listFragment.add(fragment)
                        listVt.add(bean.data.subParam[i].v!!)
                    }
                }
                val adapter = MyFragmentPagerAdapter(supportFragmentManager, listF, listVt)
                // Keeps every page alive instead of rebuilding it when it scrolls off screen. With
                // 4 tabs, the limit is 4.
                view_pager.offscreenPageLimit = listVt.size
                view_pager.adapter = adapter
                view_pager.currentItem = 0
                xTabLayout.setupWithViewPager(view_pager)
            }
        })
    }

    /**
     * 获取日志类型并生成对应的标签页
     */
    fun httpGetLogType() {
        HttpSInquiry.httpGetLogType(object :BaseProgressCallBack<String>(BaseIProgressDialog(this)){
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean<BaseOptionBeanListResultBean>(result,BaseOptionBeanListResultBean::class.java)
                val listF: MutableList<Fragment> = ArrayList()
                val listVt = ArrayList<String>()
                // Synthetic first page with code "0", placed ahead of the server's types. For
                // example, 3 returned types give 4 tabs.
                val defaultBean = BaseOptionBean(ArrayList(),"全部","0",false)
                val fragment: CustomerFollowFragment =
                    newCustomerFollowFragmentInstance(FollowFragmentType.OperateRecords,  intent.getIntExtra("InquiryCode", -1)
                        ,defaultBean
                    )
                listF.add(fragment)
                listFragment.add(fragment)
                listVt.add("全部")
                if (bean.data.size > 0) {
                    // Each returned option is passed whole to its page, and its text becomes the
                    // tab title, so titles and pages stay index-aligned.
                    for ((i, _) in bean.data.withIndex()) {
                        val fragment: CustomerFollowFragment =
                            newCustomerFollowFragmentInstance(FollowFragmentType.OperateRecords,  intent.getIntExtra("InquiryCode", -1)
                                ,bean.data[i]
                            )
                        listF.add(fragment)
                        listFragment.add(fragment)
                        listVt.add(bean.data[i].text)
                    }
                }
                val adapter = MyFragmentPagerAdapter(supportFragmentManager, listF, listVt)
                view_pager.offscreenPageLimit = listVt.size
                view_pager.adapter = adapter
                view_pager.currentItem = 0
                xTabLayout.setupWithViewPager(view_pager)
            }
        })
    }



}

/**
 * Opens the records screen for an inquiry code. A type of 0 shows the operation log, and any other
 * value shows the property log.
 */
fun newCustomerOperateRecordsInstance(baseActivity: BaseActivity,code: Int,type: Int){
    val intent = Intent(baseActivity, CustomerOperateRecordsActivity::class.java)
    intent.putExtra("InquiryCode", code)
    intent.putExtra("type", type)
    baseActivity.JumpActivity(intent)
}
