/*
 * Binds editable text rows. Text typed into a row is written back into that item's parentText as
 * the user types.
 */
package com.quatalio.agentport.house.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseTextWatcher

class HouseEditAdapter() : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_edit) {

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.textTips,item?.text)
        // A recycled EditText keeps its previous watcher in its tag. That watcher is removed
        // before setText so it does not copy this item's text into the item the view held before.
        // The new watcher is then stored in the tag for the next bind.
        val edit = helper?.getView<EditText>(R.id.textEdit)!!
        (edit.tag as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.setText(item?.parentText)
        val watcher = object :BaseTextWatcher(){
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                item?.parentText = edit.text.toString()
            }
        }
        edit.addTextChangedListener(watcher)
        edit.tag = watcher
    }
}
