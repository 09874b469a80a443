/*
 * Base for a price list screen on fragment_house_price. initView links the keyboard helper to the
 * contentTree and priceButton views, attaches priceAdapter to recycleViewPrice, then calls
 * initListener and initChildView.
 */
package com.quatalio.agentport.base.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils

abstract class HousePriceBaseFragment : ListBaseFragment() {
    /**
     * Although this adapter is a var, it is attached before initChildView runs, so reassigning it
     * there leaves the RecyclerView on the old instance.
     */
    var priceAdapter = BaseAreaAdapter()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        SoftHideKeyBoardUtils.controlKeyboardLayout(requireView().findViewById<View>(R.id.contentTree), requireView().findViewById<View>( R.id.priceButton))
        requireView().findViewById<RecyclerView>(R.id.recycleViewPrice).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycleViewPrice).layoutManager =
            LinearLayoutManager(lifecycleActivity)
        requireView().findViewById<RecyclerView>(R.id.recycleViewPrice).adapter = priceAdapter
        initListener()
        initChildView()
    }

    fun initListener() {

    }


    override fun getLayoutId(): Int = R.layout.fragment_house_price

    abstract fun initChildView()

}
