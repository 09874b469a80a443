/*
 * Shows each CustomFocusBook as a key/value row in a FocusItemView, taking the key from c and the
 * value from v.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.CustomFocusBook
import com.quatalio.agentport.house.view.FocusItemView

class CustomFocusBookAdapter : BaseQuickAdapter<CustomFocusBook, BaseViewHolder>(R.layout.item_custom_focus_book) {
    override fun convert(helper: BaseViewHolder?, item: CustomFocusBook) {
        // Every call goes through a safe call, so a null holder or view leaves the row untouched.
        val focusBook: FocusItemView? = helper?.getView(R.id.customFocusBook) as FocusItemView?
        focusBook?.setKeyText(item.c)
        focusBook?.setValueText(item.v)
    }
}
