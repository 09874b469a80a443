/*
 * Lets the user search buildings by keyword and hands the chosen building's coordinates back to
 * the screen that opened it. startMapSearchActivity launches it for a result from the top activity
 * and passes the house type as an extra. initVariables copies that type into both the shared
 * request and the adapter, then wires up the list, the back button and the search button. Each
 * search updates the request and calls HttpSComm, and the callback replaces the adapter's data.
 * Tapping a row returns a LatLng extra with RESULT_OK and finishes.
 */
package io.dcloud.uniplugin.map

import com.quatalio.agentport.view.DividerDecoration
import android.graphics.Color
import android.os.Bundle
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.dcloud.uniplugin.EmptyViewUtils
import io.dcloud.uniplugin.bean.LayerId
import io.dcloud.uniplugin.bean.MapFindHouse
import io.dcloud.uniplugin.bean.MapFindHouseRequest
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.toStr
import uni.dcloud.io.uniplugin_module.databinding.ActivityMapSearchBinding
import com.blankj.utilcode.util.ActivityUtils

class MapSearchActivity : FragmentActivity() {

    private lateinit var binding: ActivityMapSearchBinding

    /**
     * One request object is reused for every search, so houseType set once in initVariables
     * carries over while keyword and layerId are overwritten on each tap.
     */
    private val mapFindHouseRequest = MapFindHouseRequest()
    val mAdapter = MapSearchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding = ActivityMapSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVariables()
    }

    /**
     * The no-data view is attached only when a response arrives, so before the first search an
     * empty list shows no message.
     */
    private fun httpMapHouseFind() {
        HttpSComm.httpMapHouseFind(mapFindHouseRequest) {
            mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "没有查询到楼盘信息"))
            mAdapter.setNewData(it)
        }
    }

    fun initVariables() {
        // A missing extra gives 0, which the adapter treats like any value other than 2 and so
        // shows rental counts.
        val type: Int = intent.getIntExtra("HouseType", 0)
        mapFindHouseRequest.houseType = type
        mAdapter.houseType = type

        binding.rlvMapSearchList.layoutManager = LinearLayoutManager(this)
        binding.rlvMapSearchList.adapter = mAdapter
        binding.rlvMapSearchList.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"),
                SizeUtils.dp2px(1f)
            )
        )


        binding.layoutTopBack.setOnClickListener {
            finish()
        }

        binding.tvMapSearch.setOnClickListener {
            // The keyword is read when the button is tapped, not as the user types.
            mapFindHouseRequest.keyWord = binding.etMapSearch.text.toStr()
            mapFindHouseRequest.layerId = LayerId.BuildingLayerId
            httpMapHouseFind()
        }

        // The caller reads the coordinates from the "LatLng" extra. A back press finishes without
        // calling setResult, so no coordinates are returned.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val mapFindHouse = mAdapter.data[position] as MapFindHouse
            val intent = Intent()
            intent.putExtra("LatLng", LatLng(mapFindHouse.latitude, mapFindHouse.longitude))
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}

/**
 * This request code is passed to startActivityForResult below, so the top activity gets the search
 * result back under it.
 */
const val MapSearchRequest = 520

/**
 * getTopActivity supplies the Context for the Intent and also receives the result, so a different
 * top activity at call time gets the callback.
 */
fun startMapSearchActivity(houseTYpe: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), MapSearchActivity::class.java)
    intent.putExtra("HouseType", houseTYpe)
    ActivityUtils.getTopActivity()
        .startActivityForResult(intent, MapSearchRequest)
}
