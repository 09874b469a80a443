/*
 * Handles a pick from the bottom sort list on the house detail screen, where positions 0 and 1
 * both open the drag-edit survey screen for the property's exploration code and differ only in the
 * last flag.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.quatalio.agentport.fangkan.activity.jumpDragEditFangKanActivity
import com.quatalio.agentport.utils.fragment.BottomSortListFragment

class HouseDetailSortSelectListener(private val activity: HouseDetailActivity): BottomSortListFragment.OnSortSelectListener {
    override fun onSelect(dialog: Dialog, position: Int) {
        when (position) {
            0 -> jumpDragEditFangKanActivity(activity, activity.propertyDetailBean.data.explorationCode,
                    true, false)
            1 -> jumpDragEditFangKanActivity(activity, activity.propertyDetailBean.data.explorationCode,
                    true, true)
        }
        // The dialog is dismissed for every position, including those that start nothing.
        dialog.dismiss()
    }
}
