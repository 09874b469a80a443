/*
 * Shows a paged list of customer inquiries filtered by the trade type from getTradeType, with five
 * filter sub-fragments (area, price, type, quick search, more) and a sort dialog. initFirst
 * creates the sub-fragments, pairs them with titleList, and wires the filter-chip and list-item
 * clicks; initEnd wires sorting, pull-to-refresh and load-more. setData hands server option lists
 * to each sub-fragment, and initTopData turns their current selections into removable chips. Each
 * request is built in getHttpParams from every sub-fragment plus listSort and PageIndex, and
 * setDataList either replaces or appends the results depending on whether page 1 was fetched.
 */
package com.quatalio.agentport.customer.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.BaseFragmentBean
import com.quatalio.agentport.base.fragment.ListParentFragment
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.customer.adapter.CustomerListAdapter
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.GetInquiryListRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryQueryOptionBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.baselibrary.utils.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams

/**
 * Subclasses can override getTradeType to reuse this list and its filters for another trade type.
 * The constructor values set which private/public flag and label the more-filter fragment is
 * created with.
 */
open class CustomerBuyFragment(var flagPrivateValue: String = "1",//1 私客   0 公客
                               var flagPrivateText: String = "私客"
) : ListParentFragment() {
    /**
     * All five filter fragments are assigned together in initFirst. clearAllParams, initTopData,
     * getHttpParams and onViewCreated use them unguarded, so they must not run before initFirst,
     * or a lateinit access exception is thrown.
     */
    private lateinit var customerTypeFragment: CustomerTypeFragment
    private lateinit var customerQuickFragment: CustomerQuickFragment
    private lateinit var customerMoreFragment: CustomerMoreFragment
    private lateinit var customerPriceFragment: CustomerPriceFragment
    private lateinit var customerAreaFragment: CustomerAreaFragment
    private var customerListAdapter: BaseQuickAdapter<InquiryListResultBean.Data, BaseViewHolder> =
        CustomerListAdapter()
    /**
     * Holds the SortType options filled in setData; its selected position marks the sort currently
     * shown in the dialog.
     */
    val houseOptionSortAdapter = BaseAreaAdapter()
    /**
     * Always holds exactly one element, the current sort choice. The init block seeds it, and the
     * sort dialog replaces index 0.
     */
    val listSort = mutableListOf<BaseOptionBean>()
    /**
     * Returns the value of the current sort choice, which is "2" until the user picks another
     * option.
     */
    fun getHttpParamsSort() = listSort[0].value
    /**
     * This one value is used in three places: creating the price fragment, choosing the matching
     * trade entry in setData, and the request.
     */
    open fun getTradeType() = "2"

    init {
        listSort.add(
            0,
            BaseOptionBean(mutableListOf(), "全部", "2", false)
        )
    }

    /**
     * Resets every filter fragment. Only the last call passes true; what that flag does is decided
     * inside each fragment.
     */
    override fun clearAllParams() {
        customerAreaFragment.clearAreaParams(false)
        customerPriceFragment.clearPriceParams(false)
        customerTypeFragment.clearAllTypeParams(false)
        customerQuickFragment.clearQuickParams(false)
        customerMoreFragment.clearAllMoreParams(true)
    }

    /**
     * Page number sent with the next request. It is reset to 1 before a refresh and incremented in
     * setDataList after each successful response, so load-more asks for the following page.
     */
    private var PageIndex = 1
    /**
     * Ends any refresh or load-more in progress, then schedules a fresh load from page 1 that runs
     * 10 ms later on this thread's looper.
     */
    override fun onRefreshList() {
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
        Handler().postDelayed({
            view!!.findViewById<RecyclerView>(R.id.recycleViewParent).scrollToPosition(0)
            // autoRefresh returns false when it does not start a refresh, for example when refresh
            // was disabled for lack of permission. In that case the request is made directly.
            // Otherwise the refresh listener from initEnd performs it.
            if (!view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()) {
                PageIndex = 1
                httpGetInquiryList()
            }
        }, 10)
    }

    /**
     * Switches to the public flag "0". If the more fragment does not exist yet, only the fields
     * change, and initFirst later passes them in when it creates that fragment.
     */
    fun setFlagPrivate() {
        flagPrivateValue = "0"
        flagPrivateText = "公客"
        if (::customerMoreFragment.isInitialized) {
            LogUtils.d("===setFlagPrivate1")
            customerMoreFragment.setFlagPrivate(flagPrivateValue, flagPrivateText)
        } else {
            LogUtils.d("===setFlagPrivate1=========")
        }
    }

    /**
     * The fragments must be created before they are added to listTitleFragment and before the chip
     * listener below can use them.
     */
    override fun initFirst() {
        LogUtils.d("===setFlagPrivate6====initFirst")
        view!!.findViewById<RecyclerView>(R.id.recycleViewParent).adapter = customerListAdapter
        customerAreaFragment = newCustomerAreaFragmentInstance()
        customerPriceFragment = newCustomerPriceFragmentInstance(getTradeType())
        customerTypeFragment = newCustomerTypeFragmentInstance()
        customerQuickFragment = newCustomerQuickFragmentInstance()
        customerMoreFragment = newCustomerMoreFragmentInstance(flagPrivateValue, flagPrivateText)

        // Entries are added in titleList order 0 to 4, so titleList must hold at least five titles
        // and their order fixes which fragment each title opens.
        listTitleFragment.add(
            BaseFragmentBean(
                titleList[0],
                customerAreaFragment
            )
        )
        listTitleFragment.add(
            BaseFragmentBean(
                titleList[1],
                customerPriceFragment
            )
        )
        listTitleFragment.add(
            BaseFragmentBean(
                titleList[2],
                customerTypeFragment
            )
        )
        listTitleFragment.add(
            BaseFragmentBean(
                titleList[3],
                customerQuickFragment
            )
        )
        listTitleFragment.add(
            BaseFragmentBean(
                titleList[4],
                customerMoreFragment
            )
        )
        // Each chip's parentValue was set in initTopData, and it selects which fragment clears
        // that filter. For example, a chip tagged "CountF" clears only that type option, while
        // "PriceRange" clears the whole price selection. SortType chips do nothing.
        houseParamsTopAdapter.setOnItemClickListener { adapter, view, position ->
            when ((houseParamsTopAdapter.data.get(position) as BaseOptionBean).parentValue) {
                "PriceRange" -> {
                    customerPriceFragment.clearPriceParams(true)
                }
                "CountF" -> {
                    customerTypeFragment.clearTypeParams(
                        houseParamsTopAdapter.data.get(
                            position
                        ) as BaseOptionBean
                    )
                }
                "AreaValue" -> {
                    customerAreaFragment.clearAreaParams(true)
                }
                "ShangQuanValue" -> {
                    customerAreaFragment.clearShangQuanParams()
                }

                "QuickSearchType" -> {
                    customerQuickFragment.clearQuickParams(true)
                }
                "SortType" -> {
                }
                "InquiryFlagPrivate", "InquirySource", "DecorateType", "InquiryGrade",
                "InquiryLabel", "HousePurpose", "InquiryStatus", "LastBrowseDay", "AreaRange" -> {
                    customerMoreFragment.clearMoreParams(
                        houseParamsTopAdapter.data.get(position) as BaseOptionBean
                    )
                }
            }
        }
        // Opens the detail screen for the tapped inquiry, identified by its inquiryCode.
        customerListAdapter.setOnItemClickListener { adapter, view, position ->
            newCustomerDetailActivity(
                baseFragment,
                customerListAdapter.data[position].inquiryCode
            )
        }
    }

    override fun initEnd() {
        // Before showing the sort dialog, marks the option whose value equals the current sort. If
        // no option matches, the adapter keeps its previous position.
        view!!.findViewById<ImageView>(R.id.imageSort).setOnClickListener {
            for (i in 0 until houseOptionSortAdapter.data.size) {
                if ((houseOptionSortAdapter.data[i] as BaseOptionBean).value == listSort[0].value) {
                    houseOptionSortAdapter.setPosition(i)
                    houseOptionSortAdapter.notifyDataSetChanged()
                    break
                }
            }
            // When an option is picked, it becomes listSort[0] before onRefreshList, so the reload
            // sends the new sort value.
            BottomSortListFragment(lifecycleActivity!!, houseOptionSortAdapter).setOnSortListener(
                object : BottomSortListFragment.OnSortSelectListener {
                    override fun onSelect(dialog: Dialog, position: Int) {
                        houseOptionSortAdapter.setPosition(position)
                        houseOptionSortAdapter.notifyDataSetChanged()
                        dialog.dismiss()
                        listSort[0] = houseOptionSortAdapter.data.get(position) as BaseOptionBean
                        onRefreshList()
                    }
                }).show()
        }
        // Pull-to-refresh restarts at page 1. Load-more keeps PageIndex, which already points at
        // the next page after the last success.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            PageIndex = 1
            httpGetInquiryList()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnLoadMoreListener {
            httpGetInquiryList()
        }
        // Without the "ky-inquiry" permission, both gestures are disabled and the list shows the
        // no-permission view instead of data.
        if (!PermissionConsts.isFlag("ky-inquiry")) {
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)
            customerListAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(lifecycleActivity!!))
        }
    }

    /**
     * Distributes server option lists to the filter fragments. It returns early if initFirst has
     * not run; the one check on the area fragment covers all five because they are assigned
     * together.
     */
    fun setData(inquiryOptionBean: InquiryQueryOptionBean) {
        if (!::customerAreaFragment.isInitialized) return
        customerAreaFragment.setData(inquiryOptionBean.data.area)
        // Only the trade entry whose value equals getTradeType supplies price ranges, taken from
        // its "PriceRange" sub-entry.
        for (i in 0 until inquiryOptionBean.data.trade.size) {
            if (inquiryOptionBean.data.trade[i].value == getTradeType()) {
                for (ii in 0 until inquiryOptionBean.data.trade[i].subParam.size) {
                    when (inquiryOptionBean.data.trade[i].subParam[ii].value) {
                        "PriceRange" -> {
                            customerPriceFragment.setData(
                                inquiryOptionBean.data!!.trade[i].subParam[ii].subParam
                            )
                        }
                    }
                }
            }
        }
        // Options are routed by their value key; keys not listed here are ignored at this step.
        for (i in 0 until inquiryOptionBean.data.options.size) {
            when (inquiryOptionBean.data.options[i].value) {
                "QuickSearchType" -> {
                    customerQuickFragment.setData(
                        inquiryOptionBean.data.options[i]!!.subParam
                    )
                }
                "SortType" -> {
                    houseOptionSortAdapter.setNewData(inquiryOptionBean.data.options[i]!!.subParam)
                }
                "CountF" -> {
                    customerTypeFragment.setData(
                        inquiryOptionBean.data.options[i]!!.subParam
                    )
                }
            }
        }
        // Builds the more-filter list in moreValueList order, taking the first option with each
        // key and skipping keys the server did not send. For example, moreValueList [A, B] with
        // options [B, X, A] gives [A, B].
        val listMore = mutableListOf<BaseOptionBean>()
        for (i in 0 until moreValueList.size) {
            for (ii in 0 until inquiryOptionBean.data.options.size) {
                if (moreValueList[i] == inquiryOptionBean.data.options[ii].value) {
                    listMore.add(inquiryOptionBean.data.options[ii])
                    break
                }
            }
        }
        customerMoreFragment.setData(listMore)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated fragment restores the private/public choice instead of falling back
        // to the constructor defaults.
        outState.putString("flagPrivateValue", flagPrivateValue)
        outState.putString("flagPrivateText", flagPrivateText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The restored values are written before super.onViewCreated runs, so any setup done there
        // sees them. A missing key keeps the current value.
        if (savedInstanceState != null) {
            flagPrivateValue = savedInstanceState.getString("flagPrivateValue") ?: flagPrivateValue
            flagPrivateText = savedInstanceState.getString("flagPrivateText") ?: flagPrivateText
        }
        super.onViewCreated(view, savedInstanceState)
        parentFragmentUI.onRefresh()
        customerMoreFragment.showBaseTitle()
    }

    /**
     * Builds the chip row from the current selections, tagging each chip with a parentValue the
     * chip listener understands. A value of "-1" is treated as no selection and produces no chip.
     */
    override fun initTopData() {
        val listTopParams = mutableListOf<BaseOptionBean>()
        val areaParams = customerAreaFragment.getAreaAllParams()
        val priceParams = customerPriceFragment.getAreaAllParams()
        val typeParams = customerTypeFragment.getAreaAllParams()
        val quickParams = customerQuickFragment.getAreaAllParams()
        val moreParams = customerMoreFragment.getAreaAllParams()
        if (areaParams[0].value != "-1") {
            areaParams[0].parentValue = "AreaValue"
            listTopParams.add(areaParams[0])
            // The district chip, subParam[0] of the area selection, is added only when an area is
            // also selected.
            if (areaParams[0].subParam[0].value != "-1") {
                areaParams[0].subParam[0].parentValue =
                    "ShangQuanValue"
                listTopParams.add(areaParams[0].subParam[0])
            }
        }
        if (priceParams[0].value != "-1") {
            // A custom price is stored as text of the form "min-max" and must contain "-". For
            // example, "100-" shows 100 plus the unit and "以上", "-200" shows 200 plus the unit and
            // "以下", and "100-200" shows the text plus the unit.
            if (priceParams[0].value == userDefined) {
                val min = priceParams[0].text.split("-")[0]
                val max = priceParams[0].text.split("-")[1]
                val textShow = priceParams[0].text.let {
                    if (!StringUtils.isEmpty(min) && !StringUtils.isEmpty(max)) it + customerPriceFragment.unit
                    else if (!StringUtils.isEmpty(min)) min + customerPriceFragment.unit + "以上"
                    else if (!StringUtils.isEmpty(max)) max + customerPriceFragment.unit + "以下"
                    else "无数据"
                }
                // A new bean is added rather than the fragment's own bean, so only the displayed
                // text changes while the value stays userDefined.
                listTopParams.add(
                    BaseOptionBean(
                        mutableListOf(),
                        textShow, userDefined, false
                    ).apply {
                        parentValue = "PriceRange"
                    })
            } else {
                priceParams[0].parentValue = "PriceRange"
                listTopParams.add(priceParams[0])
            }
        }
        // Every selected type option gets its own chip, so several rooms counts can appear at
        // once.
        for (i in 0 until typeParams.size) {
            if (typeParams[i].value != "-1") {
                typeParams[i].parentValue = "CountF"
                listTopParams.add(typeParams[i])
            }
        }
        if (quickParams[0].value != "-1") {
            quickParams[0].parentValue = "QuickSearchType"
            listTopParams.add(quickParams[0])
        }
        // For each more-filter group, a custom range is shown using getAreaUnit and the same
        // min/max rules as price. Other options need both a real value and flag set. The parent
        // group's value and text are copied so a chip tagged, for example, "AreaRange" is cleared
        // through clearMoreParams.
        for (i in 0 until moreParams.size) {
            val parent = moreParams[i]
            for (ii in 0 until moreParams[i].subParam.size) {
                val bean = moreParams[i].subParam[ii]
                if (bean.value == userDefined) {
                    val min = bean.text.split("-")[0]
                    val max = bean.text.split("-")[1]
                    val textShow = bean.text.let {
                        if (!StringUtils.isEmpty(min) && !StringUtils.isEmpty(max)) it + getAreaUnit()
                        else if (!StringUtils.isEmpty(min)) min + getAreaUnit() + "以上"
                        else if (!StringUtils.isEmpty(max)) max + getAreaUnit() + "以下"
                        else "无数据"
                    }
                    listTopParams.add(BaseOptionBean(
                        mutableListOf(),
                        textShow, userDefined, true
                    ).apply {
                        parentValue = parent.value
                        parentText = parent.text
                    })
                } else if (bean.value != "-1" && bean.flag) {
                    bean.parentValue = parent.value
                    bean.parentText = parent.text
                    listTopParams.add(bean)
                }
            }
        }
        houseParamsTopAdapter.setNewData(listTopParams)
    }

    private fun httpGetInquiryList() {
        if (PermissionConsts.isFlag("ky-inquiry")) {
            // The previous request is disposed first, so only the latest request can update the
            // list.
            baseDisposable?.dispose()
            baseDisposable = HttpSInquiry.httpGetInquiryList(
                object : BaseCallBack<String>() {
                    override fun onSuccess(result: String) {
                        super.onSuccess(result)
                        val inquiryBean = GsonUtils.toBean(result, InquiryListResultBean::class.java)
                        // PageIndex changes only after a response, so PageIndex == 1 here means
                        // the page fetched was the first one, and the list is replaced rather than
                        // appended.
                        setDataList(PageIndex == 1, inquiryBean.data)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        // On failure, only the action that matches the page is ended as
                        // unsuccessful, and the error view replaces the empty view.
                        if (PageIndex == 1) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(false)
                        } else {
                            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore(false)
                        }
                        customerListAdapter.setEmptyView(EmptyViewUtils.getErrorView(lifecycleActivity!!))
                    }
                },
                getHttpParams()
            )
        } else {
            // Without permission, nothing is requested; the pending refresh is ended as failed.
            customerListAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(lifecycleActivity!!))
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(false)
        }
    }

    private fun setDataList(refresh: Boolean, list: List<InquiryListResultBean.Data>?) {
        // The no-data view is set on every response but is only visible when the adapter holds no
        // items.
        customerListAdapter.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity!!, "暂无数据"))
        var newSize = 0
        if (list != null) {
            newSize = list.size
        }
        // The page advances even when the response is empty or null.
        PageIndex++
        if (refresh) {
            customerListAdapter.setNewData(list)
            if (newSize > 0) {
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(true)
            } else {
                // An empty first page is marked as having no more data, and then resetNoMoreData
                // runs right after it.
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefreshWithNoMoreData()
            }
            view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).resetNoMoreData() //恢复上拉状态
        } else {
            // A null list on load-more appends nothing. An empty one marks no more data, which
            // stops further load-more until the next refresh resets it.
            if (list != null) {
                customerListAdapter.addData(list)
            }
            if (newSize > 0) {
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Collects the current selection of every filter fragment plus sort, trade type and page.
     * LastBrowseDay defaults to "-1" before conversion to a number, while the other more-filter
     * keys go through toStr.
     */
    private fun getHttpParams(): HttpParams {
        val moreApi = customerMoreFragment.getHttpParams()
        val quickApi = customerQuickFragment.requestParams
        val sortParams = getHttpParamsSort()
        val tradeType = getTradeType()
        val quickSearchType = moreApi["InquiryGrade"].toStr()
        val inquiryStatus = moreApi["InquiryStatus"].toStr()
        val inquiryFlagPrivate = moreApi["InquiryFlagPrivate"].toStr()
        val priceApi = customerPriceFragment.getHttpParamsPrice()
        val priceMin = customerPriceFragment.getHttpParamsPriceRange()[0]
        val priceMax = customerPriceFragment.getHttpParamsPriceRange()[1]
        val areaRange = moreApi["AreaRange"].toStr()
        val areaMin = customerMoreFragment.getHttpParamsPriceRange()[0]
        val areaMax = customerMoreFragment.getHttpParamsPriceRange()[1]
        val inquirySource = moreApi["InquirySource"].toStr()
        val areaValue = customerAreaFragment.getHttpParams()[0]
        val ShangQuanValue = customerAreaFragment.getHttpParams()[1]
        val pageIndex = PageIndex
        val countF = customerTypeFragment.getHttpParams()
        val housePurpose = moreApi["HousePurpose"].toStr()
        val decorateType = moreApi["DecorateType"].toStr()
        val lastBrowseDay = moreApi["LastBrowseDay"] ?: "-1"
        val inquiryLabel = moreApi["InquiryLabel"].toStr()
        // Arguments are positional, so their order must match the GetInquiryListRequestBean
        // constructor. The 10 sits in the position after the page index.
        val bean = GetInquiryListRequestBean(
            quickApi,
            sortParams,
            "0",
            tradeType,
            quickSearchType,
            inquiryStatus,
            inquiryFlagPrivate,
            priceApi,
            priceMin,
            priceMax,
            areaRange,
            areaMin,
            areaMax,
            inquirySource,
            areaValue,
            ShangQuanValue,
            pageIndex,
            10,
            countF,
            housePurpose,
            decorateType,
            lastBrowseDay.toIntNumNull(),
            inquiryLabel, "0", "0", "0", "0", "0", "0"
        )
        return bean.toHttpParams()!!
    }
}

/**
 * Creates the fragment through the constructor, forwarding the same defaults for the
 * private/public flag.
 */
fun newCustomerBuyFragmentInstance(
        flagPrivateValue: String = "1",
        flagPrivateText: String = "私客"
): CustomerBuyFragment {
    return CustomerBuyFragment(flagPrivateValue, flagPrivateText)
}
