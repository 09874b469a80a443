/*
 * Lists the properties tied to a phone number in a refreshable, paged list. The screen is titled
 * as customer assets when the "type" extra is 0 and as owner assets otherwise. The list, adapter
 * and listeners are set up before autoRefresh fires, so the first response always has somewhere to
 * go. Each response passes through setData, which replaces or appends rows, advances PageIndex and
 * tells the refresh layout whether more pages remain. Row taps open house detail only on the owner
 * screen. An OK result for request 1001 can close this screen and pass OK back to its caller.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.house.adapter.HouseOwnerPropertyAdapter
import com.quatalio.agentport.utils.toStr
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.DividerDecoration
import kotlinx.android.synthetic.main.smart_refresh_layout.*
import com.quatalio.baselibrary.base.BaseActivity
import com.quatalio.baselibrary.utils.BaseAndUtils

class CustomerPropertyActivity:BaseAndActivity() {
    /**
     * 0 selects customer assets. Any other value selects owner assets, which also enables row
     * clicks and adds the total count to the title.
     */
    private var type = 0
    private val houseOwnerPropertyAdapter = HouseOwnerPropertyAdapter()

    override fun initVariables(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        if (type == 0) {
            setTittile("客户资产")
        } else {
            setTittile("业主资产")
        }
        initData()
        initListener()
        smartRefresh.autoRefresh()
    }

    fun initData() {
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"),
                20,
                20,
                1
            )
        )
        recyclerView.adapter = houseOwnerPropertyAdapter
        houseOwnerPropertyAdapter.setHeaderAndEmpty(true)
        // The header layout is inflated without a parent, so it takes no layout params from a root
        // view.
        houseOwnerPropertyAdapter.addHeaderView(
            layoutInflater.inflate(
                R.layout.activity_customer_property,
                null,
                false
            )
        )
        // Only the content view of a row reacts, and only on the owner screen. Rows are cast to
        // AboutBeltListHouseResultBean.
        houseOwnerPropertyAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == com.quatalio.agentport.R.id.content && type != 0) {
                val aboutBeltListBean: AboutBeltListHouseResultBean
                aboutBeltListBean =
                    houseOwnerPropertyAdapter.data[i] as AboutBeltListHouseResultBean

                // 仅 type 为 1 的房源可以查看详情
                when(aboutBeltListBean.type?.toInt()){
                    // A null or non-1 type falls to the toast branch. A type-1 row without
                    // foreignCode is ignored silently.
                    1 ->{
                        if (aboutBeltListBean.foreignCode == null) {
                            return@setOnItemChildClickListener
                        }
                        // The FromCoerce flag from this screen's own intent is forwarded to the
                        // detail screen.
                        newHouseDetailInstance(
                            this,
                            view.findViewById(com.quatalio.agentport.R.id.contentImage),
                            aboutBeltListBean.foreignCode.toInt(),
                            aboutBeltListBean.private,
                            "",
                            null,
                            intent.getBooleanExtra("FromCoerce", false),0,0, false
                        )
                    }
                    else ->{
                        ToastUtils.showShort("此房源为资料房源不能查看详情")
                    }
                }
            }
        }
    }

    fun initListener() {
        smartRefresh.setOnRefreshListener {
            // A refresh restarts paging at page 1. Load more reuses the current PageIndex, which
            // setData has already advanced.
            PageIndex = 1
            httpGetData()
        }
        smartRefresh.setOnLoadMoreListener { httpGetData() }
    }

    /**
     * Next page to request. For example, a refresh fetches page 1 and a success makes it 2, so the
     * next load more asks for page 2.
     */
    private var PageIndex = 1
    fun httpGetData() {
        baseDisposable = GetPropertyListPresenter().httpGetOwnerPropertyList(toStr(intent.getStringExtra("CustomerTelStr")),PageIndex) { bean: PropertyListResultBean? ->
            if (bean == null) {
                // PageIndex is not advanced on failure, so a retry asks for the same page again. A
                // PageIndex of 1 identifies the failed call as a refresh.
                if (PageIndex == 1) {
                    smartRefresh?.finishRefresh(false)
                } else {
                    smartRefresh?.finishLoadMore(false)
                }
                // The next successful response replaces this view with the no-data view.
                houseOwnerPropertyAdapter.emptyView = EmptyViewUtils.getErrorView(this)
            } else {
                if (type != 0) {
                    // Only owner assets show the total count in the title.
                    setTittile("业主资产 (" + bean.pM.totalCount + ')')
                }
                setData(PageIndex == 1,bean.data)
            }
        }
    }

    fun setData( refresh: Boolean, list:List<AboutBeltListHouseResultBean?>?  ) {
        // Set on every success so that an earlier error view does not stay in place.
        houseOwnerPropertyAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
        val size = list?.size ?: 0
        // Advanced before branching, even when the page came back empty.
        PageIndex++
        if (refresh) {
            houseOwnerPropertyAdapter.setNewData(list)
            if (size > 0) {
                smartRefresh.finishRefresh()
            } else {
                smartRefresh.finishRefreshWithNoMoreData()
            }
            smartRefresh.resetNoMoreData()
        } else { // 加载更多
            if (list != null) {
                houseOwnerPropertyAdapter.addData(list)
            }
            // An empty or null page ends paging, while a non-empty page leaves load more enabled.
            if (size > 0) {
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 1001 is also the request code newCustomerPropertyInstance uses. When an OK result
            // arrives for it and this screen was opened with FromCoerce set, OK is passed back up
            // and the screen closes.
            if (requestCode == 1001 && intent.getBooleanExtra("FromCoerce", false)) {
                setResult(Activity.RESULT_OK)
                finish()
                return
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.smart_refresh_layout
    }
}

/**
 * Starts the screen for a result with request code 1001, carrying the type, the FromCoerce flag
 * and the phone string under CustomerTelStr.
 */
fun newCustomerPropertyInstance(baseActivity: BaseActivity, type: Int, str: String, flag: Boolean = false) {
    val intent = Intent(baseActivity, CustomerPropertyActivity::class.java)
    intent.putExtra("type", type)
    intent.putExtra("FromCoerce", flag)
    intent.putExtra(CustomerTelStr, str)
    BaseAndUtils.startActivityForResult(baseActivity, intent, 1001)
}


/**
 * Intent key for the phone string, which httpGetData reads back using the same literal.
 */
const val CustomerTelStr = "CustomerTelStr"
