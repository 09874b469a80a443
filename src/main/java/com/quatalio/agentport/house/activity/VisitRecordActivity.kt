/*
 * Lists the face-to-face visit records of one property and opens a record's sign-in photos.
 * startVisitRecordActivity launches it from the top activity with the code in the PropertyCode
 * extra. initVariables reads the code, wires the adapter and requests the records through
 * HttpSProperty. Tapping either photo in a row opens a picture list of that record's start and end
 * images.
 */
package com.quatalio.agentport.house.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.adapter.VisitRecordAdapter
import com.quatalio.agentport.house.bean.VisitRecord
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.EmptyViewUtils
import kotlinx.android.synthetic.main.activity_visit_record.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class VisitRecordActivity : BaseAndActivity() {
    var propertyCode = 0
    var mAdapter: VisitRecordAdapter = VisitRecordAdapter()
    override fun getLayoutId(): Int = R.layout.activity_visit_record
    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("面访记录")
        // Defaults to 0 when the extra is absent.
        propertyCode = intent.getIntExtra("PropertyCode", 0)
        rlvVisitRecord?.layoutManager = LinearLayoutManager(this)
        rlvVisitRecord?.adapter = mAdapter
        getVisitRecord()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val record = mAdapter.data.get(position) as VisitRecord
            val list = ArrayList<String>()
            // The order matters: index 0 is the start image and index 1 the end image, which
            // matches the positions passed below.
            list.add(record.largeSignStartUrl.toStr())
            list.add(record.largeSignEndUrl.toStr())
            when (view.id) {
                R.id.ivStartSignInPic -> newPicListInstance(this, list, 0)
                R.id.ivEndSignInPic -> newPicListInstance(this, list, 1)
            }
        }

    }

    /**
     * 网络请求面访记录
     */
    private fun getVisitRecord() {
        HttpSProperty.getVisitRecord(propertyCode) {
            // The empty view is set on every response, so it shows only when the returned list has
            // no items.
            mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this, "暂无数据"))
            mAdapter.setNewData(it)
        }
    }

}

fun startVisitRecordActivity(propertyCode: Int) {
    // Uses the current top activity as the context, so callers need no Activity reference.
    var intent = Intent(ActivityUtils.getTopActivity(), VisitRecordActivity::class.java)
    intent.putExtra("PropertyCode", propertyCode)
    ActivityUtils.startActivity(intent)
}
