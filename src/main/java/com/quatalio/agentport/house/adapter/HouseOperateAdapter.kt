/*
 * Binds property operation log entries into follow_record_item. The video icon is always hidden
 * and the person line combines the creator's department and name. Log type, time and content fill
 * the remaining views, with the type and time each prefixed by a fixed Chinese label.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyLogListResultBean

class HouseOperateAdapter : BaseQuickAdapter<PropertyLogListResultBean.Data, BaseViewHolder>(
        R.layout.follow_record_item
) {
    override fun convert(helper: BaseViewHolder?, item: PropertyLogListResultBean.Data?) {
        helper?.setGone(R.id.iv_video_log,false)
        // Either part may be empty and is then left out; only when both exist are they joined with
        // a hyphen and no spaces, e.g. "A-B".
        if((StringUtils.isEmpty(item?.creatorDepartName)&&StringUtils.isEmpty(item?.creatorName))){
            helper?.setText(R.id.tv_follow_person, "")
        }else if(StringUtils.isEmpty(item?.creatorDepartName)){
            helper?.setText(R.id.tv_follow_person, item?.creatorName)
        }
        else if(StringUtils.isEmpty(item?.creatorName)){
            helper?.setText(R.id.tv_follow_person, item?.creatorDepartName)
        }
        else{
            helper?.setText(R.id.tv_follow_person, item?.creatorDepartName+"-"+item?.creatorName)
        }

        helper?.setText(R.id.tv_follow_type, "日志类型: ${item?.logSubTypeStr}")
        helper?.setText(R.id.tv_follow_time, "操作时间: ${item?.createDate}")
        helper?.setText(R.id.tv_follow_content, item?.logContent)

    }

}
