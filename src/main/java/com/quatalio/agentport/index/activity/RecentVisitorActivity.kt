/*
 * Shows a customer's recent visit records as a paged list, fetched through HttpSComm and parsed
 * into GetVisitingRecordsPageBean. initAdapter sets up the RecyclerView and the SmartRefresh
 * listeners, then calls autoRefresh, which runs the first request. Each successful response goes
 * through setData, which replaces the list on page 1 and appends on later pages. PageIndex is
 * shared by the refresh and load-more paths.
 */
package com.quatalio.agentport.index.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.index.adapter.RecentVisitAdapter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.GetVisitingRecordsPageBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_visitor_record.*

/**
 * 描述：客户的来访记录
 */
class RecentVisitorActivity : BaseAndActivity() {

    private var visitAdapter : RecentVisitAdapter? = null

    // Next page to request. Refresh resets it to 1 and setData advances it after every successful
    // response, so a failed request leaves it unchanged and load-more asks for the same page
    // again.
    private var PageIndex = 1

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("最近来访记录")
        initAdapter()
        httpUpdateMsgIsReadByEventID()
    }

    private fun initAdapter(){
        visitAdapter = RecentVisitAdapter()

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = visitAdapter
        visitAdapter?.emptyView = EmptyViewUtils.getNoDataView(this)

        //smartRefresh
        smartRefresh.setOnRefreshListener {
            PageIndex = 1
            httpGetVisitingRecordsPage()
        }
        smartRefresh.setOnLoadMoreListener {
            httpGetVisitingRecordsPage()
        }

        visitAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.tv_recentvisit_look || view.id == R.id.layoutVisitInfo){
                var intent = Intent(mContext,HouseVisitActivity::class.java)
                intent.putExtra("UnionId",visitAdapter!!.data[position].unionID)
                JumpActivity(intent)
            }else{
                // visitType 5 opens WebViewNoTitleActivity and 2 or 3 open HouseDetailActivity
                // with the property code; every other value, a null type included, opens
                // X5WebViewActivity with the record's title and storeURL.
                when(visitAdapter?.data?.get(position)?.visitType){
                    5->{
                        var intent = Intent(mContext,WebViewNoTitleActivity::class.java)
                        intent.putExtra("title",visitAdapter!!.data[position].title)
                        intent.putExtra("WebViewUrl",visitAdapter!!.data[position].storeURL)
                        intent.putExtra("DeviceSign","DeviceSign")
                        JumpActivity(intent)
                    }
                    2,3->{//楼盘
                        var intent = Intent(mContext,HouseDetailActivity::class.java)
                        intent.putExtra("HouseDetailJumpCode",visitAdapter?.data?.get(position)?.propertyCode)
                        ActivityUtils.startActivity(intent)
                    }
                    else->{
                        var intent = Intent(mContext,X5WebViewActivity::class.java)
                        intent.putExtra("title",visitAdapter!!.data[position].title)
                        intent.putExtra("WebViewUrl",visitAdapter!!.data[position].storeURL)
                        intent.putExtra("DeviceSign","DeviceSign")
                        JumpActivity(intent)
                    }
                }
            }
        }

        // Fires the refresh listener above, so the first page loads as soon as the list is wired.
        smartRefresh.autoRefresh()
    }

    private fun httpGetVisitingRecordsPage(){
        HttpSComm.httpGetVisitingRecordsPage(object : BaseCallBack<String>(){
            override fun onError(e: ApiException) {
                super.onError(e)
                // Shows the error view in place of the empty placeholder, and both finish calls
                // end whichever indicator is running as failed.
                visitAdapter!!.emptyView = EmptyViewUtils.getErrorView(this@RecentVisitorActivity)
                smartRefresh.finishRefresh(false)
                smartRefresh.finishLoadMore(false)
            }

            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                var response = GsonUtils.toBean(result,GetVisitingRecordsPageBean::class.java)
                // The page-1 check runs before setData increments PageIndex, so a refresh response
                // is recognised as one.
                setData(PageIndex==1,response.data)
            }

        },PageIndex)
    }

    private fun setData(isRefresh:Boolean,data:List<GetVisitingRecordsPageBean.Data>?){
        // Example: a refresh asks for page 1 and its success moves PageIndex to 2; the next
        // load-more asks for page 2 and its success moves it to 3.
        PageIndex++
        val size = data?.size ?: 0
        if (isRefresh) {
            visitAdapter!!.setNewData(data)
            smartRefresh.finishRefresh()
        } else {
            // An empty or null later page is not appended and ends paging with the no-more-data
            // footer.
            if (size > 0) {
                visitAdapter!!.addData(data!!)
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_record
    }

    override fun isTranslucent(): Boolean {
        return false
    }
}
