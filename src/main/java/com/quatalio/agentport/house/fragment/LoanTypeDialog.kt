/*
 * A bottom-sheet dialog lets the user pick one loan option from a list and hands the choice back
 * through LoanTypeCallBack. The caller configures it with chained setters (create, setLoanData,
 * setSelectValue, setSelectText, setLoanTypeCallBack) and then calls show(), which uses the
 * FragmentManager stored by create. bindView marks the item whose value equals selectValue as
 * selected and keeps a single selection on every row tap. On submit it reports the option's own
 * text with value 2, the adapter's entered text with value 1, or an empty string with 0. The
 * isSelecte flags are written onto the passed-in items themselves, so the caller's objects keep
 * the last selection.
 */
package com.quatalio.agentport.house.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.fragment.BaseBottomDialog
import com.quatalio.agentport.house.adapter.LoanTypeAdapter
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

class LoanTypeDialog : BaseBottomDialog() {

    companion object{
        /**
         * Stores the manager so that the parameterless show() can be used; show() needs it to have
         * been set first.
         */
        fun create(manager: FragmentManager): LoanTypeDialog {
            val dialog = LoanTypeDialog()
            dialog.setFragmentManager(manager)
            return dialog
        }
    }

    private lateinit var mFragmentManager: FragmentManager

    /**
     * Matched against each item's value, not its position, so setSelectValue(2) preselects
     * whichever item carries value 2.
     */
    private var selectValue = 0//选中项

    private var value = 0//1=确定切有所填金额

    private var loanTypeBeanList : List<AddHouseOptionsBean.Data.SubParam> = emptyList()

    private var text = ""//选中text

    /**
     * Copied into the adapter's text only when the preselected item has value 1.
     */
    private var selectText = ""

    fun setFragmentManager(manager: FragmentManager):LoanTypeDialog {
        mFragmentManager = manager
        return this
    }

    fun setCancelOutSide(cancelOutside : Boolean) : LoanTypeDialog{
        setCancelOutside(cancelOutside)
        return this
    }

    /**
     * Shows through the FragmentManager given to create or setFragmentManager, which must be set
     * before this call.
     */
    fun show() : LoanTypeDialog{
        this.show(mFragmentManager)
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_loan_type
    }

    override fun bindView(v: View) {
        v.findViewById<RecyclerView>(R.id.loanRV).layoutManager = lifecycleActivity?.let { LinearLayoutManager(it) }

        val xadapter = LoanTypeAdapter()
        v.findViewById<RecyclerView>(R.id.loanRV).adapter = xadapter

        // Syncs the flags to selectValue; if no item's value matches, nothing starts selected.
        if (loanTypeBeanList.size > 0){
            for (i in loanTypeBeanList.indices){
                if (selectValue == loanTypeBeanList[i].value){
                    loanTypeBeanList[i].isSelecte = true
                    if (loanTypeBeanList[i].value == 1){
                        xadapter.text = selectText
                    }
                }else{
                    loanTypeBeanList[i].isSelecte = false
                }
            }
        }

        xadapter.setNewData(loanTypeBeanList)
        // A tap selects the tapped position and clears all others, so at most one row is flagged
        // afterwards.
        xadapter.setOnItemClickListener { _, _, position ->
            if (loanTypeBeanList.size > 0){
                for (i in loanTypeBeanList.indices){
                    loanTypeBeanList[i].isSelecte = position == i
                }
            }
            xadapter.notifyDataSetChanged()
        }

        v.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        v.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // If more than one item is flagged, the loop leaves index on the last of them.
            var index = -1 // 选中的Index
            if (loanTypeBeanList.size > 0){
                for (i in loanTypeBeanList.indices){
                    if (loanTypeBeanList[i].isSelecte){
                        index = i
                    }
                }
            }
            if (index >= 0 && loanTypeBeanList[index].value == 2){
                this.value = 2
                this.text = loanTypeBeanList[index].text
            }else if (index >= 0 && loanTypeBeanList[index].value == 1){
                // With value 1 an empty adapter text blocks submission: a toast is shown and the
                // dialog stays open.
                if (StringUtils.isEmpty(xadapter.text)){
                    ToastUtils.showShort("请填写贷款金额")
                    return@setOnClickListener
                }
                this.value = 1
                this.text = xadapter.text
            }else{
                this.value = 0
                this.text = ""
            }
            // Called only after a value has been chosen; the callback must have been set through
            // setLoanTypeCallBack first.
            loanTypeCallBack.resultData(this.text,this.value)
            dismiss()
        }



    }

    /**
     * Late-initialised, so the submit button requires setLoanTypeCallBack to have been called
     * before it is pressed.
     */
    private lateinit var loanTypeCallBack: LoanTypeCallBack

    fun setLoanTypeCallBack(loanTypeCallBack: LoanTypeCallBack):LoanTypeDialog {
        this.loanTypeCallBack = loanTypeCallBack
        return this
    }

    fun setSelectValue(selectValue: Int):LoanTypeDialog {
        this.selectValue = selectValue
        return this
    }

    fun setSelectText(selectText: String):LoanTypeDialog {
        this.selectText = selectText
        return this
    }

    /**
     * The list is held by reference, and bindView and the click handlers change isSelecte on its
     * items.
     */
    fun setLoanData(loanTypeBeanList: List<AddHouseOptionsBean.Data.SubParam>):LoanTypeDialog {
        this.loanTypeBeanList = loanTypeBeanList
        return this
    }

    interface LoanTypeCallBack{
        fun resultData(text : String , value : Int)
    }



}
