/*
 * Bottom-sheet handler that opens the drag-edit screen with the property's explorationCode, not
 * the whole data bean.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.quatalio.agentport.fangkan.activity.jumpDragEditFangKanActivity
import com.quatalio.agentport.utils.fragment.BottomSortListFragment

class ExplorationSortSelectListener(private val activity: HouseDetailActivity) : BottomSortListFragment.OnSortSelectListener {
    override fun onSelect(dialog: Dialog, position: Int) {
        when (position) {
            0 -> {
                // The first flag stays false, and the second is false for row 0 and true for row
                // 1.
                jumpDragEditFangKanActivity(this.activity,
                        activity.propertyDetailBean.data.explorationCode, false, false)
            }
            1 -> {
                jumpDragEditFangKanActivity(this.activity,
                        activity.propertyDetailBean.data.explorationCode,
                        false, true)
            }
        }
        // The dialog closes for any position, including rows that open nothing.
        dialog.dismiss()
    }

}
