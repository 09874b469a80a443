/*
 * Fragment that lists agent workload in a four-column grid and requests the data from HttpSComm
 * during initialisation. The request is keyed by tradId, which is 2 here and can be overridden by
 * subclasses. IndexSellFragmentAgentWorkLoadCallback fills adapter and the memo text, using the
 * time captured when the request was made.
 */
package com.quatalio.agentport.index.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.index.adapter.IndexJourneyAdapter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.utils.AndTimeUtils
import com.quatalio.baselibrary.base.BaseFragment
import java.util.Date

open class IndexSellFragment : BaseFragment() {
    var adapter: IndexJourneyAdapter= IndexJourneyAdapter()

    override fun getLayoutId(): Int {
        return R.layout.today_route_layout
    }

    override fun initVariables(parent: View?, bundle: Bundle?) {
        // The layout must contain rlJourney: !! throws if the view or the RecyclerView is null.
        view?.findViewById<RecyclerView>(R.id.rlJourney)!!.layoutManager = GridLayoutManager(lifecycleActivity, 4)
        view?.findViewById<RecyclerView>(R.id.rlJourney)!!.adapter = adapter
        httpGetAgentWorkLoad(IndexSellFragmentNoOpListener)
    }

    fun httpGetAgentWorkLoad(onlistener: (Boolean) -> Unit) {
        val time = AndTimeUtils.getFormatTime(Date())
        // The returned disposable is stored in baseDisposable and replaces any earlier one.
        baseDisposable = HttpSComm.httpGetAgentWorkLoad(IndexSellFragmentAgentWorkLoadCallback(onlistener, this, time), tradId)
    }

    open val tradId:Int
        get() {
            return 2
        }

}
