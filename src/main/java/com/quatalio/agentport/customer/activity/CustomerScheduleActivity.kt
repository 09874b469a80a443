/*
 * Shows a pull-to-refresh list of schedule entries for one inquiry. Setup wires the list to the
 * adapter and fires an automatic refresh. That refresh calls httpGetInquirySched, which sends the
 * inquiry code from the launching intent, parses the JSON reply into InquirySchedResultBean and
 * passes its data to setData. setData fills the adapter and ends the refresh, while a failed
 * request ends the refresh as failed. newCustomerScheduleInstance builds the intent that carries
 * the code and opens the screen.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.adapter.CustomerScheduleAdapter
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.InquirySchedResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.smart_refresh_layout.*
import android.content.Intent
import com.quatalio.baselibrary.base.BaseActivity

class CustomerScheduleActivity : BaseAndActivity() {

    private val customerScheduleAdapter = CustomerScheduleAdapter()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("客户进度")
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = customerScheduleAdapter
        // Load-more is off because the whole schedule arrives in one response, so the list has no
        // paging.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setOnRefreshListener {
            httpGetInquirySched()
        }
        // autoRefresh fires the listener above, so the first load runs through the same request
        // path as a manual pull.
        smartRefresh.autoRefresh()
        customerScheduleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = customerScheduleAdapter.getData()[position]
            item.beltWatchTimes?.toInt()
        }
    }

    fun httpGetInquirySched() {
        // The callback runs the base handling first in both branches, then updates the list or
        // stops the spinner.
        HttpSInquiry.httpGetInquirySched(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val schedResultBean = GsonUtils.toBean(result, InquirySchedResultBean::class.java)
                setData(schedResultBean.data)
            }
            override fun onError(e: ApiException) {
                super.onError(e)
                smartRefresh.finishRefresh(false)
            }
        }, this.intent.getIntExtra("InquiryCode", -1).toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.smart_refresh_layout
    }

    fun setData(schedList: List<InquirySchedResultBean.Data>?) {
        // The empty view is set before the new data so that a null or empty list shows the no-data
        // placeholder instead of a blank screen.
        customerScheduleAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this@CustomerScheduleActivity, "暂无数据"))
        customerScheduleAdapter.setNewData(schedList)
        // Ends the refresh as successful, and the next call clears the no-more-data state again.
        smartRefresh.finishRefreshWithNoMoreData()
        smartRefresh.resetNoMoreData()

    }
}

fun newCustomerScheduleInstance(baseActivity: BaseActivity, code: Int) {
    val intent = Intent(baseActivity, CustomerScheduleActivity::class.java)
    // This key must match the one read in httpGetInquirySched, or the screen falls back to -1.
    intent.putExtra("InquiryCode", code)
    baseActivity.JumpActivity(intent)
}
