/*
 * Base for a single-list screen on fragment_house_more. initView gives recycleViewMore a vertical
 * layout, the shared BaseMoreAdapter and a 1dp divider, then calls initListener and the subclass's
 * initChildView.
 */
package com.quatalio.agentport.base.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseMoreAdapter
import com.quatalio.agentport.view.DividerDecoration

abstract class HouseMoreBaseFragment : ListBaseFragment() {
    val houseMoreAdapter = BaseMoreAdapter()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recycleViewMore).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewMore).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewMore).adapter = houseMoreAdapter
        // The adapter is handed the same RecyclerView, passed as a ViewGroup.
        houseMoreAdapter.setRe(requireView().findViewById<ViewGroup>(R.id.recycleViewMore))
        requireView().findViewById<RecyclerView>(R.id.recycleViewMore)
            .addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
        initListener()
        initChildView()
    }

    fun initListener() {

    }

    override fun contentFull(): Boolean {
        return true
    }


    override fun getLayoutId(): Int = R.layout.fragment_house_more

    abstract fun initChildView()

}
