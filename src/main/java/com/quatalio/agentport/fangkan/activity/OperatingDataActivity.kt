/*
 * Shows a read-only list of operation records taken from a serialized details object.
 * JumpTOOperatingDataActivity puts the Data into the intent under "record", and initVariables
 * reads it back. The refresh layout's paging is then turned off, and the whole record list goes to
 * OperatingAdapter in one call. A no-data view is shown when the list is empty.
 */
package com.quatalio.agentport.fangkan.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.adapter.OperatingAdapter
import io.dcloud.uniplugin.fk.PropertyExplorationOrderDetails
import com.quatalio.agentport.utils.EmptyViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import android.app.Activity
import android.content.Intent

class OperatingDataActivity : BaseAndActivity() {
    lateinit var operatingAdapter: OperatingAdapter

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("操作记录")
        setLeftImageGone(true)
        // The non-null cast throws if the "record" extra is missing or holds another type, so
        // starting this screen without that key fails at once.
        val data=intent.getSerializableExtra("record") as PropertyExplorationOrderDetails.Data

        // Both pull-to-refresh and load-more are disabled because every record is already in the
        // intent, so there is nothing to fetch.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableRefresh(false)

        operatingAdapter= OperatingAdapter()
        findViewById<RecyclerView>(R.id.recycleView).layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycleView).adapter=operatingAdapter
        operatingAdapter.setNewData(data.recordList)

        // The empty view is attached only for an empty list, so a non-empty list never shows it.
        if (data.recordList.size<=0){
            operatingAdapter.emptyView= EmptyViewUtils.getNoDataView(this)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.recycleview_head
    }

}

fun JumpTOOperatingDataActivity(activity: Activity,data:PropertyExplorationOrderDetails.Data){
    val intent = Intent(activity, OperatingDataActivity::class.java)
    val bundle= Bundle()
    // The key must match the one read in initVariables.
    bundle.putSerializable("record",data)
    intent.putExtras(bundle)
    activity.startActivity(intent)
}
