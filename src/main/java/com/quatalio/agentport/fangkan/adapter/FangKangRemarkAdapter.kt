/*
 * Binds one record log entry, showing its sub-type name, the creator as department-name, the
 * creation date and the content, then picks an icon and a remark label by logSubType.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.FangKangRecordBean

class FangKangRemarkAdapter :BaseQuickAdapter<FangKangRecordBean.Data,BaseViewHolder>(R.layout.item_fangkan_remark){
    override fun convert(helper: BaseViewHolder?, item: FangKangRecordBean.Data) {
        helper?.setText(R.id.tvTypeName,item.logTypeSubName)
        helper?.setText(R.id.tvName,"${item.creatorDepartName}-${item.creatorName}",)
        helper?.setText(R.id.tvTime,item.createDate)
        helper?.setText(R.id.tvRemarkValue,item.logContent)

        // Subtypes 61, 21, 22, 26 and 27 get the upload label with the shoot, modyfi or image
        // icons, and 23 uses the su icon with the upload label. Subtype 25 gets the check label
        // and 24 the delete label. Any other value sets neither icon nor label, so a recycled row
        // keeps what the previous item set.
        when(item.logSubType){
            61-> {
                helper?.setImageResource(R.id.ivIcon,R.mipmap.shoot)
                helper?.setText(R.id.tvRemark,"上传备注：")
            }
            21-> {
                helper?.setImageResource(R.id.ivIcon,R.mipmap.shoot)
                helper?.setText(R.id.tvRemark,"上传备注：")
            }
            23-> {
                helper?.setImageResource(R.id.ivIcon,R.mipmap.su)
                helper?.setText(R.id.tvRemark,"上传备注：")
            }
            22,26-> {
                helper?.setImageResource(R.id.ivIcon,R.mipmap.modyfi)
                helper?.setText(R.id.tvRemark,"上传备注：")
            }
            25-> {
                helper?.setImageResource(R.id.ivIcon,R.mipmap.check)
                helper?.setText(R.id.tvRemark,"检查备注：")
            }
            24-> {
                helper?.setImageResource(R.id.ivIcon,R.mipmap.delect)
                helper?.setText(R.id.tvRemark,"删除备注：")
            }

            27-> {
                helper?.setImageResource(R.id.ivIcon,R.mipmap.image)
                helper?.setText(R.id.tvRemark,"上传备注：")
            }
        }

    }
}
