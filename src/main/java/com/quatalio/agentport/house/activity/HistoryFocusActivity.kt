/*
 * Lists a property's past focus records. The property code comes from the intent under the
 * PropertyCode key. It is sent to HttpSProperty.getHisPropertyFocusList, and the list that comes
 * back replaces the adapter's data. startHistoryFocusActivity builds that intent and starts the
 * screen from the activity currently on top.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.HistoryFocusAdapter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class HistoryFocusActivity : BaseAndActivity() {
    var mAdapter: HistoryFocusAdapter = HistoryFocusAdapter()
    override fun getLayoutId(): Int {
        return R.layout.activity_history_focus
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("历史聚焦")
        val rvHistoryFocus = findViewById<RecyclerView>(R.id.rvHistoryFocus)
        // The safe calls skip setup if the layout has no rvHistoryFocus, and the request is still
        // sent.
        rvHistoryFocus?.layoutManager = LinearLayoutManager(this)
        rvHistoryFocus?.adapter = mAdapter
        // If the extra is absent, the code defaults to 0.
        requestHisPropertyFocus(intent.getIntExtra(PropertyCode, 0))
    }

    private fun requestHisPropertyFocus(propertyCode: Int) {
        HttpSProperty.getHisPropertyFocusList(propertyCode) {
            mAdapter.setNewData(it)
        }
    }
}

/**
 * This key has the same text as the PropertyCode bundle key that historyFangKanActivity writes and
 * HistoryFangKanActivity reads.
 */
const val PropertyCode = "PropertyCode"

fun startHistoryFocusActivity(propertyCode: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), HistoryFocusActivity::class.java)
    intent.putExtra(PropertyCode, propertyCode)
    ActivityUtils.startActivity(intent)
}
