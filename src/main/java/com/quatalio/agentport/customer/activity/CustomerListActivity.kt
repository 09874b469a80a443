/*
 * Shows a paged list of customer inquiries, using request parameters handed over as a JSON string
 * extra. newCustomerListInstance writes that extra. Each httpGetInquiryList call parses it back
 * into fresh HttpParams, adds PageIndex and asks GetCustomerPresenter for the page. The callback
 * passes the result to setDataList, which either replaces the list (refresh) or appends to it
 * (load more) and advances PageIndex. PageIndex is the one piece of state shared by the refresh
 * listener, the load-more listener and the callback.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.adapter.CustomerListAdapter
import com.quatalio.agentport.network.presenter.GetCustomerPresenter
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean.Data
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams
import kotlinx.android.synthetic.main.smart_refresh_layout.*
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class CustomerListActivity : BaseAndActivity() {
    /**
     * Next page to request. Refresh resets it to 1, and setDataList increments it after each
     * non-null response: once page 1 loads it becomes 2, so load-more asks for page 2.
     */
    private var PageIndex = 1
    private var baseAdapter: BaseQuickAdapter<Data, BaseViewHolder> = CustomerListAdapter()
    override fun getLayoutId(): Int {
        return R.layout.smart_refresh_layout
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("房配客")
        initView()
        // This fires the refresh listener registered in initView, which is why initView must run
        // first; the first load goes through that listener.
        smartRefresh.autoRefresh()
    }

    fun initView() {
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = baseAdapter
        smartRefresh.setOnRefreshListener { refreshLayout ->
            run {
                // Reset before the request, so page 1 is sent and the callback sees PageIndex == 1
                // and replaces the list.
                PageIndex = 1
                httpGetInquiryList()
            }
        }
        smartRefresh.setOnLoadMoreListener { refreshLayout ->
            run {
                httpGetInquiryList()
            }
        }


        baseAdapter.setOnItemClickListener { adapter, view, position ->
            newCustomerDetailActivity(mContext as Activity, baseAdapter.data[position].inquiryCode)
        }
    }

    fun httpGetInquiryList() {
        // Parsed anew for every request from the extra that newCustomerListInstance stores under
        // this key.
        val httpParams: HttpParams = GsonUtils.toBean(intent.getStringExtra("HouseDetailJumpBean"), HttpParams::class.java) //获取Params
        httpParams.put("PageIndex", PageIndex.toString())
        var getCustomerPresenter = GetCustomerPresenter()
        baseDisposable = getCustomerPresenter.httpGetRoomShareList(httpParams) {
            // On a null result, PageIndex is left unchanged, so the next pull retries the same
            // page.
            if (it != null) {
                // This check happens before setDataList increments PageIndex, so it still tells a
                // first page from a later one.
                setDataList(PageIndex == 1, it.data)
                // The count is added to the title only when it is positive.
                if (it.pm.totalCount > 0) {
                    setTittile("房配客(${it.pm.totalCount})")
                }
            } else {
                if (PageIndex == 1) {
                    smartRefresh.finishRefresh(true)
                } else {
                    smartRefresh.finishLoadMore(true)
                }
                baseAdapter.setEmptyView(EmptyViewUtils.getNoDataView(mContext as Activity, "暂无数据"))
            }

        }


    }

    private fun setDataList(refresh: Boolean, list: List<Data>?) {
        baseAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
        val size = list?.size ?: 0
        // Advanced even when the page comes back empty; a later refresh sets it back to 1.
        PageIndex++
        if (refresh) {
            baseAdapter.setNewData(list)
            if (size > 0) {
                smartRefresh.finishRefresh()
            } else {
                smartRefresh.finishRefreshWithNoMoreData()
            }
            // Clears any earlier no-more-data state so that load-more works again for the new
            // list.
            smartRefresh.resetNoMoreData()
        } else {
            // A null list on load-more leaves the rows already shown unchanged.
            if (list != null) {
                baseAdapter.addData(list)
            }
            if (size > 0) {
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }


}

/**
 * 房配客列表
 */
fun newCustomerListInstance(activity: Activity, httpParams: HttpParams) {
    var intent = Intent(activity, CustomerListActivity::class.java)
    var jumpBundle = Bundle()
    // Stored as a JSON string under the key that httpGetInquiryList reads back.
    jumpBundle.putSerializable("HouseDetailJumpBean", GsonUtils.toJson(httpParams))
    intent.putExtras(jumpBundle)
    BaseAndUtils.JumpActivity(activity, intent)
}
