/*
 * Click handler for the survey button whose action depends on the button's current label: 录房勘
 * opens the survey popup, 转资料 runs the to-data flow, and any other label runs the data-appeal
 * flow. Both flows check a permission flag first, then make a verification request whose callback
 * opens the matching screen with JumpDataCode.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.utils.constants.PermissionConsts

class SurveyActionClick(private val activity: HouseDetailActivity): Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.apply {
            // nothing to do before the detail is loaded
            runCatching { propertyDetailBean }.getOrNull() ?: return@apply
            if (findViewById<TextView>(R.id.textServey).text == "录房勘") {
                // An empty popAdapterFK makes the click do nothing.
                if (popAdapterFK.data.size > 0) {
                    popupWindowFK.show(findViewById<LinearLayout>(R.id.llAddPropertySurvey))
                }
            } else if (findViewById<TextView>(R.id.textServey).text == "转资料") {

                if (PermissionConsts.isFlag("fy-pro-todata")) {
                    // Even with the permission flag, the toData privilege value must be 1, and
                    // otherwise its text explains the refusal in a toast.
                    if (propertyDetailBean.data.privilege.toData.value == 1) {
                        GetPropertyListPresenter().httpGetToDataPropertyForApply(this, propertyDetailBean.data.propertyCode.toString()) {
                            newHouseToDataPropertyInstance(this, propertyDetailBean.data, JumpDataCode)
                        }
                    }
                    else   {
                        ToastUtils.showShort(propertyDetailBean.data.privilege.toData.text)
                    }
                }
                else  {
                    ToastUtils.showShort("无权限操作")
                }

            }
            else  {
                // Any label other than the two above lands here, including an empty one.
                if (PermissionConsts.isFlag("fy-pro-transdataappeal")) {
                    GetPropertyListPresenter().httpVerifyTransformDataAppeal(this,propertyDetailBean.data.propertyCode.toString()){
                        newHouseToDataAppealInstance(this, propertyDetailBean.data, JumpDataCode)
                    }
                }
                else  {
                    ToastUtils.showShort("无权限操作")
                }

            }
        }
    }

}
