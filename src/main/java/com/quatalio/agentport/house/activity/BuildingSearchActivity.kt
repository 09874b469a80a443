/*
 * Lets the user find a building by typing its name and pick one from the results. Each text change
 * calls httpGetBuildingByName, which cancels the request held in baseDisposable before it starts a
 * new one. That way only the latest query's response fills the list. Tapping a result builds a
 * HousesBean: with jump type 0 it opens the add-house screen, and otherwise it returns the bean to
 * the caller as the activity result. jumpBuildingSearchActivity launches the screen in the mode
 * that matches each jump type.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseTextWatcher
import com.quatalio.agentport.house.adapter.HouseSearchBuildAdapter
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp

/**
 * 楼盘搜索界面
 */
class BuildingSearchActivity : BaseAndActivity() {

    private val houseSearchBuildAdapter = HouseSearchBuildAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_main_search
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        // A missing extra defaults to 0, which is the plain-navigation mode.
        val jumpType = intent.getIntExtra(JUMP_TYPE, 0)
        //隐藏搜索框右侧文字
        findViewById<TextView>(R.id.textSearch).visibility = View.INVISIBLE
        //隐藏搜索历史
        findViewById<LinearLayout>(R.id.llHistorySearch).visibility = View.GONE
        //设置提示文字
        findViewById<EditText>(R.id.editSearch).hint = "输入楼盘名称"

        findViewById<RecyclerView>(R.id.recyclerViewRecords).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerViewRecords).adapter = houseSearchBuildAdapter
        // Shown whenever the adapter's data is empty, including after a search returns no
        // buildings.
        houseSearchBuildAdapter.setEmptyView(EmptyViewUtils.getNoDataView(mContext as Activity,"暂无数据"))
        findViewById<EditText>(R.id.editSearch).addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the text sends no request, so the last results stay on screen.
                if (!editable.isNullOrEmpty())
                    httpGetBuildingByName(editable.toString())
            }

        })
        houseSearchBuildAdapter.setOnItemClickListener { adapter, view, position ->
            with(houseSearchBuildAdapter.data[position] as BuildByNameResultBean.Data) {
                val housesBean = HousesBean(this.buildingID, this.buildingName, this.areaID, this.areaName, this.shangQuanID, this.shangQuanName, this.isCustomHouseNum)
                if (jumpType == 0) {
                    jumpAddHouseActivity(this@BuildingSearchActivity, housesBean, 0)
                } else {
                    // The caller reads the bean under the "HousesBean" key in onActivityResult,
                    // matching BUILDING_REQUEST_CODE.
                    setResult(RESULT_OK, Intent().putExtra("HousesBean", housesBean))
                    finish()
                }

            }

        }
    }

    /**
     * 根据楼盘名称获取楼盘集合
     * */
    fun httpGetBuildingByName(BuildingName: String) {

        // Dropping the pending request keeps a slower, older response from overwriting the results
        // of a newer query.
        EasyHttp.cancelSubscription(baseDisposable)

        baseDisposable = HttpSComm.httpGetBuildingByName(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                val buildingBean = GsonUtils.toBean(result, BuildByNameResultBean::class.java)
                // Replaces the whole list. An empty data list brings up the no-data view set
                // above.
                houseSearchBuildAdapter.setNewData(buildingBean.data)
            }
        }, BuildingName, 1)
    }

    /**
     * 返回键的点击
     * v 点击的视图
     * **/
    override fun BackAction(v: View?) {
        super.BackAction(v)
    }
}

/**
 * Intent key shared by jumpBuildingSearchActivity and initVariables, so both sides must use this
 * constant.
 */
const val JUMP_TYPE = "jumpType"

/**
 * Request code the calling activity uses to recognise the result of the search screen.
 */
const val BUILDING_REQUEST_CODE = 1002
/**
 * 跳转楼盘搜索界面
 * activity 界面视图
 * jumpType：跳转类型
 * **/
fun jumpBuildingSearchActivity(activity: BaseAndActivity, jumpType:Int = 0) {
    val jumpBuildingSearchActivityIntent = Intent(activity, BuildingSearchActivity::class.java)
    jumpBuildingSearchActivityIntent.putExtra(JUMP_TYPE,jumpType)
    // Type 0 is ordinary navigation with no result expected. Any other value starts the screen for
    // a result, so tapping an item returns a HousesBean.
    if (jumpType == 0) {
        activity.JumpActivity(jumpBuildingSearchActivityIntent)
    } else {
        activity.startActivityForResult(jumpBuildingSearchActivityIntent, BUILDING_REQUEST_CODE)
    }
}
