/*
 * Base for a three-column list screen on fragment_house_area, which gives each of its three
 * RecyclerViews a vertical LinearLayoutManager and its own BaseAreaAdapter. initView runs the
 * subclass's initChildView first, then the empty initListener, then initData.
 */
package com.quatalio.agentport.base.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter

abstract class HouseAreaBaseFragment : ListBaseFragment() {

    /**
     * These adapters are vars and are attached only in initData, after initChildView. A subclass
     * that swaps one in initChildView gets the new adapter shown, while a swap made later never
     * reaches its RecyclerView.
     */
    var baseAreaAdapter = BaseAreaAdapter()
    var baseAreaAdapterCenter = BaseAreaAdapter()
    var baseAreaAdapterRight = BaseAreaAdapter()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initChildView()
        initListener()
        initData()
    }

    fun initListener() {

    }

    fun initData() {
        // requireView throws if the fragment has no view, so this must run after the view is
        // created.
        requireView().findViewById<RecyclerView>(R.id.recycleViewOne).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewOne).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewOne).adapter = baseAreaAdapter

        requireView().findViewById<RecyclerView>(R.id.recycleViewTwo).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewTwo).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewTwo).adapter = baseAreaAdapterCenter

        requireView().findViewById<RecyclerView>(R.id.recycleViewThree).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewThree).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewThree).adapter = baseAreaAdapterRight
    }


    override fun getLayoutId(): Int = R.layout.fragment_house_area

    abstract fun initChildView()

}
