/*
 * Binds follow-up records into swipeable rows. Left swipe is enabled only when the user has the
 * fy-foll-del permission. The host can call setFlag with a row position to reset that row's swipe
 * menu the next time it is bound. Creator, type, dates and remark are formatted into text views. A
 * detail link appears for records whose isLookOver is 2 when the user also has fy-pro-follfile.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyFollowQueryListResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.EasySwipeMenuLayout

class HouseFollowAdapter : BaseQuickAdapter<PropertyFollowQueryListResultBean.Data, BaseViewHolder>(R.layout.follow_record_item) {

    /**
     * Position of the row whose swipe menu should be reset, or -1 for none. convert clears it
     * after one use, so later binds of that row keep their swipe state.
     */
    private var flag: Int = -1

    /**
     * Takes effect only when that row is bound again, so the host has to notify a change for it
     * afterwards.
     */
    fun setFlag(flag: Int) {
        this.flag = flag
    }

    override fun convert(helper: BaseViewHolder?, item: PropertyFollowQueryListResultBean.Data?) {
        val easySwipeMenuLayout: EasySwipeMenuLayout? = helper?.getView(R.id.es)
        easySwipeMenuLayout?.setCanLeftSwipe(PermissionConsts.isFlag("fy-foll-del"))
        if (flag == helper?.layoutPosition) {
            easySwipeMenuLayout?.resetStatus()
            flag = -1
        }
        // creator 0 marks a system record, which is shown with a fixed system label. Other records
        // show "department-employee".
        if(item?.creator == 0){
            helper?.setText(R.id.tv_foll_creator,"系统")
        }else{
            helper?.setText(R.id.tv_foll_creator,"${item?.followDepartName}-${item?.followEmpName}")
        }
        // Type and purpose are joined with no separator, and a null part appears as "null" in the
        // text.
        helper?.setText(R.id.tv_foll_type,item?.followTypeStr + item?.followPurposeStr)
        helper?.setText(R.id.tv_foll_time,"跟进时间: ${item?.followDate}")
        helper?.setText(R.id.tv_foll_time1,"提醒时间: ${item?.reminderTime}")
        helper?.setText(R.id.tv_foll_remark,item?.remark)
        // Replaces the reminder line set above when reminderTime is empty or null, so the row
        // reads "none" instead of a blank or "null".
        if (StringUtils.isEmpty(item?.reminderTime)) {
            helper?.setText(R.id.tv_foll_time1,"提醒时间: 无")
        }
        if (item?.isLookOver == 2 && PermissionConsts.isFlag("fy-pro-follfile")) {
            helper?.setGone(R.id.groupsDetail, true)
        } else {
            helper?.setGone(R.id.groupsDetail, false)
        }
        helper?.addOnClickListener(R.id.rightDelete)
        helper?.addOnClickListener(R.id.textDetail)
    }
}
