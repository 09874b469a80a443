/*
 * Applies what the owner contact dialog returns to the edit-house owner list. An addTag of -1
 * appends a new owner; any other value edits the adapter row at that index. A number that fails
 * the RegularUtil check shows a tip and returns before dismiss, so the dialog stays open for
 * correction.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog

import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.baselibrary.utils.AndTipDialogUtils

class EditHouseOwnerDialogCallback(private val addTag: Int, private val activity: EditHouseActivity) : HouseAddContactFragment.DialogBack {
    override fun onBack(bean: OwnerInfoBean, dialog: Dialog) {
        if (addTag == -1) {
            if (!RegularUtil.isMobileOrTel(bean.customerPhoneNum)) {
                AndTipDialogUtils.showTipDialogHandler(activity, "请输入正确的号码", 3, false, 2000)
                return
            }
            activity.ownerInfoBeanList.add(bean)
            activity.ownerAdapter.setNewData(activity.ownerInfoBeanList)

        } else {
            // A row with a positive contactWayCode keeps its number: only the name and the
            // decision-maker flag take the dialog's values, so no number check runs.
            if ((activity.ownerAdapter.data[addTag] as OwnerInfoBean).contactWayCode > 0) {
                (activity.ownerAdapter.data[addTag] as OwnerInfoBean).customerName = bean.customerName
                (activity.ownerAdapter.data[addTag] as OwnerInfoBean).policymaker = bean.policymaker
            } else {
                if (!RegularUtil.isMobileOrTel(bean.customerPhoneNum)) {
                    AndTipDialogUtils.showTipDialogHandler(activity, "请输入正确的号码", 3, false, 2000)
                    return
                }
                // The row's encryptTel takes the plain number typed in the dialog.
                bean.encryptTel = bean.customerPhoneNum
                activity.ownerAdapter.data[addTag] = bean
            }

            activity.ownerAdapter.notifyDataSetChanged()
        }


        // This runs after every accepted add or edit as a notice only; the landline number is
        // still kept.
        if (RegularUtil.isTel(bean.customerPhoneNum)) {
            showGraToast(activity, "当号码为座机时，无法接收系统短信通知")
        }
        dialog.dismiss()
    }


}
