/*
 * Shows a paged list of visited customers in a RecyclerView inside a pull-to-refresh layout. The
 * refresh and load-more listeners set pageIndex and call requestGetMarketTaskDataUserList, which
 * sends pageIndex, sortType and sortOrder and then replaces or appends adapter data. Each of the
 * three sort headers sets sortType, flips the shared sortOrder, recolours the headers and triggers
 * autoRefresh, so every sort change reloads from page one. Tapping a row opens one of three detail
 * screens, chosen by flags on the row's bean.
 */
package com.quatalio.agentport.onlinestore.fragment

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
import kotlinx.android.synthetic.main.fragment_guest_list.*

class GuestListFragment : BaseFragment() {
    // One value shared by all three headers: tapping any header flips it between 0 and 1. The
    // active header gets this value in setCheckColor and the others get -1.
    var sortOrder = 0
    // Page 1 means the response replaces the list; any higher page appends to it.
    var pageIndex = 1
    val mAdapter = VisitedCustomerAdapter()
    // Set to 1, 2 or 3 by the time, num and house-count headers in initSort.
    var sortType = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_guest_list
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        rvGuest?.layoutManager = LinearLayoutManager(lifecycleActivity)
        rvGuest?.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(83f), SizeUtils.dp2px(15f), SizeUtils.dp2px(1f)))
        rvGuest?.adapter = mAdapter
        initSort()
        smartRefresh?.autoRefresh()
        smartRefresh?.setOnRefreshListener {
            pageIndex = 1
            requestGetMarketTaskDataUserList()
        }
        smartRefresh?.setOnLoadMoreListener {
            pageIndex++
            requestGetMarketTaskDataUserList()
        }
        // The checks run in order: isAuthMobile 0 opens store details by userID; otherwise isEntry
        // 0 opens market details by relationID; anything else opens the inquiryCode screen. For
        // example, isAuthMobile 1 with isEntry 0 opens market details.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as VisitedCustomerBean

            if (bean.isAuthMobile == 0) {
                //商城用户
                startStoreCustomerDetailsActivity(bean.userID.toString())
            }
            else if (bean.isEntry == 0){
                //商城录入客户
                startMarketCustomerDetailsActivity(bean.relationID)
            }
            else{
                //经纪人录入客户
                newCustomerDetailActivity(bean.inquiryCode)
            }
        }
    }

    private fun initSort() {
        svGuestTime?.setCheckColor(sortOrder)
        svGuestNum?.setCheckColor(-1)
        svGuestHouseCount?.setCheckColor(-1)
        svGuestTime?.setOnClickListener {
            sortType = 1
            // Because sortOrder is shared, switching headers carries the old order over and flips
            // it: after time is set to 1, tapping num sends 0.
            sortOrder = if (sortOrder != 0) 0 else 1
            svGuestTime?.setCheckColor(sortOrder)
            svGuestNum?.setCheckColor(-1)
            svGuestHouseCount?.setCheckColor(-1)
            smartRefresh?.autoRefresh()
        }
        svGuestNum?.setOnClickListener {
            sortType = 2
            sortOrder = if (sortOrder == 0) 1 else 0
            svGuestTime?.setCheckColor(-1)
            svGuestNum?.setCheckColor(sortOrder)
            svGuestHouseCount?.setCheckColor(-1)
            smartRefresh?.autoRefresh()
        }
        svGuestHouseCount?.setOnClickListener {
            sortType = 3
            sortOrder = if (sortOrder == 0) 1 else 0
            svGuestTime?.setCheckColor(-1)
            svGuestNum?.setCheckColor(-1)
            svGuestHouseCount?.setCheckColor(sortOrder)
            smartRefresh?.autoRefresh()
        }
    }

    private fun requestGetMarketTaskDataUserList() {
        HttpMarket.httpGetVisitorsList(pageIndex, sortType, sortOrder) { success, list ->
            mAdapter.isUseEmpty(true)
            // A first page under 10 items is taken as the last page. For example, 7 items closes
            // load-more, and the no-data empty view is installed.
            if (pageIndex == 1) {
                mAdapter.setNewData(list)
                if (list == null || list.size < 10) {
                    smartRefresh?.finishRefreshWithNoMoreData()
                    mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(ActivityUtils.getTopActivity(), "暂无数据"))
                } else {
                    smartRefresh?.finishRefresh()
                }
            } else if (list != null && list.size != 0) {
                mAdapter.addData(list)
                smartRefresh?.finishLoadMore()
            } else {
                smartRefresh?.finishLoadMoreWithNoMoreData()
            }
            // This runs after the branches above, so on failure it overrides their finish calls:
            // refresh is marked failed, load-more is closed and the error view replaces the empty
            // view.
            if (!success) {
                smartRefresh?.finishRefresh(false)
                smartRefresh?.finishLoadMoreWithNoMoreData()
                mAdapter.setEmptyView(EmptyViewUtils.getErrorView(ActivityUtils.getTopActivity()))
            }
        }
    }
}
