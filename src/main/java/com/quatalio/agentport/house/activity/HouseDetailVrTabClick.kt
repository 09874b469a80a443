/*
 * Click handler for the VR tab. It sets the activity's selected type to 1, scrolls the image
 * carousel from the adapter's initial position, and then refreshes the tab status.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import io.dcloud.uniplugin.fk.DiscreteScrollView

class HouseDetailVrTabClick(
    private val activity: HouseDetailActivity,
    private val bean: PropertyDetailResultBean.Data,
    private val vrSize: Int,
    private val videoSize: Int,
    private val imageSize: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.selectType = 1
        activity.findViewById<DiscreteScrollView>(R.id.recycleViewImage)
            .scrollToPosition(activity.infiniteScrollAdapter.initialPosition + bean.vrImageList.size)
        // The sizes come from the constructor, not from the bean's current lists.
        activity.setImageStatus(vrSize, videoSize, imageSize)
    }
}
