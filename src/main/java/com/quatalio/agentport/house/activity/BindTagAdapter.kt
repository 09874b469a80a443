/*
 * Supplies the tags for a TagFlowLayout by inflating one TextView per BaseOptionBean option, using
 * the house detail activity's context.
 */
package com.quatalio.agentport.house.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.baselibrary.view.tagflowlayout.FlowLayout
import com.quatalio.baselibrary.view.tagflowlayout.TagAdapter
import com.quatalio.baselibrary.view.tagflowlayout.TagFlowLayout

class BindTagAdapter(private val activity: HouseDetailActivity,
                        list:MutableList<BaseOptionBean>) : TagAdapter<BaseOptionBean>(list){

    override fun getView(parent: FlowLayout?, position: Int, t: BaseOptionBean?): View {
        // The activity's tagFlowLayout serves only as the parent for layout params, and
        // attachToRoot is false so that the flow layout adds the view itself; the layout's root
        // must be a TextView, or the cast fails.
        val view = LayoutInflater.from(activity.mContext).inflate(
            R.layout.house_share_flow_item,
            activity.findViewById<TagFlowLayout>(R.id.tagFlowLayout), false
        ) as TextView
        // A null option leaves the text null, giving an empty tag.
        view.text = t?.text
        return view


    }


}
