/*
 * Shows a paged list of property survey orders in one of two modes chosen by the subclass through
 * getListType: a browsable list with cancel, force-cancel, upload and detail actions, or a search
 * result list that only opens details. initVariables builds the views and listeners, then hands
 * over to the subclass through initChildContent. Subclasses load pages through onRefreshData and
 * OnLoadMoreData, and getListData fetches a page and sends it to the mode's adapter. sumPage, set
 * from the first page's response, decides when load-more stops.
 */
package com.quatalio.agentport.fangkan.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.fangkan.adapter.FangKanOrderListAdapter
import com.quatalio.agentport.fangkan.adapter.FangKanOrderSearchAdapter
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListRequestBean
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListResultBean
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import kotlinx.android.synthetic.main.activity_fangkan_order_list.*

abstract class BaseFangKanOrderListActivity : BaseAndActivity() {
    // Both adapters are always created in initContentView, but only the one matching getListType
    // is attached to rv_search_result and filled by the data methods.
    lateinit var fangKanOrderListAdapter: FangKanOrderListAdapter
    lateinit var fangKanOrderSearchAdapter: FangKanOrderSearchAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_fangkan_order_list
    }

    // Total page count reported with the first page (pageIndex 1), compared with each later
    // pageIndex to decide when load-more ends; it stays 0 until a first page carrying pM arrives.
    private var sumPage: Int = 0

    // initContentView runs before initChildContent, so both adapters and all listeners already
    // exist when the subclass setup starts.
    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        initContentView()
        initChildContent()
    }

    abstract fun initChildContent()
    // 0 selects list mode; any other value selects search mode, though the right title button
    // reacts only to 1.
    abstract fun getListType(): Int

    private fun initContentView() {
        // Paging comes from the adapter's load-more listener, so the refresh layout only handles
        // pull-to-refresh back to the first page.
        refreshLayout.setEnableLoadMore(false)//关闭上拉加载
        refreshLayout.setOnRefreshListener {
            onRefreshData()
        }

        rv_search_result.layoutManager = LinearLayoutManager(this)

        fangKanOrderListAdapter = FangKanOrderListAdapter()
        fangKanOrderSearchAdapter = FangKanOrderSearchAdapter()
        // List mode shows the back button, search icon and tips and hides the cancel text and
        // search field; the else branch reverses each of these.
        if (getListType() == 0) {
            ll_title_left.visibility = View.VISIBLE
            searchIV.visibility = View.VISIBLE
            cancelTV.visibility = View.GONE
            tipsTV.visibility = View.VISIBLE
            searchET.visibility = View.GONE
            rv_search_result.adapter = fangKanOrderListAdapter
            // The adapter asks for the next page when the user scrolls to the end of
            // rv_search_result, and the result lands in the else branch of setDataList.
            fangKanOrderListAdapter.setOnLoadMoreListener(
                { OnLoadMoreData() }, rv_search_result
            )
            // Child clicks are routed by view id, and i indexes the adapter's current data when
            // the click happens.
            fangKanOrderListAdapter.setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    R.id.qmuiCancel -> {
                        // The dialog opens only if the permission check for this key passes.
                        PermissionConsts.isFlagNextToast("fy-exploro-cancelorder") {
                            EditDialogFragment(this)
                                .setTextLength(100)
                                .setTitle("取消原因")
                                .setToastMsg("最多输入100字")
                                .setContent("")
                                .setOkextListener(object : EditDialogFragment.OnDialogClickListener {
                                    override fun onClick(dialog: Dialog, content: String, wordNum: Int) {
                                        // An empty reason only shows a toast and returns, so the
                                        // dialog stays open for the user to type one.
                                        if (content.isEmpty()) {
                                            ToastUtils.showShort("请填写取消原因")
                                            return
                                        }
                                        val propDemandsAddRequestBean =
                                            PropertyExplorationPresenter()
                                        // Sends 1 as the update type with the clicked row's order
                                        // code, the reason and its property code.
                                        propDemandsAddRequestBean.httpUpdataPropertyExplorationOrder(
                                            this@BaseFangKanOrderListActivity,
                                            1,
                                            fangKanOrderListAdapter.data[i].explorationOrderCode,
                                            content,
                                            fangKanOrderListAdapter.data[i].propertyCode
                                        ) {
                                            // The server message is always shown, but the list
                                            // reloads and the dialog closes only when the code is
                                            // 2000, so on any other code the user can retry from
                                            // the same dialog.
                                            ToastUtils.showShort(it.msg)
                                            if (it.code == 2000) {
                                                onRefreshData()
                                                dialog.dismiss()
                                            }
                                        }
                                    }
                                })
                                .show()
                        }
                    }
                    // Same flow as cancel, but under its own permission key and with update type 2
                    // sent to the presenter.
                    R.id.qmuiForceCancel -> {
                        PermissionConsts.isFlagNextToast("fy-exploro-forcedcancel") {
                            EditDialogFragment(this@BaseFangKanOrderListActivity)
                                .setTextLength(100)
                                .setTitle("取消原因")
                                .setToastMsg("最多输入100字")
                                .setContent("")
                                .setOkextListener(object :
                                    EditDialogFragment.OnDialogClickListener {
                                    override fun onClick(
                                        dialogm: Dialog,
                                        content: String,
                                        wordNum: Int
                                    ) {
                                        if (content.isEmpty()) {
                                            ToastUtils.showShort("请填写取消原因")
                                            return
                                        }
                                        val propDemandsAddRequestBean =
                                            PropertyExplorationPresenter()
                                        propDemandsAddRequestBean.httpUpdataPropertyExplorationOrder(
                                            this@BaseFangKanOrderListActivity,
                                            2,
                                            fangKanOrderListAdapter.data[i].explorationOrderCode,
                                            content,
                                            fangKanOrderListAdapter.data[i].propertyCode
                                        ) {
                                            ToastUtils.showShort(it.msg)
                                            if (it.code == 2000) {
                                                onRefreshData()
                                                dialogm.dismiss()
                                            }
                                        }
                                    }
                                })
                                .show()
                        }
                    }
                    R.id.qmuiUpload -> {
                        // The row is captured before the permission check, so the selection
                        // callback below works on this bean even if the list is refreshed
                        // meanwhile.
                        val explorationDetailBean = fangKanOrderListAdapter.data[i]
                        PermissionConsts.isFlagNextToast("fy-exploro-upload") {
                            // A row without a property code does nothing, with no toast or dialog.
                            if (explorationDetailBean.propertyCode == null) {
                                return@isFlagNextToast
                            }
                            showBottomPic(object :
                                BottomSortListFragment.OnSortSelectListener {
                                override fun onSelect(dialog: Dialog, position: Int) {
                                    // The order's property fields, as the survey editor reads
                                    // them.
                                    val houseBean = PropertyDetailResultBean.Data()
                                    houseBean.buildingName = explorationDetailBean.buildingName
                                    houseBean.purposeName = explorationDetailBean.purposeName
                                    houseBean.countF = explorationDetailBean.countF
                                    houseBean.countT = explorationDetailBean.countT
                                    houseBean.countW = explorationDetailBean.countW
                                    houseBean.mJ = explorationDetailBean.mJ
                                    houseBean.mJUnit = explorationDetailBean.mJUnit
                                    houseBean.purpose = explorationDetailBean.purpose
                                    houseBean.trade = explorationDetailBean.trade
                                    houseBean.propertyCode = explorationDetailBean.propertyCode
                                    houseBean.buildingCode = explorationDetailBean.buildingCode
                                    // Positions follow the order built in showBottomPic: 0 is
                                    // shooting, 1 is gallery upload.
                                    jumpOrderFangKanActivity(
                                        this@BaseFangKanOrderListActivity,
                                        explorationDetailBean.explorationOrderCode,
                                        explorationDetailBean.creator,
                                        explorationDetailBean.creatorDepartCode,
                                        houseBean,
                                        uploadLibrary = position == 1
                                    )
                                    // The sheet closes only after the jump has been started.
                                    dialog.dismiss()
                                }
                            })
                        }

                    }
                    // Tapping the row body opens the order detail for that row's order and
                    // property codes.
                    R.id.layoutContent -> {
                        JumpToOrderDetailActivity(
                            this,
                            fangKanOrderListAdapter.data[i].explorationOrderCode,
                            fangKanOrderListAdapter.data[i].propertyCode
                        )
                    }
                }

            }

        } else {
            // Search mode attaches the search adapter, which has no cancel or upload actions.
            ll_title_left.visibility = View.GONE
            searchIV.visibility = View.GONE
            cancelTV.visibility = View.VISIBLE
            tipsTV.visibility = View.GONE
            searchET.visibility = View.VISIBLE

            rv_search_result.adapter = fangKanOrderSearchAdapter
            fangKanOrderSearchAdapter.setOnLoadMoreListener(
                { OnLoadMoreData() }, rv_search_result
            )
            // Search rows use a plain item click rather than child clicks, so any tap opens the
            // detail.
            fangKanOrderSearchAdapter.setOnItemClickListener { adapter, view, i ->
                JumpToOrderDetailActivity(
                    this,
                    fangKanOrderSearchAdapter.data[i].explorationOrderCode,
                    fangKanOrderSearchAdapter.data[i].propertyCode
                )
            }
        }

        // Back goes through onBackPressed, so any back handling in a subclass still applies.
        ll_title_left.setOnClickListener {
            onBackPressed()
        }
        //跳转到 筛选界面 或者是 搜索界面
        ll_title_right.setOnClickListener {
            // In list mode the right button opens the subclass's filter dialog; in search mode it
            // closes FangKanOrderSearchActivity.
            if (getListType() == 0) {
                screenDialogShow()
            } else if (getListType() == 1) {
                ActivityUtils.finishActivity(FangKanOrderSearchActivity::class.java)
            }
        }

        // Only list mode opens the search screen from the search bar; in search mode the tap does
        // nothing here.
        ll_search_house.setOnClickListener {
            if (getListType() == 0) {
                jumpFangKanOrderSearchActivity(
                    this,
                    ll_search_house
                )
            }
        }
    }

    // The base calls onRefreshData on pull-to-refresh, after a cancel or force-cancel that returns
    // code 2000, and on a RESULT_OK result for request code 0; it calls OnLoadMoreData when the
    // adapter asks for the next page.
    abstract fun onRefreshData()
    abstract fun OnLoadMoreData()
    abstract fun screenDialogShow()
    // Sends the request as HTTP params and passes the result to setDataList or setDataSearch by
    // mode. The request's pageIndex is what decides between replacing and appending.
    fun getListData(requestBean: OrderPropertyExplorationListRequestBean) {
        PropertyExplorationPresenter().httpGetPropertyExplorationOrderList(requestBean.toHttpParams()) {
            if (getListType() == 0) {
                setDataList(requestBean, it)
            } else {
                setDataSearch(requestBean, it)
            }
        }
    }

    /**
     * 设置列表页面数据
     */
    fun setDataList(
        requestBean: OrderPropertyExplorationListRequestBean,
        it: OrderPropertyExplorationListResultBean?
    ) {
        // A null result is handled as a failed load in the else branch.
        if (it != null) {
            // Page 1 comes from a refresh: it ends the refresh spinner and replaces the adapter's
            // data instead of appending.
            if (requestBean.pageIndex == 1) {
                refreshLayout.finishRefresh()
                if (it.pM != null) {
                    // Only a first page that carries pM updates the total, so later pages are
                    // compared with this value.
                    sumPage = it.pM.pageCount!!
                }
                if (it.data.isNotEmpty()) {
                    fangKanOrderListAdapter.setNewData(it.data)
                } else {
                    // Clearing the data lets the adapter show the no-records view set on the next
                    // line.
                    fangKanOrderListAdapter.setNewData(null)
                    fangKanOrderListAdapter.emptyView =
                        EmptyViewUtils.getNoDataView(this, "当前没有房勘记录")
                }
                // For example, pageCount 1 ends load-more at once; with pageCount 3 load-more
                // stays enabled for page 2.
                if (sumPage == 1) {
                    fangKanOrderListAdapter.loadMoreEnd()
                }
            } else {
                // Continuing with pageCount 3: page 2 is appended and marked complete so page 3
                // can be asked for, and page 3 equals sumPage, so load-more ends.
                fangKanOrderListAdapter.addData(it.data)
                if (sumPage == requestBean.pageIndex) {
                    fangKanOrderListAdapter.loadMoreEnd()
                } else {
                    fangKanOrderListAdapter.loadMoreComplete()
                }
            }
        } else {
            // The refresh spinner is stopped on any failure, whichever page was asked for.
            refreshLayout.finishRefresh()
            if (requestBean.pageIndex == 1) {
                // A failed first page replaces the list with the error view; a failed later page
                // keeps the loaded rows and shows the adapter's retry state instead.
                fangKanOrderListAdapter.setNewData(null)
                fangKanOrderListAdapter.emptyView = EmptyViewUtils.getErrorView(this)
            } else {
                fangKanOrderListAdapter.loadMoreFail()//展示加载更多摆失败按钮
            }
        }
    }

    // Same page handling as setDataList, step for step, but applied to the search adapter.
    fun setDataSearch(
        requestBean: OrderPropertyExplorationListRequestBean,
        it: OrderPropertyExplorationListResultBean?
    ) {
        if (it != null) {
            if (requestBean.pageIndex == 1) {
                refreshLayout.finishRefresh()
                if (it.pM != null) {
                    sumPage = it.pM.pageCount!!
                }
                if (it.data.isNotEmpty()) {
                    fangKanOrderSearchAdapter.setNewData(it.data)
                } else {
                    fangKanOrderSearchAdapter.setNewData(null)
                    fangKanOrderSearchAdapter.emptyView =
                        EmptyViewUtils.getNoDataView(this, "当前没有房勘记录")
                }
                if (sumPage == 1) {
                    fangKanOrderSearchAdapter.loadMoreEnd()
                }
            } else {
                fangKanOrderSearchAdapter.addData(it.data)
                if (sumPage == requestBean.pageIndex) {
                    fangKanOrderSearchAdapter.loadMoreEnd()
                } else {
                    fangKanOrderSearchAdapter.loadMoreComplete()
                }
            }
        } else {
            refreshLayout.finishRefresh()
            if (requestBean.pageIndex == 1) {
                fangKanOrderSearchAdapter.setNewData(null)
                fangKanOrderSearchAdapter.emptyView = EmptyViewUtils.getErrorView(this)
            } else {
                fangKanOrderSearchAdapter.loadMoreFail()//展示加载更多摆失败按钮
            }
        }
    }

    // Builds a two-option bottom sheet. The selection listener gets the tapped position, which the
    // upload handler reads as 0 for shooting and 1 for gallery upload, so adding or reordering
    // options here changes what the handler does.
    fun showBottomPic(onSortSelectListener: BottomSortListFragment.OnSortSelectListener) {
        val mBaseAreaAdapter = BaseAreaAdapter()
        val sortList: ArrayList<BaseOptionBean> = ArrayList()
        // Each option is given an empty child list, a label and an id string matching its
        // position.
        sortList.add(BaseOptionBean(arrayListOf(), "拍摄房勘", "0"))
        sortList.add(BaseOptionBean(arrayListOf(), "图库上传", "1"))
        mBaseAreaAdapter.setNewData(sortList)
        //排序框
        BottomSortListFragment(this, mBaseAreaAdapter)
            .setOnSortListener(onSortSelectListener)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result with request code 0 reloads the list; other codes and cancelled
        // results are ignored apart from the super call.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> {
                    onRefreshData()
                }
            }
        }
    }
}
