/*
 * Shows a searchable list of building entries parsed from a JSON string stored in SPUtils under
 * the RidgepoleAndUnitResult key, and hands the tapped Data to startSelectUnitActivity. The stored
 * array is parsed once in initVariables. Every search edit filters that same parsed list again, so
 * the JSON must already be saved before startSelectDongActivity opens this screen from the top
 * activity with request code 102.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.BuildingUnitAdapter
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean.Data
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.afterTextChanged
import com.quatalio.baselibrary.utils.GsonUtils
import kotlinx.android.synthetic.main.activity_select_dong.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class SelectDongActivity : BaseAndActivity() {
    override fun getLayoutId() = R.layout.activity_select_dong
    var louZuoAdapter = BuildingUnitAdapter()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("选择楼栋")
        val serverList =
            GsonUtils.parseJsonArrayWithGson(
                SPUtils.getInstance().getString(RidgepoleAndUnitResult),
                Array<Data>::class.java
            )
        rvDong.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        rvDong.adapter = louZuoAdapter
        updateDongList(serverList)
        // Each edit filters the full parsed list rather than the last result, so deleting
        // characters brings earlier matches back.
        etSearch.afterTextChanged {
            updateDongList(serverList, it.toString())
        }
        louZuoAdapter.setOnItemClickListener { adapter, view, position ->
            val data = louZuoAdapter.data[position] as Data
            startSelectUnitActivity(data)
        }
    }

    /**
     * The default empty keyword keeps every entry because contains("") is true. Matching is
     * case-sensitive, and the keyword is also passed to the adapter.
     */
    private fun updateDongList(serverList: List<Data>, keyWord: String = "") {
        louZuoAdapter.setKeyWord(keyWord)
        var list = serverList.filter {
            it.ridgepoleName.contains(keyWord)
        }
        louZuoAdapter.setNewData(list)
        louZuoAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity, "暂无数据")
    }

}

const val DONG_REQUEST_CODE = 102
const val RidgepoleAndUnitResult = "RidgepoleAndUnitResult"
fun startSelectDongActivity() {
    val intent = Intent(ActivityUtils.getTopActivity(), SelectDongActivity::class.java)
    ActivityUtils.getTopActivity().startActivityForResult(intent, DONG_REQUEST_CODE)
}
