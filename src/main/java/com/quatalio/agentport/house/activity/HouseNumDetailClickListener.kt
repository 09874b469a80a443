/*
 * Dialog button listener that closes the dialog first. If the existing property allows it, it
 * opens the house detail screen with that property's code; otherwise it shows a no-permission
 * toast. The bean is read through a Ref.ObjectRef, so the value current at click time is used.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import android.content.Intent
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.house.bean.HouseInfoFromNumBean
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import kotlin.jvm.internal.Ref

class HouseNumDetailClickListener(
    private val dataBean: Ref.ObjectRef<HouseInfoFromNumBean>,
    private val activity: AddHouseActivity
) : TipTwoButtonDialogFragment.OnDialogClickListener {

    override fun onClick(dialog: Dialog) {
        dialog.dismiss()
        // Only hasPermissions equal to 1 allows the jump; 0 or any other value gives the toast.
        if (dataBean.element.data.existsPropertyInfo.hasPermissions == 1) {
            val intent = Intent(activity, HouseDetailActivity::class.java)
            intent.putExtra(
                "HouseDetailJumpCode",dataBean.element.data.existsPropertyInfo.propertyCode)
            activity.JumpActivity(intent)

        } else {
            showGraToast(activity, "无权限查看")
        }
    }
}
