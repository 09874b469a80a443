/*
 * Lists house-track entries in a RecyclerView through FindHouseTrackAdapter, with the data pushed
 * in by the caller through setListData and an optional title header. Child clicks on the house
 * area open HouseDetailActivity with the entry's houseSysCode. Clicks on the store area open
 * look-house details only when browsType is 3.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.startLookHouseDetailsActivity
import com.quatalio.agentport.onlinestore.adapter.FindHouseTrackAdapter
import com.quatalio.agentport.onlinestore.bean.FinHouseTrackBean
import com.quatalio.baselibrary.base.BaseFragment

class FindHouseTrackFragment : BaseFragment() {

    /**
     * Created with the fragment, so setListData and setTittleShow may run before initVariables;
     * the RecyclerView gets the adapter only there.
     */
    var mAdapter = FindHouseTrackAdapter()
    override fun getLayoutId(): Int  = R.layout.fragment_find_house_track

    override fun initVariables(mRootView: View?, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        // Reads the fragment's view rather than mRootView, so that view must already exist when
        // initVariables runs.
        view!!.findViewById<RecyclerView>(R.id.rvFindHouseTrack).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rvFindHouseTrack).adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rlHouseInfo -> {
                    val dispatchServingBean = mAdapter.data[position] as FinHouseTrackBean
                    val intent = Intent(context, HouseDetailActivity::class.java)
                    // The extra key must match the one HouseDetailActivity reads.
                    intent.putExtra("HouseDetailJumpID", dispatchServingBean.houseSysCode)
                    ActivityUtils.startActivity(intent)
                }
                R.id.rlStoreInfo -> {
                    val dispatchServingBean = mAdapter.data[position] as FinHouseTrackBean
                    // Any other browsType ignores the tap.
                    if (dispatchServingBean.browsType == 3) {
                        startLookHouseDetailsActivity(dispatchServingBean.lookHouseId)
                    }
                }

            }
        }
    }

    fun setListData(list: List<FinHouseTrackBean>){
        // Replaces the whole list instead of appending to it.
        mAdapter.setNewData(list)
    }

    fun setTittleShow(){
        // Each call inflates and adds another header, so a second call shows the title twice.
        val tittle = LayoutInflater.from(context).inflate(R.layout.find_house_track_tittle,null)
        mAdapter.addHeaderView(tittle)
    }

}
