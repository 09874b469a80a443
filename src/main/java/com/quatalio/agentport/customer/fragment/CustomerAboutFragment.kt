/*
 * Shows a paged, pull-to-refresh list of viewing appointments fetched through HttpSInquiry,
 * filtered by a status picked in a bottom sort sheet and by a keyword. initVariables wires the
 * sort sheet, the RecyclerView and the SmartRefreshLayout, then calls autoRefresh. A refresh
 * resets PageIndex to 1 and a load-more keeps it; both call httpGetData, whose success path hands
 * the page to setData, which replaces or appends rows and advances PageIndex. PageIndex, Status
 * and keyWord are the state shared between the filter UI and the request, because httpParams reads
 * them again on every access. Row clicks open appointment or house detail screens, and
 * onActivityResult either refreshes the list or finishes the host activity.
 */
package com.quatalio.agentport.customer.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.activity.CustomerAboutAndBeltListActivity
import com.quatalio.agentport.customer.activity.newCustomerAboutSeeDetailInstance
import com.quatalio.agentport.customer.adapter.CustomerAboutFragmentAdapter
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.GetAboutToSeeListRequestBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutToSeeListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.zhouyou.http.exception.ApiException

open class CustomerAboutFragment(val cActivity: FragmentActivity) :
    BaseFragment() {
    /**
     * Passed to the appointment detail launcher and compared with requestCode in onActivityResult,
     * so a RESULT_OK for request code 0 reloads the list.
     */
    private var editCode = 0

    //页面跳转的类型
    var type = 0
    private val baseAdapter = CustomerAboutFragmentAdapter()
    var PageIndex = 1
    var keyWord = ""
    /**
     * Starts at "-1", the value of the first option "不限", so the first request is unfiltered.
     */
    internal var Status = "-1"
    internal val baseAreaAdapter = BaseAreaAdapter()
    /**
     * The index of each label minus one becomes its status value; for example, "已确认" at index 2 is
     * sent as "1".
     */
    private val listText = arrayOf("不限", "未确认", "已确认", "已取消", "已失效")
    /**
     * The framework recreates fragments through this no-argument constructor, which takes the
     * current top activity as the host.
     */
    constructor() : this(ActivityUtils.getTopActivity() as FragmentActivity){}

    /**
     * autoRefresh fires the refresh listener, which resets PageIndex to 1 and sends a request that
     * already carries the new keyword.
     */
    fun setKeyWordNew(keyWord: String) {
        this.keyWord = keyWord
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
    }

    /**
     * The sort icon is shown only for the MainAboutBelt jump type. The method is open, so
     * subclasses can change this.
     */
    open fun showSort() {
        if (type == CustomerAboutAndBeltListActivity.Type.MainAboutBelt.type) {
            view?.findViewById<ImageView>(R.id.imageSort)!!.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_customer_takerecord

    override fun initVariables(view: View?, bundle: Bundle?) {
        // Must be read before showSort, which checks type.
        type = arguments?.getInt("AboutBeltJumpType",0)!!
        showSort()
        val ts = ArrayList<BaseOptionBean>()
        // Builds the options with values "-1" through "3" for indices 0 through 4.
        for (i in 0..listText.size-1){
            ts.add(BaseOptionBean(ArrayList<BaseOptionBean>(), listText[i], (i-1).toString(),false))
        }
        // Selecting position 0 matches the initial Status of "-1".
        baseAreaAdapter.position = 0
        baseAreaAdapter.setNewData(ts)
        addClickListener(this.view?.findViewById<View>(R.id.imageSort)!!, 1) {
            BottomSortListFragment(lifecycleActivity!!, baseAreaAdapter)
                .setOnSortListener(object : BottomSortListFragment.OnSortSelectListener {
                    override fun onSelect(dialog: Dialog, position: Int) {

                        // 刷新或加载中时不切换筛选
                        if (this@CustomerAboutFragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.state == RefreshState.None) {
                            baseAreaAdapter.position = position
                            baseAreaAdapter.notifyDataSetChanged()
                            // Takes the status from the chosen option; the autoRefresh below then
                            // asks for page 1 with it.
                            Status = (baseAreaAdapter.data[position] as BaseOptionBean)!!.value
                            dialog.dismiss()
                            this@CustomerAboutFragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
                        }
                    }
                }).show()
        }
        this.view?.findViewById<RecyclerView>(R.id.recycleViewList)!!.setHasFixedSize(true)
        this.view?.findViewById<RecyclerView>(R.id.recycleViewList)!!.layoutManager =
            LinearLayoutManager(this.lifecycleActivity)

        initAdapter()
        // The factory stores this with putSerializable as a String; a null code reads back as "".
        keyWord = arguments?.getString("KeyWord")?:""
        this.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!
            .setOnRefreshListener { PageIndex = 1;httpGetData() }
        this.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!
            .setOnLoadMoreListener { httpGetData() }
        this.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()

    }

    open fun initAdapter() {
        view?.findViewById<RecyclerView>(R.id.recycleViewList)!!.adapter = baseAdapter
        baseAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.getId()) {
                R.id.layoutEnter -> {
                    newCustomerAboutSeeDetailInstance(
                        baseFragment,
                        editCode,
                        baseAdapter.data[position].aboutToSeeCode.toString(), arguments?.getBoolean("FromCoerce", false)!!
                    )
                }
            }
        }
        // tag picks which entry of the row's aboutToSeeInfo list was clicked, since one
        // appointment row can hold several houses.
        baseAdapter?.setOnItemClick { view, position, tag ->
            if(view.id == R.id.content){
                newHouseDetailInstance(
                    this@CustomerAboutFragment,
                    view.findViewById<ImageView>(R.id.contentImage),
                    baseAdapter.data[position].aboutToSeeInfo[tag].propertyCode,
                    baseAdapter.data[position].aboutToSeeInfo[tag].private,
                    fromCoerce =  arguments?.getBoolean("FromCoerce", false)!!
                )
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Request code 1001 finishes the host with OK, and only when
        // the fragment was opened with FromCoerce.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == editCode) {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
            } else if(requestCode == 1001){
                if (arguments?.getBoolean("FromCoerce", false)!!) {
                    cActivity.setResult(Activity.RESULT_OK)
                    cActivity.finish()
                }
            }
        }
    }

    open fun httpGetData() {
        // Without the "ky-look" permission, no request is sent: the list shows the no-permission
        // view and the refresh is closed as failed.
        if(PermissionConsts.isFlag("ky-look")){
            baseDisposable = (HttpSInquiry.httpGetAboutToSeeList( object : BaseCallBack<String>() {
                override fun onSuccess(result: String) {
                    super.onSuccess(result)

                    val resultBean =
                        GsonUtils.toBean(result, AboutToSeeListResultBean::class.java)
                    // PageIndex is checked when the response arrives: 1 means replace the rows,
                    // anything else means append.
                    setData(PageIndex == 1,resultBean.data)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    // On an error PageIndex is not advanced, so the next refresh or load-more asks
                    // for the same page again.
                    if (PageIndex == 1) {
                        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefresh(false)
                    } else {
                        view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMore(false)
                    }
                }
            }, httpParams))
        } else {
            baseAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(lifecycleActivity!!))
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefresh(false)
        }

    }

    /**
     * Each successful page advances PageIndex. For example, after a refresh returns page 1,
     * PageIndex is 2 and the next load-more requests page 2.
     */
    private fun setData(isRefresh: Boolean, list: List<AboutToSeeListResultBean.Data>?) {
        baseAdapter.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity!!,"暂无数据"))
        val size: Int = list?.size?:0
        PageIndex++
        if (isRefresh) {

            baseAdapter.setNewData(list)
            if (size > 0) {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefresh()
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefreshWithNoMoreData()
            }
            // Clears any no-more-data flag left by earlier paging, so a new filter or keyword can
            // load more pages again.
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.resetNoMoreData()
        } else {

            // A null or empty page adds nothing and ends paging through
            // finishLoadMoreWithNoMoreData.
            list?.let { baseAdapter.addData(it) }
            if (size > 0) {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMore()
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMoreWithNoMoreData()
            }
        }

    }

    /**
     * The request is rebuilt on each access with a page size of 10, the current page, Status and
     * keyWord; the other positional values are fixed.
     */
    val httpParams: GetAboutToSeeListRequestBean
        get() = GetAboutToSeeListRequestBean(
            PageIndex,
            10,
            "-1",
            "",
            "",
            "0",
            "0",
            Status,
            keyWord,
            "0",
            "0",
            "-1"
        )

}

/**
 * Packs the keyword, the jump type and the FromCoerce flag into the arguments that initVariables
 * and the click handlers read.
 */
fun newCustomerAboutFragmentInstance(
    type: Int, code: String?, isFromCoerce: Boolean = false,
    cActivity: CustomerAboutAndBeltListActivity): CustomerAboutFragment {

    val fragment = CustomerAboutFragment(cActivity)
    val bundle = Bundle()
    bundle.putSerializable("KeyWord", code)
    bundle.putInt("AboutBeltJumpType",type)
    bundle.putBoolean("FromCoerce",isFromCoerce)
    fragment.arguments = bundle
    return fragment
}
