/*
 * Base for a one-list screen on fragment_house_type. initView attaches houseTypeAdapter to
 * recycleViewType, calls setShowImage(true) on it, then calls initListener and initChildView.
 */
package com.quatalio.agentport.base.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter

abstract class HouseTypeBaseFragment : ListBaseFragment() {

    /**
     * The getter is renamed on the JVM so it does not clash with the explicit
     * getHouseTypeAdapter() below, which returns the same instance.
     */
    @get:JvmName("houseTypeAdapterValue")
    val houseTypeAdapter = BaseAreaAdapter()

    /** 供写成 getHouseTypeAdapter() 的调用处使用 */
    fun getHouseTypeAdapter(): BaseAreaAdapter = houseTypeAdapter

    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recycleViewType).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewType).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewType).adapter = houseTypeAdapter
        houseTypeAdapter.setShowImage(true)
        initListener()
        initChildView()
    }

    fun initListener() {

    }


    override fun getLayoutId(): Int = R.layout.fragment_house_type

    abstract fun initChildView()

}
