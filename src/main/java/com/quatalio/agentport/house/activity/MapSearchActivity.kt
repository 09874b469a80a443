/*
 * Lets the user search housing estates by keyword and returns the chosen one's coordinates to the
 * caller. startMapSearchActivity launches the screen for a result with request code 520 and passes
 * a house type. initVariables copies that type into both the shared request and the adapter. Each
 * search tap fills the request and calls httpMapHouseFind, which loads the response into the
 * adapter. Tapping a row puts its LatLng in the result with RESULT_OK and closes the screen.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.MapSearchAdapter
import com.quatalio.agentport.house.bean.MapFindHouse
import com.quatalio.agentport.house.bean.MapFindHouseRequest
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.DividerDecoration
import com.blankj.utilcode.util.ActivityUtils
import android.view.View

class MapSearchActivity : BaseAndActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_map_search
    }

    /**
     * One request object is reused for every search, so the house type set at start carries over
     * to each query.
     */
    private val mapFindHouseRequest = MapFindHouseRequest()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("楼盘搜索")
        findViewById<View>(R.id.content).findViewById<View>(R.id.layoutTop).visibility = View.GONE

        // getIntExtra returns a plain Int, 0 when the extra is absent, so this block always runs.
        intent.getIntExtra("HouseType", 0)?.let {
            mapFindHouseRequest.houseType = it
            mAdapter.houseType = it
        }

        findViewById<RecyclerView>(R.id.rlvMapSearchList)?.layoutManager =
            LinearLayoutManager(this@MapSearchActivity)
        findViewById<RecyclerView>(R.id.rlvMapSearchList)?.adapter = mAdapter

        findViewById<RecyclerView>(R.id.rlvMapSearchList)?.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"),
                SizeUtils.dp2px(1f)
            )
        )

        findViewById<TextView>(R.id.tvMapSearch)?.setOnClickListener {
            val etContent = findViewById<EditText>(R.id.etMapSearch)
            // Keyword and layerId are rewritten on every tap before the request is sent.
            mapFindHouseRequest.keyWord = etContent?.text.toStr()
            mapFindHouseRequest.layerId = 5
            httpMapHouseFind()
        }

        // The row position indexes the adapter's current data, which the latest search response
        // replaced.
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position] as MapFindHouse

            val ret = Intent()
            // The caller reads the coordinates from the "LatLng" key in onActivityResult.
            ret.putExtra("LatLng", LatLng(bean.latitude, bean.longitude))
            setResult(Activity.RESULT_OK, ret)
            finish()
        }

    }

    val mAdapter: MapSearchAdapter = MapSearchAdapter()

    private fun httpMapHouseFind() {
        HttpSProperty.httpMapHouseFind(mapFindHouseRequest) {
            // The empty view is set before the new data, so an empty result shows the no-data
            // message.
            mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this@MapSearchActivity,"没有查询到楼盘信息" ))
            mAdapter.setNewData(it)
        }

    }

}

/**
 * 地图找房搜索界面
 */

const val MapSearchRequest: Int = 520

/**
 * The top activity both builds the intent and receives the result under MapSearchRequest.
 */
fun startMapSearchActivity(houseTYpe: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), MapSearchActivity::class.java)
    intent.putExtra("HouseType", houseTYpe)
    ActivityUtils.getTopActivity().startActivityForResult(intent, MapSearchRequest)
}
