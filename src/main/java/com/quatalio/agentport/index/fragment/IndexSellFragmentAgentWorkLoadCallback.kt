/*
 * Callback for the workload request. On success it parses the JSON into a JourneyBean, passes its
 * data to the fragment's adapter and writes the request time into the memo text. On completion it
 * reports true to the listener.
 */
package com.quatalio.agentport.index.fragment

import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.index.bean.JourneyBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class IndexSellFragmentAgentWorkLoadCallback(private val onlistener: (Boolean) -> Unit, private val fragment: IndexSellFragment, private val time: String): BaseCallBack<String>(){

    override fun onCompleted() {
        super.onCompleted()
        onlistener.invoke(true)
    }

    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, JourneyBean::class.java)
        fragment.adapter.setNewData(bean.data)
        fragment.view?.findViewById<TextView>(R.id.textMemo)!!.text = "* 数据更新于：" + time + "  最终数据以报表中心为准"
    }

}
