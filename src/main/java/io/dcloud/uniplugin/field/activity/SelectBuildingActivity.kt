/*
 * Lets the user pick a building: an empty search box shows the saved history list, and typing
 * queries the server by name and lists the matches in a second RecyclerView. Only one of the two
 * lists is visible at a time, switched by showContent. Picking from either list moves the entry to
 * the front of the history kept in SPUtils as JSON, returns it under ResultBuild with RESULT_OK,
 * and closes the screen. The running request is held in disposable, so each new keyword, and
 * onDestroy, cancels the previous one.
 */
package io.dcloud.uniplugin.field.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.zhouyou.http.EasyHttp
import io.dcloud.uniplugin.EmptyViewUtils
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.afterTextChanged
import io.dcloud.uniplugin.showWatermark
import io.dcloud.uniplugin.field.adapter.HouseHistoryAdapter
import io.dcloud.uniplugin.field.adapter.HouseSearchBuildAdapter
import io.dcloud.uniplugin.field.bean.BuildByNameResultBean
import io.dcloud.uniplugin.http.BaseCallBack
import io.dcloud.uniplugin.http.HttpSComm
import io.reactivex.disposables.Disposable
import java.io.Serializable
import uni.dcloud.io.uniplugin_module.databinding.ActivitySelectBuildingBinding
import uni.dcloud.io.uniplugin_module.databinding.ItemHistorySearchTittleBinding

/**
 * Request code the caller matches in onActivityResult; the chosen building comes back as a
 * Serializable extra under ResultBuild.
 */
const val BUILDING_REQUEST_CODE = 1002
const val ResultBuild = "ResultBuild"
/**
 * SPUtils key under which the history list is stored as a JSON array.
 */
const val SelectBuildingHistoryList = "selectBuildingHistoryList"

/**
 * Starts the picker from whatever activity is on top, so that activity receives the result.
 */
fun startSelectBuildingActivity() {
    val intent =
        Intent(ActivityUtils.getTopActivity(), SelectBuildingActivity::class.java)
    ActivityUtils.getTopActivity().startActivityForResult(intent, BUILDING_REQUEST_CODE)
}

/**
 * 选择楼盘
 * */
class SelectBuildingActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectBuildingBinding
    var disposable: Disposable? = null
    private val buildAdapter = HouseSearchBuildAdapter()
    private val historyAdapter = HouseHistoryAdapter()
    var contentList = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectBuildingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showWatermark()
        initVariables()
        // Set after initVariables has run, so it replaces the finish() listener assigned there,
        // and the back arrow goes through onBackPressed.
        binding.topBarLayout.relativeLayoutBack.setOnClickListener {
            onBackPressed()
        }
    }

    fun initVariables() {
        binding.topBarLayout.textBar.text = "选择楼盘"
        // Registers the two lists that showContent switches between.
        contentList.add(binding.rvHistorySearch)
        contentList.add(binding.rvBuilding)
        bindHistoryList()
        bindBuildingList()
        binding.etSearch.afterTextChanged {
            // Clearing the text hides the search results and shows history again; any other change
            // starts a new search for the whole current text.
            if (it.isNullOrEmpty()) {
                showContent(binding.rvHistorySearch)
            } else {
                showContent(binding.rvBuilding)
                httpGetBuildingByName(it.toString())
            }
        }
        binding.topBarLayout.relativeLayoutBack.setOnClickListener {
            finish()
        }
    }

    private fun bindHistoryList() {
        binding.rvHistorySearch.layoutManager = LinearLayoutManager(this)
        val headBinding = ItemHistorySearchTittleBinding.inflate(LayoutInflater.from(this))
        historyAdapter.addHeaderView(headBinding.root)
        binding.rvHistorySearch.adapter = historyAdapter
        historyAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无历史搜索")
        // History is read only once, here; the screen finishes right after each save, so the list
        // never needs reloading.
        historyAdapter.setNewData(getHistoryList())
        historyAdapter.setOnItemClickListener { _, _, position ->
            val result = historyAdapter.data[position] as BuildByNameResultBean.Data
            saveHouseToHistory(result)
            setResult(Activity.RESULT_OK, Intent().putExtra(ResultBuild, result as Serializable))
            finish()
        }
        // Clearing wipes both the shown list and the stored key, so the history is also empty on
        // the next visit.
        headBinding.llEmpty.setOnClickListener {
            historyAdapter.setNewData(null)
            SPUtils.getInstance().remove(SelectBuildingHistoryList)
        }
    }

    private fun bindBuildingList() {
        binding.rvBuilding.layoutManager = LinearLayoutManager(this)
        binding.rvBuilding.adapter = buildAdapter
        buildAdapter.emptyView = EmptyViewUtils.getNoDataView(this, "暂无数据")
        // The empty view stays off until the first response arrives, so "暂无数据" is not shown before
        // any search has finished.
        buildAdapter.isUseEmpty(false)
        buildAdapter.setOnItemClickListener { _, _, position ->
            val result = buildAdapter.data[position]
            saveHouseToHistory(result)
            setResult(Activity.RESULT_OK, Intent().putExtra(ResultBuild, result as Serializable))
            finish()
        }
    }

    private fun saveHouseToHistory(result: BuildByNameResultBean.Data) {
        val list = getHistoryList()
        // A repeated pick moves to the front instead of being duplicated, e.g. [A, B, C] with B
        // picked becomes [B, A, C]; matching relies on Data's equals. If getHistoryList returns
        // null, the add is skipped.
        if (list?.contains(result) == true) {
            list.remove(result)
        }
        list?.add(0, result)
        SPUtils.getInstance().put(SelectBuildingHistoryList, GsonUtils.toJson(list))
    }

    private fun getHistoryList(): MutableList<BuildByNameResultBean.Data>? {
        return GsonUtils.parseJsonArrayWithGson(SPUtils.getInstance().getString(SelectBuildingHistoryList),
            Array<BuildByNameResultBean.Data>::class.java)
    }

    private fun showContent(contentView: View) {
        for (view in contentList) {
            // Afterwards exactly one registered view is visible, provided contentView is in
            // contentList.
            view.visibility = if (view == contentView) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        // Stops a pending search so that its callback doesn't update the adapter of a destroyed
        // screen.
        EasyHttp.cancelSubscription(disposable)
        super.onDestroy()
    }

    private fun httpGetBuildingByName(keyWords: String) {
        // Cancels the previous keyword's request so only the latest text's results reach the list,
        // e.g. typing "ab" drops the search for "a".
        EasyHttp.cancelSubscription(disposable)
        disposable = HttpSComm.httpGetBuildingByName(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                buildAdapter.isUseEmpty(true)
                val resultBuildByNameResultBean = GsonUtils.toBean(result, BuildByNameResultBean::class.java)
                // Replaces the list rather than appending, so each response shows only the matches
                // for its own keyword.
                buildAdapter.setNewData(resultBuildByNameResultBean.data)
            }
        }, keyWords, 1)
    }
}
