/*
 * Receives a contact from HouseAddContactFragment and adds it to, or updates it in, the activity's
 * owner list. An addTag of -1 means a new contact, which is appended to ownerInfoBeanList after a
 * phone check. Any other value is the adapter index of an existing item. A failed phone check
 * returns early and leaves the dialog open. Otherwise a landline number adds a notice toast and
 * the dialog is dismissed.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.utils.RegularUtil
import com.quatalio.baselibrary.utils.AndTipDialogUtils

//添加房源联系人回调
class OwnerDialogCallBack constructor(
    private val activity: AddHouseActivity,
    private val addTag: Int
) : HouseAddContactFragment.DialogBack {
    override fun onBack(bean: OwnerInfoBean, dialog: Dialog) {
        if (addTag == -1) {
            if (!RegularUtil.isMobileOrTel(bean.customerPhoneNum)) {
                AndTipDialogUtils.showTipDialogHandler(activity, "请输入正确的号码", 3, false, 2000)
                return
            }
            activity.ownerInfoBeanList.add(bean)
            activity.ownerAdapter.setNewData(activity.ownerInfoBeanList)
        } else {
            // Items with a positive contactWayCode keep their stored number, so only the name and
            // policymaker are copied, without any phone check.
            if (activity.ownerAdapter.data[addTag].contactWayCode > 0) {
                activity.ownerAdapter.data[addTag].customerName = bean.customerName
                activity.ownerAdapter.data[addTag].policymaker = bean.policymaker
            } else {
                if (!RegularUtil.isMobileOrTel(bean.customerPhoneNum)) {
                    AndTipDialogUtils.showTipDialogHandler(activity, "请输入正确的号码", 3, false, 2000)
                    return
                }
                // The replacing item stores the entered number as encryptTel as well.
                bean.encryptTel = bean.customerPhoneNum
                activity.ownerAdapter.data[addTag] = bean
            }
            activity.ownerAdapter.notifyDataSetChanged()
        }
        if (RegularUtil.isTel(bean.customerPhoneNum)) {
            showGraToast(activity, "当号码为座机时，无法接收系统短信通知")
        }
        dialog.dismiss()
    }

}
