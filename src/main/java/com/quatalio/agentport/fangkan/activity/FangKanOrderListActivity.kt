/*
 * Shows the order list with a slide-in filter panel. initChildContent adds the filter fragment to
 * screenLayout, sends the first list request and fetches the filter options, then fills the
 * fragment's order-type list from them. Picking a filter (notifyAdapter, setDate, setStoreRequest)
 * updates this activity's fields, asks refreshLayout to auto-refresh and toggles the panel.
 * Refresh and load-more both copy those fields into the one shared request bean through
 * setRequestBean before calling getListData, so each request carries the latest filter state.
 */
package com.quatalio.agentport.fangkan.activity

import android.view.View
import android.widget.FrameLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.adapter.OrderFangKanChildOptionsAdapter
import com.quatalio.agentport.fangkan.bean.OrderGetInquiryOptionResultBean
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListRequestBean
import com.quatalio.agentport.fangkan.fragment.FangKanOrderScreenFragment
import com.quatalio.agentport.fangkan.fragment.newFangKanOrderScreenFragmentInstance
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.utils.EmptyViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

/**
 * 订单列表
 */
class FangKanOrderListActivity : BaseFangKanOrderListActivity() {

    /**
     * Returns 0, where the search screen built on the same base returns 1.
     */
    override fun getListType(): Int = 0

    /**
     * Tracks whether screenLayout was last made visible. Each screenDialogShow call flips it.
     */
    private var isScreenShow = false

    private lateinit var propertyExplorationScreenFragment: FangKanOrderScreenFragment

    /**
     * Type and status default to 0 and are sent as orderType/orderStatus until an option is picked
     * in notifyAdapter.
     */
    private var status = 0
    private var type = 0
    private var storeCode = -1
    private var nameCode = -1
    private var inquiryOptionResultBean = OrderGetInquiryOptionResultBean()
    /**
     * Pages start at 1, and onRefreshData resets to 1.
     */
    private var pageIndex = 1

    private var explorationStatus = -1

    private var typeName = ""
    var endDateText = ""
    var startDateText = ""

    override fun OnLoadMoreData() {
        // Incremented before the bean is rebuilt. After page 1 has loaded, for example, the next
        // load-more requests page 2.
        pageIndex++
        setRequestBean()
        getListData(propertyExplorationListRequestBean)
    }

    override fun onRefreshData() {
        // Clears the rows and shows the loading view before page 1 is requested again.
        fangKanOrderListAdapter.setNewData(null)
        fangKanOrderListAdapter.setEmptyView(EmptyViewUtils.getLoadingView(this))
        pageIndex = 1
        setRequestBean()
        getListData(propertyExplorationListRequestBean)
    }

    /**
     * One instance is mutated in place and reused for every request.
     */
    var propertyExplorationListRequestBean = OrderPropertyExplorationListRequestBean()

    /**
     * Must run before each getListData call, or the request would carry stale page or filter
     * values.
     */
    private fun setRequestBean() {
        propertyExplorationListRequestBean.pageIndex = pageIndex
        propertyExplorationListRequestBean.orderType = type
        propertyExplorationListRequestBean.orderStatus = status
        propertyExplorationListRequestBean.startDate = startDateText
        propertyExplorationListRequestBean.endDate = endDateText
    }

    /**
     * Toggles rather than sets, so every call flips the panel's visibility whatever its current
     * state.
     */
    override fun screenDialogShow() {
        isScreenShow = !isScreenShow
        if (isScreenShow) {
            findViewById<FrameLayout>(R.id.screenLayout).visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.screenLayout).visibility = View.GONE
        }
    }

    override fun initChildContent() {
        //筛选
        propertyExplorationScreenFragment = newFangKanOrderScreenFragmentInstance()
        supportFragmentManager.beginTransaction().add(R.id.screenLayout, propertyExplorationScreenFragment).commit()
        setRequestBean()
        getListData(propertyExplorationListRequestBean)
        // Asynchronous. Until the callback runs, inquiryOptionResultBean is the default instance.
        // Only the order-type options are pushed to the fragment here.
        PropertyExplorationPresenter().httpOrderGetInquiryOption { result ->
            inquiryOptionResultBean = result
            setType()
        }
    }

    /**
     * 设置订单类型选项
     */
    fun setType() {
        // typeAdapter is nullable, so nothing is shown if the fragment has no adapter yet.
        propertyExplorationScreenFragment.typeAdapter?.setNewData(inquiryOptionResultBean.data.orderType)
    }

    fun setGrade() {

    }

    /**
     * 设置交易
     */
    fun setTrade() {

    }

    /**
     * 设置审核状态
     */
    fun setExplorationCheckStatu() {
        // Fills the status filter list from the same options result that setType uses.
        propertyExplorationScreenFragment.checkStatusAdapter?.setNewData(inquiryOptionResultBean.data.orderStatus)
    }

    /**
     * The dates take effect on the next refresh through setRequestBean.
     */
    fun setDate(startDateText: String, endDateText: String) {
        this.startDateText = startDateText
        this.endDateText = endDateText
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        screenDialogShow()
    }

    fun setStoreRequest(storeCode: Int, nameCode: Int) {
        this.storeCode = storeCode
        this.nameCode = nameCode
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        screenDialogShow()
    }

    /**
     * 更新筛选选项的选中状态，tag 0 为订单类型，1 为审核状态
     */
    fun notifyAdapter(tag: Int, position: Int) {
        // Tag 0 selects an order type and tag 1 selects a status. Any other tag does nothing.
        when (tag) {
            0 -> {
                val size = inquiryOptionResultBean.data.orderType.size
                if (size > 0) {
                    // With 3 options and position 1, index 1 is marked selected and indexes 0 and
                    // 2 are cleared, and type takes the value at index 1. An out-of-range position
                    // clears every option and triggers no refresh.
                    for (i in 0 until size) {
                        if (i == position) {
                            inquiryOptionResultBean.data.orderType[i].isSelecte = true
                            type = inquiryOptionResultBean.data.orderType[i].value
                            typeName = inquiryOptionResultBean.data.orderType[i].text
                            // Runs only for the matched index, so the refresh and panel toggle
                            // happen once per pick.
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            screenDialogShow()
                        } else {
                            inquiryOptionResultBean.data.orderType[i].isSelecte = false
                        }
                    }
                }
                // Notified even when no option matched, so cleared selections redraw.
                propertyExplorationScreenFragment.typeAdapter?.notifyDataSetChanged()
            }
            1 -> {
                //审核状态
                val size = inquiryOptionResultBean.data.orderStatus.size
                if (size > 0) {
                    for (i in 0 until size) {
                        if (i == position) {
                            inquiryOptionResultBean.data.orderStatus[i].isSelecte = true
                            status = inquiryOptionResultBean.data.orderStatus[i].value
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            screenDialogShow()
                        } else {
                            inquiryOptionResultBean.data.orderStatus[i].isSelecte = false
                        }
                    }
                }
                propertyExplorationScreenFragment.checkStatusAdapter?.notifyDataSetChanged()
            }
        }
    }

}

/**
 * Opens the order list through BaseAndUtils.JumpActivity.
 */
fun newFangKanOrderListInstance(activity: Activity) {
    val intent = Intent(activity, FangKanOrderListActivity::class.java)
    BaseAndUtils.JumpActivity(activity, intent)
}
