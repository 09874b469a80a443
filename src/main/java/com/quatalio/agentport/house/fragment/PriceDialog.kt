/*
 * Bottom sheet for entering a price together with one rent-type option picked from a horizontal
 * list. A caller chains create, setDialogData, setSelectValue, setSelectText and setPriceCallBack
 * before show, because bindView reads those fields when the view is bound. bindView pre-fills the
 * price field and marks the preselected option. Taps on options and edits to the field then update
 * text, value and priceStr, which the submit button passes to PriceCallBack before closing the
 * sheet.
 */
package com.quatalio.agentport.house.fragment

import android.app.Activity
import android.text.Editable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.RentTypePriceAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.utils.MoneyTextWatcher
import com.quatalio.agentport.utils.SoftHideKeyBoardUtils
import kotlinx.android.synthetic.main.dialog_price.view.*

class PriceDialog : BaseBottomDialog() {

    private lateinit var mFragmentManager: FragmentManager
    // Label and value of the currently selected option. They keep their initial values if dataList
    // is empty, or if nothing matches and selectValue is nonzero.
    private var text = ""
    private var value = 0
    // Price text reported on submit; seeded from selectText, then kept in step with the field's
    // trimmed text.
    private var priceStr: String = ""
    private var selectValue: Int = 0
    private var selectText: String = ""
    private var layoutView: View? = null

    private lateinit var priceCallBack: PriceCallBack
    private var dataList: List<AddHouseOptionsBean.Data.SubParam> = emptyList()

    companion object {
        /**
         * 设置FragmentManager
         */
        fun create(manager: FragmentManager): PriceDialog {
            val priceFragmentDialog = PriceDialog()
            priceFragmentDialog.setFragmentManager(manager)
            return priceFragmentDialog
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_price
    }


    override fun bindView(v: View) {
        layoutView = v
        v.findViewById<TextView>(R.id.tv_title).text = "价格"

        // Pre-fills the field only for a non-empty selectText and moves the cursor to its end.
        if (!StringUtils.isEmpty(selectText)) {
            v.priceET.setText(selectText)
            v.priceET.setSelection(v.priceET.text.toString().length)
            priceStr = selectText
        }

        v.rentTypeRV.layoutManager = LinearLayoutManager(
            lifecycleActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        var rentTypeAdapter = RentTypePriceAdapter()
        v.rentTypeRV.adapter = rentTypeAdapter

        // Flags each option whose value equals selectValue; if several match, text and value come
        // from the last one.
        if (dataList.isNotEmpty()) {
            for (i in 0 until dataList.size) {
                if (selectValue == dataList[i].value) {
                    dataList[i].isSelecte = true
                    text = dataList[i].text
                    value = dataList[i].value
                } else dataList[i].isSelecte = false
            }

            // With selectValue 0, the first option is flagged and its text and value replace any
            // match found by the loop above.
            if (selectValue == 0) {
                dataList[0].isSelecte = true
                text = dataList[0].text
                value = dataList[0].value
            }
            rentTypeAdapter.setNewData(dataList)
        }

        // A tap flags the tapped option and clears every other, so text and value always follow
        // the latest tap.
        rentTypeAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until rentTypeAdapter.data.size) {

                if (i == position) {
                    rentTypeAdapter.data[i].isSelecte = true
                    text = rentTypeAdapter.data[i].text
                    value = rentTypeAdapter.data[i].value
                } else rentTypeAdapter.data[i].isSelecte = false

            }
            rentTypeAdapter.notifyDataSetChanged()
        }

        v.priceET.addTextChangedListener(object : MoneyTextWatcher(v.priceET) {
            override fun afterTextChanged(s: Editable?) {
                // super runs first, so priceStr reads the text after MoneyTextWatcher has handled
                // it.
                super.afterTextChanged(s)
                priceStr = v.priceET.text.toString().trim()
            }
        })

        v.tvCancel.setOnClickListener {
            dismiss()
        }

        v.tvSubmit.setOnClickListener {
            // Hides the keyboard before reporting; priceCallBack must have been set, or the
            // lateinit access throws.
            SoftHideKeyBoardUtils.closeAllKeybord(lifecycleActivity as Activity?)
            priceCallBack.resultData(text, value, priceStr)
            dismiss()
        }
    }


    fun setFragmentManager(manager: FragmentManager): PriceDialog {
        this.mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside: Boolean): PriceDialog {
        setCancelOutside(cancelOutside)
        return this
    }


    // mFragmentManager must already be set, normally by create.
    fun show(): PriceDialog {
        show(mFragmentManager)
        return this
    }

    fun setPriceCallBack(priceCallBack: PriceCallBack): PriceDialog {
        this.priceCallBack = priceCallBack
        return this
    }

    fun setSelectValue(selectValue: Int): PriceDialog {
        this.selectValue = selectValue
        return this
    }

    fun setSelectText(selectText: String): PriceDialog {
        this.selectText = selectText
        return this
    }

    fun setDialogData(dataList: List<AddHouseOptionsBean.Data.SubParam>): PriceDialog {
        this.dataList = dataList
        return this
    }

    interface PriceCallBack {
        /**
         * 回调结果
         */
        fun resultData(multipleText: String, multipleValue: Int, price: String)
    }

}
