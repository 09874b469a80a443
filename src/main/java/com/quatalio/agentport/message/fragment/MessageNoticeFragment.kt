/*
 * Shows a paged notice list in a pull-to-refresh RecyclerView, and subclasses override
 * setRequestType to pick the type sent with each request. A refresh resets pageIndex and replaces
 * the list, a load-more appends to it, and each successful response moves pageIndex on by one.
 */
package com.quatalio.agentport.message.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.message.adapter.MessageNoticeAdapter
import com.quatalio.agentport.network.presenter.MessagePresenter
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.message_notice_fragment.*

/**
 * 公告列表：按 setRequestType 给出的公告类型分页加载
 */
open class MessageNoticeFragment : BaseFragment() {
    private val messageNoticeAdapter = MessageNoticeAdapter()
    // Next page to request; a refresh starts again at 1.
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.message_notice_fragment
    }

    /**
     * 公告类型，空串为全部
     */
    open fun setRequestType(): String {
        return ""
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(lifecycleActivity)
        recyclerView.adapter = messageNoticeAdapter
        // Refresh restarts at page 1 before requesting, which also makes the response handler
        // replace the list rather than append to it.
        smartRefresh.setOnRefreshListener {
            pageIndex = 1
            httpGetUserNoticeListByPage()
        }
        smartRefresh.setOnLoadMoreListener {
            httpGetUserNoticeListByPage()
        }
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull.
        smartRefresh.autoRefresh()
    }

    private fun httpGetUserNoticeListByPage() {
        MessagePresenter().httpGetUserNoticeListByPage(pageIndex, setRequestType()) { data ->
            val refresh = smartRefresh ?: return@httpGetUserNoticeListByPage
            if (data == null) {
                // A failure leaves pageIndex unchanged, so the next pull asks for the same page
                // again.
                if (pageIndex == 1) refresh.finishRefresh(false) else refresh.finishLoadMore(false)
                messageNoticeAdapter.setEmptyView(EmptyViewUtils.getErrorView(lifecycleActivity))
                return@httpGetUserNoticeListByPage
            }
            messageNoticeAdapter.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity, "暂无公告"))
            if (pageIndex == 1) {
                messageNoticeAdapter.setNewData(data)
                refresh.finishRefresh()
            } else {
                messageNoticeAdapter.addData(data)
            }
            if (data.isEmpty()) refresh.finishLoadMoreWithNoMoreData() else refresh.finishLoadMore()
            // This runs after a first page too: a refresh that loads page 1 leaves pageIndex at 2,
            // ready for the next load-more.
            pageIndex++
        }
    }
}
