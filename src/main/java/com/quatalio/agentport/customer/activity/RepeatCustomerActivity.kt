/*
 * Lists customers that duplicate the inquiry passed in the intent and lets the user merge each one
 * into it. After a confirm dialog, a merge request runs. If more than one duplicate was listed,
 * the list is reloaded; otherwise the screen closes through onBackPressed. Leaving the screen by a
 * back press reports RESULT_OK so that the caller can refresh.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.customer.adapter.RepeatCustomerAdapter
import com.quatalio.agentport.customer.bean.InquiryRepeat
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.showTipsDialog
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class RepeatCustomerActivity : BaseAndActivity() {

    val mAdapter = RepeatCustomerAdapter()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("重复公客")

        findViewById<RecyclerView>(R.id.rlvRepeatCustomer)?.let { rv ->
            rv.layoutManager = LinearLayoutManager(this)
            rv.adapter = mAdapter
        }

        // A required extra: launching without InquiryCode throws here, and
        // startRepeatCustomerActivity always supplies it.
        val inquiryCode = intent.getStringExtra("InquiryCode")!!

        httpGetInquiryRepeatList(inquiryCode)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.btnMergeCustomer -> {
                    val model = adapter.data[position] as InquiryRepeat
                    showTipsDialog ("确定合并该客户吗?") {
                        httpPostInquiryMerge(inquiryCode, model.inquiryCode, model.inquiryNo)
                    }
                }
            }
        }
    }


    private fun httpGetInquiryRepeatList(inquiryCode: String) {
        HttpSInquiry.httpGetInquiryRepeatList(inquiryCode) { list ->
            mAdapter.setNewData(list)
            // The empty view is attached with every load, so a reload that returns no rows shows
            // the no-data view.
            mAdapter.emptyView = EmptyViewUtils.getNoDataView(this@RepeatCustomerActivity)
        }
    }


    fun httpPostInquiryMerge(inquiryCode: String,
                             mergeInquiryCode: String,
                             mergeInquiryNo: String) {
        HttpSInquiry.httpPostInquiryMerge(inquiryCode, mergeInquiryCode, mergeInquiryNo) {
            // The size is read before any reload. With 2 rows, a merge reloads the list to show
            // the one remaining row; with 1 row, the list would be empty, so the screen closes
            // instead.
            if (mAdapter.data.size > 1)
                httpGetInquiryRepeatList(inquiryCode)
            else
                onBackPressed()
        }
    }


    override fun onBackPressed() {
        // Set before calling super so that the result is recorded before the activity finishes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }


    override fun getLayoutId(): Int = R.layout.activity_repeat_customer
}

/**
 * Identifies this screen's result in the launching activity's onActivityResult.
 */
const val RepeatCustomerRequestCode = 1002

fun startRepeatCustomerActivity(inquiryCode: String) {
    val intent = Intent(ActivityUtils.getTopActivity(), RepeatCustomerActivity::class.java)
    intent.putExtra("InquiryCode", inquiryCode)

    ActivityUtils.getTopActivity().startActivityForResult(intent, RepeatCustomerRequestCode)
}
