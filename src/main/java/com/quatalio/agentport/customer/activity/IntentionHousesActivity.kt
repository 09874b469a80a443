/*
 * Lets the user search buildings by name and collect a set of chosen buildings to hand back to the
 * screen that opened it. Each edit of the search field either sends a name query or clears the
 * result list. Tapping a result adds it to the selected grid. The back button returns the
 * selection as JSON under SelecteBuild.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.customer.adapter.SelectBuildAdapter
import com.quatalio.agentport.customer.bean.ParameterBean
import com.quatalio.agentport.house.adapter.HouseSearchBuildAdapter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp
import kotlinx.android.synthetic.main.intention_houses_activity.*

/**
 * 功能描述：意向楼盘
 *
 */
class IntentionHousesActivity : BaseAndActivity() {

    var searchBuildAadapter = HouseSearchBuildAdapter()
    var selectBuildAdapter = SelectBuildAdapter()

    fun httpGetBuildingByName(BuildingName: String) {
        // Cancels the previous query first, so a slower earlier reply cannot overwrite the results
        // for newer text.
        EasyHttp.cancelSubscription(baseDisposable)
        baseDisposable = HttpSComm.httpGetBuildingByName(
            object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    var buildByName = GsonUtils.toBean(result, BuildByNameResultBean::class.java)

                    // Checks the field again because it may have been emptied while the request
                    // was in flight; without this, stale results would reappear after clearing.
                    if (!StringUtils.isEmpty(etEarch.text.toString())) {
                        searchBuildAadapter.setNewData(buildByName.data)
                    }
                }
            },
            BuildingName
        )
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        rvHouses.layoutManager = LinearLayoutManager(this)
        rvHouses.adapter = searchBuildAadapter

        rvHousesRecord.layoutManager = GridLayoutManager(this, 2)
        rvHousesRecord.adapter = selectBuildAdapter

        setTitleGone()
        etEarch.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (!StringUtils.isEmpty(etEarch.text.toString())) {
                    httpGetBuildingByName(etEarch.text.toString())
                } else {
                    // An empty field clears the results locally, with no request sent.
                    searchBuildAadapter.setNewData(null)
                }
            }
        })
        searchBuildAadapter.setOnItemClickListener { adapter, view, i ->
            var bean = ParameterBean()
            bean.text = searchBuildAadapter.data[i].buildingName
            bean.value = searchBuildAadapter.data[i].buildingID
            // Skips a building already in the selection, as judged by contains on the selected
            // list.
            if (!selectBuildAdapter.data.contains(bean)) {
                selectBuildAdapter.addData(bean)
                selectBuildAdapter.notifyDataSetChanged()
            }

        }
        ivBack.setOnClickListener {
            // With nothing selected no result is set, so the caller gets Android's default
            // RESULT_CANCELED and no extra.
            if (selectBuildAdapter.data.size > 0) {
                setResult(Activity.RESULT_OK, Intent().putExtra(SelecteBuild, GsonUtils.toJson(selectBuildAdapter.data)))
            }
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.intention_houses_activity
    }
}

/** 去选择意向楼盘 */
fun jumpIntentionHousesActivity(baseAndActivity: BaseAndActivity) {
    // RequestCode lets the caller's onActivityResult match this screen's reply before reading the
    // SelecteBuild extra.
    baseAndActivity.startActivityForResult(Intent(baseAndActivity, IntentionHousesActivity::class.java), RequestCode)
}

val RequestCode = 100
val SelecteBuild = "SelecteBuild"
