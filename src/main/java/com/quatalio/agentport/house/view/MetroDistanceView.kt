/*
 * Shows four metro-distance options in a two-column grid and lets the user pick one. A tap flags
 * only the tapped option and redraws the grid. getDistanceValue then reads the value of whichever
 * option is flagged. The click handler and getDistanceValue both work on mList, so a selection
 * made in the grid is what the getter returns.
 */
package com.quatalio.agentport.house.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseMoreItemAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import kotlinx.android.synthetic.main.view_metro_distance.view.*

/**
 * @classname MetroDistanceView
 * 地铁距离
 */
class MetroDistanceView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val mAdapter = BaseMoreItemAdapter()

    // All options start unflagged, so nothing is selected until the first tap.
    private val mList: MutableList<BaseOptionBean> = arrayListOf(
        BaseOptionBean(text = "500米以内", value = "500", flag = false),
        BaseOptionBean(text = "1000米以内", value = "1000", flag = false),
        BaseOptionBean(text = "1500米以内", value = "1500", flag = false),
        BaseOptionBean(text = "2000米以内", value = "2000", flag = false)
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_metro_distance, this, true)

        val padding = SizeUtils.dp2px(15f)
        setPadding(padding, padding, padding, SizeUtils.dp2px(5f))

        rvMetroDistance.layoutManager = GridLayoutManager(context, 2)
        rvMetroDistance.adapter = mAdapter


        mAdapter.setNewData(mList)

        // Single selection: tapping position 2 clears every other flag and flags the option with
        // value "1500".
        mAdapter.setOnItemClickListener { adapter, _, position ->
            mList.forEachIndexed { index, baseOptionBean ->
                baseOptionBean.flag = index == position
            }
            adapter.notifyDataSetChanged()
        }
    }


    // Returns the flagged option's value, or "0" when no option has been tapped yet.
    fun getDistanceValue(): String {
        mList.find { it.flag }?.value?.let {
            return it
        }
        return "0"
    }


}
