/*
 * Shows a paged list of belt-watch records for one employee, reusing the refresh, paging and
 * keyword state of CustomerAboutFragment. httpGetData checks the "ky-look" permission flag,
 * requests one page built by getHttpParamsNew, and passes the parsed result to setData, which
 * advances PageIndex and tells the SmartRefreshLayout whether more pages remain. Taps on a row
 * open the belt detail screen or a property detail screen, and onActivityResult refreshes the list
 * when the detail screen reports success. When the "FromCoerce" argument is true, a successful
 * result is also handed to the host activity, which then closes.
 */
package com.quatalio.agentport.customer.fragment

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.newCustomerBeltSeeDetailInstance
import com.quatalio.agentport.customer.adapter.CustomerBeltFragmentAdapter
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.requestbean.GetBeltWatchList
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.utils.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException
import android.os.Bundle
import com.quatalio.agentport.customer.activity.CustomerAboutAndBeltListActivity

/**
 * When no activity is given, the top activity from ActivityUtils is used and must be a
 * FragmentActivity, or the cast throws.
 */
class CustomerBeltFragment(cActivity: FragmentActivity = ActivityUtils.getTopActivity() as FragmentActivity) : CustomerAboutFragment(cActivity) {

    /**
     * Request code given to the belt detail screen and matched again in onActivityResult.
     */
    private var beltSeeDetailJumpCode = 0
    private var beltSeeEditJumpCode = 0

    /**
     * Created with the fragment, so it exists before initAdapter attaches it to recycleViewList.
     */
    private val baseAdapter = CustomerBeltFragmentAdapter()

    override fun initAdapter() {
        view?.findViewById<RecyclerView>(R.id.recycleViewList)!!.adapter = baseAdapter
        // Only taps on layoutEnter are handled; the detail screen gets the record's beltWatchCode
        // and the FromCoerce flag, which defaults to false when arguments are missing.
        baseAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.layoutEnter) {
                newCustomerBeltSeeDetailInstance(baseFragment, beltSeeDetailJumpCode, baseAdapter.data[position].beltWatchCode.toString(), arguments?.getBoolean("FromCoerce", false) ?: false)
            }
        }
        // i indexes the property inside the row's propertyList; the row's imageView is passed
        // along with that property's code and private flag.
        baseAdapter.setOnItemClick { view, position, i ->
            if (view.id == com.arialyy.aria.R.id.content) {
                newHouseDetailInstance(this@CustomerBeltFragment, view.findViewById<ImageView>(R.id.imageView), baseAdapter.data[position].propertyList[i].propertyCode, baseAdapter.data[position].propertyList[i].`private`)
            }
        }
    }

    /**
     * Left empty, so this list offers no sort options.
     */
    override fun showSort() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                beltSeeDetailJumpCode -> {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
                    // getBoolean with !! throws if the fragment has no arguments; the factory
                    // below always sets them.
                    if (this.arguments?.getBoolean("FromCoerce", false)!!) {
                        cActivity.setResult(Activity.RESULT_OK)
                        cActivity.finish()
                    }
                }
                beltSeeEditJumpCode -> {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.autoRefresh()
                }
                // Results with request code 1001 do not refresh the list; they only close the host
                // activity when FromCoerce is set.
                1001 -> {
                    if (this.arguments?.getBoolean("FromCoerce", false)!!) {
                        cActivity.setResult(Activity.RESULT_OK)
                        cActivity.finish()
                    }
                }
                else -> return
            }
        }
    }

    override fun httpGetData() {
        // Without the permission no request is made: the list shows the no-permission view and the
        // refresh ends as failed.
        if (PermissionConsts.isFlag("ky-look")) {
            baseDisposable = (HttpSInquiry.httpGetBeltWatchList(object : BaseCallBack<String>() {
                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    val bean = GsonUtils.toBean(result, BeltWatchListResultBean::class.java)
                    // PageIndex 1 means a pull-to-refresh, so the page replaces the list; later
                    // pages are appended.
                    setData(PageIndex == 1, bean.data)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    // The failure is reported on whichever gesture started the request; PageIndex
                    // is not advanced, so the next attempt asks for the same page.
                    when (PageIndex) {
                        1 -> this@CustomerBeltFragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefresh(false)
                        else -> this@CustomerBeltFragment.view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMore(false)
                    }
                }
            }, getHttpParamsNew()))
        } else {
            baseAdapter.setEmptyView(EmptyViewUtils.getNoPermissionView(lifecycleActivity!!))
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefresh(false)
        }
    }

    /**
     * PageIndex goes up after every successful response, so the next request fetches the following
     * page. A null list counts as empty.
     */
    private fun setData(isRefresh: Boolean, list: List<BeltWatchListResultBean.Data>?) {
        // Set before the data, so an empty first page shows the no-data view.
        baseAdapter.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity!!, "暂无数据"))
        val size = list?.size ?: 0
        // Advanced even for an empty page; e.g. a first page of 10 rows moves PageIndex from 1 to
        // 2, and the next load-more asks for page 2.
        PageIndex++
        when (isRefresh) {
            true -> {
                baseAdapter.setNewData(list)
                if (size > 0) {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefresh()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishRefreshWithNoMoreData()
                }
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.resetNoMoreData()
            }
            else -> {
                // A null list adds nothing, and its size of 0 then marks the end of the data.
                list?.let { baseAdapter.addData(it) }
                if (size > 0) {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMore()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * Page size is fixed at 10 and the other fields are fixed at "-1", "0" or empty, so only page,
     * keyword and employee code vary between calls; whEmpCode falls back to 0 when the key is
     * missing, and the !! throws only when arguments is null.
     */
    fun getHttpParamsNew(): GetBeltWatchList {
        return GetBeltWatchList(
                PageIndex = PageIndex,
                PageSize = 10,
                Trade = "-1",
                KeyWord = keyWord,
                WHEmpCode = arguments?.getInt("whEmpCode", 0)?.toString()!!,
                WithTheFeedBack = "-1",
                StartDate = "",
                EndDate = "",
                Creator = "-1",
                CheckStatus = "-1",
                WHDepCode = "0",
                BeltWatchDepCode = "0",
                WithTheEvalute = "-1"
        )
    }
}

/**
 * Stores the keys this fragment reads (whEmpCode, FromCoerce) together with KeyWord and
 * AboutBeltJumpType; code may be null.
 */
fun newCustomerBeltFragmentInstance(type: Int, code: String?, whEmpCode: Int = 0, flag: Boolean = false, cActivity: CustomerAboutAndBeltListActivity): CustomerBeltFragment {
    val fragment = CustomerBeltFragment(cActivity)
    val bundle = Bundle()
    bundle.putSerializable("KeyWord", code)
    bundle.putSerializable("AboutBeltJumpType", type)
    bundle.putSerializable("whEmpCode", whEmpCode)
    bundle.putBoolean("FromCoerce", flag)
    fragment.arguments = bundle
    return fragment
}
