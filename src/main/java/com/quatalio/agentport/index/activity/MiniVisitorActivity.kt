/*
 * Shows a paged list of recent visitors that MiniVisitorAdapter renders. A deep-link entry without
 * login is redirected to LoginActivity first. Refresh resets `page` to 1 and load-more increments
 * it, and both call getVisitingRequest. Its callback either rolls the page back on error or hands
 * the parsed list to setData. setData replaces or appends rows depending on whether `page` is 1,
 * then closes the SmartRefreshLayout state. Child clicks on a row open either the customer details
 * or the house or viewing record the visitor browsed.
 */
package com.quatalio.agentport.index.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.startLookHouseDetailsActivity
import com.quatalio.agentport.index.bean.MiniVisitor
import com.quatalio.agentport.index.bean.MiniVisitorDo
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.onlinestore.activity.startStoreCustomerDetailsActivity
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.baselibrary.utils.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException

class MiniVisitorActivity : BaseAndActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var smartRefresh: SmartRefreshLayout

    private var visitAdapter = MiniVisitorAdapter()

    var page = 1

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("最近来访记录")
        recyclerView = findViewById(R.id.recyclerView)
        smartRefresh = findViewById(R.id.smartRefresh)

        // The login check applies only when the activity is opened from a URI containing the
        // mini-visitor address; a normal Intent skips it.
        if (intent.data != null) {
            val url = intent.data.toString()
            if (url.contains(MessageToLandPageUtil.miniVisitorUrl) && !AndCommonUtils.IsLogin()) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("toActivity", 18)
                startActivity(intent)
                finish()
                return
            }
        }

        initAdapter()
    }

    private fun initAdapter() {
        visitAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
        // The empty view stays hidden until the first response arrives, so "暂无数据" is not shown
        // while the initial load is running.
        visitAdapter.isUseEmpty(false)
        recyclerView.layoutManager = LinearLayoutManager(getMContext())
        recyclerView.adapter = visitAdapter
        smartRefresh.autoRefresh()
        smartRefresh.setOnRefreshListener {
            page = 1
            getVisitingRequest()
        }
        smartRefresh.setOnLoadMoreListener {
            // The page is advanced before the request; onError undoes this so that a failed
            // load-more can be retried with the same page.
            page++
            getVisitingRequest()
        }

        visitAdapter.setOnItemChildClickListener { _, view, i ->
            val visitor: MiniVisitor
            // The row's position indexes the adapter data, so this cast assumes the list holds
            // only MiniVisitor items.
            visitor = visitAdapter.data[i] as MiniVisitor
            if (view.id == R.id.layoutVisitInfo || view.id == R.id.image_visit_lish_head) {
                startStoreCustomerDetailsActivity(visitor.userID.toStr())
            } else {
                // Clicks outside the visitor area depend on browsType: 1 opens the house detail by
                // houseSysCode, 3 opens the viewing record, and any other value such as 2 does
                // nothing.
                if (visitor.browsType == 1) {
                    val intent = Intent(getMContext(), HouseDetailActivity::class.java)
                    intent.putExtra("HouseDetailJumpID", visitor.houseSysCode)
                    ActivityUtils.startActivity(intent)
                } else if (visitor.browsType == 3) {
                    startLookHouseDetailsActivity(visitor.lookRoomBillId)
                }
            }
        }
    }

    private fun getVisitingRequest() {
        HttpMarket.httpGetMiniVisitingRequest(page, object : BaseCallBack<String>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                // The check keeps page at 1 at minimum, so the next refresh still starts from the
                // first page.
                if (page > 1) page--
                visitAdapter.isUseEmpty(true)
                visitAdapter.setEmptyView(EmptyViewUtils.getErrorView(this@MiniVisitorActivity))
                smartRefresh.finishRefresh(false)
                smartRefresh.finishLoadMore(false)
            }

            override fun onSuccessTwo(result: String) {
                val mvd = GsonUtils.toBean(result, MiniVisitorDo::class.java)
                // `page` is still the value the request was sent with, so page 1 replaces the list
                // and any later page appends; a null parse result reaches setData as null data.
                setData(page == 1, mvd?.data)
            }
        })
    }

    private fun setData(isRefresh: Boolean, data: List<MiniVisitor>?) {
        visitAdapter.isUseEmpty(true)
        if (isRefresh) {
            visitAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
            visitAdapter.setNewData(data)
            // Ten rows or more on a refresh leaves load-more enabled; for example, 7 rows or a
            // null list ends it with no more data.
            if (data != null && data.size >= 10) {
                smartRefresh.finishRefresh()
            } else {
                smartRefresh.finishRefreshWithNoMoreData()
            }
        } else {
            // A later page that is empty or null marks the end instead of appending.
            if (data != null && data.isNotEmpty()) {
                visitAdapter.addData(data)
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_record
    }


}
