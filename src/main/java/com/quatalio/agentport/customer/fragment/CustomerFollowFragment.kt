/*
 * Shows one paged list of follow-up or operation records for a customer or a property inside a
 * pull-to-refresh layout, choosing the list view, adapter and endpoint from the FollowFragmentType
 * stored in its arguments. initVariables reads the arguments, sets up the optional horizontal
 * filter row and the refresh callbacks, then calls initAdapter and starts an automatic refresh.
 * Every refresh resets PageIndex to 1 and calls httpGetData, which routes to one of four loaders.
 * Each loader's callback passes the parsed rows to a matching set method, which replaces or
 * appends adapter data, advances PageIndex and closes the refresh or load-more state. The filter
 * row's selected position, PageIndex and baseDisposable are shared by all of these steps.
 */
package com.quatalio.agentport.customer.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.adapter.CustomerFollowAdapter
import com.quatalio.agentport.customer.adapter.CustomerFollowTopAdapter
import com.quatalio.agentport.customer.adapter.CustomerOperateAdapter
import com.quatalio.agentport.house.activity.newHouseFollowDetailInstance
import com.quatalio.agentport.house.adapter.HouseFollowAdapter
import com.quatalio.agentport.house.adapter.HouseOperateAdapter
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.GetFollowListRequestBean
import com.quatalio.agentport.network.sinquiry.requestbean.InquiryLogListRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.FollowListResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryLogListResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.PropertyFollowQueryListRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyLogListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyFollowQueryListResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyLogListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.exception.ApiException

class CustomerFollowFragment : BaseFragment() {
    /**
     * Filter options for the current list. Its value is sent as the type of every request, and its
     * subParam fills the top filter row.
     */
    private lateinit var baseOptionBean: BaseOptionBean

    private var customerFollowAdapter: CustomerFollowAdapter? = null
    /**
     * Sent as a string in every request. It is built from the Int stored under "InquiryCode", so
     * code 1024 becomes "1024" and a missing key becomes "-1".
     */
    private var inquiryCode = ""
    /**
     * The next page to request. The refresh listener resets it to 1, and each set method adds 1
     * after a successful response. Callbacks compare it with 1 to tell a first page from a
     * load-more.
     */
    private var PageIndex = 1

    private val customerFollowTopAdapter = CustomerFollowTopAdapter()
    /**
     * Unlike the other adapters this one is not private. It backs the ARecycleView list used only
     * for HouseFollowRecords.
     */
    val houseFollowAdapter = HouseFollowAdapter()
    private val customerOperateAdapter = CustomerOperateAdapter()
    private val houseOperateAdapter = HouseOperateAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_record
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // Both arguments are written by newCustomerFollowFragmentInstance. The non-null cast
        // throws if the fragment was created without a BaseOptionBean under this key.
        baseOptionBean = arguments?.getSerializable("CustomerFollowJumpBean") as BaseOptionBean
        inquiryCode = arguments?.getInt("InquiryCode", -1).toString()

