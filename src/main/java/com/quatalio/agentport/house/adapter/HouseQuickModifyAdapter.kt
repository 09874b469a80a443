/*
 * Binds editable rows for a quick house edit form and reports text typed into the numeric field to
 * one registered listener, along with the row's layout position. Each row shows either a plain
 * EditText or a price EditText driven by a MoneyTextWatcher, chosen by the item's typeValue. A row
 * whose list is non-empty becomes a click target and cannot be typed into. Because holders are
 * recycled, every bind detaches the previous watcher and resets focusability before applying the
 * new item.
 */
package com.quatalio.agentport.house.adapter

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.HouseQuickModifyBean
import com.quatalio.agentport.utils.MoneyTextWatcher

/**
 * 快速修改
 */
class HouseQuickModifyAdapter : BaseQuickAdapter<HouseQuickModifyBean, BaseViewHolder>(R.layout.item_house_quick_modify) {


    /**
     * Single receiver for text changes; when it is null, edits are dropped.
     */
    private var onItemEditTextChangedListener: OnItemEditTextChangedListener? = null

    /**
     * Lets outside code report a value for a position through the same listener path as typed
     * text, for example after a picker fills a row.
     */
    fun notifyData(text: String, position: Int) {
        onItemEditTextChangedListener?.onEditTextAfterTextChanged(text, position)
    }


    override fun convert(helper: BaseViewHolder, item: HouseQuickModifyBean?) {
        // With this library's setGone, true shows the view and false hides it; the same holds for
        // the unit and required checks below.
        if (item?.showArrow!!) {
            helper.setGone(R.id.imageArrow, true)
        } else {
            helper.setGone(R.id.imageArrow, false)
        }
        if (item.showUnit) {
            helper.setGone(R.id.textRequired, true)
        } else {
            helper.setGone(R.id.textRequired, false)
        }
        if (item.isRequired) {
            helper.setVisible(R.id.imageIconABi, true)
        } else {
            helper.setVisible(R.id.imageIconABi, false)
        }
        helper.setText(R.id.textTypeName, item.typeName)
        helper.setText(R.id.textRequired, item.unit)
        val edText = helper.getView<EditText>(R.id.textContent)
        val priceText = helper.getView<EditText>(R.id.textContentPrice)
        (priceText.tag as? MoneyTextWatcher)?.let { priceText.removeTextChangedListener(it) }
        // The watcher left by an earlier bind was detached just above; without that, a recycled
        // field would keep reporting through old watchers and they would pile up.
        priceText.tag = null
        if (item.typeValue == "QuickPrice" || item.typeValue == "QuickSquare" || item.typeValue == "QuickRate") {
            // The text is set before the new watcher is attached, so filling the field here does
            // not reach the listener.
            helper.setText(R.id.textContentPrice, item.content)
            edText.visibility = View.GONE
            priceText.visibility = View.VISIBLE
            // The position is read when the text changes, not when the row is bound, so it follows
            // the row after the list shifts.
            val watcher = object : MoneyTextWatcher(priceText) {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    if (onItemEditTextChangedListener != null) {
                        onItemEditTextChangedListener!!.onEditTextAfterTextChanged(
                            priceText.text?.toString()!!,
                            helper.layoutPosition
                        )
                    }
                }
            }
            // Rate rows call setNum(3) and setDigits(0) on the watcher and get their own hint
            // before the watcher is attached.
            if (item.typeValue == "QuickRate") {
                watcher.setNum(3)
                watcher.setDigits(0)
                priceText.hint="请输入"
            }
            priceText.addTextChangedListener(watcher)
            // The tag keeps the watcher so the next bind of this holder can remove it.
            priceText.tag = watcher
        } else {
            helper.setText(R.id.textContent, item.content)
            edText.visibility = View.VISIBLE
            priceText.visibility = View.GONE
        }
        // Rows with options are picked rather than typed: both fields lose focus and cursor, and
        // taps go to the adapter's child click listener.
        if (item.list.size > 0) {
            edText.isCursorVisible = false
            edText.isFocusable = false
            edText.isFocusableInTouchMode = false
            helper.addOnClickListener(R.id.textContent)
            priceText.isCursorVisible = false
            priceText.isFocusable = false
            priceText.isFocusableInTouchMode = false
            helper.addOnClickListener(R.id.textContentPrice)
        } else {
            //不能修改的隐藏光标
            if (item.typeValue == "QuickPriceUnit") {
                edText.isCursorVisible = false
                edText.isFocusable = false
                edText.isFocusableInTouchMode = false
            } else {
                // Focus is turned back on explicitly because a recycled view may still be locked
                // from an earlier option row.
                edText.isCursorVisible = true
                edText.isFocusable = true
                edText.isFocusableInTouchMode = true
            }
            // The price field is always made editable again in this branch, for the same recycling
            // reason.
            priceText.isCursorVisible = true
            priceText.isFocusable = true
            priceText.isFocusableInTouchMode = true
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setListener(onItemEditTextChangedListener: OnItemEditTextChangedListener) {
        this.onItemEditTextChangedListener = onItemEditTextChangedListener
    }

    /**
     * Position is the holder's layout position at the moment the text changed.
     */
    interface OnItemEditTextChangedListener {
        fun onEditTextAfterTextChanged(editable: String, position: Int)
    }
}
