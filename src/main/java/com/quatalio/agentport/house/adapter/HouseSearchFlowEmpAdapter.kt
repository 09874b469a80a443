/*
 * Lists employees from a query with a round avatar, name and position name, and shows a choose
 * marker on the row whose layout position matches position.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.sproperty.resultbean.GetEmployeeQueryListResultBean

/**
 * 查询经纪人（流程联动）
 */
class HouseSearchFlowEmpAdapter : BaseQuickAdapter<GetEmployeeQueryListResultBean.Data, BaseViewHolder>(R.layout.item_search_flow_emp) {
    /**
     * Index of the chosen employee row; the caller sets it and refreshes the list. The default is
     * -1.
     */
    var position = -1

    override fun convert(helper: BaseViewHolder?, item: GetEmployeeQueryListResultBean.Data?) {
        //头像
        val imageHead = helper?.getView<ImageView>(R.id.imageHead)
        // A null or failing avatar URL falls back to the empty head placeholder passed here.
        GlideUtils.showNormalCircleImage(item?.headImg, imageHead, R.mipmap.empty_head_pic)
        //用户名
        helper?.setText(R.id.textName, item?.text)
        //职位
        helper?.setText(R.id.textPosition, item?.positionName)
        // Only the matching row shows the choose marker; every other row hides it, clearing
        // leftovers from recycled holders.
        if (this.position == helper?.layoutPosition) {
            helper?.setGone(R.id.layoutChoose, true)
        } else {
            helper?.setGone(R.id.layoutChoose, false)
        }
    }
}
