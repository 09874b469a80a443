/*
 * Bottom-sheet handler that opens the drag-edit screen with the loaded property data, where the
 * picked row sets the final flag.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.quatalio.agentport.fangkan.activity.jumpDragEditFangKanActivity
import com.quatalio.agentport.utils.fragment.BottomSortListFragment

class DragEditSortSelectListener(private val activity: HouseDetailActivity) : BottomSortListFragment.OnSortSelectListener {
    override fun onSelect(dialog: Dialog, position: Int) {
        when (position) {
            0 -> {
                // Row 0 passes false and row 1 passes true as the flag.
                jumpDragEditFangKanActivity(this.activity, activity.propertyDetailBean.data, false)
            }
            1 -> {
                jumpDragEditFangKanActivity(this.activity, activity.propertyDetailBean.data,
                        true)
            }
        }
        // The dialog closes for any position, including rows that open nothing.
        dialog.dismiss()
    }

}
