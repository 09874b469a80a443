/*
 * Shows a paged list of visitors from the visit-max-inquiry request inside a pull-to-refresh
 * layout. initAdapter wires the list and listeners, and its autoRefresh triggers the first page
 * load. Pull-to-refresh resets PageIndex to 1, and load-more requests the current PageIndex. Every
 * successful response goes through setData, which replaces the list for page 1, appends for later
 * pages, then advances PageIndex. Tapping a row opens HouseVisitActivity with that row's unionID.
 */
package com.quatalio.agentport.index.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.index.adapter.VisitorSortAdapter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.GetVisitMaxInquiryPageBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.swipe_recycleview_layout_black.*

class VisitorSortAcitivty : BaseAndActivity() {
    private lateinit var visitorSortAdapter: VisitorSortAdapter
    // Next page to request: it starts at 1, goes back to 1 on refresh, and goes up by one after
    // each successful response, so after page 1 loads it holds 2.
    private var PageIndex  = 1

    override fun initVariables(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setTitleGone()
        initAdapter()
        initData()
        httpUpdateMsgIsReadByEventID()


    }

    private fun initAdapter(){
        visitorSortAdapter = VisitorSortAdapter()
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = (LinearLayoutManager(mContext))
        recyclerView.adapter = (visitorSortAdapter)
        // This no-data view shows while the list is empty. A failed request with no rows replaces
        // it with an error view.
        visitorSortAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this))
        visitorSortAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(mContext,HouseVisitActivity::class.java)
            var bundle = Bundle()
            // The cast expects every adapter item to be a GetVisitMaxInquiryPageBean.Data. Its
            // unionID is passed under the "UnionId" key.
            bundle.putSerializable("UnionId",(visitorSortAdapter.data[position] as GetVisitMaxInquiryPageBean.Data).unionID)
            intent.putExtras(bundle);
            JumpActivity(intent)
        }
        smartRefresh.setOnRefreshListener {
            PageIndex = 1
            HttpGetVisitMaxInquiryPage()
        }
        smartRefresh.setOnLoadMoreListener {
            HttpGetVisitMaxInquiryPage()
        }
        // autoRefresh fires the refresh listener above, so the listeners must be set before this
        // call, because it makes the first request.
        smartRefresh.autoRefresh()
    }
    private fun initData(){


        textBar.text = "浏览最多的访客"
    }

    // Requests page PageIndex. On success, whether the list is replaced or appended depends on
    // PageIndex still being 1 when the response arrives. On error, both refresh and load-more end
    // as failed.
    private fun HttpGetVisitMaxInquiryPage(){
        HttpSComm.httpGetVisitMaxInquiryPage(object :BaseCallBack<String>(){
            override fun onError(e: ApiException) {
                super.onError(e)
                smartRefresh.finishRefresh(false)
                smartRefresh.finishLoadMore(false)
                // The error view only replaces an empty list, so a failed load-more keeps the rows
                // already shown.
                if(visitorSortAdapter.data.size <= 0){
                    visitorSortAdapter.setEmptyView(EmptyViewUtils.getErrorView(this@VisitorSortAcitivty))
                }
            }
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                var bean =  GsonUtils.toBean<GetVisitMaxInquiryPageBean>(result,GetVisitMaxInquiryPageBean::class.java)
                setData(PageIndex == 1,bean!!.data)
            }
        },PageIndex)
    }
    // PageIndex goes up on every call, even for an empty page. For example, a refresh loads page 1
    // and leaves 2; load-more fills page 2 and leaves 3; an empty page 3 ends paging but still
    // leaves 4.
    private fun setData(isRefresh: Boolean, data: List<GetVisitMaxInquiryPageBean.Data>?) {
        PageIndex ++
        val size = data?.size ?: 0
        if (isRefresh) {
            // A refresh replaces the whole list even when data is null or empty, and in that case
            // the empty view appears.
            visitorSortAdapter.setNewData(data)
            smartRefresh.finishRefresh()
        } else {
            if (size > 0) {
                visitorSortAdapter.addData(data!!)
                smartRefresh.finishLoadMore()
            } else {
                // Load-more with zero rows marks the list as fully loaded, so no further load-more
                // requests follow.
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }

    }



    override fun getLayoutId(): Int {
        return R.layout.swipe_recycleview_layout_black
    }
    override fun isTranslucent(): Boolean {
        return true
    }
}
