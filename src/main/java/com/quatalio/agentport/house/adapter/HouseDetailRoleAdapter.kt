/*
 * Binds property role rows: a role caption, an optional brand line, the person or department in
 * charge, and call and edit buttons. The call button appears only when the row has both a name and
 * a mobile number. The edit button appears only when showEdit is on, the row's isEdit is 1, and
 * the user holds the permission mapped from its role type code. Clicks on both buttons are
 * registered with the base adapter, which passes them to the host's child-click listener.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts

class HouseDetailRoleAdapter : BaseQuickAdapter<PropertyRoleResultBean.Data, BaseViewHolder>(R.layout.role_rv_item) {

    /**
     * Set by the host. While it is false, the edit button is hidden on every row whatever the
     * permissions.
     */
    public var showEdit = false

    override fun convert(helper: BaseViewHolder?, item: PropertyRoleResultBean.Data?) {
        if (helper != null) {
            // Kotlin's nullable string plus turns a missing roleType into text, so a null roleType
            // shows "null:".
            helper.setText(R.id.tv_role_des, item?.roleType + ":")
        }
        if (helper != null) {
            helper.setText(R.id.tv_role_bread, item?.departBrand)
        }
        // setGone(id, false) hides the brand view when departBrand is empty, and true shows it.
        if (StringUtils.isEmpty(item?.departBrand)) {
            if (helper != null) {
                helper.setGone(R.id.tv_role_bread, false)
            }
        } else {
            if (helper != null) {
                helper.setGone(R.id.tv_role_bread, true)
            }
        }
        // With no name, only the department name is shown and the call button is hidden whatever
        // the mobile number.
        if (StringUtils.isEmpty(item?.name)) {
            if (helper != null) {
                helper.setText(R.id.tv_role_emp, item?.departName)
            }
            if (helper != null) {
                helper.setGone(R.id.ll_call_role, false)
            }
        } else {
            if (StringUtils.isEmpty(item?.departName) && StringUtils.isEmpty(item?.name)) {
                if (helper != null) {
                    helper.setText(R.id.tv_role_emp, "")
                }
            }else if (StringUtils.isEmpty(item?.name)) {
                if (helper != null) {
                    helper.setText(R.id.tv_role_emp, item?.departName)
                }
            }else if(StringUtils.isEmpty(item?.departName)){
                if (helper != null) {
                    helper.setText(R.id.tv_role_emp, item?.name)
                }
            } else {
                // Both parts are present, so they are joined with " - ". For example, departName
                // "X" and name "Y" give "X - Y".
                if (helper != null) {
                    helper.setText(R.id.tv_role_emp, "${item?.departName} - ${item?.name}")
                }
            }
            // A named row still needs a mobile number before the call button is shown.
            if (StringUtils.isEmpty(item?.mobile)) {
                if (helper != null) {
                    helper.setGone(R.id.ll_call_role, false)
                }
            } else {
                if (helper != null) {
                    helper.setGone(R.id.ll_call_role, true)
                }
            }
        }
        helper?.addOnClickListener(R.id.ll_call_role)
        // All four conditions must hold to show the edit button. The role code is turned into a
        // permission key by isFyProRoleChange.
        if(showEdit && isFyProRoleChange(item?.roleTypeCode.toString()) && item != null && item.isEdit == 1){
            helper?.setGone(R.id.ll_call_edit,true)
        }else{
            helper?.setGone(R.id.ll_call_edit,false)
        }
        helper?.addOnClickListener(R.id.ll_call_edit)
    }

    /**
     * 房源角色变更
     */
    private fun isFyProRoleChange(roleTypeCode: String): Boolean {
        // Role type codes are single bits, and each known code maps to one permission key. Codes
        // 64, 256 and 2048 share the same key. A code that is not a decimal integer makes parseInt
        // throw NumberFormatException.
        val ptrsr = Integer.parseInt(roleTypeCode)
        var AuthCode =""
        when (ptrsr) {
            1-> AuthCode = "fy-pro-role-jp"
            2-> AuthCode = "fy-pro-role-kp"
            4-> AuthCode = "fy-pro-role-wh"
            8-> AuthCode = "fy-pro-role-ys"
            16-> AuthCode = "fy-pro-role-wt"
            32-> AuthCode = "fy-pro-role-dj"
            64, 256, 2048->
                AuthCode = "fy-pro-role-fk"
        }
        return PermissionConsts.isFlag(AuthCode)
    }

}
