/*
 * Binds a property-exploration list row: building name, a description line joined with " · ", the
 * creator's department and name, the creation date and a status icon. The description stitches
 * together optional room counts, area with its unit, decoration, property status and purpose,
 * dropping empty optional pieces. The status icon depends first on isDel and then on
 * explorationStatus.
 */
package com.quatalio.agentport.fangkan.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListResultBean

class FangKanListAdapter : BaseQuickAdapter<PropertyExplorationListResultBean.Data,BaseViewHolder>(R.layout.item_property_exploration_list) {
    override fun convert(helper: BaseViewHolder, item: PropertyExplorationListResultBean.Data) {

        var decorateNameStr: String = ""
        var purposeStr: String = ""
        // Optional parts carry their own leading separator, so an empty name leaves no stray " ·
        // ".
        if (item.decorateName.length > 0) {
            decorateNameStr = " · " + item.decorateName
        }
        if (item.purposeName.length > 0) {
            purposeStr = " · " + item.purposeName
        }

        var roomStr: String = ""
        // The room segment appears only when some count is non-zero: countF 2, countT 1, countW 1,
        // countY 0 gives "2室1厅1卫0阳台 · ".
        if (0 != item.countF || 0 != item.countW || 0 != item.countT || 0 != item.countY) {

            roomStr = item.countF.toString() + "室" + item.countT.toString() + "厅" + item.countW.toString() + "卫" + item.countY.toString() + "阳台 · "

        }
        // Area, unit and status are always present; for example "2室1厅1卫0阳台 · 89㎡ · decoration ·
        // status · purpose".
        var deci: String = roomStr + item.mJ + item.mJUnit + decorateNameStr + " · " + item.propertyStatusName + purposeStr

        var nameStr: String = item.creatorDepartName + " - " + item.creatorName

        helper.setText(R.id.tv_EstateName, item.buildingName)
        helper.setText(R.id.tv_dec, deci)
        helper.setText(R.id.tv_name, nameStr)
        helper.setText(R.id.tv_date, item.createDate)
        // Non-deleted rows map explorationStatus 0, 1 and 2 to the unchecked, compliant and
        // non-compliant icons; any deleted row shows the deleted icon instead.
        if (0 == item.isDel) {
            when (item.explorationStatus) {

                0 -> {
                    helper.getView<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_not_check)
                }
                1 -> {
                    helper.getView<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_compliance)

                }
                2 -> {
                    helper.getView<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_not_compliance)

                }
                else -> {
                    // Resource id 0 clears the icon, so a recycled row does not keep the previous
                    // item's status.
                    helper.getView<ImageView>(R.id.iv_status).setImageResource(0)
                }
            }

        } else {
            helper.getView<ImageView>(R.id.iv_status).setImageResource(R.mipmap.icon_isdelete)
        }


    }
}
