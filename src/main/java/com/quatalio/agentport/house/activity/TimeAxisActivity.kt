/*
 * Shows the time-axis list for one property. jumpTimeAxisActivity puts the property code in the
 * PROPERTY_CODE extra, and initVariables reads it back. It then attaches an empty adapter to the
 * RecyclerView and asks GetPropertyListPresenter for the entries. The callback then either fills
 * the adapter or gives it a no-data view.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.TimeAxisAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.utils.EmptyViewUtils
import kotlinx.android.synthetic.main.activity_time_axis.*
import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.utils.BaseAndUtils

class TimeAxisActivity : BaseAndActivity() {
    override fun getLayoutId(): Int  = R.layout.activity_time_axis

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("时间轴")
        // A missing extra yields 0, and that 0 is still sent with the request.
        var propertyCode = intent.getIntExtra("PROPERTY_CODE", 0)
        timeAxisRV.layoutManager =  LinearLayoutManager(this)
        val axisAdapter = TimeAxisAdapter()
        timeAxisRV.adapter = axisAdapter
        GetPropertyListPresenter().httpGetTimeAxisList(propertyCode) {
            when {
                // Covers both a null response and a null or empty data list, so the adapter never
                // receives an empty list here.
                it?.data.isNullOrEmpty() -> {
                    axisAdapter.emptyView = EmptyViewUtils.getNoDataView(this)
                }
                else -> {
                    axisAdapter.setNewData(it?.data)
                }
            }
        }
    }
}

fun jumpTimeAxisActivity(activity:Activity,propertyCode:Int) {
    var intent = Intent(activity, TimeAxisActivity::class.java)
    intent.putExtra("PROPERTY_CODE", propertyCode)
    BaseAndUtils.JumpActivity(activity,intent)

}
