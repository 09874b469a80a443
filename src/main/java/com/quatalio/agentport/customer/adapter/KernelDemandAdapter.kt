/*
 * Shows a customer's demand fields as list rows and keeps the typed values in their
 * KernelDemandBean items. A row is either a picked value (modelType 0) or a min/max range, with
 * the bean's unit for type 1 and m² for type 2. onBindViewHolder lets convert fill the row, then
 * collapses rows marked isGone. convert puts a MoneyTextWatcher on each range field that writes
 * the parsed text back into the bean, and stores it in the field's tag so a later bind of the
 * recycled view can remove it.
 */
package com.quatalio.agentport.customer.adapter

import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.KernelDemandBean
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.MoneyTextWatcher

class KernelDemandAdapter : BaseQuickAdapter<KernelDemandBean, BaseViewHolder>(R.layout.item_kernel_demand) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val params: RecyclerView.LayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only positions 0 to 14 get their size and visibility set here; rows past 14 keep
        // whatever the recycled view already carries.
        if (position > 14) {
            return
        }
        if (!data[position].isGone) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.visibility = View.VISIBLE
        } else {
            // GONE is paired with zero width and height so the hidden row takes no space;
            // assigning the params back below makes the view lay out again.
            holder.itemView.visibility = View.GONE
            params.height = 0
            params.width = 0
        }
        holder.itemView.layoutParams = params
    }

    override fun convert(helper: BaseViewHolder, item: KernelDemandBean) {
        // Enabled items show the arrow and use contents_text for the value; disabled ones hide the
        // arrow and use textColor.
        helper.setVisible(R.id.ivRightDown, item.isEnable)
        helper.setTextColor(R.id.tvValueName, ColorUtils.getColor(if (item.isEnable) R.color.contents_text else R.color.textColor))
        if (item.jumpOtherPage) {
            helper.setImageResource(R.id.ivRightDown, R.mipmap.arrow_right)
        } else {
            helper.setImageResource(R.id.ivRightDown, R.mipmap.arrowdown)
        }
        if (item.needOption) {
            helper.setVisible(R.id.tvRequired, true)
        } else {
            helper.setVisible(R.id.tvRequired, false)
        }
        helper.setText(R.id.tvKernelName, item.keyName)
        helper.setText(R.id.tvValueName, item.valueName)
        val etMin: EditText = helper.getView(R.id.etMin)
        val etMax: EditText = helper.getView(R.id.etMax)
        // Type 0 shows the selection layout and hides the range layout, types 1 and 2 do the
        // reverse, and any other type leaves both as the recycled view had them.
        when (item.modelType) {
            0 -> {
                helper.setGone(R.id.llSelecte, true)
                helper.setGone(R.id.llCustom, false)
            }
            1 -> {
                helper.setGone(R.id.llSelecte, false)
                helper.setGone(R.id.llCustom, true)
                // Amounts in 万 accept decimals; other units take whole numbers only.
                if ("万" == item.unit) {
                    etMin.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    etMax.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                } else {
                    etMin.setInputType(InputType.TYPE_CLASS_NUMBER)
                    etMax.setInputType(InputType.TYPE_CLASS_NUMBER)
                }
                helper.setText(R.id.tvMinUnit, item.unit)
                helper.setText(R.id.tvMaxUnit, item.unit)
            }
            2 -> {
                helper.setGone(R.id.llSelecte, false)
                helper.setGone(R.id.llCustom, true)
                etMin.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                etMax.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                helper.setText(R.id.tvMinUnit, "m²")
                helper.setText(R.id.tvMaxUnit, "m²")
            }
            else -> {
            }
        }
        // Drop the watchers left over from a previous bind of this recycled view
        if (etMin.tag is MoneyTextWatcher) {
            etMin.removeTextChangedListener(etMin.tag as MoneyTextWatcher)
        }
        if (etMax.tag is MoneyTextWatcher) {
            etMax.removeTextChangedListener(etMax.tag as MoneyTextWatcher)
        }
        // The old watchers must be removed before setText, or filling this row would write its
        // text into the previous item's bean. A value of 0 or less shows as an empty field: "0"
        // gives blank, "12.5" gives 12.5.
        if (item.minValue.toDouble() > 0) {
            etMin.setText(item.minValue)
        } else {
            etMin.setText("")
        }
        if (item.maxValue.toDouble() > 0) {
            etMax.setText(item.maxValue)
        } else {
            etMax.setText("")
        }
        // Blank text stores "0", which the check above turns back into an empty field on the next
        // bind; other text is parsed as a double and stored as AndUtils.getDoubleStr formats it.
        val minTextWatcher: MoneyTextWatcher = object : MoneyTextWatcher(etMin) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (!StringUtils.isTrimEmpty(etMin.text.toString())) {
                    val doubleStr: String = AndUtils.getDoubleStr(etMin.text.toString().toDouble())
                    item.minValue = doubleStr
                } else {
                    item.minValue = "0"
                }
            }
        }
        val maxTextWatcher: MoneyTextWatcher = object : MoneyTextWatcher(etMax) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (!StringUtils.isTrimEmpty(etMax.text.toString())) {
                    val doubleStr: String = AndUtils.getDoubleStr(etMax.text.toString().toDouble())
                    item.maxValue = doubleStr
                } else {
                    item.maxValue = "0"
                }
            }
        }
        // Decimal fields (type 1 in 万, and every type other than 1) get setDigits(2).setNum(6);
        // whole-number ranges get only setNum(8).
        if (item.modelType==1) {
            if ("万" == item.unit) {
                minTextWatcher.setDigits(2).setNum(6)
                maxTextWatcher.setDigits(2).setNum(6)
            } else {
                minTextWatcher.setNum(8)
                maxTextWatcher.setNum(8)
            }
        } else {
            minTextWatcher.setDigits(2).setNum(6)
            maxTextWatcher.setDigits(2).setNum(6)
        }
        // Adding the watchers after the text is set keeps the initial fill from writing back into
        // the bean.
        etMin.addTextChangedListener(minTextWatcher)
        etMin.tag = minTextWatcher
        etMax.addTextChangedListener(maxTextWatcher)
        etMax.tag = maxTextWatcher
    }
}
