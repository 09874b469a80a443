/*
 * Lets the user pick a building, either from a stored history or by searching by name. The choice
 * goes back to the caller as the "ResultBuild" extra with RESULT_OK. Two RecyclerViews share the
 * screen, and showContent shows exactly one of them depending on whether the search text is empty.
 * Each non-empty edit starts a network search and cancels the one still pending through
 * baseDisposable. Any picked building is moved to the front of a history list, which is stored as
 * JSON in SPUtils under SelectBuildingHistoryList.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.HouseHistoryAdapter
import com.quatalio.agentport.house.adapter.HouseSearchBuildAdapter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.activity_select_building.*
import kotlinx.android.synthetic.main.item_history_search_tittle.view.*
import com.blankj.utilcode.util.ActivityUtils

/**
 * 选择楼盘
 */
class SelectBuildingActivity : BaseAndActivity() {
    private val buildAdapter = HouseSearchBuildAdapter()
    private val historyAdapter = HouseHistoryAdapter()
    /**
     * The set of views that showContent switches between; only rvHistorySearch and rvBuilding are
     * added to it.
     */
    var contentList = mutableListOf<View>()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_building
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("选择楼盘")
        topBarLayout.visibility = View.GONE
        contentList.add(rvHistorySearch)
        contentList.add(rvBuilding)

        bindHistoryList()
        bindBuildingList()
        // Non-empty text shows the search results and queries the server, while cleared text goes
        // back to history. That history list was loaded once in bindHistoryList and is not
        // reloaded here.
        etSearch.afterTextChanged { text ->
            if (text != null && text.isNotEmpty()) {
                showContent(rvBuilding)
                httpGetBuildingByName(text.toString())

            } else {
                showContent(rvHistorySearch)
            }
        }

    }

    /**---------------历史楼盘----------------*/
    private fun bindHistoryList() {
        rvHistorySearch.layoutManager = LinearLayoutManager(this)
        // The header carries llEmpty, the control that clears the whole history.
        val headerView = LayoutInflater.from(this).inflate(R.layout.item_history_search_tittle, null)
        historyAdapter.addHeaderView(headerView)
        rvHistorySearch.adapter = historyAdapter
        historyAdapter.emptyView = EmptyViewUtils.getNoDataView(getMContext(), "暂无历史搜索")
        historyAdapter.setNewData(getHistoryList())
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = historyAdapter.data[position] as BuildByNameResultBean.Data
            saveHouseToHistory(item)
            setResult(Activity.RESULT_OK, Intent().putExtra("ResultBuild", item))
            finish()
        }
        headerView.llEmpty.setOnClickListener {
            // Setting null data empties the list so the empty view shows, and removing the key
            // means later loads find no stored JSON.
            historyAdapter.setNewData(null)
            SPUtils.getInstance().remove(SelectBuildingHistoryList)
        }

    }

    private fun bindBuildingList() {
        rvBuilding.layoutManager = LinearLayoutManager(this)
        rvBuilding.adapter = buildAdapter
        buildAdapter.emptyView = EmptyViewUtils.getNoDataView(getMContext(), "暂无数据")
        buildAdapter.isUseEmpty(false)
        buildAdapter.setOnItemClickListener { adapter, view, position ->
            val item = buildAdapter.data[position] as BuildByNameResultBean.Data
            saveHouseToHistory(item)
            // 保存搜索到的楼盘/返回给上一页面
            setResult(Activity.RESULT_OK, Intent().putExtra("ResultBuild", item))
            finish()
        }
    }

    /**
     * The list is re-read from storage each time, not taken from the adapter. Duplicates are found
     * through Data's equals. For example, with history [A, B, C], picking B saves [B, A, C].
     */
    private fun saveHouseToHistory(item: BuildByNameResultBean.Data) {
        val list = getHistoryList()
        if (list != null) {
            if (list.contains(item)) {
                list.remove(item)
            }
        }

        list?.add(0, item)
        SPUtils.getInstance().put(SelectBuildingHistoryList, GsonUtils.toJson(list))
    }

    /**
     * Parses whatever string SPUtils holds under the key; what comes back for a missing key is up
     * to GsonUtils.
     */
    private fun getHistoryList(): MutableList<BuildByNameResultBean.Data>? {
        return GsonUtils.parseJsonArrayWithGson(
            SPUtils.getInstance().getString(SelectBuildingHistoryList),
            Array<BuildByNameResultBean.Data>::class.java
        )
    }

    /**
     * For example, showContent(rvBuilding) makes rvBuilding VISIBLE and rvHistorySearch GONE.
     */
    private fun showContent(view: View) {
        contentList.forEach {
            it.visibility = if (it == view) View.VISIBLE else View.GONE
        }
    }

    /**
     * 根据楼盘名字搜索楼盘
     */
    private fun httpGetBuildingByName(keyWords: String) {
        // Dropping the earlier subscription keeps a slow reply for an older keyword from
        // overwriting the results for the current one.
        EasyHttp.cancelSubscription(baseDisposable)
        baseDisposable = HttpSComm.httpGetBuildingByName(object :
            BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                // The empty view is enabled only now, so a reply with no buildings shows "no data"
                // instead of a blank list.
                buildAdapter.isUseEmpty(true)
                val data: BuildByNameResultBean =
                    GsonUtils.toBean(result, BuildByNameResultBean::class.java) as BuildByNameResultBean
                buildAdapter.setNewData(data.data)
            }

        }, keyWords, 1)
    }

}

/**
 * The preference key shared by the save, load and clear steps for the history.
 */
const val SelectBuildingHistoryList = "selectBuildingHistoryList"

/**
 * 选择楼盘
 */
fun startSelectBuildingActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), SelectBuildingActivity::class.java)
    // The top activity gets the picked building back in onActivityResult, with request code 1002
    // and the "ResultBuild" extra.
    ActivityUtils.getTopActivity().startActivityForResult(intent, 1002)
}
