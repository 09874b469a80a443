/*
 * Shows a list of departments where every row after the first gets a sub arrow and the last row is
 * drawn in the main color.
 */
package com.quatalio.agentport.index.adapter

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.DepEmployee
import com.quatalio.agentport.ldt.toMInt

class SelectDepAdapter :
    BaseQuickAdapter<DepEmployee, BaseViewHolder>(R.layout.item_select_dep) {

    override fun convert(helper: BaseViewHolder?, item: DepEmployee?) {
        // With three rows, position 0 has no arrow and positions 1 and 2 show ivSubArrow. Only
        // position 2, equal to itemCount-1, uses mainColor; the others use black_three.
        if (helper?.layoutPosition.toMInt()>0){
            helper?.setGone(R.id.ivSubArrow,true)
        }else{
            helper?.setGone(R.id.ivSubArrow,false)
        }
        helper?.setText(R.id.tvDepName,item?.departName)
        LogUtils.d("layoutPosition=========${helper?.layoutPosition}",itemCount-1)
        if (helper?.layoutPosition.toMInt()==itemCount-1){
            helper?.setTextColor(R.id.tvDepName,mContext.resources.getColor(R.color.mainColor))
        }else{
            helper?.setTextColor(R.id.tvDepName,mContext.resources.getColor(R.color.black_three))
        }
    }
}
