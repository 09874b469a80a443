/*
 * Lists the units of one building passed in by startSelectUnitActivity and filters them by name as
 * the user types. A tap broadcasts the chosen building and unit under the action "UpdateDongUnit",
 * then closes this screen and SelectDongActivity. The broadcast carries a UntiFloorResultBean
 * built from the building's name and code plus the unit's name, code and sumFloor, and also the
 * raw unit object.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.UnitAdapter
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.afterTextChanged
import kotlinx.android.synthetic.main.activity_select_dong.*

class SelectUnitActivity : BaseAndActivity() {

    override fun getLayoutId(): Int = R.layout.activity_select_dong

    val mAdapter = UnitAdapter()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("选择单元")

        // The caller must put a RidgepoleAndUnitResultBean.Data under SelectDongData, because a
        // missing extra makes this cast throw.
        val data = intent.getSerializableExtra(SelectDongData) as RidgepoleAndUnitResultBean.Data

        val unit = data.unit

        rvDong.layoutManager = LinearLayoutManager(this)
        rvDong.adapter = mAdapter

        updateUnitList(unit)

        etSearch.hint = "搜索单元"
        etSearch.afterTextChanged {
            // Each edit filters the full unit list again rather than the last filtered result, so
            // deleting characters widens the list again.
            updateUnitList(unit, it.toString())
        }

        val aty = this@SelectUnitActivity

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val unit = mAdapter.data[position]

            val bean = UntiFloorResultBean(
                data.ridgepoleName, data.ridgepoleCode,
                unit.ridgepoleUnitName, unit.ridgepoleUnitCode,
                sumFloor = unit.sumFloor
            )
            val intent = Intent("UpdateDongUnit")
            intent.putExtra(UnitFloorResultBean, bean)
            intent.putExtra(UnitBean, unit)
            aty.sendBroadcast(intent)

            aty.finish()
            // Closing SelectDongActivity as well returns the user past both pickers to the screen
            // that listens for the broadcast.
            ActivityUtils.finishActivity(SelectDongActivity::class.java)
        }
    }

    private fun updateUnitList(
        list: List<RidgepoleAndUnitResultBean.Data.Unit>,
        keyWord: String = ""
    ) {
        // An empty keyword is contained in every name, so the default argument shows all units;
        // keyword "2" keeps both "2单元" and "12单元".
        val list = list.filter { it.ridgepoleUnitName.contains(keyWord) }
        mAdapter.setNewData(list)
        mAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity, "暂无数据")
    }
}

const val SelectDongData = "SelectDongData"
const val UnitBean = "UnitBean"
const val UnitFloorResultBean = "UnitFloorResultBean"

fun startSelectUnitActivity(
    data: RidgepoleAndUnitResultBean.Data
) {
    val intent = Intent(ActivityUtils.getTopActivity(), SelectUnitActivity::class.java)
    intent.putExtra(SelectDongData, data)
    ActivityUtils.startActivity(intent)
}
