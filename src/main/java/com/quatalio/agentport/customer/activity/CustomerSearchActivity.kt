/*
 * Implements a customer search screen: typed keywords are sent page by page to
 * HttpSInquiry.httpSearchInquiryInfo, and the results fill a list that can load more pages. A text
 * watcher strips '%' and searches at once when the text contains Chinese; the IME search action
 * and the search button also start a search. Tapping a result saves the typed text to a five-entry
 * history stored in SPUtils. It then either opens the customer detail or returns the result to the
 * caller, depending on the type passed in the intent. initVariables must inflate the empty views
 * before initAdapter installs them, and initAdapter must run before initData fills the history
 * adapter.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.adapter.CustomerRecordAdapter
import com.quatalio.agentport.customer.adapter.CustomerSearchAdapter
import com.quatalio.agentport.customer.bean.CustomerRecordBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.SearchInquiryInfoBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_customer_search.*
import com.quatalio.baselibrary.base.BaseActivity
import com.quatalio.baselibrary.base.BaseFragment

class CustomerSearchActivity : BaseAndActivity() {
    /**
     * Compared against Type values when a result is tapped; a value matching neither Type only
     * records history on a tap.
     */
    private var searchType = 0//0 当前类型是搜索客源，1 当前类型是关联客源
    /**
     * Page number sent with each request: onRefresh resets it to 1, setData increments it after
     * every successful response, and "PageIndex == 1" decides whether a response replaces or
     * appends.
     */
    private var PageIndex = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_search
    }

    /**
     * Both views are lateinit and must be inflated in initVariables before initAdapter passes them
     * to setEmptyView.
     */
    private lateinit var emptyViewResult: View
    private lateinit var emptyViewRecord: View

    override fun initVariables(savedInstanceState: Bundle?) {
        searchType = intent.getIntExtra("CustomerSearchTypeJump", 0)
        setTitleGone()
        editSearch.requestFocus();
        //搜索内容
        run {
            val context = this@CustomerSearchActivity
            val inflater = LayoutInflater.from(context)
            // Inflating against the parent with attachToRoot false gives the view layoutParams,
            // which the next lines need in order to stretch it to full screen height.
            emptyViewResult = inflater.inflate(
                R.layout.layout_net_no_record,
                recycleViewHistory.parent as ViewGroup,
                false
            )
            val params = emptyViewResult.layoutParams
            params.height = ScreenUtils.getScreenHeight()
            emptyViewResult.layoutParams = params
            // Inflated with a null root, so unlike emptyViewResult its root layout params are not
            // set here.
            emptyViewRecord = LayoutInflater.from(context).inflate(R.layout.layout_net_nodata, null)
            emptyViewRecord.findViewById<TextView>(R.id.textName).text = "暂无历史记录"
        }
        initListener()
        initAdapter()
        initData()
    }

    private fun initListener() {
        addClickListener(layoutResult, layoutHistory)

        editSearch.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)

                // setText fires afterTextChanged again; that second pass finds no '%' and
                // continues normally, and the cursor is moved to the end.
                if (editSearch.text.contains("%")) {
                    editSearch.setText(editSearch.text.toString().replace("%", ""))
                    editSearch.setSelection(editSearch.text.toString().length)
                }

                // Whitespace-only text counts as empty, which hides the clear button and the
                // result panel.
                if (editSearch.text.trim().toString().isNotEmpty()) {
                    layoutDelete.visibility = View.VISIBLE
                } else {
                    layoutDelete.visibility = View.INVISIBLE
                    layoutResult.visibility = View.GONE
                }

                // keyWord is what every request sends. Only text containing Chinese searches while
                // typing: "张" searches at once, while "138" waits for the search key or button.
                keyWord = editSearch.text.trim().toString()
                if (RegularUtil.isHaveChinese(keyWord)) {
                    onRefresh()
                }
            }
        })
        // Returning false lets the editor keep its default action handling.
        editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh()
            }
            false
        }
        //搜索
        addClickListener(textSearch) {
            // An empty keyword only shows a toast here; the IME path has no such check, but
            // httpGetInquiryQueryOption hides the results and returns when keyWord is empty.
            if (editSearch.text.trim().toString().length == 0) {
                ToastUtils.showShort("请输入关键字")
            } else {
                onRefresh()
            }
        }
        //返回
        addClickListener(layoutBack) {
            BackAction(it)
        }
        //清空历史记录
        addClickListener(clearHistory) {
            // Removes the stored history key; setNewData(null) empties the list so emptyViewRecord
            // shows.
            SPUtils.getInstance().remove(AndUtils.getCustomerSearchHistory())
            customerRecordAdapter.setNewData(null)
        }
        //搜索删除
        layoutDelete.setOnClickListener(View.OnClickListener {
            // The watcher then runs with empty text, hiding the results and setting keyWord to "".
            editSearch.setText("")
        })

        //处理滑动刷新
        smartRefresh.setOnLoadMoreListener {
            // Load-more keeps the current PageIndex, so it requests the page after the last
            // successful one.
            httpGetInquiryQueryOption()
        }
    }

    private fun onRefresh() {
        PageIndex = 1
        httpGetInquiryQueryOption()
    }

    private fun initData() {
        // History is stored as a JSON array of CustomerRecordBean; an empty string leaves the
        // adapter empty.
        val recordJson =
            SPUtils.getInstance().getString(AndUtils.getCustomerSearchHistory())
        if (!StringUtils.isEmpty(recordJson)) {
            val list = GsonUtils.parseJsonArrayWithGson(
                recordJson,
                Array<CustomerRecordBean>::class.java
            )
            customerRecordAdapter.setNewData(list)
        }
    }

    private fun initAdapter() {
        //搜索内容
        customerSearchAdapter = CustomerSearchAdapter()
        recycleViewResult.setHasFixedSize(true)
        recycleViewResult.layoutManager = LinearLayoutManager(this@CustomerSearchActivity)
        recycleViewResult.adapter = customerSearchAdapter
        customerSearchAdapter.setEmptyView(emptyViewResult)
        // The untrimmed search text is recorded, not the tapped item, and this happens before
        // either branch navigates away.
        customerSearchAdapter.setOnItemClickListener { adapter, view, i ->
            joinOneRecord(CustomerRecordBean(editSearch.text.toString()))
            when (searchType) {
                Type.CustomerSearch.type -> {
                    newCustomerDetailActivity(
                        mContext as Activity, (customerSearchAdapter.data[i] as
                                SearchInquiryInfoBean.Data).inquiryCode
                    )
                }
                Type.AboutBeltSearch.type -> {
                    val intent = Intent()
                    val bundle = Bundle()
                    // The key matches the CustomerSearchResult constant. isName tells the caller
                    // whether the trimmed search text contained Chinese.
                    bundle.putSerializable(
                        "CustomerSearchResult",
                        customerSearchAdapter.data[i] as java.io.Serializable
                    )
                    intent.putExtras(bundle)
                    intent.putExtra("isName", RegularUtil.isHaveChinese(editSearch.text.trim().toString()))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        //历史记录
        customerRecordAdapter = CustomerRecordAdapter()
        recycleViewHistory.setHasFixedSize(true)
        recycleViewHistory.layoutManager = LinearLayoutManager(this@CustomerSearchActivity)
        recycleViewHistory.adapter = customerRecordAdapter
        customerRecordAdapter.setEmptyView(emptyViewRecord)
        // Filling the text runs the watcher, so a Chinese history entry searches immediately,
        // while others wait for the search action.
        customerRecordAdapter.setOnItemClickListener { adapter, view, i ->
            editSearch.setText((customerRecordAdapter.data[i] as CustomerRecordBean).text)
            editSearch.setSelection(editSearch.text.toString().length)
        }
    }

    private lateinit var customerSearchAdapter: CustomerSearchAdapter
    private lateinit var customerRecordAdapter: CustomerRecordAdapter

    private var keyWord = ""
    /**
     * Moves bean to the front, removes earlier entries equal to it by ==, and keeps five entries.
     * Example: [A,B,C,D,E] plus C gives [C,A,B,D,E]; [A,B,C,D,E] plus F gives [F,A,B,C,D]. The
     * loop runs backwards so that removeAt does not skip entries.
     */
    private fun joinOneRecord(bean: CustomerRecordBean?) {
        val recordJson =
            SPUtils.getInstance().getString(AndUtils.getCustomerSearchHistory())
        var jsonResult = ""
        val beanList: MutableList<CustomerRecordBean?> = ArrayList()
        if (!StringUtils.isEmpty(recordJson)) {
            val list = GsonUtils.parseJsonArrayWithGson(
                recordJson,
                Array<CustomerRecordBean>::class.java
            )
            beanList.addAll(list)
            for (i in beanList.size - 1 downTo 0) {
                if (beanList[i] == bean) {
                    beanList.removeAt(i)
                }
            }
            beanList.add(0, bean)
        } else {
            beanList.add(bean)
        }
        if (beanList.size > 5) {
            val beanListTemp = ArrayList(beanList)
            beanList.clear()
            for (i in 0..4) {
                beanList.add(beanListTemp[i])
            }
            jsonResult = GsonUtils.toJson(beanList)
        } else {
            jsonResult = GsonUtils.toJson(beanList)
        }
        SPUtils.getInstance().put(AndUtils.getCustomerSearchHistory(), jsonResult)
        customerRecordAdapter.setNewData(beanList)
    }

    /*
    *****************************************获取数据*******************************************
    */
    /**
     * 获取客源
     */
    private fun httpGetInquiryQueryOption() {
        // Cancels any request still pending, so a late response for an older keyword or page
        // cannot reach setData.
        EasyHttp.cancelSubscription(baseDisposable)
        if (StringUtils.isEmpty(keyWord)) {
            layoutResult.visibility = View.GONE
            return
        } else {
            layoutResult.visibility = View.VISIBLE
        }
        // The loading view shows only while the adapter has no items.
        customerSearchAdapter.setEmptyView(EmptyViewUtils.getLoadingView(this@CustomerSearchActivity))
        baseDisposable = HttpSInquiry.httpSearchInquiryInfo(
            object : BaseCallBack<String>() {
                override fun onSuccessTwo(data: String) {
                    super.onSuccessTwo(data)
                    val bean =
                        GsonUtils.toBean(data, SearchInquiryInfoBean::class.java)
                    // PageIndex is read when the response arrives; it is still the page that was
                    // requested because only onRefresh and setData change it.
                    setData(PageIndex == 1, bean.data)
                }

                // This callback and onSuccessFive pass null, which setData treats as an empty
                // page.
                override fun onSuccessNotTwo(data: String) {
                    super.onSuccessNotTwo(data)
                    setData(PageIndex == 1, null)
                }

                override fun onSuccessFive(data: String) {
                    super.onSuccessFive(data)
                    setData(PageIndex == 1, null)
                }
                // PageIndex is not incremented, so the next load-more retries the same page; the
                // list is cleared even when a later page fails.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    smartRefresh.finishLoadMore()
                    customerSearchAdapter.setNewData(null)
                    customerSearchAdapter.setEmptyView(
                        EmptyViewUtils.getErrorView(
                            this@CustomerSearchActivity
                        )
                    )
                }
            }, keyWord, PageIndex
        )
    }

    /**
     * PageIndex grows even for an empty page. Example: page 1 returns 10 items, the list is
     * replaced and PageIndex becomes 2; a load-more returning nothing marks no more data and
     * PageIndex becomes 3.
     */
    private fun setData(refresh: Boolean, data: List<SearchInquiryInfoBean.Data?>?) {
        customerSearchAdapter.setEmptyView(
            EmptyViewUtils.getNoDataView(
                this@CustomerSearchActivity,
                "暂无数据"
            )
        )
        val size: Int = if (data == null || data.isEmpty()) {
            0
        } else {
            data.size
        }
        PageIndex++
        if (refresh) {
            customerSearchAdapter.setNewData(data)
            smartRefresh.resetNoMoreData()
        } else {
            if (size > 0) {
                customerSearchAdapter.addData(data!!)
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /*
   *****************************************枚举类*******************************************
   */
    enum class Type(val type: Int) {
        /**
         * The ints match the searchType read from the CustomerSearchTypeJump extra.
         */
        CustomerSearch(0),
        AboutBeltSearch(1);
    }
}

/**
 * The caller receives the selected result in its activity-result callback under the given request
 * code.
 */
fun newCustomerSearchInstance(baseFragment: BaseFragment, type: Int, code: Int) {
    val intent = Intent(baseFragment.context, CustomerSearchActivity::class.java)
    intent.putExtra(CustomerSearchTypeJump, type)
    baseFragment.startActivityForResult(intent, code)
}

/**
 * Same as the fragment overload, but launched from an activity.
 */
fun newCustomerSearchInstance(baseFragment: BaseActivity, type: Int, code: Int) {
    val intent = Intent(baseFragment, CustomerSearchActivity::class.java)
    intent.putExtra(CustomerSearchTypeJump, type)
    baseFragment.startActivityForResult(intent, code)
}

/**
 * The activity reads these keys as string literals with the same text, so they must stay equal.
 */
const val CustomerSearchTypeJump = "CustomerSearchTypeJump"
const val CustomerSearchResult = "CustomerSearchResult"
