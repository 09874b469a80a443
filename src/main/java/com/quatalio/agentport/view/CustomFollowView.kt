/*
 * Vertical view that lists follow-up entries in a RecyclerView and controls which of them are
 * editable. requestCustomFollow chains two requests: the property trends give the current follow
 * list, which is sent as JSON to fetch the model shown in the adapter. saveRequiredList records
 * the positions whose n is "1" before entries are reset to "0" for a non-matching employee, and
 * updateRequired later uses those positions to set n back to "1" or "0".
 */
package com.quatalio.agentport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.house.adapter.CustomFollowAdapter
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.utils.GsonUtils

import kotlinx.android.synthetic.main.view_custom_follow.view.*

class CustomFollowView : LinearLayout {

    constructor(context: Context) : this(context, null)
    // Property initializers run before this body, so mAdapter already exists here although it is
    // declared below.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_follow, this, true)
        orientation = VERTICAL
        rvCustomFollow.layoutManager = LinearLayoutManager(context)
        rvCustomFollow.adapter = mAdapter
    }

    val mAdapter = CustomFollowAdapter()

    var requiredList = mutableListOf<Int>()
    // Example: n values "1", "0", "1" give positions [0, 2]; this must run before n is
    // overwritten, since afterwards every entry reads "0".
    fun saveRequiredList(wHFollow: List<BaseCVBean>?) {
        requiredList.clear()
        wHFollow?.forEachIndexed { index, baseCVBean -> if (baseCVBean.n == "1") requiredList.add(index) }
    }

    fun requestCustomFollow(trade: Int, houseCode: Int, whrEmpCode: Int, isQF: Boolean = false) {
        GetPropertyListPresenter()
            .httpGetPropertyTrends(houseCode) { result ->
                val wHFollow = result?.data?.wHFollow
                GetPropertyListPresenter()
                    .httpGetWHFollowUpdateModel(ActivityUtils.getTopActivity(), trade, GsonUtils.toJson(wHFollow), AndCommonUtils.getEmpInfoBean().oSystemTag.toString(), callback = { _, data ->
                        saveRequiredList(data)
                        if (!isQF && AndCommonUtils.getEmpInfoBean().empCode != whrEmpCode) data?.forEach { it.n = "0" }
                        mAdapter.setNewData(data)
                    })
            }
    }

    fun updateCustomFollow(wHFollow: MutableList<BaseCVBean>, whrEmpCode: Int) {
        saveRequiredList(wHFollow)
        if (AndCommonUtils.getEmpInfoBean().empCode != whrEmpCode) wHFollow.forEach { it.n = "0" }
        mAdapter.setNewData(wHFollow)
    }

    /**
     * 控制取电须知是否可编辑
     * 判断是否为取电人,便于对取电须知进行是否可编辑的样式处理
     */
    fun updateRequired(whrEmpCode: Int) {
        for (i in requiredList) {
            // Relies on the adapter still holding the list the positions were saved from.
            val baseCVBean = mAdapter.data[i]
            if (AndCommonUtils.getEmpInfoBean().empCode == whrEmpCode) {
                baseCVBean.n = "1"
            } else baseCVBean.n = "0"
            mAdapter.setData(i, baseCVBean)
        }
    }

    /**
     * 隐藏标题和分割线
     */
    fun hindiTittle() {
        viewEmpty.visibility = View.GONE
        followTittle.visibility = View.GONE
    }
}