        /*--------------------------------recycleView----------------------------------------------*/
        requireView().findViewById<RecyclerView>(R.id.topRecycleView).setHasFixedSize(true)
        // The filter row scrolls horizontally. It is hidden when subParam is null or empty, and
        // then the loaders send "" as the filter value.
        requireView().findViewById<RecyclerView>(R.id.topRecycleView).layoutManager =
            LinearLayoutManager(lifecycleActivity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.topRecycleView).adapter =
            customerFollowTopAdapter
        if (baseOptionBean.subParam != null) {
            if (baseOptionBean.subParam.isEmpty())
                requireView().findViewById<RecyclerView>(R.id.topRecycleView).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.topRecycleView).visibility = View.GONE
        }

        customerFollowTopAdapter.setNewData(baseOptionBean.subParam)
        // Tapping the chip that is already selected does nothing. Another chip is only accepted
        // while the refresh layout is idle, so the selection cannot change under a request that is
        // still running. autoRefresh then runs the refresh listener, which reloads page 1 with the
        // new chip's value.
        customerFollowTopAdapter.setOnItemChildClickListener { _, _, position ->
            if (customerFollowTopAdapter.position == position) {
                return@setOnItemChildClickListener
            }
            if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).state == RefreshState.None) {
                customerFollowTopAdapter.position = position
                customerFollowTopAdapter.notifyDataSetChanged()
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycleViewList).setHasFixedSize(true)
        // Two list views exist in the layout. initAdapter shows the ARecycleView only for house
        // follow records and leaves the plain RecyclerView visible for the other types.
        requireView().findViewById<com.quatalio.baselibrary.view.ARecycleView>(R.id.recycleViewListA).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewList).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<com.quatalio.baselibrary.view.ARecycleView>(R.id.recycleViewListA).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        /*--------------------------------recycleView----------------------------------------------*/
        initAdapter()

        // A pull or autoRefresh always restarts at page 1. Load-more keeps PageIndex as the last
        // successful response left it.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshListener {
                PageIndex = 1
                httpGetData()
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnLoadMoreListener { httpGetData() }

        // Triggers the first load through the refresh listener, so initial loading uses the same
        // path as a manual pull.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
    }

    /**
     * Public entry for reloading page 1. It is skipped while a refresh or load-more is in
     * progress, which avoids overlapping requests. The delete callback below also calls it.
     */
    fun setRefresh() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).state == RefreshState.None) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
        }
    }

    //设置不同的adapter
    fun initAdapter() {
        // Attaches one adapter per FollowFragmentType. A value other than the four checked here
        // leaves both lists without an adapter.
        val mType = arguments?.getSerializable("CustomerFollowJumpType")
        // Created for every type but attached only for FollowRecords. The other types leave it
        // unattached, so setData's safe calls still work.
        customerFollowAdapter = CustomerFollowAdapter(lifecycleActivity!!)
        if (mType == FollowFragmentType.FollowRecords) {
            requireView().findViewById<RecyclerView>(R.id.recycleViewList).adapter =
                customerFollowAdapter
            // Opens the detail screen for the tapped customer follow row with type 0. House follow
            // rows below use type 1.
            customerFollowAdapter?.setOnItemChildClickListener { adapter, view, position ->
                newHouseFollowDetailInstance(
                    lifecycleActivity!!,
                    customerBean = adapter.data[position] as FollowListResultBean.Data, type = 0
                )
            }
        } else if (mType == FollowFragmentType.OperateRecords) {
            requireView().findViewById<RecyclerView>(R.id.recycleViewList).adapter =
                customerOperateAdapter
        } else if (mType == FollowFragmentType.HouseFollowRecords) {
            requireView().findViewById<com.quatalio.baselibrary.view.ARecycleView>(R.id.recycleViewListA).adapter =
                houseFollowAdapter
            requireView().findViewById<RecyclerView>(R.id.recycleViewList).visibility = View.GONE
            requireView().findViewById<com.quatalio.baselibrary.view.ARecycleView>(R.id.recycleViewListA).visibility = View.VISIBLE
            // Row child clicks are told apart by view id: rightDelete asks for a reason and
            // deletes the record, and textDetail opens the detail screen.
            houseFollowAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.rightDelete) {
                    val editDialogFragment = EditDialogFragment(lifecycleActivity!!)
                    // The dialog limits the reason to 200 characters and refuses an empty entry
                    // before calling onClick with the text.
                    editDialogFragment
                        .setTextLength(200)
                        .setTitle("删除跟进")
                        .setNotAllowEmptyMsg("请输入删除原因")
                        .setEditTextHint("请输入200字以内")
                        .setOkextListener(object : EditDialogFragment.OnDialogClickListener {
                            override fun onClick(dialog: Dialog, content: String, wordNum: Int) {
                                // Sends the row's followCode and the entered reason. The row is
                                // looked up by the position captured at click time.
                                HttpSProperty.httpDeletePropertyFollow(
                                    object :
                                        BaseProgressCallBack<String>(BaseIProgressDialog(lifecycleActivity as Activity)) {
                                        // On this success path the server message is shown. The
                                        // row is removed locally right away, then a full reload
                                        // from page 1 is started if the layout is idle, and the
                                        // dialog is closed.
                                        override fun onSuccessTwo(result: String) {
                                            super.onSuccessTwo(result)
                                            val msgBean = GsonUtils.toBean(result, BaseBean::class.java)
                                            AndTipDialogUtils.showTipDialogHandler(
                                                lifecycleActivity!!,
                                                msgBean.msg,
                                                2,
                                                false,
                                                2000
                                            )
                                            houseFollowAdapter.data.removeAt(position)
                                            houseFollowAdapter.notifyDataSetChanged()

                                            setRefresh()
                                            dialog.dismiss()
                                        }

                                        // On this path only the server message is shown. The row
                                        // stays in the list and the dialog stays open, so the user
                                        // can retry or cancel.
                                        override fun onSuccessNotTwo(result: String) {
                                            super.onSuccessNotTwo(result)
                                            val msgBean = GsonUtils.toBean(result, BaseBean::class.java)
                                            AndTipDialogUtils.showTipDialogHandler(
                                                lifecycleActivity!!,
                                                msgBean.msg,
                                                3,
                                                false,
                                                2000
                                            )
                                        }
                                    },
                                    houseFollowAdapter.data[position].followCode.toString(),
                                    content
                                )
                            }
                        }).show()
                } else if (view.id == R.id.textDetail) {
                    newHouseFollowDetailInstance(
                        lifecycleActivity!!,
                        houseFollowAdapter.data[position] as PropertyFollowQueryListResultBean.Data,
                        type = 1
                    )
                }
            }
        } else if (mType == FollowFragmentType.HouseOperateRecords) {
            requireView().findViewById<RecyclerView>(R.id.recycleViewList).adapter =
                houseOperateAdapter
        }
    }

    /**
     * Routes one page load to the loader matching the fragment type. Both refresh and load-more
     * come through here, and the loader tells the two apart by PageIndex.
     */
    fun httpGetData() {
        val mType = arguments?.getSerializable("CustomerFollowJumpType")
        if (mType == FollowFragmentType.FollowRecords) {
            httpGetFollowList()
        } else if (mType == FollowFragmentType.OperateRecords) {
            httpGetInquiryLogList()
        }
        /*--------------------------房源跟进和房源操作记录接口--------------------------------------*/
        else if (mType == FollowFragmentType.HouseFollowRecords) {
            httpGetPropertyFollowQueryList()
        } else if (mType == FollowFragmentType.HouseOperateRecords) {
            httpGetPropertyLogList()
        }
    }

    /**
     * 获取房源跟进记录
     */
    fun httpGetPropertyFollowQueryList() {
        val type = baseOptionBean.value
        // Uses the selected chip's value as the filter. When the filter row has no data, "" is
        // sent.
        val value = if (customerFollowTopAdapter.data.isNotEmpty()) {
            customerFollowTopAdapter.data[customerFollowTopAdapter.position].value
        } else {
            ""
        }
        // Requests PageIndex with a page size of 10. The same size is used by the two log loaders.
        val httpRequestBean =
            PropertyFollowQueryListRequestBean(inquiryCode, type, value, PageIndex, 10)

        // The subscription is kept in baseDisposable from BaseFragment. Here it is replaced
        // without cancelling the previous one first.
        baseDisposable = (
            HttpSProperty.httpGetPropertyFollowQueryList(
                object :
                    BaseCallBack<String>() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        val msgBean = GsonUtils.toBean(
                            result,
                            PropertyFollowQueryListResultBean::class.java
                        )
                        // isRefresh is decided when the response arrives. After a refresh,
                        // PageIndex is still 1 at that moment, and setHouseFollow raises it to 2.
                        setHouseFollow(PageIndex == 1, msgBean.data)
                    }

                    // Only the spinner is closed with a failure flag. PageIndex is not advanced,
                    // so the next pull or load-more asks for the same page again.
                    override fun onError(e: ApiException) {
                        super.onError(e)
                        if (PageIndex == 1) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishRefresh(false)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishLoadMore(false)
                        }
                    }
                }, httpRequestBean.toHttpParams()
            )
        )
    }

    /**
     * 设置房源跟进数据
     */
    fun setHouseFollow(
        isRefresh: Boolean,
        bean: List<PropertyFollowQueryListResultBean.Data>?
    ) {
        // The empty view is set on every response. It shows only when the adapter ends up with no
        // rows, for example when a refresh returns nothing.
        houseFollowAdapter.setEmptyView(
            EmptyViewUtils.getNoDataView(lifecycleActivity!!, "暂无数据")
        )
        // A null list counts as 0 rows and ends the page as "no more data".
        val mSize = if (bean == null) 0 else bean.size
        // Advanced even when the page is empty. Example: page 1 returns 10 rows and PageIndex
        // becomes 2; load-more then gets 0 rows, shows no more data, and PageIndex becomes 3.
        PageIndex++
        if (isRefresh) {
            houseFollowAdapter.setNewData(bean)
            if (mSize > 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefreshWithNoMoreData()
            }
            // Clears the no-more-data flag after every first page, empty or not, so load-more is
            // offered again after each refresh.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).resetNoMoreData()
        } else {
            // Only non-empty pages are appended. An empty page just closes load-more with the
            // no-more-data state.
            if (!bean.isNullOrEmpty())
                houseFollowAdapter.addData(bean)
            if (mSize > 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * 获取房源操作记录
     */
    fun httpGetPropertyLogList() {
        val type = baseOptionBean.value
        // The operation log request has no filter value. The top filter row is not used for this
        // type.
        val httpRequestBean = PropertyLogListRequestBean(inquiryCode, type, PageIndex, 10)

        baseDisposable = (
            HttpSProperty.httpGetPropertyLogList(
                object :
                    BaseCallBack<String>() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        val msgBean = GsonUtils.toBean(
                            result,
                            PropertyLogListResultBean::class.java
                        )
                        // Same pagination flow as the house follow loader, with the rows passed to
                        // setHouseOperate.
                        setHouseOperate(PageIndex == 1, msgBean.data)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        if (PageIndex == 1) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishRefresh(false)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishLoadMore(false)
                        }
                    }
                }, httpRequestBean.toHttpParams()
            )
        )
    }

    /**
     * 设置房源操作数据
     */
    fun setHouseOperate(
        isRefresh: Boolean,
        bean: List<PropertyLogListResultBean.Data>?
    ) {
        // If the activity is already gone, null is passed instead of a no-data view, so no
        // exception is thrown here. The other set methods use !! at this point.
        houseOperateAdapter.setEmptyView(lifecycleActivity?.let {
            EmptyViewUtils.getNoDataView(
                it,
                "暂无数据"
            )
        })
        val mSize = if (bean == null) 0 else bean.size
        PageIndex++
        if (isRefresh) {
            houseOperateAdapter.setNewData(bean)
            if (mSize > 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefreshWithNoMoreData()
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).resetNoMoreData()
        } else {
            // A non-null but empty list is still passed to addData and adds nothing. A null list
            // skips the call.
            if (bean != null)
                houseOperateAdapter.addData(bean)
            if (mSize > 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * 获取客户操作记录
     */
    fun httpGetInquiryLogList() {
        val type = baseOptionBean.value
        // Customer operation logs take the same inquiryCode, type, page and size of 10 as the
        // property log request.
        val httpRequestBean = InquiryLogListRequestBean(inquiryCode, type, PageIndex, 10)

        baseDisposable = (
            HttpSInquiry.httpGetInquiryLogList(
                object : BaseCallBack<String>() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        val msgBean = GsonUtils.toBean(
                            result,
                            InquiryLogListResultBean::class.java
                        )
                        // Rows go to customerOperateAdapter through setDataOperate, which follows
                        // the same replace-or-append rules as setHouseFollow.
                        setDataOperate(PageIndex == 1, msgBean.data)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        if (PageIndex == 1) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishRefresh(false)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishLoadMore(false)
                        }
                    }
                }, httpRequestBean.toHttpParams()
            )
        )
    }

    /**
     * 设置客户操作数据
     */
    fun setDataOperate(
        isRefresh: Boolean,
        bean: List<InquiryLogListResultBean.Data>?
    ) {
        // Same flow as setHouseFollow: set the empty view, count rows, advance PageIndex, then
        // replace on refresh or append on load-more.
        customerOperateAdapter.setEmptyView(
            EmptyViewUtils.getNoDataView(lifecycleActivity!!, "暂无数据")
        )
        val mSize = if (bean == null) 0 else bean.size
        PageIndex++
        if (isRefresh) {
            customerOperateAdapter.setNewData(bean)
            if (mSize > 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefresh()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefreshWithNoMoreData()
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).resetNoMoreData()
        } else {
            if (bean != null)
                customerOperateAdapter.addData(bean)
            if (mSize > 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * 获取客户跟进记录
     */
    fun httpGetFollowList() {
        val type = baseOptionBean.value
        // Like the house follow loader, this sends the selected chip's value, or "" when there are
        // no chips.
        val value = if (customerFollowTopAdapter.data.isNotEmpty()) {
            customerFollowTopAdapter.data[customerFollowTopAdapter.position].value
        } else {
            ""
        }
        // Only the type (as a string), the chip value, inquiryCode and PageIndex are filled. The
        // remaining fields go as empty strings, and no page size is passed.
        val httpRequestBean =
            GetFollowListRequestBean(
                "",
                "",
                "",
                "",
                type.toString(),
                value,
                "",
                "",
                "",
                "",
                inquiryCode,
                PageIndex
            )

        // Cancels the subscription still held in baseDisposable before starting a new one, so an
        // older response cannot update the list after this request begins.
        EasyHttp.cancelSubscription(baseDisposable)
        baseDisposable = (
            HttpSInquiry.httpGetFollowList(
                object : BaseCallBack<String>() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        val msgBean = GsonUtils.toBean(result, FollowListResultBean::class.java)
                        setData(PageIndex == 1, msgBean.data)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        if (PageIndex == 1) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishRefresh(false)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                .finishLoadMore(false)
                        }
                    }
                }, httpRequestBean
            )
        )
    }

    /**
     * 设置客户跟进数据
     */
    fun setData(
        isRefresh: Boolean,
        bean: List<FollowListResultBean.Data>?
    ) {
        // Safe calls keep this a no-op path on the adapter side if initAdapter has not created the
        // adapter yet.
        customerFollowAdapter?.setEmptyView(
            EmptyViewUtils.getNoDataView(lifecycleActivity!!, "暂无数据")
        )
        val mSize = if (bean == null) 0 else bean.size
        PageIndex++
        if (isRefresh) {
            customerFollowAdapter?.setNewData(bean)
            if (mSize > 0) {
                // finishRefresh(true) marks the refresh as successful, the same as the
                // argument-free calls in the other set methods.
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefresh(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishRefreshWithNoMoreData()
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).resetNoMoreData()
        } else {
            if (bean != null)
                customerFollowAdapter?.addData(bean)
            if (mSize > 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                    .finishLoadMoreWithNoMoreData()
            }
        }
    }
}

/**
 * Argument keys shared by the factory below and by initVariables, initAdapter and httpGetData. The
 * inquiry code uses the literal "InquiryCode" in both places, so the two spellings must stay
 * equal.
 */
const val CustomerFollowJumpType = "CustomerFollowJumpType"
const val CustomerFollowJumpBean = "CustomerFollowJumpBean"

/**
 * Builds the fragment with its list type, inquiry code and filter options in the arguments Bundle.
 * This ensures the values are there when initVariables runs.
 */
fun newCustomerFollowFragmentInstance(type: FollowFragmentType, code: Int, baseOptionBean: BaseOptionBean): CustomerFollowFragment {
    val fragment = CustomerFollowFragment()
    val bundle = Bundle()
    bundle.putSerializable(CustomerFollowJumpType, type)
    // Stored as an Int. initVariables turns it into the string that is sent in requests.
    bundle.putInt("InquiryCode", code)
    bundle.putSerializable(CustomerFollowJumpBean, baseOptionBean)
    fragment.arguments = bundle
    return fragment
}
