/*
 * Renders each option as a text chip whose background and text colour reflect the option's
 * isSelecte flag. The adapter only reads the flag and never changes it.
 */
package com.quatalio.agentport.house.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

class BearFeesAdapter : BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.item_bear_fees) {

   override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data.SubParam) {
      helper.setText(R.id.infoTV, item.text)

      val label = helper.getView(R.id.infoTV) as TextView

       // Selected rows get the dcfff4 drawable with the main colour, and other rows the f2f2f2
       // drawable with the normal text colour. Both branches set both properties, so a recycled
       // view never keeps the previous row's style.
       if (item.isSelecte) {
            label.setBackground(mContext.resources.getDrawable(R.drawable.cicle_rect_dcfff4))
            label.setTextColor(mContext.resources.getColor(R.color.maincolor))
      } else {
           label.setBackground(mContext.resources.getDrawable(R.drawable.cicle_rect_f2f2f2))
           label.setTextColor(mContext.resources.getColor(R.color.textColor))
      }

   }


}
