/*
 * Base fragment for a single-choice filter list shown from a call-log tab. setData stores the
 * options and takes a flagged one as the current selection. A tap sets flags so that only the
 * tapped option is flagged, records it in selectBean and dismisses the fragment. getTitle turns
 * the selection into the tab title, and subclasses choose which title set applies through
 * tabTypeTittle.
 */
package com.quatalio.agentport.ldt

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.fragment.ListBaseFragment
import kotlinx.android.synthetic.main.fragment_source.*

abstract class CallLogBaseFragment : ListBaseFragment() {

    val CALL_LOG= "来电记录"
    val CALL_CUSTOMER="来电客户"
    private val filtrateAdapter : FiltrateAdapter = FiltrateAdapter()

    var screenList : List<BaseOptionBean> = arrayListOf()

    var selectBean = BaseOptionBean()

    override fun resetDataStatus() {
        // 回复默认选项
        filtrateAdapter.setNewData(screenList)
    }

    // Any tab type other than CALL_LOG uses the customer title list.
    private fun getCallScreenList() : Array<String> = if(tabTypeTittle() == CALL_LOG) callLogTitleList else callCustomerTitleList

    override fun getTitle(): String {
        screenList.forEach {
            // The first flagged option decides the title; if its text is "全部", the default title
            // at position is shown instead, so selecting "all" looks the same as having no filter.
            if(it.flag) return if (it.text == "全部") getCallScreenList()[position] else it.text
        }
        return getCallScreenList()[position]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_source
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        rvSource.layoutManager = LinearLayoutManager(context)
        rvSource.adapter =filtrateAdapter
        filtrateAdapter.setOnItemClickListener { adapter, view, position ->
            selectList(position)
            // Flags are updated before selectBean is read, so it points at the option that is now
            // the only flagged one.
            selectBean = screenList[position]
            dismissFragment(true)
        }
    }

    private fun selectList(selectPosition : Int){
        screenList.forEachIndexed { index, it ->
            it.flag = index == selectPosition
        }
    }

    open fun setData(list: List<BaseOptionBean>) {
        screenList  = list
        // If several options are flagged, the last one becomes selectBean, but showTitle runs once
        // for each of them.
        list.forEach {
            if(it.flag){
                selectBean = it
                showTitle()
            }
        }
    }
    abstract fun tabTypeTittle(): String
}
