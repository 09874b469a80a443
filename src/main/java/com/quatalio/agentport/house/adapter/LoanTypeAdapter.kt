/*
 * Lists loan options with a select icon, and the option whose value is 1 also shows an amount
 * field. Typed input passes through a MoneyTextWatcher and is copied into the adapter-wide text
 * field, and each bind writes a non-empty value back into the field. Touching the field marks the
 * value-1 option as selected and the others as unselected, then redraws.
 */
package com.quatalio.agentport.house.adapter

import android.text.Editable
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.utils.MoneyTextWatcher

class LoanTypeAdapter() :
    BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.item_loan_type) {

    /**
     * Last amount entered, trimmed. One value is shared by every row and is not stored per item.
     */
    var text = ""
    override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data.SubParam) {
        helper.setText(R.id.hasLoanTV, item.text)
        val et = helper.getView<EditText>(R.id.hasLoanET)
        if (item.isSelecte) {
            helper.getView<ImageView>(R.id.hasLoanIV)
                .setImageResource(R.mipmap.select)
        } else {
            helper.getView<ImageView>(R.id.hasLoanIV)
                .setImageResource(R.mipmap.sec_off)
        }
        (et.getTag(R.id.hasLoanET) as? MoneyTextWatcher)?.let { et.removeTextChangedListener(it) }
        val watcher = object : MoneyTextWatcher(et) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                text = et.text.toString().trim()
            }
        }
        et.addTextChangedListener(watcher)
        et.setTag(R.id.hasLoanET, watcher)
        // Value 1 shows the edit layout and value 2 hides it. Any other value leaves the
        // visibility the recycled row already had.
        if (item.value == 1) {
            if (item.isSelecte) {
                val content = et.text.toString()
                if (content.trim().isNotEmpty()) {
                    text = content.trim()
                    et.setSelection(text.length)
                }
            }
            helper.setGone(R.id.editLayout, true)
        } else if (item.value == 2) {
            helper.setGone(R.id.editLayout, false)
        }
        // This runs after the watcher is attached, so setText also fires afterTextChanged, which
        // stores the trimmed value again.
        if (!StringUtils.isEmpty(text)){
            et.setText(text)
        }
        // On finger release, each option before the first selected value-1 option is set selected
        // only if its value is 1. For example, [value 1 unselected, value 2 selected] becomes
        // [selected, unselected] and is redrawn. Returning false lets the EditText still handle
        // the touch itself.
        et.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (data.size > 0)
                    for (i in data) {
                        if (i.value == 1 && i.isSelecte) return@setOnTouchListener false
                        i.isSelecte = i.value == 1
                    }
                notifyDataSetChanged()
            }
            false
        }
    }

}
