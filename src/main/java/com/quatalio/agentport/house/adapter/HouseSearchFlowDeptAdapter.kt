/*
 * Lists departments returned by a department query, showing each name and a status label that
 * appears only when the status text is present.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.GetDepartmentViewResultBean

/**
 * 查询部门（流程联动）
 */
class HouseSearchFlowDeptAdapter : BaseQuickAdapter<GetDepartmentViewResultBean.Data, BaseViewHolder>(R.layout.item_search_flow_dept) {


    override fun convert(helper: BaseViewHolder?, item: GetDepartmentViewResultBean.Data?) {

         //部门名称
         helper?.setText(R.id.textName, item?.departName)
         //部门状态
         helper?.setText(R.id.textDeptStatus, item?.departStatusName)
         // StringUtils.isEmpty is true for both null and a zero-length string, so a missing status
         // hides the label, and any text shows it.
         if (StringUtils.isEmpty(item?.departStatusName)) {
             helper?.setGone(R.id.textDeptStatus, false)
         } else {
             helper?.setGone(R.id.textDeptStatus, true)
         }
     }
}
