/*
 * Confirm-button listener for a two-button tip dialog that closes the dialog, then calls the
 * activity's httpCancelPropertyWhEmp request.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment

class CancelWhEmpDialogListener(private val activity: HouseDetailActivity): TipTwoButtonDialogFragment.OnDialogClickListener {
    override fun onClick(dialog: Dialog) {
        dialog.dismiss()
        activity.httpCancelPropertyWhEmp()
    }
}
