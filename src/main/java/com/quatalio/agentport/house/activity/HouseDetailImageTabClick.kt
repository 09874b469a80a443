/*
 * Click handler for the image tab on the house detail screen. It sets the activity's selected type
 * to 2, scrolls the image carousel past the VR and video entries, and then refreshes the tab
 * status. It relies on the activity's infinite scroll adapter to supply the base position.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import io.dcloud.uniplugin.fk.DiscreteScrollView

class HouseDetailImageTabClick(
    private val activity: HouseDetailActivity,
    private val bean: PropertyDetailResultBean.Data,
    private val vrSize: Int,
    private val videoSize: Int,
    private val imageSize: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.selectType = 2
        // The offset skips both the VR images and the videos when both lists have items.
        if (bean.videoImageList.isNotEmpty() && bean.vrImageList.isNotEmpty()) {
            // For example, with an initialPosition of 1000, 3 VR items and 2 video items, the
            // scroll target is 1005.
            activity.findViewById<DiscreteScrollView>(R.id.recycleViewImage)
                .scrollToPosition(activity.infiniteScrollAdapter.initialPosition + bean.vrImageList.size + bean.videoImageList.size)
        } else {
            activity.findViewById<DiscreteScrollView>(R.id.recycleViewImage)
                .scrollToPosition(activity.infiniteScrollAdapter.initialPosition + bean.vrImageList.size + bean.videoImageList.size)
        }
        // Tab status uses the sizes passed in at construction, not the bean's current list sizes.
        activity.setImageStatus(vrSize, videoSize, imageSize)
    }
}
