/*
 * Shows a paged, pull-to-refresh list of customers fetched through HttpMarket, and opens one of
 * three detail screens for a tapped row. initVariables sets up the RecyclerView, the SmartRefresh
 * listeners and a broadcast receiver. Every refresh or load-more goes through
 * requestGetMarketTaskDataUserList, and its callback reads the shared pageIndex to decide whether
 * to replace or append the adapter data. The receiver is registered on the host activity in
 * initVariables and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.activity.startMarketCustomerDetailsActivity
import com.quatalio.agentport.onlinestore.activity.startStoreCustomerDetailsActivity
import com.quatalio.agentport.onlinestore.adapter.VisitedCustomerAdapter
import com.quatalio.agentport.onlinestore.bean.VisitedCustomerBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_market_data.*

class MostVisitedCustomerFragment : BaseFragment() {
    // Page to request next: reset to 1 by pull-to-refresh and incremented by load-more before each
    // request, so the callback compares it with 1 to tell a fresh list from an appended page.
    var pageIndex = 1
    val mAdapter = VisitedCustomerAdapter()

    // Reloads the list when a new customer has been added
    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let {
                // This literal must match the one the IntentFilter is built from in initVariables,
                // or the broadcast is never delivered here.
                if (it == "新增客户成功") {
                    // The safe call matters because the receiver lives on the activity until
                    // onDestroy and can fire while this fragment's view is absent.
                    smartRefresh?.autoRefresh()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the same activity it was registered on in initVariables.
        lifecycleActivity?.unregisterReceiver(broadcastReceiver)
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(ActivityUtils.getTopActivity()))
        val intentFilter = IntentFilter("新增客户成功")
        lifecycleActivity?.registerReceiver(broadcastReceiver, intentFilter)
        // The no-data view is attached above but kept hidden until the first response turns it on,
        // so an empty list shows nothing while loading.
        mAdapter.isUseEmpty(false)
        rvMarketData.layoutManager = LinearLayoutManager(context)
        rvMarketData.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"), SizeUtils.dp2px(83f),
                SizeUtils.dp2px(15f),
                SizeUtils.dp2px(1f)
            )
        )
        rvMarketData.adapter = mAdapter
        smartRefresh.autoRefresh()
        refreshFooter.setFinishText("— 仅加载排名前50名客户 —")


        smartRefresh.setOnRefreshListener {
            pageIndex = 1
            requestGetMarketTaskDataUserList()
        }
        smartRefresh.setOnLoadMoreListener {
            pageIndex++
            requestGetMarketTaskDataUserList()
        }


        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data[position] as VisitedCustomerBean

            // Routing: isAuthMobile 0 opens the store details by userID. Otherwise, isEntry 0
            // opens the market details by relationID and any other isEntry opens the customer
            // detail screen by inquiryCode. For example, isAuthMobile 1 with isEntry 0 opens the
            // market details.
            if (data.isAuthMobile == 0) {
                startStoreCustomerDetailsActivity(data.userID.toString())

            } else {

                if (data.isEntry == 0) {
                    startMarketCustomerDetailsActivity(data.relationID)
                } else {
                    newCustomerDetailActivity(data.inquiryCode)

                }
            }


        }
    }

    //获取案场访问的最多客户列表
    private fun requestGetMarketTaskDataUserList() {
        HttpMarket.httpGetMarketTaskDataUserList(pageIndex) { b, rBeanList ->
            mAdapter.isUseEmpty(true)
            // On page 1 the data is replaced, and a null list or one under 10 rows ends paging.
            // For example, 7 rows finishes with no more data. On later pages a null or empty list
            // ends paging; otherwise the rows are appended.
            if (pageIndex == 1) {
                mAdapter.setNewData(rBeanList)
                if (rBeanList != null && rBeanList.size >= 10) {
                    smartRefresh.finishRefresh()
                } else {
                    smartRefresh.finishRefreshWithNoMoreData()
                }
            } else {
                if (rBeanList == null || rBeanList.size == 0) {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(rBeanList)
                    smartRefresh.finishLoadMore()
                }
            }
            // When the first callback argument is false, this runs after the branches above, so it
            // overrides their footer state and swaps the empty view for the error view.
            if (!b) {
                smartRefresh.finishRefresh(false)
                smartRefresh.finishLoadMoreWithNoMoreData()
                mAdapter.setEmptyView(EmptyViewUtils.getErrorView(ActivityUtils.getTopActivity()))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_data
    }
}
