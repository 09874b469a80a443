/*
 * Lists customers who left a phone number, page by page, through
 * HttpSComm.tellCustomerListRequest, replacing the list on refresh and appending on load-more,
 * with pageIndex shared by both paths. A receiver registered in initVariables and unregistered in
 * onDestroy reloads the list when an intent with the add-customer action arrives. Tapping a row
 * opens one of two customer detail screens, chosen by the row's isEntry flag.
 */
package com.quatalio.agentport.index.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.index.bean.TellCustomer
import com.quatalio.agentport.index.bean.TellCustomerDto
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.onlinestore.activity.startMarketCustomerDetailsActivity
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_visitor_record.*

class TellCustomerActivity : BaseAndActivity() {
    // Next page to request: set to 1 on refresh and incremented by setData after each successful
    // response.
    var pageIndex: Int = 1
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("留电客户列表")
        var intentFilter = IntentFilter("新增客户成功")
        registerReceiver(broadcastReceiver, intentFilter)


        initAdapter()
    }

    private fun initAdapter() {
        recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            mAdapter?.emptyView = EmptyViewUtils.getNoDataView(this@TellCustomerActivity)
            // The empty view stays hidden until the first response arrives, so the no-data
            // placeholder does not show while loading.
            mAdapter?.isUseEmpty(false)
            mAdapter?.setOnItemClickListener { adapter, view, position ->
            }
        }

        //smartRefresh
        smartRefresh.setOnRefreshListener {
            pageIndex = 1
            tellCustomerListRequest()
        }
        smartRefresh.setOnLoadMoreListener {
            tellCustomerListRequest()
        }

        smartRefresh.autoRefresh()

        mAdapter?.run {
            setOnItemClickListener { adapter, view, position ->
                val entity =
                    adapter.data[position] as TellCustomer///data里面的对象
                // isEntry 0 opens the market customer detail by relationID; any other value opens
                // the new customer detail by inquiryCode.
                if (entity?.isEntry == 0) {
                    startMarketCustomerDetailsActivity(entity.relationID)
                } else {
                    newCustomerDetailActivity(entity.inquiryCode)
                }
            }
        }
    }

    // Created with the activity instance, so it already exists when initAdapter attaches it to the
    // RecyclerView.
    var mAdapter = TellCustomerAdapter()

    /**
     * 请求网络
     */
    private fun tellCustomerListRequest() {

        HttpSComm.tellCustomerListRequest(pageIndex, object : BaseCallBack<String>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                mAdapter?.isUseEmpty(true)
                smartRefresh.finishRefresh(false)
                smartRefresh.finishLoadMore(false)
                // The error view is set only when the first page fails; a failed load-more keeps
                // the rows already shown.
                if (pageIndex <= 1) {
                    mAdapter?.setEmptyView(EmptyViewUtils.getErrorView(this@TellCustomerActivity))
                }
            }

            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                mAdapter?.isUseEmpty(true)

                var response = GsonUtils.toBean(result, TellCustomerDto::class.java)

                setData(
                    pageIndex == 1,
                    response.data
                )
            }

        })
    }

    private fun setData(isRefresh: Boolean, data: List<TellCustomer?>?) {
        pageIndex++
        val size = data?.size ?: 0
        if (isRefresh) {
            mAdapter?.setNewData(data)
            // Elvis binds tighter than >=, so a null list counts as 1. Ten or more rows keep
            // load-more open, while 7 rows or a null list end paging with no-more-data.
            if (data?.size ?: 1 >= 10) {
                smartRefresh.finishRefresh()
            } else {
                smartRefresh.finishRefreshWithNoMoreData()
            }
        } else {
            // An empty or null later page is not appended and shows the no-more-data footer.
            if (size > 0) {
                mAdapter?.addData(data!!)
                smartRefresh?.finishLoadMore()
            } else {
                smartRefresh?.finishLoadMoreWithNoMoreData()
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_record
    }

    /**
     * 广播接收者
     */
    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            if (p1?.action == "新增客户成功") {//新增客户成功，刷线
                // autoRefresh runs the refresh listener, which resets pageIndex to 1 before
                // requesting.
                smartRefresh?.autoRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }
}
