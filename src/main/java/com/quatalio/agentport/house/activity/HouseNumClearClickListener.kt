/*
 * Dialog button listener that clears the activity's chosen house number through clearHouseNum and
 * then closes the dialog.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment

class HouseNumClearClickListener(private val activity: AddHouseActivity) :
    TipTwoButtonDialogFragment.OnDialogClickListener {

    override fun onClick(dialog: Dialog) {
        activity.clearHouseNum()
        dialog.dismiss()
    }
}
