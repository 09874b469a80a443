/*
 * Shows a paged list of call customers that can be narrowed by four filter tabs, each tab being a
 * child fragment added in initFirst. setOptionData fills the tabs with options and preselects one
 * in each. When a filter changes, onRefreshList builds a new request from the tab selections and
 * triggers a refresh. Refresh and load-more both go through httpCallCustomerList, which sends the
 * shared pageIndex and request and reports back through a callback. The receiver registered in
 * initFirst is unregistered in onDestroy, so the two calls must stay paired.
 */
package com.quatalio.agentport.ldt

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.BaseFragmentBean
import com.quatalio.agentport.base.fragment.ListParentFragment
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.ldt.bean.CallCustomer
import com.quatalio.agentport.ldt.bean.CallCustomerResponse
import com.quatalio.agentport.ldt.bean.LdtFiltrateBean
import com.quatalio.agentport.network.ldt.HttpLdt
import com.quatalio.agentport.network.ldt.requestBean.CallCustomerRequestBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.toIntNum
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException

class CallingCustomerFragment: ListParentFragment() {
    /**
     * Kept as fields so that onRefreshList can read each tab's selectBean after the user picks an
     * option.
     */
    private val stateFragment = CustomerStateFragment()
    private val purposeFragment = CustomerPurposeFragment()
    private val typeFragment = CustomerTypeFragment()
    private val moreFragment = CustomerMoreFragment()
    private val customerAdapter = CallCustomerAdapter()

    /**
     * Page number sent with every request: reset to 1 on refresh, raised by one on load-more, and
     * lowered again if that page fails.
     */
    var pageIndex = 1
    /**
     * Replaced as a whole in onRefreshList, so httpCallCustomerList writes the page into whichever
     * request object is current when it sends.
     */
    private var callCustomerRequest = CallCustomerRequestBean()

    // Refreshes the list when a new customer has been added elsewhere
    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "新增客户成功") {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.autoRefresh()
            }
        }
    }

    override fun initFirst() {
        val intentFilter = IntentFilter("新增客户成功")
        // Registered on the host activity, so onDestroy must unregister it; only broadcasts with
        // this same action string reach the receiver.
        lifecycleActivity?.registerReceiver(broadcastReceiver, intentFilter)

        // The title indices 0 to 3 must match the order of callCustomerTitleList.
        listTitleFragment.add(BaseFragmentBean(callCustomerTitleList[0], stateFragment))
        listTitleFragment.add(BaseFragmentBean(callCustomerTitleList[1], purposeFragment))
        listTitleFragment.add(BaseFragmentBean(callCustomerTitleList[2], typeFragment))
        listTitleFragment.add(BaseFragmentBean(callCustomerTitleList[3], moreFragment))

        // view!! throws if this runs before the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.recycleViewParent).adapter = customerAdapter
    }

    /**
     * The state list gets its entry at index 1 preselected and the other two lists get index 0. A
     * list shorter than that index throws IndexOutOfBoundsException.
     */
    fun setOptionData(ldtFiltrate: LdtFiltrateBean.LdtFiltrate) {
        stateFragment.setData(getSelectList(ldtFiltrate.wuBaEntryList, 1))
        purposeFragment.setData(getSelectList(ldtFiltrate.intentionList))
        typeFragment.setData(getSelectList(ldtFiltrate.inquiryStateList))
        moreFragment.setOptionData(ldtFiltrate)
    }

    // Marks the option at selectPosition as selected
    private fun getSelectList(list: List<BaseOptionBean>, selectPosition: Int = 0): List<BaseOptionBean> {
        // Changes the given beans in place and never clears other flags, so calling this again
        // with another position leaves two options flagged.
        list[selectPosition].flag = true
        return list
    }

    override fun initTopData() {

    }

    override fun clearAllParams() {

    }

    override fun initEnd() {
        view!!.findViewById<ConstraintLayout>(R.id.layoutFive).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.imageSort).visibility = View.GONE
        // The first load runs only when the permission check passes. Otherwise a no-permission
        // view is shown and refresh and load-more are turned off, so the listeners set below never
        // fire.
        PermissionConsts.isFlagNext("ky-market-query",{
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.autoRefresh()
        },{
            customerAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(ActivityUtils.getTopActivity()))
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)
        })

        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener { refreshAction() }
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnLoadMoreListener { loadMoreAction() }
        // If isEntry is 1, the new-customer detail screen opens with justCode; any other value
        // opens the call-customer detail screen with relationID.
        customerAdapter.setOnItemClickListener { _, _, position ->
            val customer = customerAdapter.data[position] as CallCustomer
            if (customer.isEntry == 1) {
                newCustomerDetailActivity(customer.justCode)
            } else {
                startCallCustomerDetailsActivity(customer.relationID)
            }
        }
    }

    private fun refreshAction() {
        // Reset before the request so that httpCallCustomerList asks for the first page.
        pageIndex = 1

        httpCallCustomerList{ isSuccess, callCustomer ->
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(isSuccess)
            if (isSuccess) {
                // Replaces the whole list, including rows loaded earlier by load-more.
                customerAdapter.setNewData(callCustomer)
                if (callCustomer.isEmpty()) {
                    val viewData = EmptyViewUtils.getNoDataView(ActivityUtils.getTopActivity(), "暂无数据")
                    if (viewData != null) {
                        customerAdapter.setEmptyView(viewData)
                    }
                }
            } else {
                val viewError = EmptyViewUtils.getErrorView(ActivityUtils.getTopActivity())
                if (viewError != null) {
                    customerAdapter.setEmptyView(viewError)
                }
            }
        }
    }

    private fun loadMoreAction() {
        // For example, with page 3 shown, this requests page 4; on failure it drops back to 3, so
        // the next try asks for page 4 again.
        pageIndex++
        httpCallCustomerList{ isSuccess, callCustomer ->
            if (isSuccess) {
                if (callCustomer.isNotEmpty()) {
                    customerAdapter.addData(callCustomer)
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore(true)
                } else {
                    // A successful but empty page is taken as the end of the data.
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMoreWithNoMoreData()
                }
            } else {
                pageIndex--
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore(false)
            }
        }
    }

    private fun httpCallCustomerList(callback: (Boolean, List<CallCustomer>) -> Unit) {
        // Copied in at send time because onRefreshList may have replaced the request object since
        // the last call.
        callCustomerRequest.PageIndex = pageIndex
        HttpLdt.httpCallCustomerList(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                val callCustomerResponse = GsonUtils.fromJson(result, CallCustomerResponse::class.java)
                // Null data is treated as an empty list, so refresh shows the no-data view and
                // load-more ends with no more data.
                callback.invoke(true, callCustomerResponse.data ?: ArrayList())
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                // Failure still passes an empty list; callers tell it apart from success only by
                // the false flag.
                callback.invoke(false, ArrayList())
            }
        }, callCustomerRequest)
    }

    override fun onRefreshList() {
        // The request starts from the "more" tab's options and then takes the three other tab
        // values. State passes -1 to toIntNum, while the other two use its default.
        callCustomerRequest = moreFragment.getSelectOption()
        callCustomerRequest.IsEntry = stateFragment.selectBean.value.toIntNum()
        callCustomerRequest.Intention = purposeFragment.selectBean.value.toIntNum()
        callCustomerRequest.State = typeFragment.selectBean.value.toIntNum(-1)

        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycleActivity?.unregisterReceiver(broadcastReceiver)
    }
}

/**
 * The index order here fixes which title each filter fragment gets in initFirst.
 */
val callCustomerTitleList = arrayOf("状态","意向","类型","更多",)
