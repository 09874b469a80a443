/*
 * Base for a one-list screen on fragment_house_quick: initView attaches houseQuickAdapter to
 * recycleViewQuick with a vertical layout, then hands off to the subclass's initChildView.
 */
package com.quatalio.agentport.base.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter

abstract class HouseQuickBaseFragment : ListBaseFragment() {
    val houseQuickAdapter = BaseAreaAdapter()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recycleViewQuick).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewQuick).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewQuick).adapter = houseQuickAdapter
        // The adapter is already attached at this point, so subclasses can fill it directly in
        // initChildView.
        initChildView()
    }


    override fun getLayoutId(): Int = R.layout.fragment_house_quick

    abstract fun initChildView()

}
