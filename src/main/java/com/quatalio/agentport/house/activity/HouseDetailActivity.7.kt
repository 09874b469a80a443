package com.quatalio.agentport.house.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.customer.activity.JumpToHouserFocus
import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.approval.requestbean.ToNewHouseBean
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment

class HouseDetailActivity : BaseAndActivity() {
    /**
     * This must be assigned before any popup item is clicked; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var propertyDetailBean: PropertyDetailResultBean

    //请求码
    private val JumpHouseFocus: Int

    private val popAdapter: BaseAreaAdapter

    //right popWindow
    private fun onPopupItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The popup items are keyed by their string value, not by position. Unknown values fall to
        // the empty else, which only dismisses the popup.
        when (val item = popAdapter.data[position].value) {
            "0" -> {
                // A value of 1 means the property is already optimized, so the item cancels it.
                // Otherwise optimizing first goes through the permission check and continues in
                // the callback.
                if (propertyDetailBean.data.isOptimization() == 1) {
                    cancelOptimize()
                } else {
                    //权限验证
                    PermissionConsts.isFlagNextToast("fy-pro-optimiza", OptimizeNextToast(this))
                }
            }

            "1" -> {
                // Two gates apply here: the local permission flag, then the server-side privilege
                // value, which must be exactly 1. When the privilege denies, its own text is used
                // as the toast.
                if (PermissionConsts.isFlag("fy-mat-disc")) {
                    if (propertyDetailBean.data.privilege.activeProperty.value == 1) {
                        GetPropertyListPresenter().httpGetEmpCircleHouseCount(EmpCircleCountCallback(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.activeProperty.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }

            "2" -> {
                if (PermissionConsts.isFlag("fy-pro-todata")) {
                    if (propertyDetailBean.data.privilege.toData.value == 1) {
                        GetPropertyListPresenter().httpGetToDataPropertyForApply(this, propertyDetailBean.data.propertyCode.toString(), ToDataApplyCallback(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.toData.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }

            "3" -> {
                if (PermissionConsts.isFlag("fy-pro-transdataappeal")) {
                    // Unlike the other gated items, this one checks only the permission flag, with
                    // no privilege value. The verification result is handled in the callback.
                    GetPropertyListPresenter().httpVerifyTransformDataAppeal(this, propertyDetailBean.data.propertyCode.toString(), TransDataAppealCallback(this))
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }

            "4" -> {
                if (PermissionConsts.isFlag("fy-pro-tonewhouse")) {
                    if (propertyDetailBean.data.privilege.convertNewHouse.value == 1) {
                        val list: MutableList<ToNewHouseBean.Person> = arrayListOf()
                        val size = propertyDetailBean.data.contactWayList.size
                        if (size > 0)
                            // Only the first three contacts marked valid are sent, in list order.
                            // For example, with five contacts where those at 0, 2, 3 and 4 are
                            // valid, the ones at 0, 2 and 3 are sent.
                            for (i in 0 until size) {
                                //取前三条有效联系人
                                if (list.size >= 3) break
                                if (propertyDetailBean.data.contactWayList[i].isValid() == 1) {
                                    list.add(
                                        ToNewHouseBean.Person(
                                            propertyDetailBean.data.contactWayList[i].name,
                                            propertyDetailBean.data.contactWayList[i].encryptTel,
                                            propertyDetailBean.data.contactWayList[i].relationName
                                        )
                                    )
                                }
                            }
                        // If no contact is valid, no request is built and the page is not opened;
                        // only a toast is shown.
                        if (list.size > 0) {
                            val requestBean = ToNewHouseBean(
                                list,
                                propertyDetailBean.data.propertyCode.toString(),
                                1,
                                propertyDetailBean.data.trade,
                                propertyDetailBean.data.grade,
                                propertyDetailBean.data.propertyNo
                            )
                            newWebViewNoTitleInstance(this, SApproval.getToNewHouse(requestBean))
                        } else {
                            ToastUtils.showShort("不能转无效联系人")
                        }

                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.convertNewHouse.text)
                        // This early return skips the popupWindow.dismiss() at the end, so the
                        // popup stays open after the refusal toast in this one case.
                        return
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }
            "5" -> {
                if (PermissionConsts.isFlag("fy-pro-transterWHapply")) {
                    if (propertyDetailBean.data.privilege.updateWH.value == 1) {
                        GetPropertyListPresenter().httpVerifyChangeMaintainer(this, propertyDetailBean.data.propertyCode.toString(), ChangeMaintainerCallback(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.updateWH.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }
            "6" -> {
                //公私盘申请
                if (PermissionConsts.isFlag("fy-pro-pulicpriv")) {
                    if (propertyDetailBean.data.privilege.changePrivate.value == 1) {
                        GetPropertyListPresenter().httpGetApplyPrivateOptions(this, propertyDetailBean.data.private.toString(), propertyDetailBean.data.trade, propertyDetailBean.data.propertyCode, PrivateOptionsCallback(this))
                    } else {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.changePrivate.text)
                    }
                } else {
                    ToastUtils.showShort("无权限操作")
                }
            }
            "7" -> {
                // This item and the next check only the privilege value, with no permission flag.
                if (propertyDetailBean.data.privilege.addStore.value == 1) {
                    HttpMarket.httpAddOnlineShop(
                        propertyDetailBean.data.propertyID,
                        propertyDetailBean.data.trade,
                        propertyDetailBean.data.propertyCode,
                        1,
                        AddOnlineShopCallback(this))
                } else {
                    ToastUtils.showShort(propertyDetailBean.data.privilege.addStore.text)
                }
            }
            "8" -> {
                if (propertyDetailBean.data.privilege.propertyFocus.value == 1) {
                    // JumpHouseFocus is passed as the request code, so the result comes back to
                    // this activity under that code.
                    JumpToHouserFocus(this, propertyDetailBean.data, JumpHouseFocus, 1)
                } else {
                    ToastUtils.showShort(propertyDetailBean.data.privilege.propertyFocus.text)
                }
            }
            "9" -> {
                PermissionConsts.isFlagNextToast("fy-exploro-reserve", ReserveNextToast(this))
            }
            "10" -> {
                PermissionConsts.isFlagNextToast("fy-pro-hetong", ContractNextToast(this))
            }
            "11" -> {
                //验证房源是否可以报备
                GetPropertyListPresenter().postPropertyReportCheck(propertyDetailBean.data.propertyCode.toString(), ReportCheckCallback(this))
            }
            "12" -> {
                qFangAction()
            }
            "13" -> {
                //添加房源钥匙
                starAddHouseKeyActivity(propertyDetailBean.data.propertyCode,
                    propertyDetailBean.data.propertyNo,
                    propertyDetailBean.data.buildingName,
                    propertyDetailBean.data.buildingCode,
                    propertyDetailBean.data.trade,
                    propertyDetailBean.data.wHEmpCode)
            }

            "14" -> {
                //释放维护人
                TipTwoButtonDialogFragment(mContext as FragmentActivity)
                    .setContent("释放维护人后，维护人自动掉入商机池，确认这样操作吗？")
                    .setOkextListener(OkExtCallback(this))
                    .show()
            }
            "15"-> {
                startOwnerVisitActivity(
                    propertyDetailBean.data.propertyCode,
                    propertyDetailBean.data.propertyNo,
                    propertyDetailBean.data.buildingName,
                )
            }
            else -> {
            }
        }
        // The popup is closed after each handled item, including those whose work continues
        // asynchronously in a callback.
        popupWindow.dismiss()
    }
}
