/*
 * Fills each field-record row with its time, state, sign-in labels, address, type and
 * department-name heading. It also colours the state and both sign-in labels so each status stands
 * out.
 */
package io.dcloud.uniplugin.field.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.field.bean.FieldRecord
import io.dcloud.uniplugin.toStr
import uni.dcloud.io.uniplugin_module.R

class FieldRecordAdapter : BaseQuickAdapter<FieldRecord, BaseViewHolder>(R.layout.item_field_record) {

    override fun convert(helper: BaseViewHolder?, item: FieldRecord?) {
        helper?.setText(R.id.tvFieldTime,item?.goingoutTimeStr)
        helper?.setText(R.id.tvFieldState,item?.stateRemark)
        helper?.setText(R.id.tvSignInOutState,item?.signInOutState)
        helper?.setText(R.id.tvSignInBackState,item?.signInBackState)
        helper?.setText(R.id.tvFieldAddress,item?.address)
        helper?.setText(R.id.tvFieldType,item?.goingoutType)
        // If item is null, the template prints the literal text "null-null".
        helper?.setText(R.id.tvFieldMan,"${item?.departName}-${item?.name}")
        // Only a state equal to 1 gets the first colour. Any other value, or a null item, gets the
        // second.
        helper?.setTextColor(R.id.tvFieldState,Color.parseColor(if (item?.state == 1) "#1482DC" else "#FF9900"))
        helper?.setTextColor(R.id.tvSignInOutState, getColorInt(toStr(item?.signInOutState)))
        helper?.setTextColor(R.id.tvSignInBackState, getColorInt(toStr(item?.signInBackState)))
    }
    /**
     * Compares the exact label text. Only the two known sign-in labels get their own colours. Any
     * other text, including an empty string, falls back to the third colour.
     */
    fun getColorInt(signInState: String):Int{
        return when(signInState){
            "待签到"-> Color.parseColor( "#F64444")
            "已签到"-> Color.parseColor( "#15B860")
            else -> Color.parseColor("#999999")
        }
    }
}
