/*
 * Shows one customer's referral records as a paged list with pull-to-refresh and load-more.
 * JumpTOCustomerCooperationDetailActivity passes the customer bean as a serializable extra. The
 * trade and inquiryNo of that bean's data, together with PageIndex, make up each HttpSInquiry
 * request. A refresh resets PageIndex to 1 and load-more keeps its current value. setData advances
 * PageIndex after each successful response, so the next load-more asks for the following page. A
 * failed request stops whichever indicator is running and shows an error view.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.adapter.CustomerCooperationAdapter
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.agentport.network.sinquiry.resultbean.GetInquiryReferList
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.recycleview_head.*
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class CustomerCooperationDetailActivity : BaseAndActivity() {
    var customerDetailBean: CustomerDetailBean? = null
    var ustomerCooperationAdapter: CustomerCooperationAdapter = CustomerCooperationAdapter()
    var PageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.recycleview_head
    }

    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("客户转介")

        setRightTextGone(false)

        // The extra must be present, because a missing one makes this cast throw while the screen
        // starts.
        customerDetailBean = intent.getSerializableExtra("DetailCustomer") as CustomerDetailBean


        recycleView.layoutManager = LinearLayoutManager(this@CustomerCooperationDetailActivity)
        recycleView.setHasFixedSize(true)
        recycleView.adapter = ustomerCooperationAdapter
       smartRefresh.autoRefresh()
        smartRefresh.setOnRefreshListener {
            PageIndex = 1
            // The bean's data must be non-null for refresh and load-more, or the `!!` throws.
            httpGetInquiryReferList(customerDetailBean?.data!!)
        }
        smartRefresh.setOnLoadMoreListener {
            httpGetInquiryReferList(customerDetailBean?.data!!)
        }

    }

    /**
     * 客户转介记录详情
     */
    fun httpGetInquiryReferList(dataBean: CustomerDetailBean.DataBean) {
        HttpSInquiry.httpGetInquiryReferList(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val customerDetailBean =
                    GsonUtils.toBean(result, GetInquiryReferList::class.java)
                // PageIndex still equal to 1 marks this response as a refresh, so the new list
                // replaces the old one instead of being appended.
                setData(PageIndex == 1, customerDetailBean.data)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                // PageIndex is not advanced on error, so the next load-more asks for the same page
                // again.
                if (PageIndex == 1) {
                    smartRefresh?.finishRefresh(false)
                } else {
                    smartRefresh?.finishLoadMore(false)
                }
                ustomerCooperationAdapter?.setEmptyView(EmptyViewUtils.getErrorView(this@CustomerCooperationDetailActivity))
            }
        }, dataBean.trade, dataBean.inquiryNo, PageIndex)
    }

    /**
     * 客户转介详情列表刷新设置
     */
    fun setData(reFresh: Boolean, list: List<GetInquiryReferList.Data>?) {
        if (ustomerCooperationAdapter != null) {
            // Sets the no-data view before new data arrives, which replaces any error view left by
            // an earlier failed request.
            ustomerCooperationAdapter!!.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
        }
        val datasize = list?.size ?: 0
        // Advanced before branching. For example, a refresh loads page 1 and leaves PageIndex at
        // 2, so the next load-more requests page 2.
        PageIndex++
        if (reFresh) {
            ustomerCooperationAdapter!!.setNewData(list)
            if (datasize > 0) {
                smartRefresh?.finishRefresh(true)//传入false表示刷新失败
            } else {
                smartRefresh?.finishRefreshWithNoMoreData()
            }
            // Every refresh clears the no-more-data state, so load-more can run again after the
            // list has been reloaded.
            smartRefresh?.resetNoMoreData()
        } else {
            list?.let { ustomerCooperationAdapter!!.addData(it) }
            if (datasize > 0) {
                smartRefresh?.finishLoadMore()//传入false表示刷新失败
            } else {
                // An empty later page marks the end of the records, which stops further load-more
                // until the next refresh.
                smartRefresh?.finishLoadMoreWithNoMoreData()
            }
        }
    }
}

/**
 * Stores the bean under DetailCustomer, the key initVariables reads back. The code is passed as
 * the request code and defaults to 0.
 */
fun JumpTOCustomerCooperationDetailActivity(activity: Activity,detaibean: CustomerDetailBean, code: Int = 0) {
    val intent = Intent(activity, CustomerCooperationDetailActivity::class.java)

    val bundle = Bundle().apply {
        putSerializable("DetailCustomer", detaibean)
    }
    intent.putExtras(bundle)
    BaseAndUtils.startActivityForResult(activity, intent, code)
}
