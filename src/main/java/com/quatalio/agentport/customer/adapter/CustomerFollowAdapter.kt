/*
 * Binds follow-up record rows with the author, the type and purpose, the follow and reminder
 * times, and the remark. A detail entry is shown only when the record has a file and the user
 * holds the matching permission flag. Taps on textDetail are reported through the adapter's child
 * click handling.
 */
package com.quatalio.agentport.customer.adapter

import android.app.Activity

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.FollowListResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts

class CustomerFollowAdapter(var activity : Activity) :
    BaseQuickAdapter<FollowListResultBean.Data, BaseViewHolder>(R.layout.follow_record_item) {

    override fun convert(helper: BaseViewHolder?, item: FollowListResultBean.Data?) {

        // A creator of 0 shows the fixed system label instead of the department and employee
        // names.
        if (item?.creator == 0) {
            helper?.setText(R.id.followNames, "系统")
        } else {
            helper?.setText(R.id.followNames, "${item?.deptName}-${item?.empName}")
        }

        // The type and purpose names are joined with no separator between them.
        helper?.setText(R.id.followTypes, "${item?.followTypeName}${item?.followPurposeName}")
        helper?.setText(R.id.textTime, "跟进时间: " + item?.createDate)
        helper?.setText(R.id.textTips, "提醒时间: " + item?.reminderTime)
        helper?.setText(R.id.textRecord, item?.remark)

        // An empty or null reminderTime overwrites the text set just above with a dash
        // placeholder.
        if (StringUtils.isEmpty(item?.reminderTime)) {
            helper?.setText(R.id.textTips, "提醒时间: -")
        }

        // isFile is compared as the string "1", so a value such as "01" or null does not count as
        // having a file.
        if (item?.isFile == "1" && PermissionConsts.isFlag("ky-inq-follfile")) {
            helper?.setGone(R.id.groupsDetail, true)
        } else {
            helper?.setGone(R.id.groupsDetail, false)
        }
        //跟进详情
        helper?.addOnClickListener(R.id.textDetail)

    }
}
