/*
 * Lists visitor records in pages, fetched through HttpMarket as JSON strings and parsed with
 * GsonUtils into MiniVisitorDo. initVariables finds the RecyclerView and SmartRefreshLayout, then
 * initAdapter sets the adapter, starts an automatic refresh and binds refresh (page reset to 1)
 * and load-more (page incremented) to getVisitingRequest. A successful response goes to setData,
 * which replaces or appends rows and closes the refresh state; an error rolls the page back and
 * shows an error view. Child clicks open the visitor's customer details or, by browsType, a house
 * or look-house detail screen.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.startLookHouseDetailsActivity
import com.quatalio.agentport.index.activity.MiniVisitorAdapter
import com.quatalio.agentport.index.bean.MiniVisitor
import com.quatalio.agentport.index.bean.MiniVisitorDo
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.onlinestore.activity.startStoreCustomerDetailsActivity
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.GsonUtils
import com.luck.picture.lib.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException

class VisitorLogFragment : BaseFragment() {
    var recyclerView: RecyclerView? = null
    var smartRefresh: SmartRefreshLayout? = null
    override fun getLayoutId(): Int = com.quatalio.agentport.R.layout.activity_visitor_record
    /**
     * Current page number; setData treats page 1 as a refresh that replaces the list.
     */
    var page = 1
    private var visitAdapter = MiniVisitorAdapter()
    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        recyclerView = view?.findViewById(R.id.recyclerView)
        smartRefresh = view?.findViewById(com.quatalio.agentport.R.id.smartRefresh)
        initAdapter()
    }

    private fun initAdapter() {
        visitAdapter.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity as Activity?, "暂无数据"))
        // The empty view is hidden until a response arrives; both the success and error paths turn
        // it back on.
        visitAdapter.isUseEmpty(false)
        recyclerView?.layoutManager = LinearLayoutManager(lifecycleActivity as Context?)
        recyclerView?.adapter = visitAdapter
        smartRefresh?.apply {
            autoRefresh()
            setOnRefreshListener {
                page = 1
                getVisitingRequest()
            }
            setOnLoadMoreListener {
                page += 1
                getVisitingRequest()
            }
        }
        visitAdapter.setOnItemChildClickListener { _, view, position ->
            val visitor = visitAdapter.data[position] as MiniVisitor
            when (view.id) {
                // Clicks on the visitor's user area or info block open customer details by the
                // userID string; every other child view is routed by browsType below.
                com.quatalio.agentport.R.id.ll_visit_user, com.quatalio.agentport.R.id.layoutVisitInfo -> {
                    startStoreCustomerDetailsActivity(visitor.userID.toStr())
                }
                else -> {
                    // browsType 1 opens house details with houseSysCode, and 3 opens look-house
                    // details with lookRoomBillId; any other value does nothing.
                    when (visitor.browsType) {
                        1 -> {
                            val intent =
                                Intent(lifecycleActivity as Context?, HouseDetailActivity::class.java)
                            intent.putExtra("HouseDetailJumpID", visitor.houseSysCode)
                            ActivityUtils.startActivity(intent)
                        }
                        3 -> {
                            startLookHouseDetailsActivity(visitor.lookRoomBillId)
                        }
                    }
                }
            }
        }
    }

    private fun getVisitingRequest() {
        HttpMarket.httpGetMiniVisitingRequest(page, object : BaseCallBack<String>() {

            override fun onError(e: ApiException) {
                super.onError(e)
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. For example, if page goes from 2 to 3 and the request fails, page returns
                // to 2. Page 1 is never lowered.
                if (page > 1) page -= 1
                visitAdapter.isUseEmpty(true)
                val errorView = EmptyViewUtils.getErrorView(lifecycleActivity as Activity?)
                // The error view replaces the no-data view only when getErrorView returns one;
                // otherwise the earlier empty view stays.
                if (errorView != null) {
                    visitAdapter.setEmptyView(errorView)
                }
                smartRefresh?.apply {
                    finishRefresh(false)
                    finishLoadMore(false)
                }
            }

            override fun onSuccessTwo(result: String) {
                val mvd = GsonUtils.toBean<MiniVisitorDo>(result, MiniVisitorDo::class.java)
                // page == 1 selects the refresh path; a null parse result or null data reaches
                // setData as null.
                setData(page == 1, mvd?.data)
            }
        })
    }

    private fun setData(isRefresh: Boolean, data: List<MiniVisitor>?) {
        visitAdapter.isUseEmpty(true)
        // A null list counts as 0 items, so both branches below treat it like an empty page.
        var size = if (data == null) 0 else data.size
        if (isRefresh) {
            visitAdapter.setNewData(data)
            // A first page under 10 items ends paging. For example, 9 items means no more data,
            // while 10 leaves load-more open.
            if (size < 10) {
                smartRefresh?.finishRefreshWithNoMoreData()
            } else {
                smartRefresh?.finishRefresh()
            }
        } else {
            // On later pages, size > 0 implies data is non-null, so the !! holds; an empty page
            // ends paging instead.
            if (size > 0) {
                visitAdapter.addData(data!!)
                smartRefresh?.finishLoadMore()
            } else {
                smartRefresh?.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
