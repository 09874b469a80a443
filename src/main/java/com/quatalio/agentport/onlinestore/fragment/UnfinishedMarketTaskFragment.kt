/*
 * Shows a paged list of market tasks filtered by taskType, loaded through HttpMarket with
 * pull-to-refresh and load-more on smartRefresh. initVariables wires the RecyclerView, adapter and
 * listeners: each refresh resets pageIndex to 1 and each load-more increments it before calling
 * requestMarketTask. The request callback replaces the adapter data on page 1 and appends it on
 * later pages, then closes the refresh or load state to match. Tapping a row opens house details;
 * the add-store button posts the item, removes it and calls the host MarketTaskActivity's
 * updateFinishData; the share icon opens a share dialog.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.activity.MarketTaskActivity
import com.quatalio.agentport.onlinestore.adapter.MarketTaskAdapter
import com.quatalio.agentport.onlinestore.bean.MarketTaskBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_market_task.*

class UnfinishedMarketTaskFragment(private val taskType: Int = 0) : BaseFragment() {
    val mAdapter = MarketTaskAdapter()
    // Page number sent with each request; requestMarketTask treats 1 as a fresh list that replaces
    // the adapter data.
    var pageIndex = 1
    override fun getLayoutId(): Int = R.layout.fragment_market_task

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        val activity = ActivityUtils.getTopActivity()
        mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(activity))
        // The empty view stays off until the first response arrives, so the no-data view does not
        // show before anything has loaded.
        mAdapter.isUseEmpty(false)
        rvMarketTask.layoutManager = LinearLayoutManager(context)
        rvMarketTask.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
        rvMarketTask.adapter = mAdapter
        smartRefresh.autoRefresh()
        smartRefresh.setOnRefreshListener {
            pageIndex = 1
            requestMarketTask()
        }
        smartRefresh.setOnLoadMoreListener {
            pageIndex += 1
            requestMarketTask()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, HouseDetailActivity::class.java)
            intent.putExtra("HouseDetailJumpID", (mAdapter.data[position] as MarketTaskBean).houseSysCode)
            ActivityUtils.startActivity(intent)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btnAddStore -> {
                    val bean = mAdapter.data[position] as MarketTaskBean
                    HttpMarket.httpAddOnlineShop(
                        houseSysCode = bean.houseSysCode,
                        houseType = bean.houseType,
                        propertyCode = bean.propertyCode
                    ) {
                        // Runs in the httpAddOnlineShop callback: the task leaves this unfinished
                        // list, and the host activity is cast to MarketTaskActivity, so this
                        // fragment must be hosted there.
                        mAdapter.remove(position)
                        (lifecycleActivity as MarketTaskActivity).updateFinishData()
                    }
                }
                R.id.ivShare -> {
                    val bean = mAdapter.data[position] as MarketTaskBean
                    MarketShareDialogFragment(
                        bean.houseSysCode,
                        bean.houseType,
                        bean.houseName
                    ).show()
                }
            }
        }
    }

    private fun requestMarketTask() {
        HttpMarket.httpGetMarketTaskList(pageIndex, taskType) { b, rs ->
            mAdapter.isUseEmpty(true)
            if (pageIndex == 1) {
                mAdapter.setNewData(rs)
                // A first page with 10 or more items leaves load-more open; with 7 items, or a
                // null list, the refresh ends with no more data.
                if (rs?.size != null && rs?.size as Int >= 10)
                    smartRefresh?.finishRefresh()
                else
                    smartRefresh?.finishRefreshWithNoMoreData()
            } else {
                // On later pages, an empty or null result ends paging; otherwise the rows are
                // appended to what is already shown.
                if (rs == null || rs.size == 0)
                    smartRefresh?.finishLoadMoreWithNoMoreData()
                else {
                    mAdapter.addData(rs)
                    smartRefresh?.finishLoadMore()
                }
            }
            // When b is false, refresh and load-more are both closed, and the empty view becomes
            // the error view. This runs after the page branch above.
            if (!b) {
                smartRefresh?.finishRefresh(false)
                smartRefresh?.finishLoadMoreWithNoMoreData()
                mAdapter.setEmptyView(EmptyViewUtils.getErrorView(ActivityUtils.getTopActivity()))
            }
        }
    }
}
